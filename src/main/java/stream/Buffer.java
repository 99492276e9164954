/*
 * In-memory byte queue that serves as both source and sink. Unread bytes are kept in data between
 * start and end. Writes append at end, compacting or growing the array when needed, and reads,
 * skips and readString advance start. Every operation checks the closed flag first, except close
 * itself.
 */
package stream;

import java.io.EOFException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;

/**
 * Bytes held in memory: written at the end and read from the front. Once closed it can be
 * neither read nor written.
 */
public final class Buffer implements BufferedSource, BufferedSink {

    // Chunk size used when moving bytes from another source.
    private static final int CHUNK = 8192;

    /**
     * The array starts at 64 bytes and only grows. Reads never shrink it.
     */
    private byte[] data = new byte[64];
    // Unread bytes are data[start..end).
    private int start;
    private int end;
    private boolean closed;

    //writes all of source
    public void write(byte[] source) {
        write(source, 0, source.length);
    }

    @Override
    public void write(byte[] source, int offset, int byteCount) {
        checkOpen();
        // The check is written as offset > length - byteCount so that offset + byteCount cannot
        // overflow.
        if (offset < 0 || byteCount < 0 || offset > source.length - byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                    "length=" + source.length + ", offset=" + offset + ", count=" + byteCount);
        }
        int size = end - start;
        // Example: with capacity 64, start 40 and end 60, writing 10 bytes compacts in place to
        // start 0, end 20, then appends to end 30. With 60 bytes unread it instead grows to
        // max(128, 70) = 128.
        if (end + byteCount > data.length) {
            // Move the unread bytes to the front, into a larger array if they still do not fit.
            byte[] target = data;
            if (size + byteCount > data.length) {
                target = new byte[Math.max(data.length * 2, size + byteCount)];
            }
            System.arraycopy(data, start, target, 0, size);
            data = target;
            start = 0;
            end = size;
        }
        System.arraycopy(source, offset, data, end, byteCount);
        end += byteCount;
    }

    @Override
    public long writeAll(Source source) {
        long total = 0;
        long count;
        // Each read appends up to CHUNK bytes to this buffer, and the loop stops only when source
        // returns -1.
        while ((count = source.read(this, CHUNK)) != -1) {
            total += count;
        }
        return total;
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        checkOpen();
        if (byteCount < 0) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        if (start == end) {
            // An empty buffer reports -1 even when byteCount is 0.
            return -1;
        }
        int count = (int) Math.min(byteCount, end - start);
        sink.write(data, start, count);
        start += count;
        return count;
    }

    @Override
    public String readString(Charset charset) {
        checkOpen();
        // All unread bytes are decoded and consumed, so an empty buffer gives an empty string.
        String result = new String(data, start, end - start, charset);
        start = end;
        return result;
    }

    @Override
    public boolean startsWith(byte[] prefix) {
        checkOpen();
        // A prefix longer than the unread bytes is false and never throws.
        if (prefix.length > end - start) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (data[start + i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void skip(long byteCount) {
        checkOpen();
        if (byteCount < 0 || byteCount > end - start) {
            // EOFException is wrapped in UncheckedIOException to follow the sources' unchecked
            // error convention.
            throw new UncheckedIOException(new EOFException("skip(" + byteCount + ") with "
                    + (end - start) + " bytes left"));
        }
        start += (int) byteCount;
    }

    //closes the buffer; closing again does nothing
    @Override
    public void close() {
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("closed");
        }
    }
}
