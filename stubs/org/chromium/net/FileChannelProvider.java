package org.chromium.net;
// Stands in for Cronet's UploadDataProviders.FileChannelProvider; openChannel() comes from io.ChannelOpener.
public interface FileChannelProvider extends io.ChannelOpener {
}
