package org.chromium.net;
import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
// Stands in for Cronet's UploadDataProvider.
public abstract class UploadDataProvider implements Closeable {
    public abstract long getLength() throws IOException;
    public abstract void read(UploadDataSink sink, ByteBuffer buffer) throws IOException;
    public abstract void rewind(UploadDataSink sink) throws IOException;
    @Override
    public void close() throws IOException {}
}
