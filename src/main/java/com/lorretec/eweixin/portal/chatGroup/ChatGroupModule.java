/*
 * Keeps the local chat-group tables in step with a remote group service and exposes group actions
 * to the rest of the app. Each remote method fills a request with the current device ID, user ID
 * and voucher, and sends it through the proxy from CommunicatorManager. It then reads holder.value
 * and, on retCode 0, writes the result through ChatGroupDAO or ChatGroupPersonDAO, often followed
 * by a broadcast. The notify methods apply server-pushed changes to the same tables without a
 * round trip. Discussion-group icons are composed from member avatars and kept in a memory map and
 * in PNG files; init must run before any icon call.
 */
package com.lorretec.eweixin.portal.chatGroup;

import KK.AddContactRequest;
import KK.AddContactResponseHolder;
import KK.AddGroupAdminRequest;
import KK.AddGroupAdminResponse;
import KK.AddGroupAdminResponseHolder;
import KK.AddGroupMemberRequest;
import KK.AddGroupMemberResponse;
import KK.AddGroupMemberResponseHolder;
import KK.AgreeApplyRequest;
import KK.AgreeApplyResponse;
import KK.AgreeApplyResponseHolder;
import KK.ApplyJoinGroupRequest;
import KK.ApplyJoinGroupResponse;
import KK.ApplyJoinGroupResponseHolder;
import KK.CancelGroupAdminRequest;
import KK.CancelGroupAdminResponse;
import KK.CancelGroupAdminResponseHolder;
import KK.CreateGroup6Request;
import KK.CreateGroupResponse;
import KK.CreateGroupResponseHolder;
import KK.DelContactRequest;
import KK.DelContactResponseHolder;
import KK.DeleteGroupMemberRequest;
import KK.DeleteGroupMemberResponse;
import KK.DeleteGroupMemberResponseHolder;
import KK.DeleteGroupRequest;
import KK.DeleteGroupResponseHolder;
import KK.DenyApplyRequest;
import KK.DenyApplyResponse;
import KK.DenyApplyResponseHolder;
import KK.EGroupMemberType;
import KK.EGroupType;
import KK.ERole;
import KK.EState;
import KK.GetGroupInfo6Request;
import KK.GetGroupInfo6Response;
import KK.GetGroupInfo6ResponseHolder;
import KK.GetGroupInfoByBizRequest;
import KK.GetGroupInfoByBizResponse;
import KK.GetGroupInfoByBizResponseHolder;
import KK.GetGroupMemberRequest;
import KK.GetGroupMemberResponse;
import KK.GetGroupMemberResponseHolder;
import KK.GetGroupMessagePageRequest;
import KK.GetGroupMessagePageResponse;
import KK.GetGroupMessagePageResponseHolder;
import KK.GetGroupUserRequest;
import KK.GetGroupUserResponseHolder;
import KK.GetUserGroup6Response;
import KK.GetUserGroup6ResponseHolder;
import KK.GetUserGroupRequest;
import KK.GroupBizInfo;
import KK.GroupInfo6;
import KK.GroupMember;
import KK.GroupMessagePrx;
import KK.GroupSummary;
import KK.GroupUser6;
import KK.KKException;
import KK.P2PMessagePrx;
import KK.SearchGroupRequest;
import KK.SearchGroupResponse;
import KK.SearchGroupResponseHolder;
import KK.SetGroupManagerRequest;
import KK.SetGroupManagerResponse;
import KK.SetGroupManagerResponseHolder;
import KK.UpdateGroupInfoRequest;
import KK.UpdateGroupInfoResponse;
import KK.UpdateGroupInfoResponseHolder;
import KK.UserJoinGroupRequest;
import KK.UserJoinGroupResponse;
import KK.UserJoinGroupResponseHolder;
import KK.UserQuitGroupRequest;
import KK.UserQuitGroupResponseHolder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import com.lorretec.common.ObjectHolder;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.ChineseUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.IOUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember.ChatGroupMemberRole;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember.ChatGroupMemberType;
import com.lorretec.eweixin.portal.chatGroup.msg.SearchGroupReq;
import com.lorretec.eweixin.portal.chatGroup.msg.SearchGroupRsp;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.String_i18n;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.se.kkplus.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Singleton. The int-returning remote methods return -1 when no proxy is available and -3 when the
 * call throws. Otherwise they pass on the server's retCode, where 0 is success. Where -2 is used,
 * it marks an empty member list or a group missing from the local store. Local tables are written
 * only after the server answers 0, so a failed call leaves stored data as it was.
 */
public class ChatGroupModule {
	/**
	 * Log tag for every message from this class, including those from the background icon-sync
	 * task.
	 */
	static final String TAG = "ChatGroup";
	
	/**
	 * Sent as the count field of syncChatGroup's request. Each call of that method sends exactly
	 * one request with this value.
	 */
	private static final int  GET_CHATGROUP_COUNT = 30;
	
    /**
     * Created eagerly when the class loads, so getInstance never returns null. The icon methods
     * still need init to have supplied a Context first.
     */
    private static ChatGroupModule instance = new ChatGroupModule();
    
    /**
     * Ten worker threads. getChatGroupIcon uses this pool to fetch a discussion group's members
     * and persons off the calling thread when none are stored locally yet.
     */
    ExecutorService fixedThreadPool = Executors.newFixedThreadPool(10);
    
    
    /**
     * Set by init and read for resources and dp-to-pixel conversion. makeGroupIcon returns the
     * default discussion icon while it is still null.
     */
    private Context context;
    
    /**
     * groupDefaultIcon is returned for ordinary groups, and discussDefaultIcon for discussion
     * groups whose icon cannot be composed. iconNull fills empty quadrants of a composed icon. All
     * three are built in init.
     */
    private Bitmap groupDefaultIcon , discussDefaultIcon,iconNull;
    
    /** 讨论组头像缓存,key为群ID */
    private Map<String,Bitmap> iconCacheMap = new HashMap<String,Bitmap>(); 


	/**
	 * Private, so the object behind getInstance is the only instance.
	 */
	private ChatGroupModule(){

    }

    
    public static ChatGroupModule getInstance(){
        return instance;
    }
    
