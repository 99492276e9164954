/*
 * Writes each row as comma-joined fields followed by LF. writeField quotes a field only when
 * reading it back would otherwise split it or end it early.
 */
package csv.io;

import java.io.IOException;
import java.io.Writer;
import java.util.List;

/**
 * Writes rows as CSV: one line per row ending in "\n", fields separated by commas and quoted
 * only when they hold a comma, quote or line break.
 */
public class CsvWriter implements RowWriter {

    private final Writer writer;

    public CsvWriter(Writer writer) {
        this.writer = writer;
    }

    @Override
    public void writeRows(List<String[]> rows) throws IOException {
        for (String[] row : rows) {
            for (int i = 0; i < row.length; i++) {
                if (i > 0) {
                    writer.write(',');
                }
                writeField(row[i]);
            }
            writer.write('\n');
        }
    }

    @Override
    public void close() throws IOException {
        writer.close();
    }

    //writes a field, in quotes with its quotes doubled if it needs them
    private void writeField(String field) throws IOException {
        boolean needsQuotes = field.indexOf(',') >= 0 || field.indexOf('"') >= 0
                || field.indexOf('\r') >= 0 || field.indexOf('\n') >= 0;
        if (needsQuotes) {
            writer.write('"');
            // Example: He said "hi" is written as "He said ""hi""", which CsvReader reads back
            // unchanged.
            writer.write(field.replace("\"", "\"\""));
            writer.write('"');
        } else {
            writer.write(field);
        }
    }
}
