package io;
import java.io.IOException;
import java.nio.channels.FileChannel;
// Stands in for Cronet's file channel provider.
public interface ChannelOpener { FileChannel openChannel() throws IOException; }
