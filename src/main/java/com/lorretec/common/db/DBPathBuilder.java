/*
 * Turns a database name into a path string, with the mapping left to implementations.
 */
package com.lorretec.common.db;

public interface DBPathBuilder {
	public String getDBPath(String dbName);
}
