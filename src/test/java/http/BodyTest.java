/*
 * Tests the RequestBody factories by writing each body into a stream.Buffer and comparing the
 * bytes. Tests ResponseBody by decoding bytes with string() and by closing its source.
 */
package http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import http.internal.Util;
import stream.Buffer;

/**
 * Request bodies write their content with the right type and length; response bodies decode it.
 */
public class BodyTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static byte[] written(RequestBody body) {
        Buffer sink = new Buffer();
        body.writeTo(sink);
        // ISO-8859-1 maps every byte to one char and back, so the buffer's bytes come out
        // unchanged, whatever they are.
        return sink.readString(StandardCharsets.ISO_8859_1).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A string body without a charset gets UTF-8 appended to its type and is sent as UTF-8. */
    @Test
    public void stringBodyIsUtf8AndSaysSo() {
        RequestBody body = RequestBody.createFromString(MediaType.parse("text/plain"), "héllo");
        assertEquals("text/plain; charset=utf-8", body.contentType().toString());
        // "héllo" has 5 chars, but é takes two bytes in UTF-8, so the length is 6.
        assertEquals(6, body.contentLength());
        assertArrayEquals("héllo".getBytes(StandardCharsets.UTF_8), written(body));

        RequestBody latin = RequestBody.createFromString(
                MediaType.parse("text/plain; charset=ISO-8859-1"), "héllo");
        // A declared charset is kept and used, so é takes one byte here and 5 bytes are written.
        assertArrayEquals("héllo".getBytes(StandardCharsets.ISO_8859_1), written(latin));
    }

    /** A byte range writes just that range; a range outside the array is refused. */
    @Test
    public void byteRangeWritesOnlyTheRange() {
        byte[] bytes = {1, 2, 3, 4, 5};
        // Offset 1 and count 3 select indexes 1 to 3, which are the bytes 2, 3 and 4.
        RequestBody body = RequestBody.createFromBytesRange(null, bytes, 1, 3);
        assertEquals(3, body.contentLength());
        assertArrayEquals(new byte[]{2, 3, 4}, written(body));
        // Offset 3 plus count 3 reaches index 6, past the five-byte array, so creation itself
        // throws.
        assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> RequestBody.createFromBytesRange(null, bytes, 3, 3));
        assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> RequestBody.createFromBytesRange(null, bytes, -1, 1));
    }

    /** A file body writes the file's bytes, each time it is written. */
    @Test
    public void fileBodyWritesTheFile() throws Exception {
        File file = folder.newFile("body.bin");
        byte[] bytes = new byte[20000];
        for (int i = 0; i < bytes.length; i++) {
            // The cast keeps the low 8 bits of i * 31, so the content varies through the file.
            bytes[i] = (byte) (i * 31);
        }
        Files.write(file.toPath(), bytes);
        RequestBody body = RequestBody.createFromFile(MediaType.parse("application/octet-stream"), file);
        assertEquals(bytes.length, body.contentLength());
        assertArrayEquals(bytes, written(body));
        // A second write must give the same bytes, so the file is read afresh on every write.
        assertArrayEquals(bytes, written(body));
    }

    /** string() uses the type's charset, else UTF-8, and a byte-order mark overrides both. */
    @Test
    public void responseStringHonoursCharsetAndByteOrderMark() {
        assertEquals("café", ResponseBody.createFromBytes(MediaType.parse("text/plain; charset=ISO-8859-1"),
                "café".getBytes(StandardCharsets.ISO_8859_1)).string());
        // A null type means no charset, so string() falls back to UTF-8.
        assertEquals("café", ResponseBody.createFromBytes(null,
                "café".getBytes(StandardCharsets.UTF_8)).string());

        byte[] utf8 = "\uFEFFcafé".getBytes(StandardCharsets.UTF_8);
        // The UTF-8 byte-order mark wins over the declared ISO-8859-1. Without it, é's two bytes
        // would decode as two Latin-1 chars.
        assertEquals("café", ResponseBody.createFromBytes(
                MediaType.parse("text/plain; charset=ISO-8859-1"), utf8).string());
        byte[] utf16le = "\uFEFFcafé".getBytes(StandardCharsets.UTF_16LE);
        // The UTF-16LE mark FF FE sets the charset, and the mark itself is not part of the text.
        assertEquals("café", ResponseBody.createFromBytes(MediaType.parse("text/plain"), utf16le).string());
        byte[] utf16be = "\uFEFFcafé".getBytes(StandardCharsets.UTF_16BE);
        assertEquals("café", ResponseBody.createFromBytes(null, utf16be).string());
    }

    /** close() closes the source, so a later read fails. */
    @Test
    public void closeClosesTheSource() {
        Buffer source = new Buffer();
        source.write("x".getBytes(StandardCharsets.UTF_8));
        // The length of 1 matches the single byte "x" in the source.
        ResponseBody body = ResponseBody.createFromSource(null, 1, source);
        body.close();
        // A closed Buffer throws IllegalStateException on read, which shows that close() reached
        // the source.
        assertThrows(IllegalStateException.class, () -> source.readString(Util.UTF_8));
    }
}
