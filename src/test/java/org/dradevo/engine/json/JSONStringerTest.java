/*
 * Checks that JSONStringer nests arrays inside objects and writes a JSONString's own text
 * unquoted. It also checks that toString gives null until the outermost value is closed.
 */
package org.dradevo.engine.json;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JSONStringerTest {

    @Test
    public void buildsAnObjectHoldingAnArrayAndOwnText() {
        JSONString own = new JSONString() {
            @Override
            public String toJSONString() {
                return "{\"own\":true}";
            }
        };

        JSONStringer stringer = new JSONStringer();
        stringer.object().key("scores").array().value(3).value("a").endArray().key("item").value(own).endObject();

        assertEquals("{\"scores\":[3,\"a\"],\"item\":{\"own\":true}}", stringer.toString());
    }

    @Test
    public void givesNoTextBeforeTheValueIsClosed() {
        JSONStringer stringer = new JSONStringer();
        // The array is still open, so the text is not complete yet.
        stringer.array().value(1);
        assertEquals(null, stringer.toString());
    }
}
