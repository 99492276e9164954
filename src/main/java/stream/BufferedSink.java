package stream;

/**
 * Receives bytes; write errors are thrown as UncheckedIOException.
 */
public interface BufferedSink {

    //writes byteCount bytes of source starting at offset
    void write(byte[] source, int offset, int byteCount);

    //writes everything source supplies and returns the number of bytes written
    long writeAll(Source source);
}
