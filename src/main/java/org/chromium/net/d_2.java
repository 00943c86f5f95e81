package org.chromium.net;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Feeds a file to a Cronet upload through a FileChannel obtained from t on first use.
 */
public final class d_2 extends UploadDataProvider {

    public final FileChannelProvider t;
    public volatile FileChannel s;
    public final Object u = new Object();

    public d_2(final FileChannelProvider file) {
        this.t = file;
    }

    @Override
    public final void close() throws IOException {
        // Reads the volatile field once. Closing before the channel was ever opened does nothing.
        final FileChannel s = this.s;
        if (s != null) {
            s.close();
        }
    }

    /** Gets the opened {@link FileChannel} or opens it on-the-fly. */
    public final FileChannel f() throws IOException {
        // Double-checked locking on the volatile field, so t.openChannel() runs only once even under
        // concurrent calls.
        if (this.s == null) {
            synchronized (u) {
                if (this.s == null) {
                    this.s = this.t.openChannel();
                }
            }
        }

          return this.s;
    }

    /** Gets the target resource size in bytes. */
    @Override
    public final long getLength() throws IOException {
        return this.f()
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

        final FileChannel channel = this.f();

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
        this.f()
            .position(0);

        sink.onRewindSucceeded();
    }
}
