/*
 * Works out which of a contact's numbers may be shown, lets the user pick one, and dials it.
 * getAllPhoneNum reads the per-field display rules from the user's JSON setting through
 * checkIsShow, combines them with ContactModule's visibility checks, and returns the numbers that
 * pass in a fixed order. showPhoneNumMenu takes such an array and hands the chosen number to a
 * listener, which can pass it on to callPhoneNum. One shared instance, created on first use,
 * serves all callers and keeps no per-call state.
 */
package com.lorretec.eweixin.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 通讯录中手机号显示相关类
 */

public class PhoneNumUtil {
    private static final String TAG = "PhoneNumUtil";

    /**
     * Created by getInstance on its first call and returned unchanged on every later call.
     */
    private static PhoneNumUtil instance;

    public static PhoneNumUtil getInstance() {
        if(instance == null){
            instance = new PhoneNumUtil();
        }
        return instance;
    }

    /**
     * Receives the number the user picked, or the only number when the menu is skipped.
     */
    public interface onPhoneNumMenuClickListener {
        void onclick(String phoneNum);
    }

    /**
     * 判断通讯录联系人是否在页面展示、点击电话/短号/手机能否拨打电话
     * @param obj
     * @param userID
     * @return
     */
    private boolean checkIsShow(Object[] obj,int userID){
        if ((1 == (Integer)obj[0]) && ((userID == UserManager.getInstance().getCurrUserID())
                ||(1 == (Integer)obj[2]))) {
            return true;
        }
        return false;
    }

    /**
     * 获取联系人的电话、短号、手机号码
     * @param personInfo
     * @return
     */
    public String[] getAllPhoneNum(PersonInfo personInfo) {
        if (personInfo == null) {
            Log.error(TAG, "getAllPhoneNum PersonInfo is null");
            return null;
        }
        //判断通讯录联系人是否在页面展示、点击电话/短号/手机能否拨打电话
        boolean hidePhone = false;
        boolean hideShortNo = false;
        boolean hideTelephone = false;

        // If the setting cannot be parsed or a key is missing, the exception is swallowed and all
        // three flags stay false, so only the ContactModule checks below decide.
        String personInfoSetting = UserSettingModule.getInstance().getKKConfigPersonInfoControl();
        try {
            Map<String, Object> m = (Map<String, Object>) JSONParser.parse2(personInfoSetting);
            Object[] obj_phone = (Object[])m.get("phone");
            Object[] obj_shortNo = (Object[])m.get("shortNo");
            Object[] obj_telephone = (Object[])m.get("telephone");
            // XOR with true negates, so a field is hidden exactly when checkIsShow returns false.
            hidePhone = true ^ checkIsShow(obj_phone,personInfo.userID);
            hideShortNo = true ^ checkIsShow(obj_shortNo,personInfo.userID);
            hideTelephone = true ^ checkIsShow(obj_telephone,personInfo.userID);
            Log.error(TAG, "getAllPhoneNum PersonInfo hidePhone:" + hidePhone + " ,hideShortNo:" + hideShortNo + " ,hideTelephone:" + hideTelephone);
        }catch (Exception e){

        }
        // Runs before phone_arr, shortNo and telephone are read, so the values used below are
        // those present after it.
        personInfo.parsePhone();
        //手机号
        String[] phone_arr = personInfo.phone_arr;
        //短号
        String shortNo = personInfo.shortNo;
        //电话号码
        String telephoneNo = personInfo.telephone;
        // Each field must pass both the ContactModule check (with the codes 1, 3 and 2 passed
        // here) and the setting. A hidden short number or telephone is set to null so the empty
        // checks below drop it, while hidePhone stays a flag because mobile numbers come from two
        // sources.
        if(ContactModule.getInstance().isContactFuncVisible(personInfo, 1) && !hidePhone){
            //联系人手机号不隐藏
            hidePhone = false;
        }else{
            hidePhone =  true;
        }
        if(ContactModule.getInstance().isContactFuncVisible(personInfo, 3) && !hideShortNo){
            //联系人短号不隐藏
        }else{
            shortNo = null;
        }
        if(ContactModule.getInstance().isContactFuncVisible(personInfo, 2) && !hideTelephone){
            //联系人的电话不隐藏
        }else{
            telephoneNo = null;
        }
        List<String> phoneNums = new ArrayList<>();
        // Non-empty entries of phone_arr win, and the single phone field is used only when the
        // array is null or empty. Example: phone_arr {"a", "", "b"} adds "a" and "b" and ignores
        // phone.
        if (!isEmptyArray(phone_arr) &&!hidePhone) {
            for (int i = 0; i < phone_arr.length; i++) {
                if (!isEmpty(phone_arr[i])) {
                    phoneNums.add(phone_arr[i]);
                }
            }
        } else if (!isEmpty(personInfo.phone) && !hidePhone) {
            phoneNums.add(personInfo.phone);
        }
        // The result order is mobile numbers, then the short number, then the telephone; a contact
        // with nothing visible yields an empty array rather than null.
        if (!isEmpty(shortNo)) {
            phoneNums.add(shortNo);
        }
        if (!isEmpty(telephoneNo)) {
            phoneNums.add(telephoneNo);
        }
        String[] resultNums = new String[phoneNums.size()];
        for (int j = 0; j < phoneNums.size(); j ++) {
            resultNums[j] = phoneNums.get(j);
        }
        return resultNums;
    }

