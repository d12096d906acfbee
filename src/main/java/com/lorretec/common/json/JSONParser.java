/*
 * Parses JSON text into plain Java values and writes such values back as JSON text, with helpers
 * that read loosely typed values. A private instance holds the source string and a cursor `pos`,
 * and the read methods form a recursive-descent parser: `readValue` looks at the current character
 * and dispatches to the object, array, string, number or bare-word reader, each of which leaves
 * `pos` just past what it consumed. Errors inside parsing are thrown as the private runtime
 * exception and turned into `JSONException` only in `parse2`. Generation goes through the
 * recursive `write`, whose `fit` flag decides whether strings are escaped and quoted or copied
 * raw.
 */
package com.lorretec.common.json;

import org.json.JSONException;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * JSON解析与生成。
 * 文本非法时解析方法抛出 JSONException。
 * 解析结果：对象为 Map&lt;String,Object&gt;（parse 的值类型按接收变量推断），数组为 Object[]，整数为 Integer（超出范围为 Long），
 * 小数为 Double，true/false 为 Boolean，null 为 null。
 * 解析时也接受单引号字符串与不带引号的键。
 */
public class JSONParser {

    /**
     * Result of `getJSONType`, which classifies text by its outer brackets without parsing it.
     */
    public enum JSON_TYPE {
        JSON_TYPE_OBJECT, JSON_TYPE_ARRAY, JSON_TYPE_ERROR
    }

    /** 解析过程内部使用，对外转换为 JSONException */
    private static class JSONParseException extends RuntimeException {
        JSONParseException(String message) {
            super(message);
        }
    }

    /**
     * Whole input; never changes during one parse, and every reader indexes into it through `pos`.
     */
    private final String src;
    /**
     * Cursor shared by all read methods; each reader expects it on its own first character and
     * advances it past everything consumed.
     */
    private int pos;

    private JSONParser(String src) {
        this.src = src;
        this.pos = 0;
    }

    /**
     * 解析JSON对象文本；null、空白、根不是对象或文本非法时抛出 JSONException（调用方在 catch 中取默认值）。
     */
    @SuppressWarnings("unchecked")
    public static <V> Map<String, V> parse(String json) throws JSONException {
        // `parse2` returns null for null or blank text, and null fails the `instanceof` test, so
        // blank input throws here rather than returning null.
        Object o = parse2(json);
        if (!(o instanceof Map)) {
            throw new JSONException("not a JSON object");
        }
        // Unchecked cast: the values are whatever the parser produced (Integer, Object[], nested
        // Map and so on), not necessarily V.
        return (Map<String, V>) o;
    }

    /**
     * 解析任意JSON值（对象、数组或简单值）；null或空白返回null。
     */
    public static Object parse2(String json) throws JSONException {
        // A string made only of a byte-order mark is not blank to `trim`; `skipWs` then consumes
        // it and `readValue` throws "unexpected end".
        if (json == null || json.trim().length() == 0) {
            return null;
        }
        JSONParser p = new JSONParser(json);
        try {
            p.skipWs();
            Object value = p.readValue();
            p.skipWs();
            // Rejects text after the first complete value, e.g. "{}x" fails with "unexpected text
            // at 2".
            if (p.pos < p.src.length()) {
                throw p.error("unexpected text");
            }
            return value;
        } catch (JSONParseException e) {
            // Only the message survives the conversion; it already carries the character offset
            // added by `error`.
            throw new JSONException(e.getMessage());
        }
    }

    /** 按首个非空白字符判断是对象、数组还是非法 */
    public static JSON_TYPE getJSONType(String json) {
        if (json == null) {
            return JSON_TYPE.JSON_TYPE_ERROR;
        }
        String s = json.trim();
        // Only the first and last characters are checked, so "{ not json }" is still reported as
        // an object and must still be parsed to be validated.
        if (s.startsWith("{") && s.endsWith("}")) {
            return JSON_TYPE.JSON_TYPE_OBJECT;
        }
        if (s.startsWith("[") && s.endsWith("]")) {
            return JSON_TYPE.JSON_TYPE_ARRAY;
        }
        return JSON_TYPE.JSON_TYPE_ERROR;
    }

    private JSONParseException error(String msg) {
        // The offset is `pos` when the error is built; where a character was read with `pos++`
        // first, it points one past the offending character.
        return new JSONParseException(msg + " at " + pos);
    }

    private void skipWs() {
        while (pos < src.length()) {
            char c = src.charAt(pos);
            // The byte-order mark is skipped wherever whitespace may occur, not only at the start.
            if (c == ' ' || c == '\t' || c == '\r' || c == '\n' || c == '\uFEFF') {
                pos++;
            } else {
                break;
            }
        }
    }

