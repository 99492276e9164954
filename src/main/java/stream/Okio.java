/*
 * Adapts a file to the Source interface. source() opens a FileInputStream at once. The returned
 * anonymous Source reads through it in chunks of at most 8192 bytes, and its close closes the
 * stream. IOExceptions from opening or reading are rethrown as UncheckedIOException.
 */
package stream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * Opens sources on files.
 */
public final class Okio {

    private Okio() {
    }

    //returns a source reading file from its start; it must be closed when done
    public static Source source(File file) {
        final InputStream in;
        try {
            in = new FileInputStream(file);
        } catch (IOException e) {
            // Because the file is opened here, a missing file fails when the source is created,
            // not on the first read.
            throw new UncheckedIOException(e);
        }
        return new Source() {
            @Override
            public long read(Buffer sink, long byteCount) {
                if (byteCount < 0) {
                    throw new IllegalArgumentException("byteCount < 0: " + byteCount);
                }
                byte[] chunk = new byte[(int) Math.min(byteCount, 8192)];
                if (chunk.length == 0) {
                    // A byteCount of 0 returns 0 without touching the stream.
                    return 0;
                }
                try {
                    // read may return fewer bytes than were asked for, so only count bytes are
                    // passed to the sink.
                    int count = in.read(chunk);
                    if (count == -1) {
                        return -1;
                    }
                    sink.write(chunk, 0, count);
                    return count;
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }

            @Override
            public void close() throws IOException {
                in.close();
            }
        };
    }
}
