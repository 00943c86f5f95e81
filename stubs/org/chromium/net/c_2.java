package org.chromium.net;
import java.io.IOException;
import java.nio.channels.FileChannel;
// Stands in for Cronet's FileChannelProvider; j() is the files' other spelling of openChannel().
public interface c_2 extends io.ChannelOpener {
    default FileChannel j() throws IOException { return openChannel(); }
}
