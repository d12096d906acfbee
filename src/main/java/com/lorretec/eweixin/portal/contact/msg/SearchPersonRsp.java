/*
 * Turns a contact search reply into PersonInfo objects and writes each one to the local contact
 * store during parsing. parseData expects an array of maps. It copies each map's fields into a
 * PersonInfo and inserts that person. It inserts a PersonIcon only when the icon string is
 * non-empty. The people are gathered into personList in reply order.
 */
package com.lorretec.eweixin.portal.contact.msg;

import KK.EState;
import KK.EUserSex;

import android.text.TextUtils;

import com.lorretec.eweixin.portal.contact.ContactDAO;
import com.lorretec.eweixin.portal.contact.PersonIcon;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchPersonRsp extends Rsp {
    public List<PersonInfo> personList;

    @Override
    public void parseData(Object data) {
        List<PersonInfo> result = new ArrayList<PersonInfo>();
        Object[] dataArray = (Object[]) data;

        for (Object obj : dataArray) {
            Map map = (Map) obj;
            PersonInfo personInfo = new PersonInfo();
            // Each cast assumes the value already has that type; a value of another type throws
            // ClassCastException and stops the parse at that element.
            personInfo.userID = (Integer) map.get("userId");
            personInfo.loginName = (String) map.get("loginName");
            personInfo.userName = (String) map.get("userName");
            personInfo.eName = (String) map.get("userNameEn");
            personInfo.signature = (String) map.get("signature");
            personInfo.departmentID = (Integer) map.get("deptId");
            personInfo.position = (String) map.get("position");

            // Sex defaults to UnKnown; only the exact strings "M" and "F" map to Male and Female,
            // so "m" or a missing value stay UnKnown.
            EUserSex sex = EUserSex.UnKnown;
            String sexStr = (String) map.get("sex");
            if ("M".equals(sexStr)) {
                sex = EUserSex.Male;
            } else if ("F".equals(sexStr)) {
                sex = EUserSex.Female;
            }
            personInfo.sex = sex;
            personInfo.fullSpell = (String) map.get("fullPinyin");
            personInfo.shortSpell = (String) map.get("shortPinyin");
            personInfo.phone_all = (String) map.get("phone");
            personInfo.telephone = (String) map.get("telephone");
            personInfo.shortNo = (String) map.get("shortNo");
            personInfo.email = (String) map.get("email");
            personInfo.userLevel = (Integer) map.get("userLevel");
            personInfo.userState = EState.Valid;
            personInfo.sLastUpdate = (Integer) map.get("lastUpdate");
            personInfo.cLastUpdate = personInfo.sLastUpdate;

            String icon = (String) map.get("icon");

            // firstLetter is the first character of the short spelling, e.g. "zs" gives "z"; a
            // null or empty short spelling leaves firstLetter unset.
            if(personInfo.shortSpell!=null && personInfo.shortSpell.length() > 0 )
                personInfo.firstLetter = personInfo.shortSpell.substring(0,1);

            // The person row is written before the icon, and the icon reuses the same userID and
            // lastUpdate.
            ContactDAO.insertPersonInfoAfterSearch(personInfo);

            PersonIcon personIcon = new PersonIcon();
            personIcon.userID = personInfo.userID;
            personIcon.icon = icon;
            personIcon.sLastUpdate = personInfo.sLastUpdate;
            if (!TextUtils.isEmpty(icon)) {
                ContactDAO.insertPersonIcon(personIcon);
            }
            result.add(personInfo);
        }

        // personList is assigned only after the loop finishes, so an exception midway leaves the
        // old list in place while already inserted rows stay stored.
        this.personList = result;
    }
}
