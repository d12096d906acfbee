/*
 * Holds a contact's profile fields. The getters prefer the multilingual name and position and fall
 * back to the plain fields, and parsePhone splits phone_all into phone_arr and a default phone.
 */
package com.lorretec.eweixin.portal.contact;

import KK.EState;
import KK.EUserSex;

import com.lorretec.common.util.StringUtil;
import com.lorretec.eweixin.portal.language.String_i18n;

public class PersonInfo {
	public int userID;
	public String userName;
	public long cLastUpdate;
	public long sLastUpdate;
	public long birthday;
	public EUserSex sex;
	public String email;
	public String loginName = "";
	public String eName;
	public EState userState;
	public int userLevel;
	public String jobNumber;
	public int departmentID;
	public String fullSpell;
	public String firstLetter;
	public String phone;
	public String telephone;
	public String shortSpell;
	public String shortNo;
	public String source;
	public String sourceID;
	public String position;
	public String positionEn;
	public String positionTc;
	public String_i18n position_i18n = new String_i18n();
	public String_i18n name_i18n = new String_i18n();
	public String name_tc;
	public String positionDesc;
	public String phone_all;
	public String[] phone_arr;
	public String signature;
	public String region;
	public String aliasName;//昵称

	
	
	/**
	 * Falls back to userName when name_i18n is null or its value() is null or empty;
	 * getPositionN18i does the same with position.
	 */
	public String getNameN18i(){
		
		if(name_i18n!=null&&!StringUtil.isEmpty(name_i18n.value())){
			return name_i18n.value();
		}else{
			return userName;
		}
	}
	
	public String getPositionN18i(){
		if(position_i18n!=null&&!StringUtil.isEmpty(position_i18n.value())){
			return position_i18n.value();
		}else{
			return position;
		}
	}

	/**
	 * 电话号码处理
	 * 格式化、默认选择作为常联系的号码
	 */
	public void parsePhone() {
		// A null or empty phone_all leaves phone and phone_arr as they were. Splitting drops
		// trailing empty parts: "a;" gives one entry, while ";a" gives an empty first entry, which
		// then becomes phone.
		if(phone_all==null||phone_all.length()==0) return;
		if(phone_all.contains(";")){
			//多个号码，取第一个作为默认号码
			phone_arr = phone_all.split(";");
			for(int i=0; i<phone_arr.length; i++){
				phone_arr[i] = StringUtil.formatPhoneNum(phone_arr[i]);
			}
			// phone is the first entry, already formatted in the loop above, passed through
			// formatPhoneNum again.
			phone = StringUtil.formatPhoneNum(phone_arr[0]);
		}else{
			//只有一个号码
			phone =  StringUtil.formatPhoneNum(phone_all);
			phone_arr = new String[]{phone};
		}
		
	}
}