    private Object readValue() {
        if (pos >= src.length()) {
            throw error("unexpected end");
        }
        char c = src.charAt(pos);
        switch (c) {
            case '{':
                return readObject();
            case '[':
                return readArray();
            case '"':
            case '\'':
                return readString();
            default:
                // Only '-' or a digit starts a number, so "+1" or ".5" fall through to `readWord`
                // and fail as unexpected tokens.
                if (c == '-' || (c >= '0' && c <= '9')) {
                    return readNumber();
                }
                // Bare words cover true, false and null; any other word, such as an unquoted
                // string value, is rejected.
                String word = readWord();
                if ("true".equals(word)) return Boolean.TRUE;
                if ("false".equals(word)) return Boolean.FALSE;
                if ("null".equals(word)) return null;
                throw error("unexpected token '" + word + "'");
        }
    }

    private String readWord() {
        int start = pos;
        while (pos < src.length()) {
            char c = src.charAt(pos);
            // The same character set serves unquoted object keys, so keys like a-b.c are accepted;
            // it also makes "truex" one word, which is then rejected.
            if (Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '-' || c == '.') {
                pos++;
            } else {
                break;
            }
        }
        // Nothing consumed means the character cannot start a value or key, e.g. a stray ',' in
        // "[,1]".
        if (start == pos) {
            throw error("unexpected character '" + src.charAt(pos) + "'");
        }
        return src.substring(start, pos);
    }

    private Map<String, Object> readObject() {
        // HashMap keeps no key order, and a duplicate key overwrites the earlier value, so the
        // last one wins.
        Map<String, Object> map = new HashMap<String, Object>();
        pos++; // {
        skipWs();
        if (pos < src.length() && src.charAt(pos) == '}') {
            pos++;
            return map;
        }
        while (true) {
            skipWs();
            if (pos >= src.length()) throw error("unterminated object");
            char c = src.charAt(pos);
            // Keys may be double-quoted, single-quoted or bare; a bare key may also be numeric
            // like 1, since `readWord` accepts digits.
            String key = (c == '"' || c == '\'') ? readString() : readWord();
            skipWs();
            if (pos >= src.length() || src.charAt(pos) != ':') throw error("expected ':'");
            pos++;
            skipWs();
            map.put(key, readValue());
            skipWs();
            if (pos >= src.length()) throw error("unterminated object");
            // `pos` moves past the separator before it is checked, so the next loop turn starts
            // after the comma.
            c = src.charAt(pos++);
            if (c == '}') return map;
            if (c != ',') throw error("expected ',' or '}'");
            skipWs();
            // After a comma a closing brace ends the object, so "{a:1,}" parses as {a=1}.
            if (pos < src.length() && src.charAt(pos) == '}') { // 容忍末尾逗号
                pos++;
                return map;
            }
        }
    }

    /**
     * Arrays come back as Object[] built from the list, never as a List.
     */
    private Object[] readArray() {
        List<Object> list = new ArrayList<Object>();
        pos++; // [
        skipWs();
        if (pos < src.length() && src.charAt(pos) == ']') {
            pos++;
            return list.toArray();
        }
        while (true) {
            skipWs();
            list.add(readValue());
            skipWs();
            if (pos >= src.length()) throw error("unterminated array");
            char c = src.charAt(pos++);
            if (c == ']') return list.toArray();
            if (c != ',') throw error("expected ',' or ']'");
            skipWs();
            // Same trailing-comma rule as objects: "[1,2,]" yields two elements, while "[1,,2]"
            // fails on the second comma.
            if (pos < src.length() && src.charAt(pos) == ']') {
                pos++;
                return list.toArray();
            }
        }
    }

