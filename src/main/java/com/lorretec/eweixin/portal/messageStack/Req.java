/*
 * Base request whose fields MessageStack.send reads: target url, app code, message type, headers
 * and the Rsp class to create. The private params map is turned into a JSON object string by
 * getData(), which uses getObjectData, getArrayObjectData and getBaseData recursively.
 */
package com.lorretec.eweixin.portal.messageStack;

import com.lorretec.common.json.JSONParser;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public abstract class Req {

    public String url;
    public String appCode;
    /**
     * Passed unchanged to MessageManager.sendMessage; NORMAL unless set.
     */
    public MSG_TYPE msgtype = MSG_TYPE.NORMAL;
    public String userAccount;//用户id
    /**
     * When null, send() answers with a BaseRsp.
     */
    public Class<? extends Rsp> rspClass;
    private Map<String, Object> params = new HashMap<>();
    public Map<String, String> headers = new HashMap<>();

    public enum MSG_TYPE {
        NORMAL, BEFOREACTIVE, BEFORELOGIN
    }

    public void setParam(String key, Object value) {
        this.params.put(key, value);
    }

    public void setParam(String key, Object value, boolean isReformJson) {
        // Strings are escaped when the body is written (getBaseData), so the value is kept as is.
        this.params.put(key, value);
    }

    public void addHeader(String key, String value) {
        // A later call with the same key replaces the value; send() adds Content-Type only when it
        // is absent.
        headers.put(key, value);
    }

    public void removeParam(String key) {
        this.params.remove(key);
    }

    public String getData() {
        // With no params this gives "{}".
        return getObjectData(params);
    }

    /**
     * Strings are quoted and escaped (JSONParser.fitJSON). Null gives null, other numbers are
     * written as is, collections become arrays, and other types are written as their quoted string.
     */
    public String getBaseData(Object o) {
        StringBuffer sb = new StringBuffer();

        if (o instanceof String) {
            sb.append('"');
            sb.append(JSONParser.fitJSON((String) o));
            sb.append('"');

        } else if (o instanceof Integer) {
            sb.append(o);

        } else if (o instanceof Double) {
            sb.append(o);

        } else if (o instanceof Boolean) {
            // Booleans are written as true or false without quotes.
            sb.append(o);

        } else if (o instanceof Long) {

            sb.append(o);
        } else if (o instanceof Number) {
            sb.append(o);

        } else if (o instanceof Collection<?>) {
            // Collections are written as arrays through toArray(), so Maps and nested arrays
            // inside them are also converted.
            sb.append(getArrayObjectData(((Collection<?>) o).toArray()));

        } else if (o == null) {
            sb.append("null");

        } else {
            sb.append('"');
            sb.append(o);
            sb.append('"');
        }

        return sb.toString();
    }

    /**
     * Writes each element, comma-separated, inside brackets: {"a", 1, null} gives ["a",1,null],
     * and an empty array gives [].
     */
    public String getArrayObjectData(Object[] arrayObj) {
        StringBuffer sb = new StringBuffer();

        sb.append('[');

        boolean isFirst = true;
        for (Object o : arrayObj) {
            if (!isFirst) {
                sb.append(',');
            }

            // A Map has to be caught here, because getBaseData would write it as a quoted
            // toString().
            if (o instanceof Map<?, ?>) {
                // Map elements may be any Map.
                sb.append(getObjectData((Map<?, ?>) o));

            } else if (o instanceof Object[]) {
                sb.append(getArrayObjectData((Object[]) o));

            } else {
                sb.append(getBaseData(o));
            }

            isFirst = false;
        }

        sb.append(']');
        return sb.toString();
    }

    public String getObjectData(Map<?, ?> params) {
        // Keys must be Strings. Key order follows the map's iteration order,
        // not insertion order.
        StringBuffer sb = new StringBuffer();
        sb.append('{');
        boolean isFirst = true;
        for (Object keyObj : params.keySet()) {
            // A key that is not a String throws ClassCastException here.
            String key = (String) keyObj;
            Object objValue = params.get(key);

            if (!isFirst) {
                sb.append(',');
            }

            sb.append('"');
            sb.append(key);
            sb.append('"');

            sb.append(':');

            if (objValue instanceof Map<?, ?>) {
                // Nested maps and arrays recurse, so {"k": {"n": 1}} is written as {"k":{"n":1}}.
                sb.append(getObjectData((Map<?, ?>) objValue));

            } else if (objValue instanceof Object[]) {
                sb.append(getArrayObjectData((Object[]) objValue));

            } else {
                sb.append(getBaseData(objValue));
            }
            isFirst = false;
        }
        sb.append('}');

        return sb.toString();
    }
}
