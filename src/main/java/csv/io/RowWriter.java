package csv.io;

import java.io.IOException;
import java.util.List;

/**
 * Writes rows of fields to some output.
 */
public interface RowWriter {

    //writes each row in list order
    void writeRows(List<String[]> rows) throws IOException;

    //flushes and closes the output
    void close() throws IOException;
}