    private String readString() {
        // Only the opening quote character closes the string, so the other kind appears literally,
        // as in 'say "hi"'.
        char quote = src.charAt(pos++);
        StringBuilder sb = new StringBuilder();
        while (pos < src.length()) {
            char c = src.charAt(pos++);
            if (c == quote) {
                return sb.toString();
            }
            if (c == '\\') {
                // A backslash as the last character breaks out to the "unterminated string" error.
                if (pos >= src.length()) break;
                char e = src.charAt(pos++);
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u':
                        if (pos + 4 > src.length()) throw error("bad unicode escape");
                        try {
                            // Exactly four hex digits give one UTF-16 unit; a surrogate pair
                            // arrives as two escapes appended in order.
                            sb.append((char) Integer.parseInt(src.substring(pos, pos + 4), 16));
                        } catch (NumberFormatException ex) {
                            throw error("bad unicode escape");
                        }
                        pos += 4;
                        break;
                    default:
                        // Any other escaped character is kept as is, so \q yields q.
                        sb.append(e); // \" \\ \/ \' 等
                }
            } else {
                sb.append(c);
            }
        }
        throw error("unterminated string");
    }

    private Object readNumber() {
        int start = pos;
        if (src.charAt(pos) == '-') pos++;
        boolean decimal = false;
        while (pos < src.length()) {
            char c = src.charAt(pos);
            if (c >= '0' && c <= '9') {
                pos++;
            } else if (c == '.' || c == 'e' || c == 'E' || ((c == '+' || c == '-') && decimal)) {
                decimal = true;
                pos++;
            } else {
                break;
            }
        }
        String num = src.substring(start, pos);
        try {
            if (decimal) {
                return Double.valueOf(num);
            }
            // Integers stay Integer when they fit, otherwise Long: "3000000000" becomes a Long.
            long l = Long.parseLong(num);
            if (l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE) {
                return Integer.valueOf((int) l);
            }
            return Long.valueOf(l);
        } catch (NumberFormatException e) {
            // Digits too long for a long, e.g. twenty of them, fall back to Double; text like "-"
            // or "1.2.3" fails both parses and reports "bad number".
            try {
                return Double.valueOf(num);
            } catch (NumberFormatException e2) {
                throw error("bad number '" + num + "'");
            }
        }
    }

    // ---------------------------------------------------------------- 生成

    /**
     * 转义字符串，使其可以放在JSON的双引号中（不加引号）。
     */
    public static String fitJSON(String str) {
        // Null becomes the empty string, so a caller that adds quotes gets "".
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(str.length() + 16);
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '\b': sb.append("\\b"); break;
                case '\f': sb.append("\\f"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    /** 把Map、数组、集合、字符串、数字、布尔值生成为JSON文本 */
    public static String toJSONString(Object value) {
        StringBuilder sb = new StringBuilder();
        // `fit` true means every string at every depth is escaped and quoted.
        write(sb, value, true);
        return sb.toString();
    }

    /**
     * 同toJSONString，但所给Map（或数组、集合）中直接的字符串值原样写入，不加引号、不做转义（调用方已写成JSON文本，如嵌套的JSON或自带引号的字符串）；
     * 嵌套的Map、数组、集合中的值按toJSONString写（如解析得到的内容）。
     */
    public static String toJSONStringWithoutFitJson(Object value) {
        StringBuilder sb = new StringBuilder();
        write(sb, value, false);
        return sb.toString();
    }

    /**
     * `fit` false writes a String raw; any other value is written as in escaped mode, except that
     * Character, Enum and fallback values are quoted without escaping.
     */
    private static void write(StringBuilder sb, Object value, boolean fit) {
        if (value == null) {
            sb.append("null");
        } else if (!fit && value instanceof String) {
            sb.append(value);
        } else if (value instanceof String || value instanceof Character || value instanceof Enum) {
            sb.append('"').append(fit ? fitJSON(value.toString()) : value.toString()).append('"');
        } else if (value instanceof Number || value instanceof Boolean) {
            // JSON has no literal for NaN or infinity, so such Doubles are written as null.
            if (value instanceof Double && (((Double) value).isNaN() || ((Double) value).isInfinite())) {
                sb.append("null");
            } else {
                sb.append(value.toString());
            }
        } else if (value instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Iterator<?> it = ((Map<?, ?>) value).entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<?, ?> e = (Map.Entry<?, ?>) it.next();
                if (!first) sb.append(',');
                first = false;
                // Keys go through `String.valueOf`, so a null key is written as "null"; entry
                // order is whatever the map's iterator gives.
                sb.append('"').append(fit ? fitJSON(String.valueOf(e.getKey())) : String.valueOf(e.getKey())).append("\":");
                // A child keeps raw mode only if it is itself a String; any container child
                // switches `fit` on, so raw output reaches just one level deep.
                write(sb, e.getValue(), fit || !(e.getValue() instanceof String));
            }
            sb.append('}');
        } else if (value instanceof Collection) {
            sb.append('[');
            boolean first = true;
            for (Object o : (Collection<?>) value) {
                if (!first) sb.append(',');
                first = false;
                write(sb, o, fit || !(o instanceof String));
            }
            sb.append(']');
        } else if (value.getClass().isArray()) {
            sb.append('[');
            int len = Array.getLength(value);
            for (int i = 0; i < len; i++) {
                if (i > 0) sb.append(',');
                // Arrays of primitives work too, since `Array.get` boxes each element; the
                // raw-string rule is the same as for collections.
                write(sb, Array.get(value, i), fit || !(Array.get(value, i) instanceof String));
            }
            sb.append(']');
        } else {
            // Any other object is written as its quoted `toString`.
            sb.append('"').append(fit ? fitJSON(value.toString()) : value.toString()).append('"');
        }
    }

    // ---------------------------------------------------------------- 取值兼容

    /** 取字符串值：null 返回 null，其他类型取 toString */
    public static String getCompatString(Object value) {
        // A Number or Boolean gives its `toString`, so 5 becomes "5".
        return value == null ? null : value.toString();
    }

    public static String getCompatString(Object value, String defaultValue) {
        return value == null ? defaultValue : value.toString();
    }

    /** 取长整数值：数字直接转换，字符串按数字解析，其他或失败返回0 */
    public static long getComppatLong(Object value) {
        if (value instanceof Number) {
            // Fractional numbers are truncated toward zero: 3.9 gives 3.
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException e) {
                try {
                    // A decimal string parses via double and truncates: "12.7" gives 12.
                    return (long) Double.parseDouble(((String) value).trim());
                } catch (NumberFormatException e2) {
                    return 0;
                }
            }
        }
        // Booleans, maps and every other type give 0, just like unparseable text.
        return 0;
    }
}
