/*
 * Holds a department category's ID, name and priority, starting as empty strings and zero.
 */
package com.lorretec.eweixin.portal.contact;

public class DeptCategory {
	public String categoryID = "";
	public String categoryName = "";
	public int priority = 0;
}
