/*
 * Splits character input into rows of string fields. readRow runs a small state machine (in quotes
 * or not) over characters from next(). next() first returns any character held in pending, which
 * is how a lone CR's lookahead is handed to the following call. Calls must be made in order on one
 * reader, because each call starts where the last one stopped.
 */
package csv.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads comma separated rows, one call per row; quoted fields may hold commas, doubled quotes
 * and line breaks.
 */
public class CsvReader {

    // Marks that no character has been pushed back.
    private static final int NONE = -2;

    private final Reader reader;
    // A character read ahead after a CR that was not followed by LF.
    private int pending = NONE;

    public CsvReader(Reader reader) {
        // Wrapping the reader in a BufferedReader makes the one-character reads cheap.
        this.reader = new BufferedReader(reader);
    }

    /**
     * Returns the fields of the next row, or null when no characters are left. A row ends at LF,
     * CRLF or a lone CR outside quotes, or at the end of the input.
     */
    public String[] readRow() throws IOException {
        int c = next();
        if (c == -1) {
            // Null is returned only at end of input. An empty line gives a row with one empty
            // field.
            return null;
        }
        List<String> fields = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        boolean inQuotes = false;
        while (c != -1) {
            if (inQuotes) {
                if (c == '"') {
                    int after = next();
                    if (after == '"') {
                        // A doubled quote inside quotes stands for one quote.
                        field.append('"');
                    } else {
                        // The closing quote; the character after it is handled as unquoted.
                        inQuotes = false;
                        c = after;
                        continue;
                    }
                } else {
                    // Commas, CR and LF inside quotes are kept as field text, so one row can span
                    // several lines.
                    field.append((char) c);
                }
            } else if (c == '"') {
                // A quote opens quoting even in the middle of a field, so ab"c,d" gives the single
                // field abc,d.
                inQuotes = true;
            } else if (c == ',') {
                fields.add(field.toString());
                field.setLength(0);
            } else if (c == '\n') {
                break;
            } else if (c == '\r') {
                int after = next();
                if (after != '\n') {
                    // The character after the CR begins the next row. If it is -1, the next call
                    // sees end of input and returns null.
                    pending = after;
                }
                break;
            } else {
                field.append((char) c);
            }
            c = next();
        }
        // The last field is always added, so a trailing comma gives an empty last field, and "a,b"
        // gives ["a", "b"].
        fields.add(field.toString());
        return fields.toArray(new String[0]);
    }

    //closes the underlying reader
    public void close() throws IOException {
        reader.close();
    }

    //returns the pushed back character if there is one, else the next one from the reader
    private int next() throws IOException {
        // NONE is -2 rather than -1 so that an end-of-input value of -1 can itself be held back.
        if (pending != NONE) {
            int c = pending;
            pending = NONE;
            return c;
        }
        return reader.read();
    }
}
