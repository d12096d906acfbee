/*
 * Engine storage settings: the engine database name, plus the database and package-data
 * directories, both built under the application ROOTDIR.
 */
package com.lorretec.easymi.engine;

public class Constants {
	public static final String DBNAME_ENGINE       = "engine";
	public static final String DBDIR               = com.lorretec.easymi.Constants.ROOTDIR+"db/";

	public static final String PKG_DIR             = com.lorretec.easymi.Constants.ROOTDIR +"pkg_data/";
}