    /**
     * Must run before any icon method. It stores the Context, decodes both default icons from
     * resources and builds the placeholder. It also empties the memory cache, so icons held from
     * an earlier session are reloaded from file or composed again.
     */
    public void init(Context context){
    	this.context = context;
		this.groupDefaultIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_group);
		this.discussDefaultIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_discuss);
		// The placeholder is a fixed 120x120 pixels whatever the screen density. makeGroupIcon
		// scales it into each tile when drawing, so its size never decides the layout.
		this.iconNull = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
		Canvas c3 = new Canvas(iconNull);
		c3.drawColor(Color.parseColor("#f5f5f5"));
		
		this.iconCacheMap.clear();
	}
    
    /**
     * Recycles only the two decoded default icons and nulls their fields. The placeholder and
     * cached icons are left untouched. Until init runs again, getChatGroupIcon returns null for
     * ordinary groups because it hands back groupDefaultIcon directly.
     */
    public void release(){
    	if(this.groupDefaultIcon != null){
    		this.groupDefaultIcon.recycle();
    		this.groupDefaultIcon=null;
    	}
    	if(this.discussDefaultIcon != null){
    		this.discussDefaultIcon.recycle();
    		this.discussDefaultIcon=null;
    	}
    }
    
    /** 根据从服务器获取的GroupInfo更新本地缓存
     * @param remoteGroup
     */
    private ChatGroup saveServerResponseGrougInfo(GroupInfo6 remoteGroup){
    	// Converts first and then persists, so the returned ChatGroup is exactly what was written.
    	// notifyChatGroupCreate hands this object back to its callers, while syncChatGroup and
    	// syncSingleGroupInfo ignore it.
    	ChatGroup group = groupInfo62chatGroup(remoteGroup);
        ChatGroupDAO.saveChatGroup(group);
        return group;
    }   
    
    /**
     * Maps a server GroupInfo6 onto a new ChatGroup without touching storage. Any groupType other
     * than UserGroup becomes DISCUSS. state is set to 2 only for an invalid server state and
     * otherwise keeps ChatGroup's default. memberUpdateTime and personUpdateTime are not set here.
     */
    private ChatGroup groupInfo62chatGroup(GroupInfo6 remoteGroup){
    	ChatGroup group = new ChatGroup();
    	group.id = remoteGroup.groupID;
    	group.name = remoteGroup.groupName;
    	group.createrID = remoteGroup.creater;
        group.bulletin = remoteGroup.bulletin;
        group.type = remoteGroup.groupType == EGroupType.UserGroup ? ChatGroup.ChatGroupType.GROUP : ChatGroup.ChatGroupType.DISCUSS;
        group.descs = remoteGroup.desc;
        group.userLimit = remoteGroup.userLimit;
        group.config = remoteGroup.grouConfig;
        group.updateTime = remoteGroup.lastUpdate;
        group.createName = remoteGroup.createName;
        group.sessionID = remoteGroup.sessionID;
		group.groupSubType = remoteGroup.groupSubType;
		// bizInfo on the result is never null. It is filled only for groupSubType 1, where
		// remoteGroup.bizInfo must be present. For every other subtype it stays an empty
		// ChatGroupBizInfo.
		ChatGroupBizInfo bizInfo = new ChatGroupBizInfo();
		if(group.groupSubType == 1){
			bizInfo.bizType = remoteGroup.bizInfo.bizType;
			bizInfo.bizId = remoteGroup.bizInfo.bizId;
			bizInfo.bizUrl = remoteGroup.bizInfo.bizUrl;
			// The two language variants of the business type name from the server go into one
			// String_i18n through newN18.
			bizInfo.bizTypeName =String_i18n.newN18(remoteGroup.bizInfo.bizTypeName, remoteGroup.bizInfo.bizTypeNameEn, "");
			bizInfo.cardTemplate= remoteGroup.bizInfo.cardTemplate;
			// bizDesc is copied into a fresh HashMap, so later changes to the local map do not
			// reach the server object.
			Map<String, Object> tmpDesc = new HashMap<String,Object>();
			tmpDesc.putAll(remoteGroup.bizInfo.bizDesc);
			bizInfo.bizDesc= tmpDesc;
		}
		group.bizInfo = bizInfo;
		if(remoteGroup.groupState == EState.InValid){
			group.state = 2;
		}
		return group;
    }
    
    /**从server直接同步群基本信息,同时updateTime会被更新
     * @param groupID
     */
    public void syncSingleGroupInfo(int groupID){
		// Looked up by service ID on every call. A null proxy means no connection, and the method
		// returns without writing anything.
		GroupMessagePrx proxy = (GroupMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
    	if(proxy == null)return;
    	
        GetGroupInfo6Request getGroupInfoReq = new GetGroupInfo6Request();
        getGroupInfoReq.deviceID = DeviceManager.getInstance().getDeviceID();
        getGroupInfoReq.userID = UserManager.getInstance().getCurrUserID();
        getGroupInfoReq.userVoucher = UserManager.getInstance().getUserVoucher();
        getGroupInfoReq.groupIDList = new int[]{groupID};
        
        // The proxy fills holder.value as its output parameter. It is read only after the call has
        // returned without throwing.
        GetGroupInfo6ResponseHolder holder = new GetGroupInfo6ResponseHolder();
        try {
            proxy.getGroupInfo6(getGroupInfoReq, holder);
        } catch (Exception e) {
            Log.error(TAG,"",e);
            return;
        }
        GetGroupInfo6Response getGroupInfoResp = holder.value;
        // A missing proxy, a thrown call or a nonzero retCode all end silently, with nothing
        // written and no broadcast, so callers cannot tell whether the refresh happened. On
        // success every group in the list is saved, even though the request names a single ID; an
        // empty list writes nothing.
        if (getGroupInfoResp.retCode == 0) {
            for (GroupInfo6 remoteGroup : getGroupInfoResp.groupList) {
            	saveServerResponseGrougInfo(remoteGroup);
            }
        }
    }
    
    /**
     * Incremental sync of the user's group list. It sends the stored data version as lastUpdate,
     * saves every returned group, and advances the version to the newest lastUpdate seen. The
     * data-change broadcast is reached only after retCode 0 with no exception. A missing proxy or
     * an error code returns before it.
     */
    public void syncChatGroup(){
            Log.debug(TAG, "syncChatGroup");
            // Timestamp saved by the previous successful sync. It is passed as the request's
            // lastUpdate, so this call asks only for changes after it.
            long updateTime = ChatGroupDAO.getChatGroupDataVer();
            GroupMessagePrx proxy = (GroupMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
            if(proxy == null)return;
            try {
                GetUserGroupRequest getUserGroupReq = new GetUserGroupRequest();
                getUserGroupReq.deviceID = DeviceManager.getInstance().getDeviceID();
                getUserGroupReq.userID = UserManager.getInstance().getCurrUserID();
                getUserGroupReq.userVoucher = UserManager.getInstance().getUserVoucher();
                getUserGroupReq.lastUpdate = updateTime;
                getUserGroupReq.count = GET_CHATGROUP_COUNT;
                GetUserGroup6ResponseHolder holder = new GetUserGroup6ResponseHolder();
				proxy.getUserGroup6(getUserGroupReq, holder);
                GetUserGroup6Response getUserGroupResp = holder.value;
                if(getUserGroupResp.retCode != 0)return;
                // Tracks the largest lastUpdate in this page. Example: groups with lastUpdate 100,
                // 250 and 180 leave 250, which is saved as the next version. An empty page leaves
                // 0, and the stored version stays unchanged.
                long maxUpdateTime = 0;
                for (GroupInfo6 remoteGroup : getUserGroupResp.groupList) {
                	//群失效处理
                	if(remoteGroup.groupState == EState.InValid){
                		// For an invalidated group that is still stored locally, its member rows
                		// are dropped and ChatModule is told the user is no longer a member. An
                		// invalid group unknown locally skips this step but is still saved below,
                		// carrying state 2 from the conversion.
                		int groupID = remoteGroup.groupID;
                		ChatGroup group = ChatGroupDAO.getChatGroup(groupID);
                		if(group != null){
                			ChatGroupDAO.deleteChatGroupMembers(groupID);
                			ChatModule.getInstance().notifyUserNotMemberOfChatGroup(remoteGroup.groupID, group.type);
                		}
                	}
                	// Valid and invalid groups alike overwrite the local row with the server
                	// fields.
                	saveServerResponseGrougInfo(remoteGroup);
                	if(remoteGroup.lastUpdate > maxUpdateTime){
                		maxUpdateTime = remoteGroup.lastUpdate;
                	}
                }
                /*
                 * 只有不为0才更新updateTime
                 */
                if(maxUpdateTime > 0){
                	ChatGroupDAO.saveChatGroupDataVer(maxUpdateTime);
                }
            } catch (Exception e) {
                Log.error(TAG,"",e);
                return;
            }
            // Also reached when retCode is 0 but the page was empty, so listeners may reload
            // without any change having been saved.
            EWeixinBroadcastSender.getInstance().sendChatGroupDataChangeBC();
    }
    

    /**
     * Pass-through to ChatGroupDAO; the ordering is done there.
     */
    public List<ChatGroup> getChatGroupOrderByLastFileMessageTime() {
        return ChatGroupDAO.getChatGroupOrderByLastFileMessageTime();
    }
    
    /**
     * Reads only the local store; nothing is fetched from the server.
     */
    public List<ChatGroup> getChatGroup() {
        return ChatGroupDAO.getChatGroup();
    }
    
    /**
     * Local read of discussion groups only; no server call.
     */
    public List<ChatGroup> getChatDiscussGroup() {
        return ChatGroupDAO.getChatDiscussGroup();
    }
    
    /** 获取群头像,讨论组头像由成员头像拼成并缓存
     * @param groupID
     * @param groupType
     * @return
     */
    public Bitmap getChatGroupIcon(int groupID,ChatGroup.ChatGroupType groupType){
    	// Ordinary groups never touch the cache. Business groups (groupSubType 1 in the full local
    	// record) get biz_group_icon decoded from resources on every call, while all other groups
    	// share groupDefaultIcon.
    	if(groupType == ChatGroup.ChatGroupType.GROUP){
    		ChatGroup group = getInstance().getChatGroupInfoAll(groupID);
    		if(group!=null&&group.groupSubType==1){
    			return BitmapFactory.decodeResource(context.getResources(), R.drawable.biz_group_icon);
    		}
    		return this.groupDefaultIcon;
    	}else{
    	
    		// Discussion-group path. The lookup order is the memory cache, then the local person
    		// list, then the PNG file. Only after those is a fresh icon composed, and it is then
    		// both cached and written to disk.
    		String key = String.valueOf(groupID);
    		//存在于缓存
    		if(iconCacheMap.containsKey(key)){
                // The cache key ignores the language. A bitmap cached before a language switch is
                // therefore still returned, while the file path below does change with the
                // language.
                return iconCacheMap.get(key);
            }
    		
    		 //从本地获取群成员
    		List<ChatGroupMember> member = convertPersonToMemberBean(getChatGroupAllPersons(groupID));
    		if(member.size() == 0){
    			// With no local persons yet, the default icon is returned at once and nothing is
    			// cached. The background task syncs members and, only if that returns 0, persons,
    			// and then sends the contactor-sync broadcast. A later call can then find persons
    			// and compose the real icon.
    			this.fixedThreadPool.execute(new Runnable() {
					public void run() {
						try {
							if(ChatGroupModule.getInstance().syncChatGroupMember(groupID) == 0){//先获取群成员再获取个人信息
								ChatGroupModule.getInstance().syncChatGroupPerson(groupID);
								BroadcastSender.getInstance().sendContactorSyncFinishBC();
							}
						} catch (Exception e) {
							Log.error(TAG,"",e);
						}  

					}
				});
    			return this.discussDefaultIcon;
    		}else if(member.size() <= 1){
    			// A one-person discussion group also gets the default icon. Nothing is cached or
    			// written, so this check repeats on every call.
    			return this.discussDefaultIcon;//兼容单个群
    		}
    		
    		//在本地文件中找图标
    		String iconPath = buildGroupIconPath(groupID);
    		File f = new File(iconPath);
    		Bitmap bitmap;
    		if(f.exists()){
    			try{
    				// A decoded file is cached. If decoding throws, the default icon is returned
    				// and neither the cache nor the file changes.
    				bitmap = BitmapFactory.decodeFile(iconPath);
    				iconCacheMap.put(key, bitmap);
    			}catch(Exception e){
    				return this.discussDefaultIcon;
    			}
    		}else{	//重新生成图标
    			// A composed bitmap is rounded with a corner radius of 90 dp converted to pixels,
    			// and only then cached.
    			bitmap = makeGroupIcon(groupID , member);
    			if(bitmap != null){
    				bitmap = BitmapUtil.toRoundCorner(bitmap,AndroidUtil.dip2px(context, 90));
    				//把生成的头像放入缓存
    				iconCacheMap.put(key, bitmap);
    			}else{
    				// When composition yields null, the default icon stands in. Because the write
    				// below still runs, it is saved as this group's file, so later uncached calls
    				// load it from disk until clearGroupIcon deletes it.
    				bitmap = this.discussDefaultIcon;
    			}
    			//把生成的头像放入本地文件
    			FileOutputStream fos = null;
    			// A write failure is only logged and the bitmap is still returned. The stream is
    			// closed in every case through IOUtil.
    			try{
    				fos = new FileOutputStream(iconPath);
    				bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos);
    				fos.flush();
    			}catch(IOException e){
    				Log.error(TAG,"",e);
    			} finally{
    				IOUtil.closeOutputStream(fos);
    			}
    		}
    		
    		return bitmap;
    		
    	}
    }
    
    /**
     * Returns the member list straight from the server for display, without touching the local
     * tables. A missing proxy or a thrown call gives an empty list. Invalid and Deleted members
     * are skipped. Every type other than GroupUser counts as DEPARTMENT, and every role other than
     * Member counts as ADMIN.
     */
    public List<ChatGroupMember> getChatGroupMemberServer(int groupID){
        List<ChatGroupMember> members = new ArrayList<ChatGroupMember>();
        GroupMessagePrx proxy = (GroupMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
        if(proxy == null)return members;
        
        GetGroupMemberRequest req = new GetGroupMemberRequest();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();
        req.groupID = groupID;
        // Unlike syncChatGroupMember, lastUpdate is fixed at 0 rather than taken from the stored
        // version.
        req.lastUpdate = 0;
        GetGroupMemberResponseHolder holder = new GetGroupMemberResponseHolder();
        GetGroupMemberResponse resp;
        try {
            proxy.getGroupMember(req, holder);
        } catch (Exception e) {
            Log.error(TAG,"",e);
            return members;
        }
        
        resp = holder.value;
        Log.info(TAG, "GetGroupMemberResponse retCode:" + resp.retCode);
        if (resp.retCode != 0) {
            int retCode = resp.retCode;
        }
        for (GroupMember memberBean : resp.memberList) {
            if (memberBean.state == EState.InValid || memberBean.state == EState.Deleted)
                continue;
            
            ChatGroupMember member = new ChatGroupMember();
            member.groupID = groupID;
            member.memberID = memberBean.memberID;
            member.name = memberBean.memberName;
            member.type = (memberBean.memberType == EGroupMemberType.GroupUser) ? ChatGroupMember.ChatGroupMemberType.PERSON : ChatGroupMember.ChatGroupMemberType.DEPARTMENT;
            member.updateTime = memberBean.lastUpdate;
            member.role = (memberBean.role == ERole.Member) ? ChatGroupMember.ChatGroupMemberRole.USER : ChatGroupMember.ChatGroupMemberRole.ADMIN;
            
            // The three UI languages get their names from the simplified, traditional and English
            // server fields.
            String_i18n name_i18n = new String_i18n();
            name_i18n.setValue(LanguageManager.Language.zh_cn, memberBean.memberName);
            name_i18n.setValue(LanguageManager.Language.zh_hk, memberBean.memberNameTC);
            name_i18n.setValue(LanguageManager.Language.en, memberBean.memberNameEN);
            member.setName_i18n(name_i18n);
            members.add(member);
        }
        return members;
    }
    
    /**
     * 同步群成员
     * 
     * @param groupID
     * @return 0,success;-1, no proxy;-3, group not exist or system error
     */
    public synchronized int syncChatGroupMember(int groupID){
        // Incremental member sync for a group already stored locally. A group missing locally
        // returns -3 without asking the server. The method is synchronized on the singleton, so it
        // cannot overlap with getChatGroupPerson, syncChatGroupPerson or itself, including runs
        // started from the icon pool.
        ChatGroup group = ChatGroupDAO.getChatGroup(groupID);
        if(group == null)return -3;
        
        GroupMessagePrx proxy = (GroupMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
        if(proxy == null)return -1;
        
        GetGroupMemberRequest req = new GetGroupMemberRequest();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();
        req.groupID = group.id;
        // The memberUpdateTime saved by the previous sync is the lastUpdate, so only entries newer
        // than it are requested.
        req.lastUpdate = group.memberUpdateTime;
        GetGroupMemberResponseHolder holder = new GetGroupMemberResponseHolder();
        GetGroupMemberResponse resp;
        try {
            proxy.getGroupMember(req, holder);
        } catch (Exception e) {
            Log.error(TAG,"",e);
            // A thrown call maps to -3, the same code as a group missing locally.
            return -3;
        }
        
        resp = holder.value;
        Log.info(TAG, "GetGroupMemberResponse retCode:" + resp.retCode);
        if (resp.retCode != 0) {
            // A server error code is passed on unchanged, and nothing is written.
            return resp.retCode;
        }else{
        	// Each returned entry is either removed or saved. Invalid or Deleted members are
        	// deleted by ID and type. Every other member is saved with role USER for Member and
        	// ADMIN for anything else.
        	long newMemberUpdateTime = 0;
        	for (GroupMember memberBean : resp.memberList) {
        		if (memberBean.state == EState.InValid || memberBean.state == EState.Deleted){
        			ChatGroupMemberType chatGroupMemberType = (memberBean.memberType == EGroupMemberType.GroupUser) ? ChatGroupMember.ChatGroupMemberType.PERSON : ChatGroupMember.ChatGroupMemberType.DEPARTMENT;
        			ChatGroupDAO.deleteChatGroupMember(groupID, memberBean.memberID, chatGroupMemberType);
        		}else{
	                ChatGroupMember member = new ChatGroupMember();
	                member.groupID = groupID;
	                member.memberID = memberBean.memberID;
	                member.name = memberBean.memberName;
	                member.type = (memberBean.memberType == EGroupMemberType.GroupUser) ? ChatGroupMember.ChatGroupMemberType.PERSON : ChatGroupMember.ChatGroupMemberType.DEPARTMENT;
	                member.updateTime = memberBean.lastUpdate;
	                member.role = (memberBean.role == ERole.Member) ? ChatGroupMember.ChatGroupMemberRole.USER : ChatGroupMember.ChatGroupMemberRole.ADMIN;
	                
	                String_i18n name_i18n = new String_i18n();
	                name_i18n.setValue(LanguageManager.Language.zh_cn, memberBean.memberName);
	                name_i18n.setValue(LanguageManager.Language.zh_hk, memberBean.memberNameTC);
	                name_i18n.setValue(LanguageManager.Language.en, memberBean.memberNameEN);
	                member.setName_i18n(name_i18n);
	                ChatGroupDAO.saveChatGroupMember(groupID, member);
        		}
        		
        		// Deleted entries count toward the newest timestamp as well as saved ones.
        		if(memberBean.lastUpdate > newMemberUpdateTime){
        			newMemberUpdateTime = memberBean.lastUpdate;
        		}
        	}
        	// The version is stored only when it rose above 0, so an empty response keeps the old
        	// memberUpdateTime. Example: entries at 500 and 720 store 720 as the lastUpdate for
        	// the next call.
        	if(newMemberUpdateTime != 0){
        		ChatGroupDAO.saveChatGroupMemberLastUpdate(groupID, newMemberUpdateTime);
        	}
        	// The membership of a discussion group may have changed, so its icon file and cache
        	// entry are dropped. getChatGroupIcon rebuilds them on its next call.
        	if(group.type == ChatGroup.ChatGroupType.DISCUSS){
        		clearGroupIcon(groupID);
        	}
        }
        
        return 0;
    }
    
    /**
     * 从服务器获取群的全部成员信息,不写入本地
     * 
     * @param groupID
     * @return 成员列表,失败时为空列表
     */
    public synchronized List<ChatGroupPerson> getChatGroupPerson(int groupID) {
    	// Unlike syncChatGroupPerson, this asks for the full list with lastUpdate 0 and returns it
    	// without saving. A group unknown locally is first looked up on the server. Every failure
    	// yields an empty list, and only persons in the Valid state are returned.
    	Log.info(TAG, "getChatGroupPerson");
    	ChatGroup group = ChatGroupDAO.getChatGroup(groupID);
    	
    	// Also serves as the failure result: every early exit returns it empty.
    	List<ChatGroupPerson> localPerList = new ArrayList<ChatGroupPerson>();
    	if (group == null) {
    		// The fetched group only proves that the group exists; it is not saved.
    		group = getChatGroupInfoServer(groupID);
		}
    	if(group == null){
    		Log.info(TAG, "getChatGroupPerson error retCode = " + 0);
    		return localPerList;
    	}
    	
    	GroupMessagePrx proxy = (GroupMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
    	if (proxy == null){
    		Log.info(TAG, "getChatGroupPerson error retCode = " + 0);
    		return localPerList;
    	}
    	
    	GetGroupUserRequest req = new GetGroupUserRequest();
    	GetGroupUserResponseHolder resp = new GetGroupUserResponseHolder();
    	req.deviceID = DeviceManager.getInstance().getDeviceID();
    	req.groupID = groupID;
    	req.userID = UserManager.getInstance().getCurrUserID();
    	req.userVoucher = UserManager.getInstance().getUserVoucher();
    	long newPersonUpdateTime = 0;
    	req.lastUpdate = 0;
    	try {
    	    Log.info(TAG, "req.lastUpdate >> " + req.lastUpdate);
    		proxy.getGroupUser(req, resp);
    	} catch (Exception e) {
    		Log.info(TAG, "getChatGroupPerson error retCode = " + 0);
    		return localPerList;
    	}
    	
    	int retCode = resp.value.retCode;
    	if (retCode == 0) {
    	    GroupUser6[] personList = resp.value.personList;
    	    Log.info(TAG, "responce size >> " + personList.length);
			for (GroupUser6 person : personList) {
			    if (person.state == EState.Valid) {
				ChatGroupPerson chatGroupPerson = new ChatGroupPerson();
				chatGroupPerson.setGroupId(groupID);
				chatGroupPerson.setPersonId(person.userID);

				String_i18n name_i18n = new String_i18n();
				name_i18n.setValue(LanguageManager.Language.zh_cn,
						person.userName);
				name_i18n.setValue(LanguageManager.Language.zh_hk,
						person.userNameTC);
				name_i18n.setValue(LanguageManager.Language.en,
						person.userNameEN);
				chatGroupPerson.setName(name_i18n);

				String_i18n init_name_i18n = new String_i18n();
				String name = person.userName;
				// The index letter starts as "#". Only the first character of the name is passed
				// to ChineseUtil, and any exception there keeps "#". Both Chinese locales share
				// the letter derived from userName, while English uses userNameEN.
				String firstLetter = "#";
				if (!TextUtils.isEmpty(name) && name.length() > 0) {
					try {
						name = name.substring(0, 1);
						firstLetter = ChineseUtil.getFirstLetter(name);
					} catch (Exception e) {
					}
				}
				init_name_i18n.setValue(LanguageManager.Language.zh_cn,firstLetter);
				init_name_i18n.setValue(LanguageManager.Language.zh_hk,firstLetter);
				
				name = person.userNameEN;
				firstLetter = "#";
				if (!TextUtils.isEmpty(name) && name.length() > 0) {
					try {
						name = name.substring(0, 1);
						firstLetter = ChineseUtil.getFirstLetter(name);
					} catch (Exception e) {
					}
				}
				init_name_i18n.setValue(LanguageManager.Language.en,firstLetter);
				chatGroupPerson.setFirstLetter(init_name_i18n);
				chatGroupPerson.setDeptId(person.departmentID);
				chatGroupPerson
						.setFullSpell(person.fullSpell == null ? "" : person.fullSpell);
				chatGroupPerson
						.setShortSpell(person.shortSpell == null ? "" : person.shortSpell);
				// Server role codes map as follows: 1 is ADMIN, 2 is OWNER and anything else is
				// USER.
				if (person.role == 1) {
					chatGroupPerson.setRole(ChatGroupMember.ChatGroupMemberRole.ADMIN);
				} else if(person.role == 2){
					chatGroupPerson.setRole(ChatGroupMember.ChatGroupMemberRole.OWNER);
				}else{
				    chatGroupPerson.setRole(ChatGroupMember.ChatGroupMemberRole.USER);
				}
				chatGroupPerson.setLastUpdate(person.lastUpdate);
				localPerList.add(chatGroupPerson);
			    }
				if (person.lastUpdate > newPersonUpdateTime) {
					newPersonUpdateTime = person.lastUpdate;
				}
			}
			// The person-change broadcast goes out on every retCode 0, even though nothing was
			// stored here.
			EWeixinBroadcastSender.getInstance().sendChatGroupPersonChangeBC();
		}else{
		    Log.error(TAG, "get group person failed retCode >> " + retCode);
		}
    	return localPerList;
    }
    
    /**
     * 同步群的人员信息到本地
     * 
     * @param groupID
     * @return 0,success;-1, no proxy;-3, group not exist or system error;其他为服务器返回码
     */
    public synchronized int syncChatGroupPerson(int groupID){
    	
    	// Incremental person sync into ChatGroupPersonDAO. A group missing locally is first
    	// fetched and saved through notifyChatGroupCreate, and that call's error code is returned
    	// if it fails. After that, the result is the server retCode, or -1 with no proxy, or -3
    	// when the call throws.
    	Log.info(TAG, "syncChatGroupPerson");
    	ChatGroup group = ChatGroupDAO.getChatGroup(groupID);
        if(group == null){
        	ObjectHolder groupHolder = new ObjectHolder();
            int retCode = notifyChatGroupCreate(groupID , groupHolder);
            if(retCode != 0)return retCode;
            group= (ChatGroup)groupHolder.value;
        }
        
        // Covers notifyChatGroupCreate returning 0 with an empty server list, which leaves the
        // holder's value null.
        if(group == null)return -3;
        
        GroupMessagePrx proxy = (GroupMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
        if(proxy == null)return -1;
		
        // When personUpdateTime is 0, the request is a full fetch and the pruning step below runs.
        long personUpdateTime = group.personUpdateTime;
        GetGroupUserRequest req = new GetGroupUserRequest();
        GetGroupUserResponseHolder resp = new GetGroupUserResponseHolder();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.groupID = groupID;
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();
        req.lastUpdate = personUpdateTime;
        try {
            Log.info(TAG, "syncChatGroupPerson groupId " + groupID + " req.lastUpdate >> " + req.lastUpdate);
            proxy.getGroupUser(req, resp);
        } catch (Exception e) {
            // A thrown call returns -3 without logging the exception.
            return -3;
        }
        int retCode = resp.value.retCode;
        if (retCode == 0) {
        		GroupUser6[] personList = resp.value.personList;
        		//删除本地，远程未包含的，已经离开群的成员
        		if(req.lastUpdate == 0){
        			List<ChatGroupPerson> localPerList = ChatGroupPersonDAO.getChatGroupPersons(groupID);
                    for(ChatGroupPerson localPerson : localPerList){
                    	boolean find = false;
     			    	for (GroupUser6 person : personList) {
     			    		if (localPerson.getPersonId() == person.userID) {
     			    		   find = true;
     	                      break;
     	                    }
     			    	}
     			    	if(!find){
     			    		Log.info(TAG, "syncChatGroupPerson deleteLocalMissed >> " + localPerson.getPersonId());
     			    		ChatGroupPersonDAO.deleteChatGroupPerson(localPerson);
     			    		ChatGroupDAO.deleteChatGroupMember(groupID, localPerson.getPersonId(), ChatGroupMemberType.PERSON);
     			    	}
     			   }
        		}
                
                Log.info(TAG, "syncChatGroupPerson responce size >> " + personList.length);
                Log.info(TAG, "responce size >> " + personList.length);
			    long newPersonUpdateTime = 0;
			    // Valid persons are saved with the same name, first-letter and role mapping as
			    // getChatGroupPerson. Any other state deletes both the person row and the matching
			    // PERSON member row.
			    for (GroupUser6 person : personList) {
			    		if (person.state == EState.Valid) {
                        ChatGroupPerson chatGroupPerson = new ChatGroupPerson();
                        chatGroupPerson.setGroupId(groupID);
                        chatGroupPerson.setPersonId(person.userID);
    
                        String_i18n name_i18n = new String_i18n();
                        name_i18n.setValue(LanguageManager.Language.zh_cn,
                                person.userName);
                        name_i18n.setValue(LanguageManager.Language.zh_hk, 
                                person.userNameTC);
                        name_i18n.setValue(LanguageManager.Language.en, 
                                person.userNameEN);
                        chatGroupPerson.setName(name_i18n);
                        
                        String_i18n init_name_i18n = new String_i18n();
                        String name = person.userName;
                        String firstLetter = "#";
                        if (!TextUtils.isEmpty(name) && name.length()>0) {
                            try {
                                name = name.substring(0, 1);
                                firstLetter = ChineseUtil.getFirstLetter(name);
                            } catch (Exception e) {
                            }
                        }
                        init_name_i18n.setValue(LanguageManager.Language.zh_cn, firstLetter);
                        init_name_i18n.setValue(LanguageManager.Language.zh_hk, firstLetter);
                        name = person.userNameEN;
                        firstLetter = "#";
                        if (!TextUtils.isEmpty(name) && name.length()>0) {
                            try {
                                name = name.substring(0, 1);
                                firstLetter = ChineseUtil.getFirstLetter(name);
                            } catch (Exception e) {
                            }
                        }
                        init_name_i18n.setValue(LanguageManager.Language.en, firstLetter);
                        chatGroupPerson.setFirstLetter(init_name_i18n);
                        chatGroupPerson.setDeptId(person.departmentID);
                        chatGroupPerson.setFullSpell(person.fullSpell == null ? "" : person.fullSpell);
                        chatGroupPerson.setShortSpell(person.shortSpell == null ? "" : person.shortSpell);
                        if (person.role == 1) {
                            chatGroupPerson.setRole(ChatGroupMemberRole.ADMIN);
                        } else if(person.role == 2){
                            chatGroupPerson.setRole(ChatGroupMemberRole.OWNER);
                        }else{
                            chatGroupPerson.setRole(ChatGroupMemberRole.USER);
                        }
                        chatGroupPerson.setLastUpdate(person.lastUpdate);
                        ChatGroupPersonDAO.saveChatGroupPerson(chatGroupPerson);
		                }else{
		                    // Only the group and person IDs are set, which is all that
		                    // deleteChatGroupPerson receives here.
		                    ChatGroupPerson chatGroupPerson = new ChatGroupPerson();
	                        chatGroupPerson.setGroupId(groupID);
	                        chatGroupPerson.setPersonId(person.userID);
	                        ChatGroupPersonDAO.deleteChatGroupPerson(chatGroupPerson);
	                        ChatGroupDAO.deleteChatGroupMember(groupID, person.userID, ChatGroupMemberType.PERSON);
		                }
				         if (person.lastUpdate > newPersonUpdateTime) {
				        	 newPersonUpdateTime = person.lastUpdate;
		                }
                    }
			    Log.info(TAG, "updateChatGroupPersonVersion >> " + newPersonUpdateTime);
			    // Called on every retCode 0 with the largest lastUpdate seen, which is 0 for an
			    // empty response.
			    ChatGroupDAO.updateChatGroupPersonVersion(groupID, newPersonUpdateTime);
			    EWeixinBroadcastSender.getInstance().sendChatGroupPersonChangeBC();
        }else{
            Log.error(TAG, "get group person failed retCode >> " + retCode);
        }
        
        // Returns the server code, so 0 means the sync ran and the broadcast was sent.
        return retCode;
    }
    
    /**
     * Local read, sorted in place by sortPerson before it is returned.
     */
    public List<ChatGroupPerson> getChatGroupAllPersons(int groupId){
    	List<ChatGroupPerson> chatGroupPersonlist = ChatGroupPersonDAO.getChatGroupPersons(groupId);
    	sortPerson(chatGroupPersonlist);
    	return chatGroupPersonlist;
    }
    
    /**
     * Local queries through ChatGroupPersonDAO; no server call.
     */
    public List<ChatGroupPerson> getChatGroupAdmins(int groupId) {
    	return ChatGroupPersonDAO.getChatGroupAdmins(groupId);
    }

    public List<ChatGroupPerson> getChatGroupOwner(int groupId) {
    	return ChatGroupPersonDAO.getChatGroupOwner(groupId);
    }
    
    /**
     * Orders persons by role first, putting roles with the larger enum ordinal ahead. Within a
     * role, first letters decide, with "#" placed last, and names are compared only when the first
     * letters match. Example: two persons with one role and letters "B" and "#" sort as B then #.
     * Two with letter "Z" fall back to comparing their localized names.
     */
    private void sortPerson(List<ChatGroupPerson> chatGroupPersonlist){

    	// Collections.sort is stable, so persons the comparator ranks as equal keep the order the
    	// DAO returned.
    	Collections.sort(chatGroupPersonlist, new Comparator<ChatGroupPerson>() {

			public int compare(ChatGroupPerson object1,
					ChatGroupPerson object2) {
				int role1 = object1.getRole().ordinal();
				int role2 = object2.getRole().ordinal();
				if(role1 != role2){
					if(role1 > role2){
						return -1;
					}else{
						return 1;
					}
				}
				if (object1.getFirstLetter_i18n().value().equals(
						object2.getFirstLetter_i18n().value())) {
					return object1.getName_i18n().value().compareTo(
							object2.getName_i18n().value());
				}
				if (object1.getFirstLetter_i18n().value().equals("#")) {
					return 1;
				} else if (object2.getFirstLetter_i18n().value().equals("#")) {
					return -1;
				} else {
					return object1.getFirstLetter_i18n().value().compareTo(
							object2.getFirstLetter_i18n().value());
				}
			}

		});
    }
    
    /**
     * Turns stored persons into PERSON-type members for icon composition. role and updateTime are
     * left unset. firstLetter takes value() of the person's first-letter set.
     */
    List<ChatGroupMember> convertPersonToMemberBean(List<ChatGroupPerson> ps){
    	List<ChatGroupMember> listMember = new ArrayList<ChatGroupMember>();
    	for(ChatGroupPerson ps1 : ps){
    		ChatGroupMember cgm = new ChatGroupMember();
    		cgm.groupID = ps1.getGroupId();
    		cgm.memberID = ps1.getPersonId();
    		cgm.type = ChatGroupMemberType.PERSON;
    		cgm.name = ps1.getName();
    		cgm.firstLetter = ps1.getFirstLetter_i18n().value();
    		cgm.setName_i18n(ps1.getName_i18n());
    		listMember.add(cgm);
    	}
    	return listMember;
    }
    
    public List<ChatGroupMember> getChatGroupMember(int groupID){
        return ChatGroupDAO.getChatGroupMember(groupID);
    }
    
    public List<ChatGroupMember> getChatGroupMemberForSearch(int groupID,String search){
        return ChatGroupDAO.getChatGroupMemberForSearch(groupID,search);
    }
    
    /**
     * getChatGroupMemberForSearch searches the member table and this method searches the person
     * table. Both are local only.
     */
    public List<ChatGroupPerson> searchChatGroupMember(int groupID,String search) {
        return ChatGroupPersonDAO.searchChatGroupPersons(groupID, search );
    }
    
    public ChatGroupMember getSingleChatGroupMember(int groupID,int id){
        return ChatGroupDAO.getSingleChatGroupMember(groupID , id);
    }

    /**
     * 退出群
     * 
     * @param groupID
     * @return 0,success
     */
    public int quitChatGroup(int groupID){
    	// Leaves the group on the server, then marks it state 2 locally, drops all its member rows
    	// and notifies ChatModule. Person rows are left in place by this method.
    	GroupMessagePrx proxy = (GroupMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
    	if(proxy == null)return -1;
    	
    	UserQuitGroupRequest req = new UserQuitGroupRequest();
    	UserQuitGroupResponseHolder resp = new UserQuitGroupResponseHolder();
    	req.deviceID = DeviceManager.getInstance().getDeviceID();
    	req.userID = UserManager.getInstance().getCurrUserID();
    	req.userVoucher = UserManager.getInstance().getUserVoucher();
    	req.groupID = groupID;
    	try {
        proxy.userQuitGroup(req, resp);
        } catch (Exception e) {
          Log.error(TAG,"",e);
          return -3;
        }
    	Log.info(TAG, "UserQuitGroupResponse.retCode:"+resp.value.retCode);
		int currentUserID = UserManager.getInstance().getCurrUserID();
		//特殊码,群不存在
        if(resp.value.retCode == 305){
        	// For 305, only the current user's member row is removed and 305 is returned. The
        	// group's state is not changed.
        	ChatGroupDAO.deleteChatGroupMember(groupID, currentUserID, ChatGroupMemberType.PERSON);
        	return resp.value.retCode;
        }
        if(resp.value.retCode != 0){
            return resp.value.retCode;
        }
        
        // Local cleanup runs only for a group that is stored. An unknown group still returns 0.
        ChatGroup group = ChatGroupDAO.getChatGroup(groupID);
        if(group != null){
            ChatGroupDAO.setChatGroupState(groupID, 2);
            ChatGroupDAO.deleteChatGroupMembers(groupID);
            ChatModule.getInstance().notifyUserQuitChatGroup(groupID , group.type);
        }
		return 0;
    }
    

    /**
     * 向服务器发送解散群请求,成功后更新本地状态
     * 
     * @param groupID
     * @return 0,success
     */
    public int dismissChatGroup(int groupID){
    	// Same flow as quitChatGroup, but with a deleteGroup request and ChatModule's dismiss
    	// notification. Code 305 likewise removes only the current user's member row.
    	GroupMessagePrx proxy = (GroupMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
    	if(proxy == null)return -1;
    	
    	DeleteGroupRequest req = new DeleteGroupRequest();
    	DeleteGroupResponseHolder resp = new DeleteGroupResponseHolder();
    	req.deviceID = DeviceManager.getInstance().getDeviceID();
    	req.userID = UserManager.getInstance().getCurrUserID();
    	req.userVoucher = UserManager.getInstance().getUserVoucher();
    	req.groupID = groupID;
    	try {
    		proxy.deleteGroup(req, resp);
	    } catch (Exception e) {
	    	  Log.error(TAG,"",e);
	    	  return -3;
	    }
    	Log.info(TAG, "DeleteGroupResponse.retCode:"+resp.value.retCode);
    	
    	int currentUserID = UserManager.getInstance().getCurrUserID();
      //特殊码,群不存在
      if(resp.value.retCode == 305){
    	ChatGroupDAO.deleteChatGroupMember(groupID, currentUserID, ChatGroupMemberType.PERSON);
      	return resp.value.retCode;
      }
      if(resp.value.retCode != 0){
        return resp.value.retCode;
      }
      
      ChatGroup group = ChatGroupDAO.getChatGroup(groupID);
      if(group != null){
    	  ChatGroupDAO.setChatGroupState(groupID, 2);
    	  ChatGroupDAO.deleteChatGroupMembers(groupID);
    	  ChatModule.getInstance().notifyUserDismissChatGroup(groupID , group.type);
      }
      return 0;
      
    }
    
    /**
     * @param group
     * @param chatGroupMembers
     * @param receiveNewGroupInfo
     * @param chatGroupCreateType
     * @return resp.retCode	 当retCode == 801,receiveNewGroupInfo中储存了已存在的群信息;0,success;-2, members empty;-3,system error
     */
    public int createChatGroup(ChatGroup group,List<ChatGroupMember> chatGroupMembers, ObjectHolder receiveNewGroupInfo,int chatGroupCreateType){
        //特殊码，成员不能为空
        if(chatGroupMembers.size() == 0)return -2;
        
        // An empty member list returns -2 before the proxy lookup. On success, the server's ID,
        // user limit, timestamp and session ID are copied onto the caller's group. That group is
        // saved with the supplied members and placed in receiveNewGroupInfo.
        GroupMessagePrx proxy = (GroupMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
        if(proxy == null)return -1;
        
        CreateGroup6Request req = new CreateGroup6Request();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();
        
        GroupInfo6 userGroupInfo = new GroupInfo6();
        userGroupInfo.groupName = group.name;
        userGroupInfo.creater = group.createrID;
        userGroupInfo.createName = group.createName;
        userGroupInfo.grouConfig = group.config;
        userGroupInfo.bizInfo = new GroupBizInfo();
        // A positive fromServerSessionId is sent as shareSessionId in the group's ext map;
        // otherwise groupExt is left unset.
        if(group.fromServerSessionId>0){
        	Map<String,String> ext = new HashMap<String,String>();
        	ext.put("shareSessionId", String.valueOf(group.fromServerSessionId));
        	userGroupInfo.groupExt = ext;
        }
        // Create type 1 adds doNotCheckRepeatGroup=1 to the request ext. Any other value leaves
        // ext unset.
        if(chatGroupCreateType ==1){
           Map<String,String> ext = new HashMap<String,String>();
           ext.put("doNotCheckRepeatGroup", "1");
           req.ext = ext;
        }
        if(group.type == ChatGroup.ChatGroupType.DISCUSS)
            userGroupInfo.groupType = EGroupType.UserDiscards;
        else
            userGroupInfo.groupType = EGroupType.UserGroup;
        
        // Each member is sent with its type. The current user is sent as Admin and everyone else
        // as Member, whatever role the caller set.
        GroupMember[] groupMembers = new GroupMember[chatGroupMembers.size()];
        for(int i =0 ; i<chatGroupMembers.size(); i++){
            ChatGroupMember member = chatGroupMembers.get(i);
            GroupMember grMember = new GroupMember();
            grMember.memberID = member.memberID;
            grMember.memberType = member.type == ChatGroupMember.ChatGroupMemberType.PERSON ? 
                                  EGroupMemberType.GroupUser : EGroupMemberType.GroupDepartment;
            grMember.memberName = member.name;
            grMember.role = (grMember.memberID == UserManager.getInstance().getCurrUserID() ? 
                            ERole.Admin : ERole.Member);
            groupMembers[i] = grMember;
        }
        req.userGroupInfo = userGroupInfo;
        req.memberList = groupMembers;
        
    	CreateGroupResponseHolder holder = new CreateGroupResponseHolder();
    	CreateGroupResponse resp;
    	try {
    		proxy.createGroup6(req, holder);
    	} catch (Exception e) {
    		Log.error(TAG,"",e);
    		return -3;
    	}
    	resp = holder.value;
    	Log.info(TAG, "CreateGroupResponse.retCode:"+resp.retCode);
        Log.error(TAG, "resp.groupID   :"+resp.groupID);
    	if(resp.retCode != 0){
    		// For 801, the caller's group gets the server-returned ID, goes into
    		// receiveNewGroupInfo, and 801 is returned with nothing saved. Any other nonzero code
    		// leaves the holder untouched.
    		if(resp.retCode == 801 ){
    			group.id = resp.groupID;
    			receiveNewGroupInfo.value = group;
    		}
    		return resp.retCode;
    	}
    	group.id = resp.groupID;
        group.userLimit = resp.userLimit;
        group.updateTime = resp.lastUpdate;
        group.sessionID = resp.sessionID;
        Log.info(TAG, "DataFromServer createChatGroup retCode:"+resp.groupID +" resp.userLimit:"+resp.userLimit);
        ChatGroupDAO.saveChatGroup(group);
        // Members are stored with the roles from the caller's list, not the Admin or Member roles
        // sent to the server. Each role must be non-null, or the log line throws.
        for(int i=0;i<chatGroupMembers.size() ;i++){
        	ChatGroupMember tmpcgm = chatGroupMembers.get(i);
        	Log.info(TAG, "ChatGroupMember.role:"+tmpcgm.role.ordinal());
            ChatGroupDAO.saveChatGroupMember(group.id, tmpcgm);
        }
        receiveNewGroupInfo.value = group;
        return 0;
    }
    
    /**
     * @param group
     * @param chatGroupMembers
     * @param receiveNewGroupInfo
     * @return resp.retCode	 当retCode == 801,receiveNewGroupInfo中储存了已存在的群信息;0或620,success;-2, members empty;-3,system error
     */
    public int createBizChatGroup(ChatGroup group,List<ChatGroupMember> chatGroupMembers, ObjectHolder receiveNewGroupInfo){
        //特殊码，成员不能为空
        if(chatGroupMembers.size() == 0)return -2;
        
        // Business-group variant of createChatGroup. The request carries groupSubType 1 and the
        // group's biz info, with no share-session or repeat-check ext. Code 620 counts as success
        // alongside 0.
        GroupMessagePrx proxy = (GroupMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
        if(proxy == null)return -1;
        
        CreateGroup6Request req = new CreateGroup6Request();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();
        
        GroupInfo6 userGroupInfo = new GroupInfo6();
        userGroupInfo.groupName = group.name;
        userGroupInfo.creater = group.createrID;
        userGroupInfo.createName = group.createName;
        userGroupInfo.groupSubType = 1;
        // group.bizInfo, its bizTypeName and its bizDesc must be non-null. Every bizDesc value
        // must be a String, or the cast throws before any request goes out, outside the try block.
        GroupBizInfo bizInfo = new GroupBizInfo();
        bizInfo.bizType=group.bizInfo.bizType;
        bizInfo.bizId=group.bizInfo.bizId;
        bizInfo.bizTypeName = group.bizInfo.bizTypeName.value();
        bizInfo.cardTemplate = group.bizInfo.cardTemplate;
        bizInfo.bizUrl = group.bizInfo.bizUrl;
        Map<String, String> tmpDesc = new HashMap<String,String>();
        for (String key : (Set<String>) group.bizInfo.bizDesc.keySet()) {
        	Log.error("ADC", "key= "+ key + " and value= " + group.bizInfo.bizDesc.get(key));
        	tmpDesc.put(key, (String)group.bizInfo.bizDesc.get(key));
          }
        bizInfo.bizDesc = tmpDesc;
        userGroupInfo.bizInfo = bizInfo;
        
        if(group.type == ChatGroup.ChatGroupType.DISCUSS)
            userGroupInfo.groupType = EGroupType.UserDiscards;
        else
            userGroupInfo.groupType = EGroupType.UserGroup;
        
        GroupMember[] groupMembers = new GroupMember[chatGroupMembers.size()];
        for(int i =0 ; i<chatGroupMembers.size(); i++){
            ChatGroupMember member = chatGroupMembers.get(i);
            GroupMember grMember = new GroupMember();
            grMember.memberID = member.memberID;
            grMember.memberType = member.type == ChatGroupMember.ChatGroupMemberType.PERSON ? 
                                  EGroupMemberType.GroupUser : EGroupMemberType.GroupDepartment;
            grMember.memberName = member.name;
            grMember.role = (grMember.memberID == UserManager.getInstance().getCurrUserID() ? 
                            ERole.Admin : ERole.Member);
            groupMembers[i] = grMember;
        }
        req.userGroupInfo = userGroupInfo;
        req.memberList = groupMembers;
        
    	CreateGroupResponseHolder holder = new CreateGroupResponseHolder();
    	CreateGroupResponse resp;
    	try {
    		proxy.createGroup6(req, holder);
    	} catch (Exception e) {
    		Log.error(TAG,"",e);
    		return -3;
    	}
    	resp = holder.value;
    	Log.info(TAG, "CreateGroupResponse.retCode:"+resp.retCode);
    	// Both 0 and 620 go on to saving. The final return passes the code back, so callers can
    	// see which of the two it was.
    	if(resp.retCode != 0 && resp.retCode!=620){
    		if(resp.retCode == 801 ){
    			group.id = resp.groupID;
    			receiveNewGroupInfo.value = group;
    		}
    		return resp.retCode;
    	}
    	group.id = resp.groupID;
        group.userLimit = resp.userLimit;
        group.updateTime = resp.lastUpdate;
        group.sessionID = resp.sessionID;
        Log.info(TAG, "DataFromServer createChatGroup retCode:"+resp.groupID +" resp.userLimit:"+resp.userLimit);
        ChatGroupDAO.saveChatGroup(group);
        for(int i=0;i<chatGroupMembers.size() ;i++){
        	ChatGroupMember tmpcgm = chatGroupMembers.get(i);
        	Log.info(TAG, "ChatGroupMember.role:"+tmpcgm.role.ordinal());
        	Log.info("ADC", "ChatGroupMember.role:"+tmpcgm.name);
            ChatGroupDAO.saveChatGroupMember(group.id, tmpcgm);
        }
        receiveNewGroupInfo.value = group;
        return resp.retCode;
    }
    
    /**
     * Removes members on the server and then locally by ID and type; local rows change only after
     * retCode 0. The composed icon is cleared whatever the group type.
     */
    public int removeChatGroupMember(int groupID , List<ChatGroupMember> chatGroupMembers ){
        //内部错误
        if(chatGroupMembers.size() == 0)return -2;
        
        GroupMessagePrx proxy = (GroupMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
        if(proxy == null)return -1;
        
        DeleteGroupMemberRequest req = new DeleteGroupMemberRequest();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();
        req.groupID = groupID;
       
        GroupMember[] groupMembers = new GroupMember[chatGroupMembers.size()];
        for(int i =0 ; i<chatGroupMembers.size(); i++){
            ChatGroupMember member = chatGroupMembers.get(i);
            GroupMember grMember = new GroupMember();
            grMember.memberID = member.memberID;
            grMember.memberName = member.name;
            grMember.memberType = member.type == ChatGroupMember.ChatGroupMemberType.PERSON ? 
                    EGroupMemberType.GroupUser : EGroupMemberType.GroupDepartment;
            groupMembers[i] = grMember;
        }
        req.memberList = groupMembers;
        DeleteGroupMemberResponseHolder holder = new DeleteGroupMemberResponseHolder();
        DeleteGroupMemberResponse resp;
        try {
        proxy.deleteGroupMember(req, holder);
         } catch (Exception e) {
            Log.error(TAG,"",e);
            return -3;
        }
        
        resp = holder.value;
        Log.info(TAG, "DeleteGroupMemberResponse.retCode:"+resp.retCode);
        if( resp.retCode != 0)
            return resp.retCode;
        
        for(int i=0;i<chatGroupMembers.size() ;i++){
        	ChatGroupMember member = chatGroupMembers.get(i);
        	ChatGroupDAO.deleteChatGroupMember(groupID, member.memberID, member.type);
        }
        
        clearGroupIcon(groupID);
        return 0;
    }
    
    /**
     * Adds members on the server with role Member, then saves the caller's objects locally with
     * whatever roles they carry. The composed icon is cleared afterwards so it can include the new
     * members.
     */
    public int addChatGroupMember(int groupID , List<ChatGroupMember> chatGroupMembers){
        //内部错误
        if(chatGroupMembers.size() == 0)return -2;
        
        GroupMessagePrx proxy = (GroupMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
        if(proxy == null)return -1;
        
        AddGroupMemberRequest req = new AddGroupMemberRequest();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();
        req.groupID = groupID;
       
        GroupMember[] groupMembers = new GroupMember[chatGroupMembers.size()];
        for(int i =0 ; i<chatGroupMembers.size(); i++){
            ChatGroupMember member = chatGroupMembers.get(i);
            GroupMember grMember = new GroupMember();
            grMember.memberID = member.memberID;
            grMember.memberName = member.name;
            grMember.memberType = member.type == ChatGroupMember.ChatGroupMemberType.PERSON ? 
                            EGroupMemberType.GroupUser : EGroupMemberType.GroupDepartment;
            grMember.role = ERole.Member;
            groupMembers[i] = grMember;
        }
        req.memberList = groupMembers;
        AddGroupMemberResponseHolder holder = new AddGroupMemberResponseHolder();
        AddGroupMemberResponse resp;
        try {
        proxy.addGroupMember(req, holder);
         } catch (Exception e) {
            Log.error(TAG,"",e);
            return -3;
        }
        
        resp = holder.value;
        Log.info(TAG, "AddGroupMemberResponse.retCode:"+resp.retCode);
        if( resp.retCode != 0)
            return resp.retCode;
       
        for(int i=0;i<chatGroupMembers.size() ;i++){
        	ChatGroupDAO.saveChatGroupMember(groupID, chatGroupMembers.get(i));
        }
        
        clearGroupIcon(groupID);
        return 0;
    }
    
    /**
     * Sends the group's name, bulletin, description, config and type together; only updateType
     * differs between callers. Callers pass 1 for the name, 2 for the bulletin, 3 for
     * verification, 4 for privacy and 5 for new-member history. Returns -1, -3 or the server
     * retCode, and writes nothing locally.
     */
    private int modifyGroupInfoServer(ChatGroup group,int updateType){
        GroupMessagePrx proxy = (GroupMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
        if(proxy == null)return -1;
        
        UpdateGroupInfoRequest req = new UpdateGroupInfoRequest();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();
        req.updateType = updateType;
        GroupInfo6 userGroupInfo = new GroupInfo6();
        userGroupInfo.groupID = group.id;
        userGroupInfo.groupName = group.name;
        userGroupInfo.bulletin = group.bulletin;
        userGroupInfo.desc = group.descs;
        userGroupInfo.grouConfig = group.config;
        userGroupInfo.bizInfo = new GroupBizInfo();
        if(group.type == ChatGroup.ChatGroupType.DISCUSS)
            userGroupInfo.groupType = EGroupType.UserDiscards;
        else
            userGroupInfo.groupType = EGroupType.UserGroup;
        req.userGroupInfo = userGroupInfo;
        UpdateGroupInfoResponseHolder holder = new UpdateGroupInfoResponseHolder();
        UpdateGroupInfoResponse resp;
        try {
            proxy.updateGroupInfo(req, holder);
        } catch (Exception e) {
            Log.error(TAG,"",e);
            return -3;
        }
        resp = holder.value;
        Log.info(TAG, "ModifyGroupInfoResponse.retCode:"+resp.retCode);
        return resp.retCode;
    }
    
    /**
     * @param groupID
     * @param value
     * @return 0,success;-2, group not exit;-3,system error
     */
    public int modifyChatGroupVerification(int groupID,boolean value){
    	// All three config flags are re-encoded, with only the verification flag replaced. The
    	// local config is written only after the server accepts, so a failure leaves the stored
    	// config unchanged.
    	ChatGroup group = ChatGroupDAO.getChatGroup(groupID);
        if(group == null)return -2;
        group.config = ChatGroup.genrateConfigString(value, group.getPrivate() , group.getAllowNewMemberHistory());
        int resultCode = modifyGroupInfoServer(group , 3);
        if(resultCode != 0)return resultCode;
        ChatGroupDAO.modifyChatGroupConfig(groupID , group.config);
        return 0;
    }
    
    /**
     * @param groupID
     * @param value
     * @return -2,操作的群不存在
     */
    public int modifyChatGroupPrivate(int groupID,boolean value){
    	// Same pattern, replacing the private flag and sending update type 4.
    	ChatGroup group = ChatGroupDAO.getChatGroup(groupID);
        if(group == null)return -2;
        group.config = ChatGroup.genrateConfigString(group.getValidate(), value , group.getAllowNewMemberHistory());
        int resultCode = modifyGroupInfoServer(group , 4);
        if(resultCode != 0)return resultCode;
        ChatGroupDAO.modifyChatGroupConfig(groupID , group.config);
        return 0;
    }
    
    /**
     * @param groupID
     * @param value
     * @return -2,操作的群不存在
     */
    public int modifyChatGroupNewMemberHistory(int groupID,boolean value){
    	// Same pattern, replacing the new-member-history flag and sending update type 5.
    	ChatGroup group = ChatGroupDAO.getChatGroup(groupID);
        if(group == null)return -2;
        group.config = ChatGroup.genrateConfigString(group.getValidate(), group.getPrivate() , value);
        int resultCode = modifyGroupInfoServer(group , 5);
        if(resultCode != 0)return resultCode;
        ChatGroupDAO.modifyChatGroupConfig(groupID , group.config);
        return 0;
    }
    
    /**
     * @param groupID
     * @param value
     * @return -2,操作的群不存在
     */
    public int modifyChatGroupBulletin(int groupID,String value){
    	// The local bulletin is written only on retCode 0; the changed copy in group is discarded
    	// on failure.
    	ChatGroup group = ChatGroupDAO.getChatGroup(groupID);
        if(group == null)return -2;
        group.bulletin = value;
        int resultCode = modifyGroupInfoServer(group , 2);
        if(resultCode != 0)return resultCode;
        ChatGroupDAO.modifyChatGroupBulletin(groupID,value);
        return 0;
    }
    
    /**
     * @param groupID
     * @param value
     * @return -2,操作的群不存在
     */
    public int modifyChatGroupName(int groupID,String value){
    	// ChatModule is told the new name before the server call, and told the old name again if
    	// the server rejects it. The stored name is written only on success.
    	ChatGroup group = ChatGroupDAO.getChatGroup(groupID);
        if(group == null)return -2;
        ChatModule.getInstance().notifyChatGroupNameChange(groupID, group.type, value);
        String oldName = group.name;
        group.name = value;
        int resultCode = modifyGroupInfoServer(group , 1);
        if(resultCode != 0){
        	ChatModule.getInstance().notifyChatGroupNameChange(groupID, group.type, oldName);
        	return resultCode;
        }
        ChatGroupDAO.modifyChatGroupName(groupID,value);
        
        return 0;
    }    
    
    
    /**
     * @param groupID
     * @param value
     * @return 0,success
     */
    public int setChatGroupSave2Cantacts(int groupID,boolean value){
        // Uses the P2P proxy, not the group proxy. true sends addContact and false sends
        // delContact. The local flag is written only when the server returns 0.
        P2PMessagePrx proxy = (P2PMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.P2PMessage.ID");
        if(proxy == null)return -1;
        if(value){
            AddContactRequest req = new AddContactRequest();
        	req.deviceID = DeviceManager.getInstance().getDeviceID();
        	req.userID = UserManager.getInstance().getCurrUserID();
        	req.userVoucher = UserManager.getInstance().getUserVoucher();
        	// An empty user list together with a one-element group list targets this group alone.
        	req.userIDList = new int[]{};
        	req.groupIDList = new int[]{groupID};
        	AddContactResponseHolder resp = new AddContactResponseHolder();
        	try {
            proxy.addContact(req, resp);
        	 } catch (Exception e) {
               Log.error(TAG,"",e);
               return -3;
             }
        	
        	Log.info(TAG, "AddContactResponse.retCode:"+resp.value.retCode);
        	if(resp.value.retCode != 0)
        		return resp.value.retCode;
        }
        else{
        	DelContactRequest req = new DelContactRequest();
        	req.deviceID = DeviceManager.getInstance().getDeviceID();
        	req.userID = UserManager.getInstance().getCurrUserID();
        	req.userVoucher = UserManager.getInstance().getUserVoucher();
        	req.userIDList = new int[]{};
        	req.groupIDList = new int[]{groupID};
        	DelContactResponseHolder resp = new DelContactResponseHolder();
        	try {
              proxy.delContact(req, resp);
        	 } catch (Exception e) {
               Log.error(TAG,"",e);
               return -3;
             }
        	Log.info(TAG, "DelContactResponse.retCode:"+resp.value.retCode);
        	if(resp.value.retCode != 0)
        		return resp.value.retCode;
        }
        ChatGroupDAO.setChatGroupSave2Cantacts(groupID, value);
        return 0;
    }
    
    /**
     * Sets the local flag only, with no server call.
     */
    public void setChatGroupSave2CantactsLocal(int groupID,boolean value){
        ChatGroupDAO.setChatGroupSave2Cantacts(groupID, value);
    }
    
    /**
     * Fetches one group from the server and returns the converted first entry without saving it.
     * null covers a missing proxy, a thrown call, a nonzero retCode and an empty list.
     */
    public ChatGroup getChatGroupInfoServer(int groupID){

        GroupMessagePrx proxy = (GroupMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
        if(proxy == null)return null;
        
        GetGroupInfo6Request getGroupInfoReq = new GetGroupInfo6Request();
        getGroupInfoReq.deviceID = DeviceManager.getInstance().getDeviceID();
        getGroupInfoReq.userID = UserManager.getInstance().getCurrUserID();
        getGroupInfoReq.userVoucher = UserManager.getInstance().getUserVoucher();
        int temp[] = {groupID};
        getGroupInfoReq.groupIDList = temp;
        
        GetGroupInfo6ResponseHolder holder = new GetGroupInfo6ResponseHolder();
        GetGroupInfo6Response getGroupInfoResp;
        try {
            proxy.getGroupInfo6(getGroupInfoReq, holder);
        } catch (Exception e) {
            Log.error(TAG,"",e);
            return null;
        }
        getGroupInfoResp = holder.value;
        Log.info(TAG, "GetGroupInfo6Response.retCode:"+getGroupInfoResp.retCode);
        if (getGroupInfoResp.retCode != 0) {
            Log.error(TAG, "error retCode = " + getGroupInfoResp.retCode);
            return null;
        }
        
        GroupInfo6[] groupInfos = getGroupInfoResp.groupList;
        if(groupInfos.length > 0){
        	return groupInfo62chatGroup(groupInfos[0]);
        }
        
        return null;
    }
    
    /**
     * 获得群组信息
     * @param groupID
     * @param chatGroupInfo
     * @return
     */
    public int notifyChatGroupCreate(int groupID , ObjectHolder chatGroupInfo){         
    	// Returns the stored group without a server call when one exists. Otherwise the group is
    	// fetched, saved and placed in chatGroupInfo. With retCode 0 and an empty list it still
    	// returns 0, and chatGroupInfo.value keeps whatever it held.
    	ChatGroup group = ChatGroupDAO.getChatGroup(groupID);
        if(group != null){
        	chatGroupInfo.value = group;
            return 0;
        }
        
         GroupMessagePrx proxy = (GroupMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
          if(proxy == null)return -1;
          
          GetGroupInfo6Request getGroupInfoReq = new GetGroupInfo6Request();
          getGroupInfoReq.deviceID = DeviceManager.getInstance().getDeviceID();
          getGroupInfoReq.userID = UserManager.getInstance().getCurrUserID();
          getGroupInfoReq.userVoucher = UserManager.getInstance().getUserVoucher();
          getGroupInfoReq.groupIDList = new int[]{groupID};
          GetGroupInfo6ResponseHolder holder = new GetGroupInfo6ResponseHolder();
          GetGroupInfo6Response getGroupInfoResp;
          try {
              proxy.getGroupInfo6(getGroupInfoReq, holder);
          } catch (Exception e) {
              Log.error(TAG,"",e);
              return -3;
          }
          
          getGroupInfoResp = holder.value;
          Log.info(TAG, "GetGroupInfo6Response.retCode:"+getGroupInfoResp.retCode);
          if (getGroupInfoResp.retCode != 0) {
              return getGroupInfoResp.retCode;
          }
          
          //fill bean
          for (GroupInfo6 newGroupInfoBean : getGroupInfoResp.groupList) {
        	  // Every returned group is saved. If several come back, the holder ends up with the
        	  // last one.
        	  chatGroupInfo.value = saveServerResponseGrougInfo(newGroupInfoBean);	//getGroupInfoResp only has one groupInfo
          }
        
    	return 0;
        
    }
    
    /**
     * 通知群名称修改
     * 
     * @param groupID
     * @param groupName
     */
    public void notifyChatGroupNameChange(int groupID , String groupName){
        // Server-push handler: updates the stored name and broadcasts it with the GroupNameChange
        // tag. No server call is made.
        ChatGroupDAO.modifyChatGroupName(groupID, groupName);
        EWeixinBroadcastSender.getInstance().sendChatGroupInfoChangeBC(groupID,"GroupNameChange");
    }
    
    /**
     * 通知群描述修改
     * @param groupID
     * @param descs
     */
    public void notifyChatGroupDescChange(int groupID,String descs){
        // Same local-write-then-broadcast pattern for the description.
        ChatGroupDAO.modifyChatGroupDesc(groupID, descs);
        EWeixinBroadcastSender.getInstance().sendChatGroupInfoChangeBC(groupID,"GroupDescChange");
    }
    
    /** 通知群公告修改
     * @param groupID
     * @param bulletin
     */
    public void notifyChatGroupBulletinChange(int groupID,String bulletin){
        // Same pattern for the bulletin.
        ChatGroupDAO.modifyChatGroupBulletin(groupID, bulletin);
        EWeixinBroadcastSender.getInstance().sendChatGroupInfoChangeBC(groupID,"GroupBulletinChange");
    }
    
    /**
     * 通知群成员变化,重新同步成员和人员
     * @param groupID
     */
    public void notifyChatGroupMemberChange(int groupID){
        // Sets state 1, then runs the member sync followed by the person sync. Exceptions from the
        // member sync are swallowed so the person sync still runs. Exceptions from the person sync
        // are not caught here.
        ChatGroupDAO.setChatGroupState(groupID, 1);
        try {
        	syncChatGroupMember(groupID);//优先成员
        } catch (Exception e) {
        }
        syncChatGroupPerson(groupID);//用户表
    }
    
    
    /**
     * @param groupID
     * @param newMembers
     */
    public void notifyChatGroupMemberAdd(int groupID,List<ChatGroupMember> newMembers){
    	// A group unknown locally is fetched first, but that result is ignored, so members are
    	// saved even if the fetch fails. Every incoming member is forced to role USER before
    	// saving, and the group is set to state 1.
    	ChatGroup group = ChatGroupDAO.getChatGroup(groupID);
        /*
         * 本地还不存在的群先请求群信息
         */
        if(group == null){
            notifyChatGroupCreate(groupID , new ObjectHolder());
        }
        for( int i=0; i<newMembers.size();i++){
            ChatGroupMember member = newMembers.get(i);
            member.role = ChatGroupMemberRole.USER;
            ChatGroupDAO.saveChatGroupMember(groupID, member);
        }
        ChatGroupDAO.setChatGroupState(groupID, 1);
        EWeixinBroadcastSender.getInstance().sendChatGroupInfoChangeBC(groupID,"GroupMemberAdd");
    }
    /** 
     * @param groupID
     * @param removeMembers
     */
    public void notifyChatGroupMemberRemove(int groupID,List<ChatGroupMember> removeMembers){
        // Deletes each listed member by ID and type. Person rows and the composed icon are left as
        // they are.
        for( int i=0; i<removeMembers.size();i++){
            ChatGroupMember member = removeMembers.get(i);
            ChatGroupDAO.deleteChatGroupMember(groupID, member.memberID, member.type);
        }
        EWeixinBroadcastSender.getInstance().sendChatGroupInfoChangeBC(groupID,"GroupMemberRemove");
    }
    
    /**
     * @param groupID
     * @param newAdminID
     * @param oldName
     */
    public void notifyChatGroupAdminChange(int groupID,int newAdminID,String oldName){
    	// Roles are refreshed by running a full person resync for the group.
    	syncChatGroupPerson(groupID);
    }
    
    
    /** 群被删除时清理本地数据
     * @param groupID
     */
    public void notifyChatGroupDelete(int groupID){
        // Sets state 2, removes all member and person rows, then broadcasts. The composed icon and
        // the contacts flag are left alone here, unlike in notifyUserKickoffChatGroup.
        ChatGroupDAO.setChatGroupState(groupID, 2);
        ChatGroupDAO.deleteChatGroupMembers(groupID);
        ChatGroupPersonDAO.deleteAllChatGroupPerson(groupID);
        EWeixinBroadcastSender.getInstance().sendChatGroupInfoChangeBC(groupID,"GroupDelete");
    }
    
    /**
     * 指定用户离开群时清理本地数据
     * 
     * @param groupID
     * @param userID
     */
    public void notifyUserQuitChatGroup(int groupID , int userID){
    	// Removes one user's member and person rows. It then clears the save-to-contacts flag of
    	// the whole group.
    	ChatGroupDAO.deleteChatGroupMember(groupID, userID , ChatGroupMemberType.PERSON);
    	ChatGroupPerson chatGroupPerson = new ChatGroupPerson();
        chatGroupPerson.setGroupId(groupID);
        chatGroupPerson.setPersonId(userID);
        ChatGroupPersonDAO.deleteChatGroupPerson(chatGroupPerson);
    	ChatGroupDAO.setChatGroupSave2Cantacts(groupID, false);
    	EWeixinBroadcastSender.getInstance().sendChatGroupInfoChangeBC(groupID,"QuitChatGroup");
    }
    
    
    /**
     * 被管理员踢出群
     * @param groupID
     */
    public void notifyUserKickoffChatGroup(int groupID){
        // Same cleanup as notifyChatGroupDelete, plus clearing the composed icon and the
        // save-to-contacts flag.
        ChatGroupDAO.setChatGroupState(groupID, 2);
        ChatGroupDAO.deleteChatGroupMembers(groupID);
        ChatGroupPersonDAO.deleteAllChatGroupPerson(groupID);
        clearGroupIcon(groupID);
        ChatGroupDAO.setChatGroupSave2Cantacts(groupID, false);
        EWeixinBroadcastSender.getInstance().sendChatGroupInfoChangeBC(groupID,"KickoffChatGroup");
    }
    
    /**
     * 用前4位成员的头像拼成讨论组头像,部门成员被跳过。
     * 
     * @param groupID
     * @param members
     * @return
     */
    private Bitmap makeGroupIcon(int groupID , List<ChatGroupMember> members){
       	// Composes a 70 dp square with a white background split into four quadrants separated by a
       	// 1 dp gap. Example with h = 140 px and an interval of 2 px: each tile is 68x68, placed at
       	// (0,0), (72,0), (0,72) and (72,72). The right-hand tiles therefore end exactly at 140.
       	Log.debug(TAG, " makeGroupIcon(" + groupID + ")");
        
        if(context == null)return this.discussDefaultIcon;
        
        int h = AndroidUtil.dip2px(context, 70);
        Bitmap bg = Bitmap.createBitmap(h, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bg); // 为"底"图创建一张新画布。
        int bgcorle = Color.parseColor("#ffffff"); // 白色背景
        c.drawColor(bgcorle); 		// 给画布涂上背景色。
        
        // 创建"前景"图。
        // 如果成员超过4位，则取前4位成员组成群头像。
        int fgw = members.size();
        // 将前景平分为 4 块，计算每块的宽高。
        int smallW = h / 2;
        int smallH = h / 2;
        int interval = AndroidUtil.dip2px(context, 1); // 前景的 4 张图彼此留出的间隔大小。
        int[][] xys = new int[4][2];
        smallW = smallW - interval;
        smallH = smallH - interval;
        xys[0][0] = 0;
        xys[0][1] = 0;
        xys[1][0] = h / 2 + interval;
        xys[1][1] = xys[0][1];
        xys[2][0] = 0;
        xys[2][1] = h / 2 + interval;
        xys[3][0] = h / 2 + interval;
        xys[3][1] = xys[2][1];
        
        
        // memberIterator walks the member list while i counts filled quadrants. A DEPARTMENT
        // member advances only memberIterator, so its quadrant goes to the next member. Once the
        // members run out, the remaining quadrants get iconNull. Example: [department, A, B] puts
        // A in quadrant 0, B in quadrant 1, and the placeholder in quadrants 2 and 3.
        int memberIterator = 0;
        int i = 0;
        while(i<4){
            Bitmap bitmap = this.iconNull;
            // Each destination rectangle is tile-sized and anchored at the quadrant's top-left
            // corner.
            Rect dstSize = new Rect(xys[i][0], xys[i][1], xys[i][0] + smallW, xys[i][1] + smallH);
            if(memberIterator < members.size()){
                ChatGroupMember member = members.get(memberIterator);
                memberIterator ++;
                if(member != null){
                    if(member.type == ChatGroupMember.ChatGroupMemberType.DEPARTMENT) {
                        //部门不显示头像,该位置留给下一个成员
                        continue;
                    }
                    // The member's localized name and the quadrant index are handed on for use by
                    // the default avatar when no file exists.
                    bitmap = getPersonIcon(member.memberID , member.getNameN18i(),i);
                }
            }
            // A null member or a null avatar also falls back to the placeholder.
            if(bitmap == null)
                bitmap = this.iconNull;
            // A null source rectangle scales the whole avatar into the tile.
            c.drawBitmap(bitmap, null, dstSize, null);
            i++;
        }
        return bg;
    }

    /**
     * 从本地头像文件获取用户图标，文件不存在或解码失败时取默认头像。
     * 
     * @param userID
     * @param name
     * @param index
     * @return
     */
    private Bitmap getPersonIcon(int userID,String name,int index){
        Log.debug(TAG, "group.getPersonIcon(" + userID + "," + name + ")");

        //userID为0时直接用默认头像
        if(userID == 0){
        	// A zero ID skips the file lookup and goes straight to the default avatar.
        	return ContactModule.getInstance().getDefaultPersonIcon(0, name, null, 1, index);
        }
          
        Bitmap bm = null;
 	   	// The avatar path comes from ContactModule. A missing file, a decode exception or a null
 	   	// decode all end in this user's default avatar.
 	   	String iconPath = ContactModule.getInstance().getPersonIconPath(userID);
        File iconFile = new File(iconPath); //这里的iconFile是根据icon_path生成的文件
        //文件存在
       	if(iconFile.exists()) {
       		try{
                bm = BitmapFactory.decodeFile(iconPath);
            } catch (Exception e) {
                Log.error(TAG, "", e);
            }
        }
       	//默认头像
        if(bm == null){
            bm = ContactModule.getInstance().getDefaultPersonIcon(userID, name, null, 1, index);
        }
        return bm;
    }

    /**
     * 清除指定群的头像，下次获取时会重新生成
     * 
     * @param groupID
     */
    public void clearGroupIcon(int groupID){
        // Deletes only the current language's file, so a file built under the other language stays
        // on disk. The memory entry is removed by group ID alone.
        Log.error(TAG, "clearGroupIcon(" + groupID + ")");
        String iconPath = this.buildGroupIconPath(groupID);
        FileUtil.deleteFile(iconPath);
        this.iconCacheMap.remove(String.valueOf(groupID));
    }
    
    public void clearPersonInDiscussIcon(int memID){
        Log.error(TAG, "clearPersonInDiscussIcon(" + memID + ")");
        // Clears the composed icon of every group ID the DAO returns for this member, so those
        // icons are rebuilt on their next use.
        List<Integer> groupIDs = ChatGroupDAO.getMemberInDiscussGroup(memID);
        for(Integer gId : groupIDs){
            clearGroupIcon(gId);
        }
    }
    
    /**
     * 生成头像目录,合并后的头像将存放到这个目录中
     * 
     * @return
     */
    private String buildGroupIconDir(){
        // Creates the directory on demand, so every path build also checks the file system.
        String dirPath = Constants.ROOTDIR + "chatGroup/icon2/";
        FileUtil.checkAndCreateDirs(dirPath);
        return dirPath;
    }
    
    private String buildGroupIconPath(int groupID){
    	LanguageManager.Language lan = LanguageManager.getInstance().getCurrLanguage();
    	String dirPath = this.buildGroupIconDir();
    	// Example: group 42 gives <dir>42_g_en.png in English and <dir>42_g.png in every other
    	// language.
    	return LanguageManager.Language.en == lan ? dirPath+groupID+"_g_en.png":dirPath+groupID+"_g.png";
    }
    
    /**
     * 清空群头像目录中的图片
     */
    public void cleanGroupIcon(){
    	// Empties the whole icon directory. iconCacheMap is not touched, so bitmaps already in
    	// memory are still returned until init or clearGroupIcon removes them.
    	FileUtil.cleanDir(buildGroupIconDir());
    }
    
    public boolean isFavoriteChatGroup(int groupID){
        return ChatGroupDAO.isFavoriteChatGroup(groupID);
    }
    
    public ChatGroup getChatGroupInfo(int gId){
        return ChatGroupDAO.getChatGroup(gId);
    }
    
    /**
     * Uses a different DAO query than getChatGroupInfo. getChatGroupIcon relies on this one for
     * its business-group check.
     */
    public ChatGroup getChatGroupInfoAll(int gId){
        return ChatGroupDAO.getChatGroupAll(gId);
    }

    public int getChatGroupPersonCount(int groupId){
        return ChatGroupPersonDAO.getChatGroupPersonCount(groupId);
    }
    
    /**
     * Scans for the first entry with userId and answers from that entry's role alone; later
     * entries with the same ID are never examined. A null list, an empty list or no match gives
     * false.
     */
    public boolean hasGroupOwnerPower(List<ChatGroupPerson> groupUserList,int userId) {
        if (groupUserList == null) {
            return false;
        }
        for (ChatGroupPerson person : groupUserList) {
            if (person.getPersonId() != userId)
                continue;
            if (person.getRole() == ChatGroupMemberRole.OWNER)
                return true;
            else
                return false;
        }
        return false;
    }
    
    /**
     * Same scan, accepting either OWNER or ADMIN.
     */
    public boolean hasGroupAdminPower(List<ChatGroupPerson> groupUserList,int userId) {
        if (groupUserList == null) {
            return false;
        }
        for (ChatGroupPerson person : groupUserList) {
            if (person.getPersonId() != userId)
                continue;
            if (person.getRole() == ChatGroupMemberRole.OWNER || person.getRole() ==ChatGroupMemberRole.ADMIN)
                return true;
            else
                return false;
        }
        return false;
    }
    
    /**
     * Same scan; returns true only when the matching entry's role is OWNER.
     */
    public boolean isGroupUser(List<ChatGroupPerson> groupUserList, int userId) {
        if (groupUserList == null) {
            return false;
        }
        for (ChatGroupPerson person : groupUserList) {
            if (person.getPersonId() != userId)
                continue;
            if (person.getRole() == ChatGroupMemberRole.OWNER)
                return true;
            else
                return false;
        }
        return false;
    }

    public void deleteChatGroupMemberByUserID(int userID){
    	ChatGroupDAO.deleteChatGroupMemberByUserID(userID);
    }
    
    public void deleteChatGroupPersonByUserID(int userID){
    	ChatGroupPersonDAO.deleteChatGroupPersonByUserID(userID);
    }

    /**
     * Local searches through the DAO, with count passed through unchanged.
     */
    public List<ChatGroupSearchVO> searchGroup(String keyword,ChatGroup.ChatGroupType groupType,int count){
    	return ChatGroupDAO.searchGroup(keyword ,groupType, count);
    }
    
    public List<ChatGroupSearchVO> searchGroupByName(String keyword,ChatGroup.ChatGroupType groupType,int count){
    	return ChatGroupDAO.searchGroupByName(keyword ,groupType, count);
    }

    /**
     * Searches the server through MessageStack's request and response objects rather than the
     * group proxy. It returns the group list on errorCode 0 and null otherwise, so callers must
     * handle null.
     */
    public List<ChatGroupSearchVO> searchGroupServer(String keyword,ChatGroup.ChatGroupType groupType,int count){
    	SearchGroupReq req = new SearchGroupReq();
    	req.setKeyword(keyword);
    	req.setCount(count);
    	req.setGroupType(groupType);
    	SearchGroupRsp rsp = (SearchGroupRsp)MessageStack.getInstance().send(req);
    	if(rsp.errorCode == 0) {
    		return rsp.groupList;
    	}else {
    		return null;
    	}
    }
    
    /**
     * Searches groups by keyword on the server. Returns the summaries on retCode 0. A nonzero code
     * or any exception caught here, including one raised by a null proxy, gives null.
     */
    public GroupSummary[] searchAddGroupServer(String keyword){
    	GroupMessagePrx proxy = (GroupMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
    	SearchGroupRequest  req = new SearchGroupRequest();
    	req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();
        req.searchKey=keyword;
        SearchGroupResponseHolder holder = new SearchGroupResponseHolder();
        SearchGroupResponse resp;
        try {
        	proxy.searchGroup(req, holder);
        	resp = holder.value;
            Log.error(TAG,"searchAddGroupServer result:"+resp.retCode);
            if(resp.retCode==0){
                return resp.groupList;
            }
        } 
        catch (Exception e) {
            Log.error(TAG,"",e);
        }
    	return null;
    }
    
    /**
     * Sends this single user ID as the new manager. On retCode 0 the person list is resynced so
     * the stored roles follow. That sync's own result does not change the return value.
     */
    public int transferGroupOwner(int groupId, int userId){
    	GroupMessagePrx proxy = (GroupMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
    	if(proxy == null)return -1;
    	try{
    		SetGroupManagerRequest rq = new SetGroupManagerRequest();
    		rq.deviceID = DeviceManager.getInstance().getDeviceID();
    		rq.userID = UserManager.getInstance().getCurrUserID();
    		rq.userVoucher = UserManager.getInstance().getUserVoucher();
    		rq.groupID = groupId;
    		int[] uid = new int[1];
    		uid[0] = userId;
    		rq.userIDList = uid;
    		SetGroupManagerResponseHolder holder = new SetGroupManagerResponseHolder();
    		SetGroupManagerResponse resp;

        	proxy.setGroupManager(rq, holder);
        	resp = holder.value;
            Log.error(TAG,"transferGroupOwner result:"+resp.retCode);
            if(resp.retCode==0){
                syncChatGroupPerson(groupId);
            }
            return resp.retCode;
    	}catch(Exception e){
            Log.error(TAG,"",e);
            return -3;
    	}
    }
    
    /**
     * Same shape as transferGroupOwner, using an add-admin request.
     */
    public int addChatGroupAdmin(int groupId, int userId){
    	GroupMessagePrx proxy = (GroupMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
    	if(proxy == null)return -1;
    	try{
    		AddGroupAdminRequest rq = new AddGroupAdminRequest();
    		rq.deviceID = DeviceManager.getInstance().getDeviceID();
    		rq.userID = UserManager.getInstance().getCurrUserID();
    		rq.userVoucher = UserManager.getInstance().getUserVoucher();
    		rq.groupID = groupId;
    		int[] uid = new int[1];
    		uid[0] = userId;
    		rq.userIDList = uid;
    		AddGroupAdminResponseHolder holder = new AddGroupAdminResponseHolder();
    		AddGroupAdminResponse resp;

        	proxy.addGroupAdmin(rq, holder);
        	resp = holder.value;
            Log.error(TAG,"addChatGroupAdmin result:"+resp.retCode);
            if(resp.retCode==0){
                syncChatGroupPerson(groupId);
            }
            return resp.retCode;
    	}catch(Exception e){
            Log.error(TAG,"",e);
            return -3;
    	}
    }
    
    /**
     * Same shape as transferGroupOwner, using a cancel-admin request.
     */
    public int cancelChatGroupAdmin(int groupId, int userId){
    	GroupMessagePrx proxy = (GroupMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
    	if(proxy == null)return -1;
    	try{
    		CancelGroupAdminRequest rq = new CancelGroupAdminRequest();
    		rq.deviceID = DeviceManager.getInstance().getDeviceID();
    		rq.userID = UserManager.getInstance().getCurrUserID();
    		rq.userVoucher = UserManager.getInstance().getUserVoucher();
    		rq.groupID = groupId;
    		int[] uid = new int[1];
    		uid[0] = userId;
    		rq.userIDList = uid;
    		CancelGroupAdminResponseHolder holder = new CancelGroupAdminResponseHolder();
    		CancelGroupAdminResponse resp;

        	proxy.cancelGroupAdmin(rq, holder);
        	resp = holder.value;
            Log.error(TAG,"cancelChatGroupAdmin result:"+resp.retCode);
            if(resp.retCode==0){
                syncChatGroupPerson(groupId);
            }
            return resp.retCode;
    	}catch(Exception e){
            Log.error(TAG,"",e);
            return -3;
    	}
    }
    /**
     * Returns the response object itself. Local failures come back as a fresh response with
     * retCode -1 for no proxy or -3 for an exception, and no other fields set.
     */
    public GetGroupMessagePageResponse getGroupMessagePage(int groupId , String endTime){
    	GroupMessagePrx proxy = (GroupMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
    	GetGroupMessagePageResponse  resp = new GetGroupMessagePageResponse();
    	if(proxy == null){
    		resp.retCode = -1;
    		return resp;
    	}
    	try{
    		GetGroupMessagePageRequest rq = new GetGroupMessagePageRequest();
    		rq.deviceID = DeviceManager.getInstance().getDeviceID();
    		rq.userID = UserManager.getInstance().getCurrUserID();
    		rq.userVoucher = UserManager.getInstance().getUserVoucher();
    		rq.groupId = groupId;
    		rq.endTime = endTime;
    		GetGroupMessagePageResponseHolder holder = new GetGroupMessagePageResponseHolder();
    		proxy.getGroupMessagePage(rq, holder);
    		resp = holder.value;
    		Log.error(TAG,"getGroupMessagePage result:"+resp.retCode);
    		return resp;
    	}catch(Exception e){
            Log.error(TAG,"",e);
    		resp.retCode = -3;
    		return resp;
    	}
    }
    public GetGroupInfoByBizResponse getGroupInfoByBiz(String bizType , String bizId){
    	// A business group already stored locally short-circuits the call. The reply is built
    	// locally with retCode 0 and only groupInfo.groupID filled.
    	ChatGroup tmpGroup = ChatGroupDAO.getBizChatGroup(bizType, bizId);
    	if(tmpGroup != null){
    		GetGroupInfoByBizResponse  resp = new GetGroupInfoByBizResponse();
    		resp.retCode = 0;
    		GroupInfo6 groupInfo = new GroupInfo6();
    		groupInfo.groupID = tmpGroup.id;
    		resp.groupInfo = groupInfo;
    		return resp; 
    	}
    	GroupMessagePrx proxy = (GroupMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
    	GetGroupInfoByBizResponse  resp = new GetGroupInfoByBizResponse();
    	if(proxy == null){
    		resp.retCode = -1;
    		return resp;
    	}
    	try{
    		GetGroupInfoByBizRequest rq = new GetGroupInfoByBizRequest();
    		rq.deviceID = DeviceManager.getInstance().getDeviceID();
    		rq.userID = UserManager.getInstance().getCurrUserID();
    		rq.userVoucher = UserManager.getInstance().getUserVoucher();
    		rq.bizType = bizType;
    		rq.bizId = bizId;
    		GetGroupInfoByBizResponseHolder holder = new GetGroupInfoByBizResponseHolder();
    		proxy.getGroupInfoByBiz(rq, holder);
    		resp = holder.value;
    		Log.error(TAG,"getGroupInfoByBiz result:"+resp.retCode);
    		return resp;
    	}catch(Exception e){
            Log.error(TAG,"",e);
    		resp.retCode = -3;
    		return resp;
    	}
    }
    
    /**
     * On retCode 0 the group is fetched and saved through notifyChatGroupCreate, and that call's
     * code replaces the join result. A successful join followed by a failed load is therefore
     * reported with the load's code.
     */
    public int userJoinGroup(int groupId , HashMap<String,String> ext){
    	GroupMessagePrx proxy = (GroupMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
    	UserJoinGroupResponse  resp = new UserJoinGroupResponse();
    	if(proxy == null){
    		return -1;
    	}
    	try{
    		UserJoinGroupRequest rq = new UserJoinGroupRequest();
    		rq.deviceID = DeviceManager.getInstance().getDeviceID();
    		rq.userID = UserManager.getInstance().getCurrUserID();
    		rq.userVoucher = UserManager.getInstance().getUserVoucher();
    		rq.groupId = groupId;
    		rq.ext = ext;
    		UserJoinGroupResponseHolder holder = new UserJoinGroupResponseHolder();
    		proxy.userJoinGroup(rq, holder);
    		resp = holder.value;
    		Log.error(TAG,"UserJoinGroupResponse result:"+resp.retCode);
    		if(resp.retCode == 0){
    			resp.retCode = notifyChatGroupCreate(groupId,new ObjectHolder());
    		}
    		return resp.retCode;
    	}catch(Exception e){
        	Log.error(TAG,"",e);
    		return -3;
    	}
    }
    
    /**
     * Sends a join application with a comment and the caller's ext map. Nothing is stored locally,
     * and the server's retCode is returned.
     */
    public int applyJoinGroup(int groupId , String comment, HashMap<String,String> ext){
    	GroupMessagePrx proxy = (GroupMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
    	ApplyJoinGroupResponse  resp = new ApplyJoinGroupResponse();
    	if(proxy == null){
    		return -1;
    	}
    	try{
    		ApplyJoinGroupRequest rq = new ApplyJoinGroupRequest();
    		rq.deviceID = DeviceManager.getInstance().getDeviceID();
    		rq.userID = UserManager.getInstance().getCurrUserID();
    		rq.userVoucher = UserManager.getInstance().getUserVoucher();
    		rq.groupId = groupId;
    		rq.comment = comment;
    		rq.ext = ext;
    		ApplyJoinGroupResponseHolder holder = new ApplyJoinGroupResponseHolder();
    		proxy.applyJoinGroup(rq, holder);
    		resp = holder.value;
    		Log.error(TAG,"ApplyJoinGroup result:"+resp.retCode);
    		return resp.retCode;
    	}catch(Exception e){
        	Log.error(TAG,"",e);
    		return -3;
    	}
    }
    
    /**
     * Answers an application identified by notifyId. Only the server's code is returned, and local
     * tables are not updated here.
     */
    public int agreeApply(int notifyId , String comment, HashMap<String,String> ext){
    	GroupMessagePrx proxy = (GroupMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
    	AgreeApplyResponse  resp = new AgreeApplyResponse();
    	if(proxy == null){
    		return -1;
    	}
    	try{
    		AgreeApplyRequest rq = new AgreeApplyRequest();
    		rq.deviceID = DeviceManager.getInstance().getDeviceID();
    		rq.userID = UserManager.getInstance().getCurrUserID();
    		rq.userVoucher = UserManager.getInstance().getUserVoucher();
    		rq.notifyId = notifyId;
    		rq.comment = comment;
    		rq.ext = ext;
    		AgreeApplyResponseHolder holder = new AgreeApplyResponseHolder();
    		proxy.agreeApply(rq, holder);
    		resp = holder.value;
    		Log.error(TAG,"agreeApply result:"+resp.retCode);
    		return resp.retCode;
    	}catch(Exception e){
        	Log.error(TAG,"",e);
    		return -3;
    	}
    }
    
    /**
     * Rejecting counterpart of agreeApply, taking the same inputs and returning the same codes.
     */
    public int denyApply(int notifyId , String comment, HashMap<String,String> ext){
    	GroupMessagePrx proxy = (GroupMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
    	DenyApplyResponse  resp = new DenyApplyResponse();
    	if(proxy == null){
    		return -1;
    	}
    	try{
    		DenyApplyRequest rq = new DenyApplyRequest();
    		rq.deviceID = DeviceManager.getInstance().getDeviceID();
    		rq.userID = UserManager.getInstance().getCurrUserID();
    		rq.userVoucher = UserManager.getInstance().getUserVoucher();
    		rq.notifyId = notifyId;
    		rq.comment = comment;
    		rq.ext = ext;
    		DenyApplyResponseHolder holder = new DenyApplyResponseHolder();
    		proxy.denyApply(rq, holder);
    		resp = holder.value;
    		Log.error(TAG,"denyApply result:"+resp.retCode);
    		return resp.retCode;
    	}catch(Exception e){
        	Log.error(TAG,"",e);
    		return -3;
    	}
    }
    
}
