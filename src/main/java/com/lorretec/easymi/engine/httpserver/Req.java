package com.lorretec.easymi.engine.httpserver;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses set url, relative to the server prefix, and rspClass, the type HttpServer.send
 * instantiates for the reply.
 */
public abstract class Req {
    public Class<? extends Rsp> rspClass;
    public String url;
    /**
     * A HashMap, so the order of the fields in getData() is not defined.
     */
    private Map<String, Object> params = new HashMap<String, Object>();

    public void setParam(String key, Object value) {
        params.put(key, value);
    }

    public void removeParam(String key) {
        params.remove(key);
    }

    /**
     * Builds an object-like text such as {a:'x',n:3,b:true}, with unquoted keys and single-quoted
     * strings. Backslashes and single quotes inside string values are escaped with a backslash. Values of other types, including null,
     * leave "key:" with no value after it.
     */
    public String getData() {
        StringBuffer sb = new StringBuffer();
        sb.append('{');
        Set<String> keys = params.keySet();
        boolean first = true;
        for (String key : keys) {
            Object value = params.get(key);
            if (!first)   //第二个参数开始添加逗号
                sb.append(',');
            sb.append(key);
            sb.append(':');
            if (value instanceof String) {
                sb.append('\'');
                sb.append(((String) value).replace("\\", "\\\\").replace("'", "\\'"));
                sb.append('\'');
            } else if (value instanceof Integer)
                sb.append(value);
            else if (value instanceof Boolean)
                sb.append(value);

            first = false;
        }
        sb.append('}');

        return sb.toString();
    }
}
