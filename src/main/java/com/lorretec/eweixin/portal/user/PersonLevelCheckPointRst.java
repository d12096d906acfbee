/*
 * Six independent boolean flags, each with a getter and setter. Each defaults to false, so a flag
 * that is never set imposes no restriction.
 */
package com.lorretec.eweixin.portal.user;

/**
 * 人员职级检查点配置（kk_config 中的 JSON）：
 * 对职级高于自己一定差距的人员，是否禁止发起 IM、隐藏手机、短号、电话、邮箱、职务。
 * 默认全部为 false，即不做限制。
 */
public class PersonLevelCheckPointRst {
	/**
	 * Unlike the five hide flags, this one blocks an action rather than hiding a displayed field.
	 */
	private boolean disableIM;
	private boolean hideMobile;
	private boolean hideShortNo;
	private boolean hidePhone;
	private boolean hideEmail;
	private boolean hideJob;

	public boolean isDisableIM() {
		return disableIM;
	}

	public void setDisableIM(boolean disableIM) {
		this.disableIM = disableIM;
	}

	public boolean isHideMobile() {
		return hideMobile;
	}

	public void setHideMobile(boolean hideMobile) {
		this.hideMobile = hideMobile;
	}

	public boolean isHideShortNo() {
		return hideShortNo;
	}

	public void setHideShortNo(boolean hideShortNo) {
		this.hideShortNo = hideShortNo;
	}

	public boolean isHidePhone() {
		return hidePhone;
	}

	public void setHidePhone(boolean hidePhone) {
		this.hidePhone = hidePhone;
	}

	public boolean isHideEmail() {
		return hideEmail;
	}

	public void setHideEmail(boolean hideEmail) {
		this.hideEmail = hideEmail;
	}

	public boolean isHideJob() {
		return hideJob;
	}

	public void setHideJob(boolean hideJob) {
		this.hideJob = hideJob;
	}
}
