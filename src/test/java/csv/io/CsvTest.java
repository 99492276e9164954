/*
 * Checks CsvWriter and CsvReader against each other and against hand-written CSV. The round trip
 * uses fields that force quoting, and the second test feeds CRLF endings, doubled quotes and a
 * last row with no line end. Both expect readRow to return null once the rows run out.
 */
package csv.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;

import org.junit.Test;

/**
 * CsvWriter quotes only what needs it, and CsvReader reads that and ordinary CSV back.
 */
public class CsvTest {

    /** Fields with commas, quotes and line breaks survive a write and read. */
    @Test
    public void writtenRowsReadBack() throws Exception {
        String[] plain = {"51.5", "-0.12"};
        // The empty last field checks that a trailing empty value still counts, so the row reads
        // back with four entries.
        String[] awkward = {"a,b", "say \"hi\"", "two\nlines", ""};
        StringWriter out = new StringWriter();
        CsvWriter writer = new CsvWriter(out);
        writer.writeRows(Arrays.asList(plain, awkward));
        writer.close();

        String text = out.toString();
        // A row needing no quotes is written bare and ended by \n.
        org.junit.Assert.assertTrue(text.startsWith("51.5,-0.12\n"));
        CsvReader reader = new CsvReader(new StringReader(text));
        assertArrayEquals(plain, reader.readRow());
        assertArrayEquals(awkward, reader.readRow());
        assertNull(reader.readRow());
    }

    /** CRLF line ends, doubled quotes and a last line without a line end are read. */
    @Test
    public void readsOrdinaryCsv() throws Exception {
        // Inside quotes "" stands for one quote, so "x""y" reads as x"y, and "1,5" stays one
        // field.
        CsvReader reader = new CsvReader(new StringReader("\"1,5\",\"x\"\"y\"\r\n3,4"));
        assertArrayEquals(new String[]{"1,5", "x\"y"}, reader.readRow());
        assertArrayEquals(new String[]{"3", "4"}, reader.readRow());
        assertNull(reader.readRow());
        reader.close();
    }
}
