/*
 * Handles the web page's addCalendarEvent call in two steps. doMethod forwards the call through
 * aidlManager, and doAIDLMethod later receives it. There it asks for WRITE_CALENDAR, and only once
 * that is granted, for READ_CALENDAR. It then maps the string parameters onto a
 * SystemCalendarEntity, normalises the times, and passes the entity to SystemCalendarUtil together
 * with the current activity. The callback id receives a null result, error 991 for bad times, or
 * error -8 when a permission is refused.
 */
package com.lorretec.easymi.was.plugin.calendar;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;

import java.util.Map;

public class CalendarPlugin extends Plugin {
    
    public CalendarPlugin(){
        // This name is passed along with every forwarded call.
        name = "calendar";
    }
    @Override
    public void doMethod(String posType, String methodName, Map<String, String> postData, String callbackid, WasWebview webview) {
        // Any other method name is ignored, and no reply is sent for it.
        if("addCalendarEvent".equals(methodName)){
            Log.debug("ADC", "addCalendarEvent，发送消息");
            // posType, name, methodName and postData are forwarded unchanged, and doAIDLMethod
            // receives them as its arguments.
            webview.aidlManager.aidlPluginCall(this, callbackid, webview, posType, name, methodName, postData);
        }
    }
    @Override
    public void doAIDLMethod(Context context, String posType, String callbackid, String methodName, Map<String, String> paramMap) {
        if ("addCalendarEvent".equals(methodName)){
            //验证WRITE_CALENDAR权限
            PermissonCheckModule.getInstance().checkPermission(Manifest.permission.WRITE_CALENDAR, new PermissionResultCallBack() {
                @Override
                public void onResult(boolean granted) {
                    // If WRITE_CALENDAR is refused, an error is sent back to the callback.
                    if (granted) {
                        //至此WRITE_CALENDAR权限验证通过，开始验证READ_CALENDAR权限
                        PermissonCheckModule.getInstance().checkPermission(Manifest.permission.READ_CALENDAR, new PermissionResultCallBack() {
                            @Override
                            public void onResult(boolean granted) {
                                // The parameters are read only here, after both permissions are
                                // granted; paramMap and callbackid are captured by the nested
                                // callbacks.
                                if (granted){
                                    //至此READ_CALENDAR权限验证通过
                                    SystemCalendarEntity entity=new SystemCalendarEntity();
                                    //事件标题
                                    entity.setTitle(paramMap.get("title"));
                                    //地点
                                    entity.setLoc(paramMap.get("loc"));
                                    //URL
                                    entity.setUrl(paramMap.get("url"));
                                    //notes
                                    entity.setNotes(paramMap.get("notes"));
                                    String startT=paramMap.get("startT");
                                    String endT=paramMap.get("endT");
                                    String newStartT=null;
                                    String newEndT=null;
                                    // If either time is missing or shorter than 8 characters,
                                    // error 991 is sent and nothing is written; for example, a
                                    // 7-character start time is rejected.
                                    if (startT==null||startT.length()<8||endT==null||endT.length()<8){
                                        //报错返回
                                        sendAIDLError(callbackid,991,"时间参数错误");
                                        return;
                                    }
                                    // An 8-character day value gets six zeros added and becomes 14
                                    // characters; a value of 9 or more characters passes
                                    // unchanged.
                                    if (startT!=null&&startT.length()==8) {
                                         newStartT=startT+"000000";// 补全 yyyyMMddHHmmss 格式
                                    }else{
                                        newStartT=startT;
                                    }
                                    if (endT!=null&&endT.length()==8) {
                                        newEndT=endT+"000000";
                                    }else{
                                        newEndT=endT;
                                    }
                                    entity.setStartT(newStartT);
                                    entity.setEndT(newEndT);
                                    //是否全天
                                    entity.setAllDay(paramMap.get("allDay"));
                                    //提醒时间
                                    String alarms = paramMap.get("alarms");
                                    // The value is split on commas, so "a,b" gives two entries. A
                                    // missing value leaves the alarms unset.
                                    if (alarms != null) {
                                        String[] mInfos = alarms.split(",");
                                        entity.setAlarms(mInfos);
                                    }
                                    String mRepeat=paramMap.get("repeat");
                                    String iRepeat;
                                    // Only day, week, month and year are kept, and only these set
                                    // an interval, which defaults to "1" when it is missing or
                                    // empty. Any other value, including null, is stored as an
                                    // empty repeat.
                                    if ("day".equals(mRepeat)||"week".equals(mRepeat)||"month".equals(mRepeat)||"year".equals(mRepeat)){
                                        iRepeat=paramMap.get("interval");
                                        if (TextUtils.isEmpty(iRepeat)) {
                                            iRepeat = "1";
                                        }
                                        entity.setInterval(iRepeat);
                                    }else{
                                        mRepeat="";
                                    }
                                    entity.setRepeat(mRepeat);
                                    //重复每星期类型的话，可提供多个星期选项 设置重复项
                                    if ("week".equals(mRepeat)) {
                                        // daysOfWeek is read only for weekly repeats and is split
                                        // on commas like the alarms.
                                        String Actweek = paramMap.get("daysOfWeek");
                                        if (Actweek != null) {
                                            String[] mInfos = Actweek.split(",");
                                            entity.setDaysOfWeek(mInfos);
                                        }
                                    }
                                    //重复每月类型时可设置的重复式样；是日期重复还是星期重复
                                    entity.setMonthRepeatType(paramMap.get("monthRepeatType"));
                                    //重复结束类型
                                    entity.setRepeatEndType(paramMap.get("repeatEndType"));
                                    //在日期类型截止才需要的终止日期值
                                    String repeatEndValue = paramMap.get("repeatEndValue");
                                    String newRepeatEndValue = null;
                                    // For an "until" end type, a value longer than 8 characters is
                                    // cut to its first 8, so a 14-character value keeps only its
                                    // day part. Any other value, including null, passes as it is.
                                    if ("until".equals(paramMap.get("repeatEndType"))&&paramMap.get("repeatEndValue")!=null&&paramMap.get("repeatEndValue").length()>8){
                                        newRepeatEndValue=repeatEndValue.substring(0,8);
                                    }else{
                                        newRepeatEndValue=repeatEndValue;
                                    }
                                    // This is logged before the event is added.
                                    android.util.Log.e("ADC","写入成功！");
                                    entity.setRepeatEndValue(newRepeatEndValue);
                                    // The null result is sent once this call returns.
                                    SystemCalendarUtil.addCalendarEvent(ActivityManager.getInstance().getCurrActivity(), entity);
                                    //至此Event已写入  向前端返回Result
                                    sendAIDLResult(callbackid, null);
                                }else {
                                    // Code -8 is sent when READ_CALENDAR or WRITE_CALENDAR is refused.
                                    sendAIDLError(callbackid, -8, "没有写入日程权限");
                                }

                            }
                        });

                    } else {
                        sendAIDLError(callbackid, -8, "没有写入日程权限");
                    }
                }
            });
        }
    }
}
