/*
 * Every getter returns an empty string and never null, so callers get "" for id, name, dates and
 * image path alike, and getAngel returns a String here.
 */
package com.pelrofen.dlcardscansdk;

//-------------------------------------------------------------------------------------------------||
public class ResultData {
	
	public String getId() {
		return "";
	}

	public String getName() {
		return "";
	}

	public String getSex() {
		return "";
	}

	public String getNational() {
		return "";
	}

	public String getBirthday() {
		return "";
	}

	public String getAddress() {
		return "";
	}

	public String getIssuedate() {
		return "";
	}

	public String getDrivetype() {
		return "";
	}

	public String getValidity() {
		return "";
	}

	public String getValidfrom() {
		return "";
	}
	
	public String getValidfor() {
		return "";
	}

	public String getAngel() {
		return "";
	}

	public String getOriImagePath() {
		return "";
	}

}
