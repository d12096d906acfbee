/*
 * One cached menu entry of a public service: level packs its grid position and type holds one of
 * the three MENU_TYPE values.
 */
package com.lorretec.eweixin.portal.publicservice;

public class PublicSrvMenu{
	public static final int MENU_TYPE_PARENT = 1;
	public static final int MENU_TYPE_COMMOND = 2;
	public static final int MENU_TYPE_URL = 3;

	public int sid;
	public int level;
	public int type;
	public String showText;
	public String value;

    public boolean isParentMenu(){
		return type == 1;
	}

}
