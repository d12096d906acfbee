/*
 * Bridges a web app's contact requests to the native contact and chat-group modules. Each request
 * enters doMethod, and several branches first call aidlPluginCall. The matching branch of
 * doAIDLMethod resolves ids or names and writes the result back into params, for example as
 * "id_list" or "userID", which the web-side code then reads. Contact pickers report back
 * asynchronously: the contact chooser goes through the shared callback field, and the group-member
 * picker goes through a CallbackCenter registration. Selected people are serialised by
 * convertContactorToJSObjStr into a JS array literal before being returned.
 */
package com.lorretec.easymi.was.plugin.kkcontactor;

import KK.QueryUserDepartmentsResponse;
import KK.UserDepartments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.aidl.AidlManager;
import com.lorretec.easymi.was.app.AppRuntimeInfo;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.webruntime.StringUtil;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.commonUI.callback.CallbackCenter;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.ContactNetAccess;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.contact.PersonInfoForPlugin;
import com.lorretec.eweixin.portalUI.chatGroup.ChatGroupMemberListActivity;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactorsPlugin extends Plugin
{

	/**
	 * Both fields hold the latest chooseContactors request, because the shared callback field
	 * reads them instead of taking them as arguments; a new request overwrites them.
	 */
	private WasWebview m_webview;
	private String m_callbackID;
	/**
	 * Used in doChooseGroupPerson to replace every underscore in a department path string.
	 */
	public static final char SPLIT_CHAR = 3; // ASCII的第4位符号

	public ContactorsPlugin()
	{
		// This name is passed as the plugin name on each aidlPluginCall below.
		name = "contactor";
	}

	@Override
	public void doMethod(String appCode, String methodName, Map<String, String> params, String callbackID,
			WasWebview webview)
	{
		if (methodName.equals("chooseContactors"))
		{
			if (!TextUtils.isEmpty(params.get("initList")))
			{ // 如果存在有效人员列表
				// The chooseContactors branch of doAIDLMethod turns initList into the "id_list"
				// entry of params, which startChoose reads; it keeps only ids that resolve to a
				// person. Without initList, id_list is whatever the caller supplied.
				webview.aidlManager.aidlPluginCall(this, callbackID, webview, appCode, name, methodName, params);
			}

			// These must be set before startChoose, because the chooser's result arrives later
			// through callback, which reads these fields.
			m_callbackID = callbackID;
			m_webview = webview;
			try
			{
				startChoose(params, callbackID, webview, appCode);
			} catch (Exception e)
			{
				// Any exception raised while starting the chooser is reported as code -1,
				// including a missing or non-numeric maxCount.
				sendError(callbackID, -1, "", webview);
			}
		} else if (methodName.equals("getContactorDetail"))
		{
			String idStr = params.get("ids");
			if (idStr == null || idStr.equals(""))
			{
				sendError(callbackID, -9, "参数为空", webview);
				return;
			}
			// For example, "12,34" becomes {12, 34}, while "12,ab" fails the parse and returns
			// error -9.
			String[] idStrArray = idStr.split(",");
			int[] idArray = new int[idStrArray.length];
			try
			{
				for (int i = 0; i < idArray.length; i++)
				{
					idArray[i] = Integer.parseInt(idStrArray[i]);
				}
			} catch (Exception e)
			{
				sendError(callbackID, -9, "参数转换失败,参数必须要求可以转换成int形式", webview);
				return;
			}

			// Empty input never reaches this point, so the list built here always holds at least
			// one id.
			List<PersonInfoForPlugin> contactorList = webview.aidlManager.getContactorDetail(idArray);
			String contractorStr = convertContactorToJSObjStr(contactorList);
			PluginResult result = new PluginResult();
			result.addParam("contactors", contractorStr);
			sendResult(callbackID, result, webview);
		} else if (methodName.equals("getUserDepartments"))
		{// 获取用户所在部门
			webview.aidlManager.aidlPluginCall(this, callbackID, webview, appCode, name, methodName, params);
		} else if (methodName.equals("chooseGroupPerson"))
		{// 选择群组成员
			webview.aidlManager.aidlPluginCall(this, callbackID, webview, appCode, name, methodName, params);
		} else if (methodName.equals("showPersonDetailView"))
		{// 显示个人信息
			// This call must come before params.get("userID"), because doAIDLMethod's
			// showPersonDetailView branch stores the resolved id there under "userID".
			webview.aidlManager.aidlPluginCall(this, callbackID, webview, appCode, name, methodName, params);
			final Activity activity = (Activity) webview.getWasEngine().getActivityContext();
			String personID = params.get("userID");
			String words = params.get("words");
			// 个人不存在,直接返回
			if (TextUtils.isEmpty(personID))
			{
				// The lookup did not resolve a person, so no view is opened and no result is sent
				// from this method.
				return;
			}
			Intent intent = new Intent(activity, ShowPersonDetailPluginActivity.class);
			intent.putExtra("userID", Integer.parseInt(personID));
			intent.putExtra("words", words);
			// Request code 10 is the only case the callback below handles.
			PluginViewExecutor.getInstance().startPluginView(10, intent, new PluginViewCallback()
			{
				@Override
				public void onActivityResult(int requestCode, int resultCode, Intent data)
				{
					switch (requestCode)
					{
					case 10:
						if (resultCode == Activity.RESULT_OK)
						{

						} else if (resultCode == 99999)
						{
							if (data != null)
							{
								String targetAppCode = data.getStringExtra("targetAppCode");
								Bundle bundle = data.getBundleExtra("args");
								Map<String, String> args = new HashMap<String, String>();
								// Only String values are copied; entries of any other type are
								// dropped.
								for(String key:bundle.keySet()){
									Object value = bundle.get(key);
									if(value instanceof String){
										args.put(key, (String) value);
									}
								}
								AppRuntimeInfo runtimeInfo = webview.getWasEngine().getAppRuntimeInfo();
								// Added after the copy, so it replaces any "__sourceMode" entry
								// that came from the bundle.
								args.put("__sourceMode", webview.getMode().name());
								webview.aidlManager.callApp(runtimeInfo.getAppID(), targetAppCode, args, "");
							}
						}
						break;
					}
				}
			});
			// Success is reported at once, without waiting for the detail view to close.
			sendResult(callbackID, null, webview);
		}
	}

	@Override
	public void doAIDLMethod(Context toContext, String fromAppCode, String callbackID, String methodName,
			Map<String, String> params)
	{
		if (methodName.equals("getUserDepartments"))
		{ // 获取用户所在的部门信息
			String keyStr = params.get("queryKeys");
			if (keyStr == null || keyStr.trim().equals(""))
			{
				sendAIDLError(callbackID, 991, "");// 参数不可用
				return;
			}
			// For example, "5,8" becomes {5, 8}; a non-numeric key gives error 991.
			String[] keyStrArray = keyStr.split(",");
			int[] keyArray = new int[keyStrArray.length];
			try
			{
				for (int i = 0; i < keyArray.length; i++)
				{
					keyArray[i] = Integer.parseInt(keyStrArray[i]);
				}
			} catch (Exception e)
			{
				sendAIDLError(callbackID, 991, "");// 参数不可用
				return;
			}

			QueryUserDepartmentsResponse rsp = ContactNetAccess.getInstance().getUserDepartments(keyArray);
			// A retCode of 0 means the server succeeded; any other value is passed back in the -3
			// error message.
			if (rsp.retCode == 0)
			{ // 服务器应答成功
				UserDepartments[] list = rsp.resultList;
				String resultStr = null; // 结果字符串
				for (UserDepartments item : list)
				{
					// For a user 5 in department 2, whose list holds department 2 named Sales, the
					// result is {id:5,belong:2,departments:[{id:2,name:\"Sales\"}]}.
					String tmpStr = "{id:" + item.userID + ",belong:" + item.belongDepartmentID;
					int[] deptArray = item.userDepartmentIDList;
					String deptStr = null;
					for (int deptId : deptArray)
					{
						DeptInfo deptInfo = ContactModule.getInstance().getDepartment(deptId);
						if (deptInfo == null)
						{
							// Departments that are not in the local cache are left out of the
							// list.
							continue;
						}
						// The null check starts the list without a leading comma; each later entry
						// adds ",".
						deptStr = (deptStr == null ? "" : (deptStr + ",")) + "{id:" + deptInfo.departmentID
								+ ",name:\\\"" + deptInfo.departmentName + "\\\"}";
					}
					tmpStr += (",departments:[" + deptStr + "]}");
					resultStr = (resultStr == null ? "" : resultStr + ",") + tmpStr;
				}
				resultStr = "[" + resultStr + "]";
				PluginResult result = new PluginResult();
				result.addParam("result", resultStr);
				sendAIDLResult(callbackID, result);
			} else
			{ // 服务器应答失败
				sendAIDLError(callbackID, -3, "server retCode is " + rsp.retCode);
			}

		} else if (methodName.equals("showPersonDetailView"))
		{
			showPersonDetailView(callbackID, params);
		} else if (methodName.equals("chooseContactors"))
		{
			// A null initList yields an empty id_list, so startChoose opens the chooser with no
			// preselected people.
			String idListStr = params.get("initList");
			if (idListStr == null)
			{
				params.put("id_list", "");
				return;
			}
			List<String> idList = Arrays.asList(idListStr.split(","));
			StringBuffer idSBuff = new StringBuffer();
			for (String idStr : idList)
			{
				int id;
				try
				{
					id = Integer.parseInt(idStr);
				} catch (Exception e)
				{
					continue;
				}
				// The local cache is tried first. After a syncPerson call that returns 0, the
				// cache is read again, and ids that still cannot be found are skipped.
				PersonInfo person = ContactModule.getInstance().getPerson(id);
				if (person != null)
				{
					idSBuff.append(person.userID);
					idSBuff.append(",");
				} else
				{
					boolean success = false;
					if (ContactModule.getInstance().syncPerson(new int[]
					{ id }) == 0)
					{
						person = ContactModule.getInstance().getPerson(id);
						if (person != null)
						{
							success = true;
							idSBuff.append(person.userID);
							idSBuff.append(",");
						}
					}
					if (!success)
					{
						continue;
					}
				}
			}
			String result = idSBuff.toString();
			if (result.length() != 0)
			{
				// Removes the trailing comma. For example, "7,x,9" where only 7 resolves gives
				// "7,", which becomes "7".
				result = result.substring(0, result.length() - 1);
			}
			params.put("id_list", result);
		} else if (methodName.equals("chooseGroupPerson"))
		{
			doChooseGroupPerson(toContext, callbackID, params);
		}
	}

	/**
	 * 选择群组成员
	 * 
	 * @param toContext 上下文
	 * @param callbackID wasplug中的回调ID
	 * @param params 启动该操作的参数
	 */
	private void doChooseGroupPerson(Context toContext, String callbackID, Map<String, String> params)
	{
		String groupIDStr = params.get("groupID");
		// groupID has no try around it, so a non-numeric value throws out of this method.
		int groupID = Integer.parseInt(groupIDStr);
		
		ChatGroup group = ChatGroupModule.getInstance().getChatGroupInfo(groupID);
		if(group == null){
			sendAIDLError(callbackID, -2, "");//没有该群组
			return;
		}
		
		String stickyList = params.get("stickyList"); //被选中的人的id列表，以逗号隔开
		// 最大人数，0代表不做限制
		int maxCount = 0;
		// A missing or unparsable maxCount leaves the value at 0, which means no limit.
		try
		{
			String obj = params.get("maxCount");
			if (!TextUtils.isEmpty(obj))
			{
				maxCount = Integer.parseInt(obj);
			}
		} catch (Exception e)
		{
			// 解析失败时不做限制
		}
		
		//创建选择结果的回调
		final String choose_callbackID = CallbackCenter.getInstance().genCallbackID();
		// The generated id is passed in the intent as "callbackID", and that is how the member
		// list activity finds this callback.
		CallbackCenter.getInstance().register(choose_callbackID, new ChatGroupMemberListActivity.SelectCallback()
		{
			@Override
			public void onChooseResult(ChatGroupMemberListActivity currActivityREf, String selectCallbackID, List<ChatGroupMember> members,
					List<ChatGroupMember> selectedMemberList)
			{
				// Unregistering first means the registration serves a single result; the picker is
				// then closed before the reply is built.
				CallbackCenter.getInstance().unregister(choose_callbackID);
				currActivityREf.notifyClose();
				
				// An empty selection is reported the same way as a cancel, with code -1.
				if (selectedMemberList == null || selectedMemberList.size() == 0)
				{
					sendAIDLError(callbackID, -1, "");
					return;
				}
				// 把选择的结果填入String中
				List<PersonInfoForPlugin> contactorList = new ArrayList<PersonInfoForPlugin>();
				for (ChatGroupMember cm : selectedMemberList)
				{
					PersonInfoForPlugin contactor = new PersonInfoForPlugin();
					contactor.id = cm.memberID;
					contactor.name = cm.getNameN18i();
					
					// Members missing from the local contacts keep only their id and their group
					// display name.
					PersonInfo person = ContactModule.getInstance().getPerson(cm.memberID);
					if(person!=null){
						int deptID = person.departmentID;
						DeptInfo dept = ContactModule.getInstance().getDepartment(deptID);
						String deptpath = "";
						if(dept!=null){
							deptpath = ContactModule.getInstance().getUserVisibleDeptString(dept);
							// For example, a path such as "A_B" becomes A, character 3, B.
							deptpath = deptpath.replaceAll("_", String.valueOf(SPLIT_CHAR));
						}
						
						contactor.name = person.userName;
						contactor.mobile = person.phone;
						contactor.depart = dept==null?"":dept.departmentName;
						contactor.deptPath = deptpath;
						contactor.email = person.email;
						contactor.loginName = person.loginName;
						contactor.signature = person.signature;
						contactor.position = person.getPositionN18i();
					}
					contactorList.add(contactor);
				}
				
				String resultStr = ContactorsPlugin.this.convertContactorToJSObjStr(contactorList);
				PluginResult result = new PluginResult();
				result.addParam("contactors", resultStr);
				ContactorsPlugin.this.sendAIDLResult(callbackID, result);
			}
		});
		
		Intent intent = new Intent(toContext,ChatGroupMemberListActivity.class);
		intent.putExtra("groupID", groupID);
		intent.putExtra("chooseMode",2);
		// Groups and discussion groups differ only in the title shown.
		if(group.type ==ChatGroup.ChatGroupType.GROUP){ //群
			intent.putExtra("title", toContext.getResources().getString(R.string.m02_show_group_mebs));
		}else{ //讨论组
			intent.putExtra("title", toContext.getResources().getString(R.string.m02_show_discuss_group_mebs));
		}
		intent.putExtra("excludeDepartment", true);
		intent.putExtra("callbackID", choose_callbackID);
		intent.putExtra("maxPersonCount", maxCount);
		
		//传入已经选中的人作为参数
		List<ChatGroupMember> stickList = new ArrayList<>();
		if(!TextUtils.isEmpty(stickyList)){
			String[] idStrs = stickyList.split(",");
			for(String idStr:idStrs){
				ChatGroupMember chatGroupMember = new ChatGroupMember();
				chatGroupMember.memberID = Integer.parseInt(idStr);
				chatGroupMember.type = ChatGroupMember.ChatGroupMemberType.PERSON;
				stickList.add(chatGroupMember);
			}
		}
		
		//如果超过最大选择数目，直接报错
		if(maxCount >0 && stickList.size()>=maxCount){
			sendAIDLError(callbackID, 991, "");
			return;
		}
		
		// The cast needs ChatGroupMember to be Parcelable so it can be sent as a parcelable list
		// extra.
		intent.putParcelableArrayListExtra("stickList", (ArrayList<? extends Parcelable>) stickList);
		toContext.startActivity(intent);
	}

	/**
	 * 显示人员详情页面，参数中可以指定personID或者personName 如果多个都有，则personID生效
	 * 
	 * @param callbackID 回调ID
	 * @param params 参数
	 */
	private void showPersonDetailView(String callbackID, Map<String, String> params)
	{
		// The outcome goes back through params as "userID" when a person is found, or as an AIDL
		// error otherwise. No result is sent on success.
		String personID = params.get("personID");
		String personName = params.get("personName");
		// 两个都不给 则直接返回错误
		if (TextUtils.isEmpty(personID) && TextUtils.isEmpty(personName))
		{
			sendAIDLError(callbackID, 991, "参数不可用");
			return;
		}

		// 两者皆空 不再进行后续操作
		if (!TextUtils.isEmpty(personID) || !TextUtils.isEmpty(personName))
		{
			// 优先personID
			if (!TextUtils.isEmpty(personID))
			{
				int pID = 0;
				try
				{
					// If personID is not a number, personName is used as a login name instead:
					// first the local cache, then a server search, then the cache again.
					pID = Integer.parseInt(personID);
				} catch (Exception e)
				{// 转换失败 但是持有personName 允许进入后续操作，否则直接返回
					if (TextUtils.isEmpty(personName))
					{
						sendAIDLError(callbackID, -2, "找不到对应的员工");
						return;
					} else
					{
						PersonInfo pInfo = ContactModule.getInstance().getPersonByLoginName(personName);
						if (pInfo != null)
						{
							params.put("userID", String.valueOf(pInfo.userID));
							return;
						} else
						{
							ArrayList<PersonInfo> resultList = new ArrayList<>();

							// Results are read back from the cache rather than from resultList, so
							// the search is relied on to fill the cache.
							if (ContactModule.getInstance().searchPersonServer(personName, resultList) == 0)
							{
								pInfo = ContactModule.getInstance().getPersonByLoginName(personName);
								if (pInfo != null)
								{
									params.put("userID", String.valueOf(pInfo.userID));
									return;
								} else
								{
									sendAIDLError(callbackID, -2, "找不到对应的员工");
									return;
								}
							} else
							{
								sendAIDLError(callbackID, 991, "网络不可用");
								return;
							}
						}
					}

				}
				// A numeric personID is looked up locally first; if it is missing, it is synced
				// from the server and read again.
				PersonInfo personInfo = ContactModule.getInstance().getPerson(pID);
				if (personInfo != null)
				{
					params.put("userID", String.valueOf(personInfo.userID));
					return;
				} else
				{
					boolean success = false;
					// A return value of 0 is treated as a successful sync; any other value falls
					// through to the 991 network error below.
					if (ContactModule.getInstance().syncPerson(new int[]
					{ Integer.parseInt(personID) }) == 0)
					{
						personInfo = ContactModule.getInstance().getPerson(Integer.parseInt(personID));
						if (personInfo != null)
						{
							success = true;
							params.put("userID", String.valueOf(personInfo.userID));
						} else
						{
							sendAIDLError(callbackID, -2, "找不到对应的员工");
							return;
						}
					}
					if (!success)
					{
						sendAIDLError(callbackID, 991, "网络不可用");
						return;
					}
				}
			} else if (!TextUtils.isEmpty(personName))
			{
				// This is the name-only path, which uses the same cache, server search and cache
				// sequence as the fallback above.
				PersonInfo personInfo = ContactModule.getInstance().getPersonByLoginName(personName);
				if (personInfo == null)
				{ // 尝试联网查询
					ArrayList<PersonInfo> resultList = new ArrayList<PersonInfo>();
					if (ContactModule.getInstance().searchPersonServer(personName, resultList) == 0)
					{
						personInfo = ContactModule.getInstance().getPersonByLoginName(personName);
						if (personInfo != null)
						{
							params.put("userID", String.valueOf(personInfo.userID));
							return;
						} else
						{
							sendAIDLError(callbackID, -2, "找不到对应的员工");
							return;
						}
					} else
					{
						sendAIDLError(callbackID, 991, "网络不可用");
						return;
					}
				} else
				{
					params.put("userID", String.valueOf(personInfo.userID));
					return;
				}
			}
		}
	}

	/**
	 * 选择通讯录中的联系人
	 * 
	 * @param params 参数
	 * @param callbackID 回调ID
	 * @param webview 触发选择的webview
	 * @param appCode 应用代码
	 */
	private void startChoose(Map<String, String> params, String callbackID, WasWebview webview, String appCode)
	{

		// This comes from the chooseContactors branch of doAIDLMethod when initList was given.
		String idListStr = params.get("id_list");

		// 是否有sticky
		boolean isSticky = false;
		String obj = params.get("isSticky");
		if (obj != null)
		{
			// Boolean.parseBoolean returns true only for "true", ignoring case; any other text
			// means false.
			isSticky = Boolean.parseBoolean(obj);
		}

		List<String> idList = null;
		if (TextUtils.isEmpty(idListStr))
		{
			idList = new ArrayList<String>();
		} else
		{
			idList = Arrays.asList(idListStr.split(","));
		}

		// A missing or non-numeric maxCount throws NumberFormatException here, which doMethod
		// reports as error -1.
		int maxCount = Integer.valueOf(params.get("maxCount"));

		webview.aidlManager.chooseContactors(appCode, callbackID, idList, isSticky, maxCount, callback);

	}

	/**
	 * 选择联系人,结果回调<br>
	 * 结果集的returnCode含义：<br>
	 * -1 : 操作被取消<br>
	 */
	AidlManager.ChooseCallBack callback = new AidlManager.ChooseCallBack()
	{
		@Override
		public void callBack(List<PersonInfoForPlugin> contactorList)
		{
			// A null or empty list is treated as a cancel, matching the -1 code in the comment
			// above.
			if (contactorList != null && contactorList.size() != 0)
			{
				String resultStr = convertContactorToJSObjStr(contactorList);
				PluginResult result = new PluginResult();
				result.addParam("contactors", resultStr);
				sendResult(m_callbackID, result, m_webview);
			} else
			{
				sendError(m_callbackID, -1, "user cancel", m_webview);
			}
		}
	};

	/**
	 * 选中的联系人信息列表转换为JS中使用的数据结构<br>
	 * contactor:<br>
	 * {userID:"...",name:"...",depart:"...",mobile:"...",<br>
	 * loginName:"...",email:"...",deptPath:"...",sign:"...",job:"..."}<br>
	 * 该对象由 花括号包含，属性由key:value组成，英文逗号分割不同属性,多个contractor组成数组，形成JS数组
	 * 
	 * @param contactorList 联系人列表
	 * @return js contactor数组
	 */
	private String convertContactorToJSObjStr(List<PersonInfoForPlugin> contactorList)
	{
		// For example, two people give "[{...},{...}]", and an empty list gives "[]".
		String result = null;
		for (PersonInfoForPlugin person : contactorList)
		{
			String contactor = getContactorJsObject(person.id, person.name, person.depart + "", person.mobile,
					person.email, person.loginName, person.deptPath, person.signature, person.position);
			if (result == null)
			{
				result = contactor;
			} else
			{
				result += ("," + contactor);
			}
		}
		result = "[" + (result == null ? "" : result) + "]";
		return result;
	}

	/**
	 * 根据属性得到一个JS对象
	 * 
	 * @param id
	 * @param name
	 * @param department
	 * @param mobile
	 * @param email
	 * @param loginName
	 * @param deptPath 全路径
	 * @param signature
	 * @param position
	 * @return JS对象
	 */
	private String getContactorJsObject(int id, String name, String department, String mobile, String email,
			String loginName, String deptPath, String signature, String position)
	{
		Log.error("ZHD", "getContactorJsObject loginName >> " + loginName);
		StringBuffer buffer = new StringBuffer();
		// Keys are written in the fixed order userID, name, depart, mobile, loginName, email,
		// deptPath, sign, job. Each value is quoted, and null becomes an empty string.
		buffer.append('{').append("userID:\"")
				.append(StringUtil.fitJS(StringUtil.fitJS(String.valueOf(id))) + "\"").append(",name:\"")
				.append(StringUtil.fitJS(StringUtil.fitJS((name == null ? "" : name))) + "\"")
				.append(",depart:\"")
				.append(StringUtil.fitJS(StringUtil.fitJS((department == null ? "" : department))) + "\"")
				.append(",mobile:\"")
				.append(StringUtil.fitJS(StringUtil.fitJS((mobile == null ? "" : mobile))) + "\"")
				.append(",loginName:\"")
				.append(StringUtil.fitJS(StringUtil.fitJS((loginName == null ? "" : loginName))) + "\"")
				.append(",email:\"")
				.append(StringUtil.fitJS(StringUtil.fitJS((email == null ? "" : email))) + "\"")
				.append(",deptPath:\"")
				.append(StringUtil.fitJS(StringUtil.fitJS((deptPath == null ? "" : deptPath))) + "\"")
				.append(",sign:\"")
				.append(StringUtil.fitJS(StringUtil.fitJS((signature == null ? "" : signature))) + "\"")
				.append(",job:\"")
				.append(StringUtil.fitJS(StringUtil.fitJS((position == null ? "" : position))) + "\"").append('}');

		return buffer.toString();
	}

}
