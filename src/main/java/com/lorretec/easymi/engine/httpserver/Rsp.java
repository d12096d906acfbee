/*
 * Turns a parsed JSON reply into a status code, a message and the raw map. parseResult runs last,
 * so a subclass reading its own fields sees the common ones already set.
 */
package com.lorretec.easymi.engine.httpserver;

import java.util.Map;

/**
 * Reply of an HttpServer request. HttpServer.send fills errorCode/errMsg on a transport failure,
 * or hands the parsed JSON body to setResult. The body's "errorCode" (or "retCode") and
 * "errorMsg" (or "error") are taken over; subclasses read their own fields in parseResult.
 */
public class Rsp {
    public int errorCode;
    public String errMsg;
    /** 解析后的应答JSON */
    protected Map<String, Object> result;

    public void setResult(Map<String, Object> result) {
        this.result = result;
        if (result == null) {
            return;
        }
        // errorCode wins over retCode whenever its key exists, even when it maps to null. A Number
        // is truncated with intValue and a numeric string is parsed. Any other string gives -1,
        // and null or other types leave errorCode unchanged.
        Object code = result.containsKey("errorCode") ? result.get("errorCode") : result.get("retCode");
        if (code instanceof Number) {
            errorCode = ((Number) code).intValue();
        } else if (code instanceof String) {
            try {
                errorCode = Integer.parseInt((String) code);
            } catch (NumberFormatException e) {
                errorCode = -1;
            }
        }
        Object msg = result.containsKey("errorMsg") ? result.get("errorMsg") : result.get("error");
        if (msg != null) {
            errMsg = msg.toString();
        }
        parseResult(result);
    }

    public Map<String, Object> getResult() {
        return result;
    }

    /** 子类从应答中取自己的字段，默认不做任何事 */
    protected void parseResult(Map<String, Object> result) {
    }
}
