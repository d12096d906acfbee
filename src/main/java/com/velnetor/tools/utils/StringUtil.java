/*
 * isNotEmpty returns true only for a non-null string of at least one character, so " " counts as
 * not empty.
 */
package com.velnetor.tools.utils;

//-------------------------------------------------------------------------------------------------||
public class StringUtil {

	public static boolean isNotEmpty(String string){return string != null && string.length() > 0;}
	
}
