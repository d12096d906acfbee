/*
 * Holds, as one shared instance, the state of a contact-choosing flow: the sticky (fixed) and
 * selected member lists plus the operator sort, maximum count, over-limit prompt and result flags.
 * Entry methods (choose, toChooseAtMe, toChooseForward, choosePerson) load initial data and
 * parameters, then start a chooser activity. Chooser activities register through addChooseActivity
 * and removeChooseActivity; when the last one is removed, the over-listener receives a copy of the
 * selections and all data and parameters are reset. Results arrive as a local "contactor_select"
 * broadcast, which the receiver registered in init merges and hands to the registered callback and
 * to the one-shot content callback. init must run before any method that reads resources through
 * context.
 */
package com.lorretec.eweixin.portalUI.contact;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.ListUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseUtil {
	
	/**
	 * Receives the merged result of every "contactor_select" broadcast for as long as it stays
	 * registered.
	 */
	public static interface ChooseCallback{
		public void onChooseResult(List<ChatGroupMember> list);
	}
	/**
	 * Like ChooseCallback, but also receives the broadcast's shareText extra.
	 */
	public static interface ChooseCallbackContent{
		public void onChooseResult(List<ChatGroupMember> selectList,String shareText);
	}
	public static final int SYNC_PERSON_FINISH = 1;
	
	public static final String TAG = "ChooseUtil";
	private static ChooseUtil instance;
	 /**
	  * Stored in operator; chooser screens read it through getSelectOperatorSort.
	  */
	 public static enum SelectOperatorSort { 
		    NORMAL, //普通选择
		    FORWARD,//转发选择
		    ATME//@提醒
		}; 
	Context context;
	private SelectOperatorSort operator = SelectOperatorSort.NORMAL;
	/**
	 * -1 means no limit; resetChooseParameter restores it.
	 */
	private int maxCount = -1;
	private String overAmountPrompt = "";//超出小于maxcount的提示
	private boolean needUserDetail = false;//是否需要详细联系人信息
	private boolean resultIncludeSticky = false;//判断结果是否包括非选中项
	private boolean canSelectDept = false;//是否可以选择部门
	private List<ChooseCallback> callbackList = new ArrayList<ChooseCallback>();//目前只有一个
	private OnChoooseOverListener chooseOverCallback;
	
	/**
	 * 带分享文本的回调，回调一次后即清空
	 */
	private ChooseCallbackContent chooseCallbackContent;
	
 	/**
 	 * Created without a Looper argument, so it runs on the thread that first builds the singleton.
 	 * choosePerson's worker thread posts here so that closing the dialog and starting the activity
 	 * happen on that thread.
 	 */
 	Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch(msg.what){
			case SYNC_PERSON_FINISH:
				WaittingDialog.endWaittingDialog();
				int result = msg.arg1;
				// msg.obj is whatever context choosePerson was given.
				Context context = (Context)msg.obj;
				// Only a result of 0 refreshes names: each PERSON entry in both shared lists takes
				// the userName that ContactModule now returns, and entries with no PersonInfo keep
				// their name.
				if(result == 0){
					ArrayList<ChatGroupMember> stickyList = ChooseUtil.getInstance().getStickyList();
					ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
					
					for(ChatGroupMember c : stickyList){
						if(c.type == ChatGroupMember.ChatGroupMemberType.PERSON){
							PersonInfo pi = ContactModule.getInstance().getPerson(c.memberID);
							if(pi != null){
								c.name = pi.userName;
							}
						}
					}
					
					for(ChatGroupMember c : selectList){
						if(c.type == ChatGroupMember.ChatGroupMemberType.PERSON){
							PersonInfo pi = ContactModule.getInstance().getPerson(c.memberID);
							if(pi != null){
								c.name = pi.userName;
							}
						}
					}

				}
				// The chooser opens whatever the sync result was.
				startChoosePersonActivity(context);
				break;
				default:break;
			}
		};
	};
	
	/**
	 * Chooser screens still open; when this becomes empty, the flow is treated as finished.
	 */
	private ArrayList<ChooseBaseActivity> chooseActivityList = new ArrayList<ChooseBaseActivity>();
	
	private ArrayList<ChatGroupMember> stickyList = new ArrayList<ChatGroupMember>();// 固定项
	private ArrayList<ChatGroupMember> selectList = new ArrayList<ChatGroupMember>();// 选中项
	
	private ChooseUtil(){
		}
	
	public void setChooseOverCallback(OnChoooseOverListener onChooseOverListener){
		this.chooseOverCallback = onChooseOverListener;
	}
	
	/**
	 * Created lazily on first call, after which every caller shares the same lists and parameters.
	 */
	public static ChooseUtil getInstance(){
		if(instance == null){
			instance = new ChooseUtil();
		}
		return instance;
	}
	
	/**
	 * Stores the context and registers the receiver. toChooseForward, choosePerson and
	 * getOverAmountPrompt call context.getResources(), so this must come first.
	 */
	public void init(Context context){
		this.context = context;
		mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
		IntentFilter itFilter = new IntentFilter();
		itFilter.addAction("contactor_select");
		mLocalBroadcastManager.registerReceiver(receiver, itFilter);
	}
	
	/**
	 * Unregisters the receiver; the object keeps it, so a later init registers it again.
	 */
	public void destory(){
		if(receiver != null){
			mLocalBroadcastManager.unregisterReceiver(receiver);
		}
		// With context cleared, those resource-reading methods can't be used until init runs
		// again.
		context = null;
	}
	
	InnerReceiver receiver = new InnerReceiver();
	LocalBroadcastManager mLocalBroadcastManager;
	
	class InnerReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.info(TAG, "========================= onReceive ");
			if(intent.getAction().equals("contactor_select")){
				Log.info(TAG, "=========================");
				Log.info(TAG, "收到了选择界面的响应");
				// The chooser screen sends the fixed items under "stickyList" and the chosen items
				// under "selected"; either may be absent.
				ArrayList<ChatGroupMember> stickyList = (ArrayList<ChatGroupMember>)intent.getSerializableExtra("stickyList");
				ArrayList<ChatGroupMember> selectList = (ArrayList<ChatGroupMember>)intent.getSerializableExtra("selected");
				//合并对象
				String shareText = intent.getStringExtra("shareText");
				List<ChatGroupMember> list = new ArrayList<ChatGroupMember>();
				// Sticky items come first, and only when resultIncludeSticky is set. For example,
				// sticky [A] with selected [B, C] gives [A, B, C] when the flag is on and [B, C]
				// when it is off.
				if(ChooseUtil.getInstance().getResultIncludeSticky()){
					//需要包含不可以取消的结果
					if(stickyList != null){
						list.addAll(stickyList);
					}
				}
				if(selectList != null){
					list.addAll(selectList);
				}
				
				if(list.size()==0){
					Log.info(TAG, "返回的list为null");
				}
				
				// Iterating over a copy lets a callback call addCallback or removeCallBack while
				// it is being notified without changing the list under iteration.
				for(ChooseCallback c : new ArrayList<ChooseCallback>(callbackList)){
					Log.info(TAG, "将list回调给注册者");
					c.onChooseResult(list);
				}
				
				if(chooseCallbackContent!=null){
					chooseCallbackContent.onChooseResult(list,shareText);
					chooseCallbackContent = null;
				}
				
				// Only canSelectDept is reset here; the lists and other parameters last until the
				// last chooser activity is removed.
				resetParams();
			}
		};
		
	};
	
	/**
	 * 人员选择，选择前的初始化和启动选择界面都在这里处理
	 * @param activity
	 * @param selectList      初始数据
	 * @param isSingleMode
	 * @param canGetStickyList 可否获取非固定项列表
	 * @param canSelectDept   可否选择部门
	 */
	public void choose(Activity activity, ArrayList<ChatGroupMember> selectList,boolean isSingleMode,boolean canGetStickyList,boolean canSelectDept){
		choose(activity, selectList, null, isSingleMode, canGetStickyList, canSelectDept);
	}
	
	/**
	 * 人员选择的具体细节，都在ChooseUtil已经处理了，外界的人不需要管。充分体现了封装
	 * @param activity
	 * @param selectList      初始数据
	 * @param stickyList      固定项
	 * @param isSingleMode
	 * @param canGetStickyList 可否获取非固定项列表
	 * @param canSelectDept   可否选择部门
	 */
	public void choose(Activity activity, ArrayList<ChatGroupMember> selectList, ArrayList<ChatGroupMember> stickyList,boolean isSingleMode,boolean canGetStickyList,boolean canSelectDept){
		// The operator and include-sticky flag are set here and then set again by
		// setChooseParameter below, which also sets maxCount to -1, an empty prompt and
		// needUserDetail to false.
		setSelectOperatorSort(SelectOperatorSort.NORMAL);
		setResultIncludeSticky(canGetStickyList);
				
		// A null list becomes empty, so nothing is added for it.
		if(null == selectList)
			selectList = new ArrayList<ChatGroupMember>();
		setChooseInitData(selectList, isSingleMode);
		// Appended to whatever the shared sticky list already holds; the list is only cleared when
		// the last chooser activity is removed.
		if(stickyList != null){
			this.stickyList.addAll(stickyList);
		}
		setChooseParameter(ChooseUtil.SelectOperatorSort.NORMAL, -1, "", false, canGetStickyList);
		
		Intent intent = new Intent(activity, SelectContactorActivity.class);
		intent.putExtra("canSelectDept", canSelectDept);
		// FLAG_ACTIVITY_NEW_TASK is set on this launch.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
	
	
	/**
	 * 人员选择，封装了起SelectContactorActivity这个细节，不可选择部门
	 * @param activity
	 * @param selectList
	 * @param isSingleMode
	 * @param canGetStickyList
	 */
	public void choose(Activity activity, ArrayList<ChatGroupMember> selectList,boolean isSingleMode,boolean canGetStickyList){
		choose(activity, selectList, isSingleMode, canGetStickyList, false);
	}
	
	public void addCallback(ChooseCallback callback){
		// Clearing first keeps at most one ChooseCallback; a new registration replaces the
		// previous one.
		callbackList.clear();
		callbackList.add(callback);
	}
	public void addCallbackContent(ChooseCallbackContent chooseCallbackContent){
		this.chooseCallbackContent = chooseCallbackContent;
	}
	public void removeCallBack(ChooseCallback callback){
		callbackList.remove(callback);
	}
	
	/**
	 * 设置是否可以选择部门，全局变量，默认为false，收到选择结果后自动归位
	 */
	void setCanSelectDept(boolean canSelectDept){
		this.canSelectDept = canSelectDept;
	}
	
	/**
	 * 重置各类参数,比如canSelectDept
	 */
	void resetParams(){
		this.canSelectDept = false;
	}
	
	/**
	 * 选择群成员。
	 * @param activity 环境
	 * @param groupId 群组id
	 * @param selectList
	 * @param isSingleMode
	 */
	public void toChooseAtMe(Activity activity,int groupId,ArrayList<ChatGroupMember> selectList,boolean isSingleMode){
		// Uses ATME mode with no limit and opens SelectGroupMemberActivity for the given groupId;
		// this launch sets no NEW_TASK flag.
		setChooseInitData(selectList,isSingleMode);
		setChooseParameter(SelectOperatorSort.ATME, -1, "", false, false);
		Intent intent = new Intent(activity, SelectGroupMemberActivity.class);
		intent.putExtra("groupId",groupId);
		activity.startActivity(intent);
		
	}
	/**
	 * 转发选人
	 * @param activity
	 */
	public void toChooseForward(Activity activity){
		// Forward mode with multiple selection.
		toChooseForward(activity, false,true);
	}
	/**
	 * 发送网页,或者说一般的转发，可以多次选择，最多可以选择很多人或者群交流
	 * @param activity
	 * @param singleMode 是否是单选模式
	 * @param forward 是否为转发选择
	 */
	public void toChooseForward(Activity activity, boolean singleMode,boolean forward){
		// For example, with SESSION_LIST_SHOW_COUNT at 50, the limit is 50 and the prompt is
		// formatted with 50. The operator is FORWARD only when forward is true, and needUserDetail
		// and includeSticky are both false.
		String hintString = String.format(context.getResources().getString(R.string.m03_chat_select_forward_member_over), ChooseForwardActivity.SESSION_LIST_SHOW_COUNT);
		setChooseParameter(forward?SelectOperatorSort.FORWARD:SelectOperatorSort.NORMAL, ChooseForwardActivity.SESSION_LIST_SHOW_COUNT,hintString, false, false);
		Intent intent = new Intent(activity, ChooseForwardActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("singleMode", singleMode);
		activity.startActivity(intent);
	}
	
	/**
	 * 发送网页,或者说一般的转发，可以多次选择，最多可以选择很多人或者群交流
	 * @param activity
	 */
	public void toChooseSendWeb(Activity activity){
		// Opens the same forward screen but in NORMAL mode.
		toChooseForward(activity,false,false);
	}
	
	/**
	 * 选择人员，除了选择人员之外不做任何操作，比如选择群《成员》
	 * @param currService
	 * @param stickyList
	 * @param isSingleMode
	 * @param maxCount
	 */
	public void choosePerson(final Context currService, ArrayList<ChatGroupMember> stickyList,boolean isSingleMode,int maxCount){
		setChooseInitData(stickyList, isSingleMode);
		// Sets the given maxCount with needUserDetail true, and formats the prompt with that
		// maxCount.
		String hintString = String.format(context.getResources().getString(R.string.m03_chat_select_member_over), maxCount);
		setChooseParameter(SelectOperatorSort.NORMAL, maxCount,hintString, true, false);

		//1-如果只传入id没有name，则走下面逻辑
		List<Integer> personIds = new ArrayList<Integer>();
		// Collects PERSON members whose name is empty, since those need syncing before the chooser
		// can show them.
		for(ChatGroupMember cgm:stickyList){
			if(cgm.name.length() == 0 && cgm.type == ChatGroupMember.ChatGroupMemberType.PERSON){
				personIds.add(cgm.memberID);
			}
		}

		// If any ids need syncing, syncPerson runs on a new thread and its result and the context
		// are posted to the handler, which fills in names and then opens the chooser. Otherwise
		// the chooser opens at once.
		if(personIds.size()>0){//需要同步联系人
			final int[] idArr = ListUtil.toArray(personIds);
			new Thread(){
				@Override
				public void run() {
					int result = ContactModule.getInstance().syncPerson(idArr);
					Message msg = handler.obtainMessage();
					msg.what = SYNC_PERSON_FINISH;
					msg.arg1 = result;
					msg.obj = currService;
					handler.sendMessage(msg);
				};
			}.start();
		}else{
			startChoosePersonActivity(currService);
		}
	}
	
	/**
	 * 选择人员的具体操作，可以是普通选择，转发等
	 * @param operator
	 */
	public void setSelectOperatorSort(SelectOperatorSort operator){
		this.operator = operator;
	}
	
	/**
	 * 获取选择人员的具体操作，可以是普通选择，转发等等
	 * @return
	 */
	public SelectOperatorSort getSelectOperatorSort(){
		return this.operator;
	}
	
	/**
	 * 设置是否获取详细的人员信息，默认是false，只获取id和名称。
	 */
	public void setNeedUserDetail(boolean needUserDetail){
		this.needUserDetail = needUserDetail;
	}
	public boolean getNeedUserDetail(){
		return this.needUserDetail;
	}
	
	/**
	 * 最大选择数目，包含初始选择人数
	 * 小于0表示无限制
	 * @param maxCount
	 */
	public void setMaxAmount(int maxCount,String prompt){
		// maxCount is always stored, but the prompt only when it is positive, so a call with 0 or
		// -1 keeps the previous prompt.
		this.maxCount = maxCount;
		//仅大于0需要
		if(maxCount>0){
			this.overAmountPrompt = prompt;
		}
	}
	
	public int getMaxAmount(){
		return this.maxCount;
	}
	
	/**
	 * 获取超过最大数目的提示
	 * @return
	 */
	public String getOverAmountPrompt(){
		ArrayList<ChatGroupMember> stickyList = ChooseUtil.getInstance().getStickyList();
		// Recomputes and overwrites the stored prompt from the remaining room: maxCount 10 with 3
		// sticky items formats it with 7.
		overAmountPrompt = String.format(context.getResources().getString(R.string.m03_chat_select_member_over), maxCount-stickyList.size());
		return overAmountPrompt;
	}
	
	
	/**
	 * 设置结果是否包括非选中项（固定项）
	 * 默认是false
	 * @param includeSticky
	 */
	public void setResultIncludeSticky(boolean includeSticky){
		this.resultIncludeSticky = includeSticky;
	}
	
	public boolean getResultIncludeSticky(){
		return this.resultIncludeSticky;
	}
	
	/**
	 * 添加选人界面
	 * @param activity
	 */
	public void addChooseActivity(ChooseBaseActivity activity){
		chooseActivityList.add(activity);
	}
	
	/**
	 * 移除选人界面，当所有选人界面都移除，即返回到主界面时，该类初始化的数据
	 * 如 初始数据,参数都需要各自清空
	 * @param activity
	 */
	public void removeChooseActivity(ChooseBaseActivity activity){
		// When the last screen leaves, the selections are copied before clearChooseInitData
		// empties selectList, so the listener gets the final picks instead of an emptied list.
		chooseActivityList.remove(activity);
		if(chooseActivityList.size() == 0){
			if(chooseOverCallback != null){
				ArrayList<ChatGroupMember> list = new ArrayList<ChatGroupMember>();
				list.addAll(selectList);
				chooseOverCallback.onChooseOver(list);
			}
			
			clearChooseInitData();
			resetChooseParameter();
		}
	}
	
	public void finishAllChooseActivity(){
		// Size is read once, and finish is called on each non-null entry in order.
		int size = chooseActivityList.size();
		for(int i = 0; i < size; i++){
			ChooseBaseActivity c = chooseActivityList.get(i);
			if(c != null){
				c.finish();
			}
		}
	}
	
	/**
	 * 设置初始数据
	 * @param list
	 * @param isSticky true为固定项，false为选中项
	 */
	public void setChooseInitData(ArrayList<ChatGroupMember> list, boolean isSticky){
		// A null list is ignored, and a non-null one is appended rather than replacing what is
		// there.
		if(list != null){
			if(isSticky){
				stickyList.addAll(list);
			}else{
				selectList.addAll(list);
			}
		}
	}
	
	/**
	 * 清空初始数据，在选人界面都释放时执行，代表整个选人流程结束
	 */
	public void clearChooseInitData(){
		stickyList.clear();
		selectList.clear();
	}
	
	/**
	 * 设置选人参数，主要用于传递一些配置项
	 * @param operator
	 * @param maxCount
	 * @param overAmountPrompt
	 * @param needUserDetail
	 * @param resultIncludeSticky
	 */
	public void setChooseParameter(SelectOperatorSort operator, int maxCount, String overAmountPrompt, boolean needUserDetail, boolean resultIncludeSticky){
		this.operator = operator;
		this.maxCount = maxCount;
		this.overAmountPrompt = overAmountPrompt;
		this.needUserDetail = needUserDetail;
		this.resultIncludeSticky = resultIncludeSticky;
	}
	
	/**
	 * 重置选人参数，将选人所需的参数还原为默认值
	 */
	public void resetChooseParameter(){
		this.operator = SelectOperatorSort.NORMAL;
		this.maxCount = -1;
		this.overAmountPrompt = "";
		this.needUserDetail = false;
		this.resultIncludeSticky = false;
	}
	
	/**
	 * 获取固定项列表
	 * @return
	 */
	public ArrayList<ChatGroupMember> getStickyList(){
		return stickyList;
	}
	
	/**
	 * 获取选择项列表
	 * @return
	 */
	public ArrayList<ChatGroupMember> getSelectList(){
		return selectList;
	}
	
	/**
	 * 启动选择人员的Activity
	 * @param context 当前服务对象
	 */
	void startChoosePersonActivity(Context context){
		Intent intent = new Intent(context, SelectContactorActivity.class);
		// Starting an activity from a non-activity context such as a Service requires
		// FLAG_ACTIVITY_NEW_TASK.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	
	/**
	 * 返回只包含当前用户的列表，用于排除自己
	 * @return
	 */
	public ArrayList<ChatGroupMember> excludeSelf(){
		// The single entry is the current user, as a PERSON with groupID 0 and role ADMIN.
		ArrayList<ChatGroupMember> list = new ArrayList<ChatGroupMember>();
		ChatGroupMember cgm = new ChatGroupMember();
		cgm.memberID = UserManager.getInstance().getCurrUser().getUserId();
		cgm.name = UserManager.getInstance().getCurrUser().getUserRealName();
		cgm.groupID = 0;
		cgm.role = ChatGroupMember.ChatGroupMemberRole.ADMIN;
		cgm.type = ChatGroupMember.ChatGroupMemberType.PERSON;
		list.add(cgm);
		return list;
	}
	
	/**
	 * 退出选择界面接口
	 */
	public interface OnChoooseOverListener{
		public void onChooseOver(ArrayList<ChatGroupMember> res);
	}
	
}
