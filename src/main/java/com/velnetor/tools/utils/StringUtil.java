package com.velnetor.tools.utils;

//-------------------------------------------------------------------------------------------------||
public class StringUtil {

	public static boolean isNotEmpty(String string){return false;}
	
}
