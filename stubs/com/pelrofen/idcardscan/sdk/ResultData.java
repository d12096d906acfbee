// Stand-in for com.pelrofen.idcardscan.sdk.ResultData (renamed vendor ID-card scan SDK, not served).
// One recognised ID card side, as the scan screen returns it under EXTRA_KEY_RESULT.
package com.pelrofen.idcardscan.sdk;

import java.io.Serializable;

public class ResultData implements Serializable {
	private static final long serialVersionUID = 1L;

	private boolean front;
	private String name;
	private String sex;
	private String national;
	private String birthday;
	private String address;
	private String id;
	private String issueauthority;
	private String validity;
	private String oriImagePath;
	private String angel;
	private String idShotsPath;
	private String avatarPath;
	private String trimImagePath;
	private boolean complete;
	private boolean colorImage;

	public ResultData(boolean front, String name, String sex, String national, String birthday,
			String address, String id, String issueauthority, String validity, String oriImagePath,
			String angel, String idShotsPath, String avatarPath, String trimImagePath,
			boolean complete, boolean colorImage) {
		this.front = front;
		this.name = name;
		this.sex = sex;
		this.national = national;
		this.birthday = birthday;
		this.address = address;
		this.id = id;
		this.issueauthority = issueauthority;
		this.validity = validity;
		this.oriImagePath = oriImagePath;
		this.angel = angel;
		this.idShotsPath = idShotsPath;
		this.avatarPath = avatarPath;
		this.trimImagePath = trimImagePath;
		this.complete = complete;
		this.colorImage = colorImage;
	}

	public boolean isFront() {
		return front;
	}

	public String getName() {
		return name;
	}

	public String getSex() {
		return sex;
	}

	public String getNational() {
		return national;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getAddress() {
		return address;
	}

	public String getId() {
		return id;
	}

	public String getIssueauthority() {
		return issueauthority;
	}

	public String getValidity() {
		return validity;
	}

	public String getOriImagePath() {
		return oriImagePath;
	}

	public String getAngel() {
		return angel;
	}

	public String getIdShotsPath() {
		return idShotsPath;
	}

	public String getAvatarPath() {
		return avatarPath;
	}

	public String getTrimImagePath() {
		return trimImagePath;
	}

	public boolean isComplete() {
		return complete;
	}

	public boolean isColorImage() {
		return colorImage;
	}
}
