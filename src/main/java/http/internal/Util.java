/*
 * Static helpers for streams and bodies: quiet closing, bounds checks for array slices, and
 * charset detection from a byte-order mark. detectCharset relies on BufferedSource peeking with
 * startsWith before it consumes a mark with skip.
 */
package http.internal;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import stream.BufferedSource;

/**
 * Helpers shared by the request and response bodies.
 */
public final class Util {

    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private static final byte[] UTF_8_BOM = {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF};
    private static final byte[] UTF_16_BE_BOM = {(byte) 0xFE, (byte) 0xFF};
    private static final byte[] UTF_16_LE_BOM = {(byte) 0xFF, (byte) 0xFE};
    private static final byte[] UTF_32_BE_BOM = {0x00, 0x00, (byte) 0xFE, (byte) 0xFF};
    private static final byte[] UTF_32_LE_BOM = {(byte) 0xFF, (byte) 0xFE, 0x00, 0x00};

    private Util() {
    }

    //closes c, ignoring null and any exception the close throws
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            // Only RuntimeException and IOException are swallowed, so Errors still propagate.
            c.close();
        } catch (RuntimeException | IOException ignored) {
        }
    }

    //throws ArrayIndexOutOfBoundsException unless offset and count lie within the array
    public static void checkOffsetAndCount(long arrayLength, long offset, long count) {
        // Testing arrayLength - offset < count instead of offset + count > arrayLength avoids
        // overflow. Example: length 10, offset 8 and count 3 gives 2 < 3, which throws.
        if (offset < 0 || count < 0 || offset > arrayLength || arrayLength - offset < count) {
            throw new ArrayIndexOutOfBoundsException(
                    "length=" + arrayLength + ", offset=" + offset + ", count=" + count);
        }
    }

    //consumes a byte-order mark at the start of source and returns its charset; without one,
    //returns charset
    public static Charset detectCharset(BufferedSource source, Charset charset) {
        if (source.startsWith(UTF_8_BOM)) {
            // The mark is skipped so the text decoded afterwards does not start with it.
            source.skip(UTF_8_BOM.length);
            return UTF_8;
        }
        // UTF-32LE first, since its mark begins with the UTF-16LE one.
        if (source.startsWith(UTF_32_LE_BOM)) {
            source.skip(UTF_32_LE_BOM.length);
            return Charset.forName("UTF-32LE");
        }
        if (source.startsWith(UTF_16_LE_BOM)) {
            source.skip(UTF_16_LE_BOM.length);
            return StandardCharsets.UTF_16LE;
        }
        if (source.startsWith(UTF_32_BE_BOM)) {
            source.skip(UTF_32_BE_BOM.length);
            return Charset.forName("UTF-32BE");
        }
        if (source.startsWith(UTF_16_BE_BOM)) {
            source.skip(UTF_16_BE_BOM.length);
            return StandardCharsets.UTF_16BE;
        }
        // When no mark is found nothing is consumed, and the caller's charset is returned
        // unchanged, even if it is null.
        return charset;
    }
}
