/*
 * Describes one file transfer task: where to fetch the file, where to save it, its size and how
 * much is done, and its state. Three enums record the outcome, the user's requested action and the
 * scheduling priority. The task also keeps a cookie, a user agent and a string map of extra
 * context. The context can be set as a map or as a JSON string, which parseExtras turns into a
 * string map. No method checks these fields against each other, so callers must keep them
 * consistent.
 */
package com.lorretec.easymi.engine.interfaceLayer.bean.transfer;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * ITaskInfo declares no methods, so implementing it only lets this task be passed wherever that
 * type is expected.
 */
public class FileTaskInfo implements ITaskInfo {
    /** 任务类型 */
    private int taskType;
     /** 任务ID */
    private String taskId;
     /** 应用ID */
    private String appId;
     /** 下载地址 */
    private String url;
     /** 保存路径 */
    private String save_path;
     /** 资源文件ID */
    private String resourceId;
     /** 资源文件大小 */
    private long size;
     /** 已完成的大小 */
    private long finish_part;
     /** 任务加入时间*/
    private long add_time;
    public int getServer_endflag() {
        return server_endflag;
    }

    public void setServer_endflag(int server_endflag) {
        this.server_endflag = server_endflag;
    }

    private int server_endflag;

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSave_path() {
        return save_path;
    }

    public void setSave_path(String save_path) {
        this.save_path = save_path;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getFinish_part() {
        return finish_part;
    }

    public void setFinish_part(long finish_part) {
        this.finish_part = finish_part;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public TranferUserAction getUser_action() {
        return user_action;
    }

    public void setUser_action(TranferUserAction user_action) {
        this.user_action = user_action;
    }

    /**
     * Set by the full constructor; the no-argument constructor leaves it null.
     */
    private TranferUserAction user_action;

    /**
     * Neither constructor sets this, so getTaskResult returns null until setTaskResult is called.
     */
    private TaskExecResult task_resulte;

    public enum TaskExecResult {
        UNSTART,//任务未开始
        EXECUTTING,//执行中
        PAUSED,//任务暂停
        FAILED,//任务失败
        FINISH//任务已完成
    }

    public enum TranferUserAction{
        START,
        PAUSE,
        STOP;
    }

    public enum ExecuteTaskType {
        IMMIDIATE,//立刻执行
        STANDARD,
        IMPORTANT
    }

    public TaskExecResult getTaskResult() {
        return this.task_resulte;
    }

    public void setTaskResult( TaskExecResult execr) {
        this.task_resulte = execr;
    }

    /**
     * Null until setFileTaskType is called, since neither constructor assigns it.
     */
    private ExecuteTaskType execute_TaskType ;

    public ExecuteTaskType getFileTaskType() {
        return this.execute_TaskType;
    }
    public void setFileTaskType( ExecuteTaskType taskType) {
        this.execute_TaskType = taskType;
    }

    private String cookie;
    private String ua;

    /**
     * Stays null until setContextMap is called. The map passed in is stored by reference, so later
     * changes by the caller show through getContextMap.
     */
    private Map<String, String> ctx;



    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public  void  setContextMap( Map<String, String> map){
        ctx = map;
    }

    /**
     * Goes through parseExtras, so invalid JSON leaves an empty map here rather than null.
     */
    public  void  setContextMap( String s){
        setContextMap(parseExtras(s));
    }

    /**
     * Copies each top-level entry of the parsed JSON object into a new HashMap, casting every
     * value to String. For example, {"a":"1","b":"2"} gives a→"1" and b→"2". A value that is not a
     * String throws ClassCastException. The catch below only logs that, so the result keeps just
     * the keys copied before the failure.
     */
    public static Map<String, String> parseExtras(String instr) {
        Map<String, String> map = new HashMap<String, String>();
        try {
            Map<String, Object> emap = JSONParser.parse(instr);
            Iterator< String> itr = emap.keySet().iterator();
            while (itr.hasNext()) {
                String key = itr.next();
                map.put(key, (String) emap.get(key));
            }

        } catch (Exception e) {
            // Parse or cast failures are logged and swallowed, so callers always receive a map,
            // possibly empty or partial.
            Log.error("", "", e);

        }

        return map;

    }

    public Map<String, String> getContextMap() {
        return ctx;
    }
    /**
     * The parameter names differ from the fields: savePath fills save_path, reID fills resourceId
     * and downSize fills finish_part. The result, priority, cookie, user agent, context, start
     * network state and care flag keep their defaults.
     */
    public FileTaskInfo( String taskId , String appId , String url , String savePath ,
                         int taskType , String reID ,long size, long downSize , long add_time, TranferUserAction user_action ){
        super();
        this.taskId = taskId;
        this.appId = appId;
        this.url = url;
        this.save_path = savePath;
        this.taskType = taskType;
        this.resourceId = reID;
        this.size = size;
        this.finish_part = downSize;
        this.add_time = add_time;
        this.user_action  = user_action;
    }

    /**
     * Every field starts null, zero or false; the setters must fill in whatever the task needs.
     */
    public FileTaskInfo() {

    }

    public String getStartNetState() {
        return startNetState;
    }

    public void setStartNetState(String startNetState) {
        this.startNetState = startNetState;
    }

    private String startNetState;

    public boolean isCareNetState() {
        return careNetState;
    }

    public void setCareNetState(boolean careNetState) {
        this.careNetState = careNetState;
    }

    /**
     * Defaults to false; startNetState above likewise stays null until set, and nothing in this
     * class reads either one.
     */
    private boolean careNetState;



}