    /**
     * 不包含短号、电话号，
     * 只有手机号码
     * @param personInfo
     * @return
     */
    public String[] getOnlyPhoneNum(PersonInfo personInfo){
        if(personInfo == null){
            Log.error(TAG, "getOnlyPhoneNum PersonInfo is null");
            return null;
        }
        String[] phoneNumArr = personInfo.phone_arr;

        return phoneNumArr;
    }
    /**
     * 弹出联系人电话选择框
     * @param activity
     * @param numArr
     */
    public void showPhoneNumMenu(final Activity activity, final String[] numArr,
                                 final onPhoneNumMenuClickListener listener) {
        String cancel = activity.getResources().getString(R.string.m03_search_cancel);
        RoundActionSheet roundActionSheet = new RoundActionSheet(activity);
        if (isEmptyArray(numArr) || listener == null) {
            return;
        }
        if (numArr.length == 1) {
            listener.onclick(numArr[0]);
            return;
        }
        final String[] fianlmenuStrs = new String[numArr.length + 1];
        for (int i = 0; i < numArr.length; i ++) {
            fianlmenuStrs[i] = numArr[i];
        }
        fianlmenuStrs[numArr.length] = cancel;
        roundActionSheet.addMenu(fianlmenuStrs,fianlmenuStrs.length - 1);
        roundActionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {

            @Override
            public void onItemClick(int which) {
                if (which != fianlmenuStrs.length - 1) {
                    listener.onclick(fianlmenuStrs[which]);
                }
            }
        });
        roundActionSheet.show();
    }

    /**
     * 拨打电话
     * @param context
     * @param phoneNum
     */
    public void callPhoneNum(final Context context, String phoneNum) {
        if (isEmpty(phoneNum)) {
            Log.error(TAG, "callPhoneNum num is null");
            return;
        }
        final Intent targetIntent = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:" + phoneNum));
        PermissonCheckModule.getInstance().checkPermission(
                Manifest.permission.CALL_PHONE, new PermissionResultCallBack() {

                    @Override
                    public void onResult(boolean ok) {
                        if (ok) {
                            context.startActivity(targetIntent);
                        }
                    }
                });

    }

    /**
     * True for null or zero length; a string of spaces counts as a number.
     */
    private boolean isEmpty(String s) {
        if(s == null || s.length() == 0){
            return true;
        }
        return false;
    }

    private boolean isEmptyArray(String[] array) {
        if (array == null || array.length == 0) {
            return true;
        }
        return false;
    }
}
