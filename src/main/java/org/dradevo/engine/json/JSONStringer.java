/*
 * Builds JSON text in an in-memory StringWriter through the calls it inherits from JSONWriter.
 */
package org.dradevo.engine.json;

import java.io.StringWriter;

public class JSONStringer extends JSONWriter {
    public JSONStringer() {
        super(new StringWriter());
    }

    @Override
    public String toString() {
        // Returns the text only when the inherited mode field is 'd'; in any other mode it returns
        // null.
        return mode == 'd' ? this.writer.toString() : null;
    }
}
