/*
 * Holds one department's record, whose display name can come from a multilingual String_i18n value
 * that is resolved into departmentName with a fixed language fallback.
 */
package com.lorretec.eweixin.portal.contact;

import KK.EState;
import KK.EVirtualFlag;

import android.text.TextUtils;

import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.String_i18n;

public class DeptInfo {
	/**
	 * Values for deptType, which starts as DEPT_TYPE_NORMAL.
	 */
	public static final int DEPT_TYPE_TOP = 1;
	public static final int DEPT_TYPE_NORMAL = 2;
	public int departmentID;
	public int parentID;
	public int memberCount;
	public int parentOrgCount;
	public int sortID;
	public long mLastUpdate;
	public long sLastUpdate;
	public EState childInherit;
	public EVirtualFlag typeFlag;
	public String layerID;
	private String_i18n departmentName_i18n;
	public String deptPath;
	public String categoryID;
	public int deptType=DEPT_TYPE_NORMAL;
	public int level=0;
	public String deptSearchPathName="";
	public int realID;
	public DeptAddress[] address;
	public String departmentName;

	/**
	 * While an i18n value is set, each call resolves the name from it again, so a name passed to
	 * setDepartmentName is replaced on the next read.
	 */
	public String getDepartmentName() {
		if (departmentName_i18n != null) {
			formatDeptName();
		}
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public void setDepartmentName_i18n(String_i18n departmentName_i18n) {
		this.departmentName_i18n = departmentName_i18n;
		if (this.departmentName_i18n != null) {
			formatDeptName();
		}
	}


	/**
	 * Tries value() first; if that is null or empty, it falls back to zh_cn, then en, then zh_hk,
	 * keeping the zh_hk result even when that is empty too. Callers invoke it only when
	 * departmentName_i18n is non-null.
	 */
	private void formatDeptName () {
		departmentName = departmentName_i18n.value();
		if (TextUtils.isEmpty(departmentName)) {
			departmentName = departmentName_i18n.getValue(LanguageManager.Language.zh_cn);
			if (!TextUtils.isEmpty(departmentName)) return;
			departmentName = departmentName_i18n.getValue(LanguageManager.Language.en);
			if (!TextUtils.isEmpty(departmentName)) return;
			departmentName = departmentName_i18n.getValue(LanguageManager.Language.zh_hk);
		}
	}
}
