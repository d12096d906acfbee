/*
 * Avatar record for a user: an icon string plus two update timestamps.
 */
package com.lorretec.eweixin.portal.contact;

public class PersonIcon {
	public int userID;
	public String icon;
	public long sLastUpdate;
	public long cLastUpdate;
}
