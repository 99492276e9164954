package stream;

import java.io.Closeable;

/**
 * Supplies bytes; read errors are thrown as UncheckedIOException.
 */
public interface Source extends Closeable {

    //moves up to byteCount bytes into sink and returns how many, or -1 at the end
    long read(Buffer sink, long byteCount);
}
