package org.chromium.net;
// Stands in for Cronet's UploadDataSink.
public abstract class UploadDataSink {
    public abstract void onReadSucceeded(boolean finalChunk);
    public abstract void onRewindSucceeded();
}
