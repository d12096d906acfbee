/*
 * Holds one user action record and renders it as a comma-separated line for StatsManager's daily
 * file. The four-argument constructor takes userId from the current user and time from the epoch
 * millis. toString writes StatsManager.getTimeStr(), the formatted current time, rather than the
 * time field.
 */
package com.lorretec.easymi.engine.stats;

import com.lorretec.easymi.engine.modal.user.UserManager;

public class ActionStats {

	public int userId ;
	public ActionStats(int userId,String time,SceneType scene,SceneAction action,String obj,String content){
		this.userId = userId;
		this.time = time;
		this.scene = scene;
		this.action = action;
		this.obj = obj;
		this.content = content;
	}
	
	public ActionStats(SceneType scene,SceneAction action,String obj,String content){
		this.userId = UserManager.getInstance().getCurrUserID();
		this.time = ""+System.currentTimeMillis();
		this.scene = scene;
		this.action = action;
		this.obj = obj;
		this.content = content;
	}
	public String time = "";
	public SceneType scene = SceneType.UNKNOW;
	public SceneAction action = SceneAction.UNKNOW;
	public String obj = "";
	public String content = "";

	@Override
	public String toString() {
		// Empty obj or content is written as the text "null" so each line keeps six fields, and
		// only the action name is lowercased. Example: user 7, scene P2P, action ENTER, obj "abc"
		// and empty content give "7,<now>,P2P,enter,abc,null".
		return new StringBuffer()
				.append(userId).append(",")
				.append(StatsManager.getTimeStr()).append(",")
				.append(scene.name()).append(",")
				.append(action.name().toLowerCase()).append(",")
				.append(obj.equals("") ? "null" : obj).append(",")
				.append(content.equals("") ? "null" : content)
				.append("\n")
				.toString();
	}

	public static enum SceneAction{
		UNKNOW,
		ENTER,
		LINK,
		MENU,
		LOGIN,
		AUTOLOGIN,
		LOGOUT,
		DEL,
		CLEAR,
		PWD,
		UPGRADE,
		SEARCH,
		CALL,
		SMS,
		MAIL,
		CHAT,
		VIEW,
		PHONECONTACT,
	}

	public static enum SceneType{
		UNKNOW,
		P2P,
		GRP,
		PUB,
		DESK,
		PORT,
		MAIL,
		MASS,
		SCAN,
		SETUP,
		CONTACT,
	}

}
