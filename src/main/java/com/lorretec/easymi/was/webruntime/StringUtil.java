/*
 * Escapes a string so it can sit inside a single- or double-quoted JavaScript literal. getEventJS
 * uses it for event names, parameter keys and parameter values.
 */
package com.lorretec.easymi.was.webruntime;

/**
 * 字符串处理(Web运行时)
 */
public class StringUtil {

	/**
	 * 转换为可以放入JS字符串常量(单引号或双引号包含)的形式
	 * @param str 原字符串
	 * @return 转义后的字符串，null返回空串
	 */
	public static String fitJS(String str) {
		if (str == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(str.length() + 16);
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			switch (c) {
				case '\\':
					sb.append("\\\\");
					break;
				case '\'':
					sb.append("\\'");
					break;
				case '"':
					sb.append("\\\"");
					break;
				case '\n':
					sb.append("\\n");
					break;
				case '\r':
					sb.append("\\r");
					break;
				case '\t':
					sb.append("\\t");
					break;
				// U+2028 and U+2029 end a string literal in JavaScript engines before ES2019, so
				// they must be escaped.
				case '\u2028':
					sb.append("\\u2028");
					break;
				case '\u2029':
					sb.append("\\u2029");
					break;
				case '<':
					// 避免在页面中出现 </script>
					sb.append("\\x3c");
					break;
				default:
					if (c < 0x20) {
						sb.append(String.format("\\u%04x", (int) c));
					} else {
						sb.append(c);
					}
			}
		}
		return sb.toString();
	}
}
