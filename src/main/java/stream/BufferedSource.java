package stream;

import java.nio.charset.Charset;

/**
 * Source that can look at its next bytes before reading them.
 */
public interface BufferedSource extends Source {

    //reads all remaining bytes and decodes them with charset
    String readString(Charset charset);

    //true if the next bytes equal prefix; nothing is consumed
    boolean startsWith(byte[] prefix);

    //discards the next byteCount bytes
    void skip(long byteCount);
}
