package org.dradevo.engine.json;

/**
 * Writes JSON text to an Appendable; org.json does the writing.
 */
public class JSONWriter extends org.json.JSONWriter {
    public JSONWriter(Appendable _writer) {
        super(_writer);
    }
}
