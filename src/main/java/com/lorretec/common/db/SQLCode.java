/*
 * Static getSQL lookup that takes a key string; it returns null for every argument.
 */
package com.lorretec.common.db;

public class SQLCode {
	/**
	 * @param sql SQL枚举
	 * */
	public static String getSQL(String sql) {
		return null;
	}

}
