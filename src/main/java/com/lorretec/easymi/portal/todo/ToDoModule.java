package com.lorretec.easymi.portal.todo;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.messageStack.MessageStack;

import java.util.ArrayList;

public class ToDoModule {
    private String TAG = TODO_TAG;

    final static String TODO_TAG = "todoMoudle";
    private static ToDoModule instance;

    /**
     * 待办、待阅、已办统一类型
     */
    public enum ToDoDataType{
        TODO,               //待办
        TODO_READ,          //待阅
        ALREADY_TODO        //已办
    }

    public String mTypeContent = "";       // 记录最近一次返回的json串

    /**
     * 记录最近一次返回的json串
     * @param content
     */
    public void setTypeContent(String content) {
        mTypeContent = content;
    }

    /**
     * Lazy singleton with no locking. Two threads arriving first at the same time could each
     * create an instance.
     */
    public static ToDoModule getInstance(){
        if ( instance== null){
            instance = new ToDoModule();
        }
        return instance;
    }

    /**
     * 获取待办列表
     */
    public int getTodoList(String badgeurl, ToDoDataType dataType, int pageNo, int pageSize, String appCode, ArrayList<ToDoListInfo> todoList){

        int data_type = 0;

        if(dataType.equals(ToDoDataType.TODO)){
            data_type = 1;
        }else if (dataType.equals(ToDoDataType.TODO_READ)){
            data_type = 2;
        }else if (dataType.equals(ToDoDataType.ALREADY_TODO)){
            data_type = 3;
        }

        ToDoListReq req = new ToDoListReq(badgeurl, appCode);
        req.setType(data_type);
        req.setPageNo(pageNo);
        req.setPageSize(pageSize);

        Log.error(TAG, "data_type =  "+data_type +",pageNo = "+pageNo+",pageSize = "+pageSize);
        // Blocking network call, so it must not run on the UI thread.
        ToDoListRsp rsp = (ToDoListRsp) MessageStack.getInstance().send(req);

        // mTypeContent is shared module state. A concurrent request can replace it before this log
        // line reads it.
        Log.error(TAG,"待办类型:" + data_type + " 数据返回的json串:"+mTypeContent);

        if (rsp.errorCode == 0) {
            // Results are appended to the caller's list, not replacing its contents, so the caller
            // clears the list between pages if needed.
            todoList.addAll(rsp.getToDoListData());
            return 0;
        }else{
            Log.error(TODO_TAG, "获取代办数据失败码： "+rsp.errorCode);

            return rsp.errorCode;
        }
    }


    /**
     * 获取代办数量
     * @param badgeurl  应用的url
     */
    public int getAppToDoCount(String badgeurl, String appCode, int[] todoCount){
        Log.error(TAG, "badgeurl "+badgeurl + "appCode "+appCode);

        ToDoNumReq req = new ToDoNumReq(badgeurl, appCode);
        req.addHeader("Content-type", "application/json");
        ToDoNumRsp rsp = (ToDoNumRsp)MessageStack.getInstance().send(req);

        if (rsp.errorCode == 0) {
            todoCount[0] = rsp.todo;
            todoCount[1] = rsp.toread;
            return 0;
        }else{
            Log.error(TODO_TAG, "获取角标失败码： "+rsp.errorCode);
            return rsp.errorCode;
        }
    }

}
