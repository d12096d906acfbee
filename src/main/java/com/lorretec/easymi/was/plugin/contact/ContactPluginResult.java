package com.lorretec.easymi.was.plugin.contact;

import com.lorretec.common.json.JSONParser;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.StringUtil;

/**
 * Builds a JSON-like text by hand; the opening brace is written by the first addParam(String,
 * String) and the closing one by toString().
 */
public class ContactPluginResult extends PluginResult {
    private StringBuffer sb = new StringBuffer();
    private boolean isEmpty = true;

    @Override
    public void addParam(String name, String value) {
        // Null values become empty strings; values are escaped for their double-quoted field and
        // again for the single-quoted record string around it.
        if (value == null) {
            value = "";
        }
        value = escape(value);

        if (isEmpty) {
            isEmpty = false;
            sb.append('{');
            sb.append(name + ":\"" + value + "\"");
        } else if (!isEmpty && name.equals("name")) {
            //json格式特殊处理
            sb.append(name + ":\"" + value + "\"");
        } else if (!isEmpty && !name.equals("name")) {
            // A comma is written before every later field except "name", which is appended with no
            // separator.
            sb.append(',');
            sb.append(name + ":\"" + value + "\"");
        }
    }

    public void addParam(String name, String[] value) {
        // Always writes a leading comma, so a field must come before it; an empty array writes "[]".
        sb.append("," + name + ":[");
        for (int i = 0; i < value.length; i++) {
            String val = value[i];
            if (val == null) {
                val = "";
            }
            val = escape(val);
            if (i == value.length - 1) {
                sb.append("\"" + val + "\"]");
            } else {
                sb.append("\"" + val + "\",");
            }
        }
        if (value.length == 0) {
            sb.append(']');
        }

    }

    private static String escape(String s) {
        return StringUtil.fitJS(JSONParser.fitJSON(s));
    }

    /**
     * Raw text is appended as is, with no separator.
     */
    public void addParam(String str) {
        sb.append(str);
    }

    @Override
    public String toString() {
        return sb.toString() + "}";
    }

}
