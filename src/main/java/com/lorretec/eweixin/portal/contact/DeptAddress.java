/*
 * Serializable department location: a name plus latitude, longitude and altitude, with a fixed
 * serialVersionUID.
 */
package com.lorretec.eweixin.portal.contact;

import java.io.Serializable;

public class DeptAddress implements Serializable{
	private static final long serialVersionUID = 880482500029285873L;
	public String name;
	public double latitude;
	public double longitude;
	public double altitude;
}
