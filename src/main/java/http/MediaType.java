/*
 * Parses a media type string and keeps the original text together with the charset parameter's
 * value. parse checks that a type and subtype exist and are tokens, then scans the parameters.
 * charset resolves the stored name only when it is asked for, so an unknown charset name is not an
 * error until then.
 */
package http;

import java.nio.charset.Charset;

import javax.annotation.Nullable;

/**
 * Media type of a body, such as text/plain; charset=utf-8
 */
public final class MediaType {

    // Characters that may not appear in a type or subtype.
    private static final String SEPARATORS = "()<>@,;:\\\"/[]?={}";

    private final String text;
    @Nullable private final String charsetName;

    private MediaType(String text, @Nullable String charsetName) {
        this.text = text;
        this.charsetName = charsetName;
    }

    //returns the media type for text such as text/plain; charset=utf-8, or null if it does not
    //start with type/subtype
    @Nullable
    public static MediaType parse(String text) {
        // A limit of -1 keeps trailing empty parts. Those have no '=' and are skipped below.
        String[] parts = text.split(";", -1);
        String typeSubtype = parts[0].trim();
        int slash = typeSubtype.indexOf('/');
        // "text/" fails because its subtype is empty. "text/plain/x" fails because its subtype
        // holds '/', which is a separator.
        if (slash < 0 || !isToken(typeSubtype.substring(0, slash))
                || !isToken(typeSubtype.substring(slash + 1))) {
            return null;
        }
        String charsetName = null;
        for (int i = 1; i < parts.length; i++) {
            // Parameters without a name=value form are ignored; the first charset one is kept.
            int equals = parts[i].indexOf('=');
            // Once a charset is found, later parameters are skipped, so the first charset wins.
            if (equals < 0 || charsetName != null) {
                continue;
            }
            String name = parts[i].substring(0, equals).trim();
            String value = parts[i].substring(equals + 1).trim();
            if (name.equalsIgnoreCase("charset")) {
                // Example: charset="utf-8" becomes utf-8. A lone quote is kept, because stripping
                // needs at least two characters.
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                charsetName = value;
            }
        }
        return new MediaType(text, charsetName);
    }

    //returns the charset named by the type, or null if it names none or one not supported
    @Nullable
    public Charset charset() {
        return charset(null);
    }

    //returns the charset named by the type, or fallback if it names none or one not supported
    public Charset charset(Charset fallback) {
        if (charsetName == null) {
            return fallback;
        }
        try {
            // Charset.forName signals bad or unsupported names with subclasses of
            // IllegalArgumentException, so both cases fall back.
            return Charset.forName(charsetName);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    //returns the text this type was parsed from
    @Override
    public String toString() {
        return text;
    }

    //true if s is a non-empty run of visible ASCII characters other than separators
    private static boolean isToken(String s) {
        if (s.isEmpty()) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // The check c <= ' ' excludes control characters and space, and c >= 0x7f excludes DEL
            // and all non-ASCII characters.
            if (c <= ' ' || c >= 0x7f || SEPARATORS.indexOf(c) >= 0) {
                return false;
            }
        }
        return true;
    }
}
