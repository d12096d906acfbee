/*
 * Collects named values for a plugin reply and renders them as a JavaScript object literal through
 * toString. Callers fill the map with the addParam and addPrarm overloads, then toString walks it
 * recursively with toJSString, quoting strings, printing numbers and booleans as they are, and
 * nesting arrays and maps.
 */
package com.lorretec.easymi.was.plugin;

import com.lorretec.easymi.was.webruntime.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务调用返回
 */

public class PluginResult {

	private Map<String, Object> params;

	/**
	 * Sentinel stored by addNullParam; toJSString recognises it by identity and prints null for
	 * it.
	 */
	private static final Object nullObj = new Object();

	public PluginResult() {
		super();
		params = new HashMap<>();
	}

	public void addParam(String key, boolean value) {
		params.put(key, value);
	}

	public void addParam(String key, Object value) {
		params.put(key, value);
	}

	public void addNullParam(String key) {
		params.put(key, nullObj);
	}

	public void addPrarm(String key, Object[] value) {
		params.put(key, value);
	}

	public void addPrarm(String key, Map<String, Object> value) {
		params.put(key, value);
	}

	/**
	 * 添加String类型的参数
	 * 
	 * @param key
	 * @param value
	 */
	public void addParam(String key, String value) {
		addParam(key, value, false);
	}

	public void addParam(String key, String value, boolean isJson) {
		params.put(key, value);
	}

	/**
	 * 将参数转化为JS对象的字符表达形式<br/>
	 * 支持String、Boolean、Integer、Double、Float、Long、Object[]、Map，其他类型使用toString
	 * 
	 * @param value
	 * @return
	 */
	private static String toJSString(Object value) {
		if (value == nullObj) {
			return "null";
		} else if (value instanceof Object[]) {
			Object[] arry = (Object[]) value;
			StringBuffer buff = new StringBuffer();
			buff.append('[');
			// Flag set after the first element, so a comma precedes every element but the first:
			// {1, "a"} becomes [1,'a'].
			boolean isScared = false;
			for (Object obj : arry) {
				if (isScared) {
					buff.append(',');
				}
				buff.append(toJSString(obj));
				isScared = true;
			}
			buff.append(']');
			return buff.toString();
		} else if (value instanceof Map) {
			Map<String, Object> map = (Map<String, Object>) value;
			StringBuffer buff = new StringBuffer();
			buff.append('{');
			boolean isScared = false;
			for (String key : map.keySet()) {
				if (isScared) {
					buff.append(',');
				}
				// Keys are written bare, followed by a colon; the order follows the map's
				// iteration order, which for the HashMap built here is not insertion order.
				buff.append(key).append(':').append(toJSString(map.get(key)));
				isScared = true;
			}
			buff.append('}');
			return buff.toString();
		} else if (value instanceof String) {
			return "'".concat(StringUtil.fitJS((String) value)).concat("'");
		} else if (value instanceof Boolean) {
			return String.valueOf((Boolean) value);
		} else if (value instanceof Integer) {
			return String.valueOf((Integer) value);
		} else if (value instanceof Double) {
			return String.valueOf((Double) value);
		} else if (value instanceof Float) {
			return String.valueOf((Float) value);
		} else if (value instanceof Long) {
			return String.valueOf((Long) value);
		} else {
			// 其他数据类型：null输出"null"，否则使用toString
			return value == null ? "null" : value.toString();
		}
	}

	@Override
	public String toString() {
		// Renders the whole parameter map as one object, e.g. retCode "0" and progress "50" give
		// {retCode:'0',progress:'50'} in some key order.
		return toJSString(params);
	}
}
