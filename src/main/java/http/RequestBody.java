/*
 * Builds request bodies that report a media type and byte length and write their content to a
 * BufferedSink. Each factory returns an anonymous subclass that closes over its arguments. File
 * bodies stream the file on each write. String bodies are encoded to bytes and, like byte-array
 * bodies, end in createFromBytesRange, which writes the chosen slice.
 */
package http;

import java.io.File;
import java.nio.charset.Charset;

import javax.annotation.Nullable;

import http.internal.Util;
import stream.BufferedSink;
import stream.Okio;
import stream.Source;

/**
 * Request body holding the content to upload
 */
public abstract class RequestBody {

    //returns content type
    @Nullable

    public abstract MediaType contentType();
    //return length of data being uploaded
    public abstract long contentLength();
    //writes the content to the sink
    public abstract void writeTo(BufferedSink s);

    //Returns request body containing file content
    public static RequestBody createFromFile(@Nullable final MediaType contentType, final File file){

        // Checked before the body exists, so a null file fails here rather than at upload.
        if (file == null) throw new NullPointerException("file == null");
            return new RequestBody() {
                @Override public MediaType contentType() {
                    return contentType;
                }

                @Override public long contentLength() {
                    // Read each time it is asked for, so it follows the file's current size and is
                    // 0 when the file is missing.
                    return file.length();
                }

                @Override public void writeTo(BufferedSink sink) {
                    Source source = null;
                    try {
                        // A new source per call lets the body be written more than once; finally
                        // closes it even if writeAll throws.
                        source = Okio.source(file);
                        sink.writeAll(source);
                    } finally {
                        Util.closeQuietly(source);
                    }
                }
            };
    }

    //Returns request body containing a String
    public static RequestBody createFromString(@Nullable MediaType contentType, String content){
        Charset charset = Util.UTF_8;
        if(contentType != null){
            charset = contentType.charset();
            // A type without a charset gets UTF-8 appended, so text/plain becomes text/plain;
            // charset=utf-8. A null type keeps UTF-8 and stays null.
            if(charset == null){
                charset = Util.UTF_8;
                contentType = MediaType.parse(contentType +"; charset=utf-8");
            }
        }
        byte[] bytes = content.getBytes(charset);
        return createFromBytes(contentType,bytes);
    }

    //Returns request body containing byte array
    public static RequestBody createFromBytes(@Nullable MediaType contentType, byte[] content){
        return createFromBytesRange(contentType,content,0,content.length);
    }

    //Returns request body containing a range of a byte array
    public static RequestBody createFromBytesRange(@Nullable final MediaType contentType, final byte[] content,final int offset, final int byteCount){
        if (content == null) {
            throw new NullPointerException("content == null");
        }

        Util.checkOffsetAndCount(content.length, offset, byteCount);
        return new RequestBody() {
            @Override public MediaType contentType() {
                return contentType;
            }

            @Override public long contentLength() {
                // Only the slice counts: a 10-byte array with offset 2 and count 5 has length 5
                // and writes bytes 2 to 6.
                return byteCount;
            }

            @Override public void writeTo(BufferedSink sink) {
                sink.write(content, offset, byteCount);
            }
        };
    }
}
