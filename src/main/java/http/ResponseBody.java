package http;

import java.io.Closeable;
import java.nio.charset.Charset;

import javax.annotation.Nullable;

import http.internal.Util;
import stream.Buffer;
import stream.BufferedSource;

/**
 * Response body class used to access response data
 */
public abstract class ResponseBody implements Closeable {

    //returns media type of response
    @Nullable
    public abstract MediaType contentType();

    //returns length of data in bytes
    public abstract long contentLength();

    public abstract BufferedSource source();

    //Return the charset of the content type, UTF-8 if none is given
    private Charset charset(){
        MediaType contentType = contentType();
        return contentType != null ? contentType.charset(Util.UTF_8) : Util.UTF_8;
    }

    //return response as string decoded with the charset detected for the source
    public final String string()  {
        BufferedSource source = source();
        try {
           return source.readString(Util.detectCharset(source, charset()));
        }
         finally {
            // The source is closed whether or not reading succeeds, so a later read finds it
            // closed.
            Util.closeQuietly(source);
        }
    }

    public static ResponseBody createFromSource(@Nullable final MediaType contentType, final long contentLength, final BufferedSource source) {
        // contentLength is returned as given and never checked against the source.
        if (source == null) throw new NullPointerException("source == null");
        return new ResponseBody() {
            @Override public MediaType contentType() {
                return contentType;
            }
            @Override public long contentLength() {
                return contentLength;
            }
            @Override public BufferedSource source() {
                // The same source is returned on every call, so it is read once and shared with
                // close.
                return source;
            }
        };
    }

    public static ResponseBody createFromBytes(@Nullable MediaType contentType, byte[] bytes) {
        Buffer buffer = new Buffer();
        // The bytes are copied into a Buffer and the length is taken from the array.
        buffer.write(bytes);
        return createFromSource(contentType,bytes.length,buffer);
    }

    @Override public void close() {
        Util.closeQuietly(source());
    }
}
