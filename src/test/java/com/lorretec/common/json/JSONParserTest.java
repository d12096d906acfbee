package com.lorretec.common.json;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.json.JSONException;
import org.junit.Test;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class JSONParserTest {

    /** Values come back in the types the callers cast them to: Map, Object[], Integer, Long, Double, String, Boolean. */
    @Test
    public void nestedServerTextParsesToTheTypesCallersCast() throws Exception {
        Map<String, Object> map = JSONParser.parse(
                "{\"retCode\":0, \"error\":null, 'ok':true, size: -12,"
                        + " \"big\": 12345678901, \"ratio\": 1.5e2,"
                        + " \"data\": [ {\"id\":\"a\\\"b\\u4e2d\\n\", \"tags\":[1,[2]]}, {} ] }");
        assertEquals(Integer.valueOf(0), (Integer) map.get("retCode"));
        assertTrue(map.containsKey("error"));
        assertNull(map.get("error"));
        assertEquals(Boolean.TRUE, map.get("ok"));
        assertEquals(Integer.valueOf(-12), map.get("size"));
        assertEquals(Long.valueOf(12345678901L), map.get("big"));
        assertEquals(150.0, (Double) map.get("ratio"), 0);
        Object[] data = (Object[]) map.get("data");
        assertEquals(2, data.length);
        Map<String, Object> first = (Map<String, Object>) data[0];
        assertEquals("a\"b中\n", first.get("id"));
        Object[] tags = (Object[]) first.get("tags");
        assertEquals(1, tags[0]);
        assertArrayEquals(new Object[]{2}, (Object[]) tags[1]);
        assertTrue(((Map<?, ?>) data[1]).isEmpty());

        // a root array is read with parse2; blank text is no value there, and no object for parse
        assertArrayEquals(new Object[]{"x", 1}, (Object[]) JSONParser.parse2(" [\"x\",1] "));
        assertNull(JSONParser.parse2("  "));
    }

    @Test
    public void badTextIsRefused() {
        String[] bad = {"  ", "{\"a\":1", "{\"a\" 1}", "{\"a\":tru}", "[1,2", "{\"a\":\"x}", "{\"a\":1} x", "[1]", "{\"a\":1-2}"};
        for (String s : bad) {
            try {
                JSONParser.parse(s);
                fail("accepted " + s);
            } catch (JSONException expected) {
            } catch (RuntimeException e) {
                fail(s + " threw " + e);
            }
        }
    }

    /** What the app sends (request bodies, plugin results) must read back the same. */
    @Test
    public void writtenTextReadsBack() throws Exception {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("text", "quote\" back\\ line\n tab\t 中文 \u0001");
        m.put("list", Arrays.asList(1, "two", null));
        m.put("arr", new int[]{3, 4});
        m.put("flag", false);
        String json = JSONParser.toJSONString(m);
        Map<String, Object> back = JSONParser.parse(json);
        assertEquals(m.get("text"), back.get("text"));
        assertArrayEquals(new Object[]{1, "two", null}, (Object[]) back.get("list"));
        assertArrayEquals(new Object[]{3, 4}, (Object[]) back.get("arr"));
        assertEquals(Boolean.FALSE, back.get("flag"));
        // the escaped text of a string can also be placed between quotes by hand
        assertEquals("x\"y", JSONParser.parse("{\"v\":\"" + JSONParser.fitJSON("x\"y") + "\"}").get("v"));
    }
}
