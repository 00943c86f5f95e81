package org.chromium.net;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Feeds a file to a Cronet upload through a FileChannel obtained from provider on first use.
 */
public final class FileUploadProvider extends UploadDataProvider {

    public final FileChannelProvider provider;
    public volatile FileChannel channel;
    public final Object lock = new Object();

    public FileUploadProvider(final FileChannelProvider file) {
        this.provider = file;
    }

    @Override
    public final void close() throws IOException {
        // Reads the volatile field once. Closing before the channel was ever opened does nothing.
        final FileChannel channel = this.channel;
        if (channel != null) {
            channel.close();
        }
    }

    /** Gets the opened {@link FileChannel} or opens it on-the-fly. */
    public final FileChannel getChannel() throws IOException {
        // Double-checked locking on the volatile field, so provider.openChannel() runs only once even under
        // concurrent calls.
        if (this.channel == null) {
            synchronized (lock) {
                if (this.channel == null) {
                    this.channel = this.provider.openChannel();
                }
            }
        }

          return this.channel;
    }

    /** Gets the target resource size in bytes. */
    @Override
    public final long getLength() throws IOException {
        return this.getChannel()
                .size();
    }

    /** Reads into {@code buffer} until at least one byte was read or the end is reached. */
    @Override
    public final void read(
        final UploadDataSink sink,
        final ByteBuffer buffer
    ) throws IOException {
        // An empty buffer would make the read loop below spin, so it is rejected up front.
        if (!buffer.hasRemaining()) {
            throw new IllegalStateException("Cronet passed a buffer with no bytes remaining");
        }

        final FileChannel channel = this.getChannel();

        int bytes = 0;
        // Retries reads that return no bytes.
        do {

            bytes = channel.read(buffer);

            // At end of file the read still reports success, even though no bytes were added.
            if (bytes == -1) {
                break;
            }

        } while (bytes == 0);

        // false means this is not the last chunk; the upload's size comes from getLength().
        sink.onReadSucceeded(false);
    }

    /** Resets the position of target resource. */
    @Override
    public final void rewind(final UploadDataSink sink) throws IOException {
        // Going back to the start lets a retried upload send the whole file again.
        this.getChannel()
            .position(0);

        sink.onRewindSucceeded();
    }
}
