package com.lorretec.easymi.portal.todo;

import com.lorretec.eweixin.portal.language.String_i18n;

import java.io.Serializable;

public class ToDoListInfo implements Serializable{

    public String createTime;				//待办提交时间

    public String_i18n creater;				//待办创建人名称

    public String id;						//待办id

    public String subject;					//待办系统模块的名称

    public String url;						//待办内容的详情地址

    public String_i18n model;				//待办类别名

    public boolean isLock;                  //待办是否已经被锁定了

    public String level = "3";    //待办已读状态

    public String type = "";                    //标识待办已读的类型

}
