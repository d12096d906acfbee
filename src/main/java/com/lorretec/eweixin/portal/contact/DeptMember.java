/*
 * Plain record linking a member to a department, with the member's name and position in three
 * language variants plus sort and update data.
 */
package com.lorretec.eweixin.portal.contact;

import KK.EDeparmentMemberType;

public class DeptMember {

	public int departmentID;
	public int memberID;
	public EDeparmentMemberType memberType;
	public String memberName;
	public String memberNameEN;
	public String memberNameTC;
	public int sortID;
	public boolean isDefault;
	public long lastUpdate;
	public String position;
	public String positionEn;
	public String positionTC;
	
	
}
