/*
 * Lists the per-session storage entries that StorageManager reports and lets the user pick some or
 * all of them for deletion. MyAdatper owns the selection list, and the activity reads it to drive
 * the select-all button, the delete button and the selected-size summary. Deleting needs a command
 * connection and a confirmation dialog. A worker thread then deletes each selected session's files
 * through KKFileManager and records each finished entry in successList. A Handler on the UI thread
 * removes those entries from the data and the selection, reports the counts, and clears
 * successList for the next run.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.commonUI.util.OptionDialog;
import com.lorretec.eweixin.commonUI.util.OptionDialog.OnPopuClickListener;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.PersonNameManager;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.featurePlugin.FeaturePluginManager;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portal.storageManage.SessionStorageData;
import com.lorretec.eweixin.portal.storageManage.StorageManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.se.kkplus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ClearSessionStorageActivity extends TitleManageActivity{
    public static final int SESSION_LIST_SHOW_COUNT=300;
    /**
     * The view fields are assigned in initView, which childOnCreate calls, so they are null until
     * then.
     */
    ListView listView;
    TextView selectTextView;
	TextView deleteTextView;
	TextView selectSummaryTextView;
	ImageView selectButton;
	LinearLayout noMessageHint;
	LinearLayout actionLayout;
	/**
	 * The same list object is handed to the adapter, so removing an entry here also removes it
	 * from the rows the adapter shows.
	 */
	List<SessionStorageData> initDatas;
	MyAdatper adatper;
	SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
	Handler handler;
	
	int currentIndex=SESSION_LIST_SHOW_COUNT;
	
	boolean allSelectFlag=false;
	
	/**
	 * Filled by the worker thread in doDelete, read by the handler after that thread's message
	 * arrives, then cleared there.
	 */
	List<SessionStorageData> successList=new ArrayList<>();
	
	 @Override
	protected void childOnCreate() {
		super.childOnCreate();
		initView();
	}
	 
	@Override
	protected void onClickBack() {
		super.onClickBack();
		// The activity finishes after the superclass handles the back action.
		finish();
	}
	
	private void initView(){
		setContentView(R.layout.m05_storage_manage_clear_session_activity);
		
		listView=(ListView)findViewById(R.id.listview);
		
		selectTextView=(TextView)findViewById(R.id.selectTextView);
		deleteTextView=(TextView)findViewById(R.id.deleteTextView);
		selectSummaryTextView=(TextView)findViewById(R.id.selectedSummary);
		selectButton=(ImageView)findViewById(R.id.selectButton);
		noMessageHint=(LinearLayout)findViewById(R.id.no_msg);
		actionLayout=(LinearLayout)findViewById(R.id.actionLayout);
		
		
		// The adapter must exist before the listeners below and
		// checkNoSession/setDeleteButtonState run, since they all call into it.
		initDatas=StorageManager.getInstance().getSessionStorageDatas();
		
		adatper=new MyAdatper(initDatas);
		listView.setAdapter(adatper);
		selectButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With an empty list, isAllSelected would report true because 0 equals 0, so the
				// toggle is skipped entirely.
				if(initDatas.size()==0) return ;
				
				if(isAllSelected()){
					adatper.cancelAllSelect();
				}
				else{
					adatper.allSelect();
				}
				setSelectState();
			}
		});
		
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {		
				adatper.handleSelect(position);
			}
		});
		
		deleteTextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Deletion is refused unless the command connection state is CONNECT; the toast
				// says there is no network.
				if(CommunicatorManager.getInstance().getCmdConnectState()!= CommunicatorManagerInterface.ConnState.CONNECT){
					Toast.makeText(context,"没有网络",Toast.LENGTH_SHORT).show();
					return;
				}
				OptionDialog dialog=new OptionDialog(context);
		   		dialog.showOption(false,true);
		   		dialog.setTitleStr(context.getResources().getString(R.string.m07_record_action_dialog_title));
		   		dialog.setButton1Text(context.getResources().getString(R.string.m07_record_action_dialog_button_cancel));
		        dialog.setButton2Text(context.getResources().getString(R.string.m07_record_action_dialog_button_sure));
		        dialog.setMessage(context.getResources().getString(R.string.m05_storage_manage_clear_session_confirm_delete));
		        // Only the confirm button starts the deletion; cancel just lets the dialog close.
		        dialog.setClickListener(new OnPopuClickListener() {
		   			@Override
		   			public void onSureClick(boolean b) {
		   				doDelete();
		   			}
		   			
		   			@Override
		   			public void onCancelClick() {
		   				
		   			}
		   		});
		   		
		   		dialog.show();
			}
		});
		
		//初始化删除完成后的处理
		handler=new Handler(){
			@Override
			public void handleMessage(Message message) {
				super.handleMessage(message);
				WaittingDialog.endWaittingDialog();
				List<SessionStorageData> selectedList=adatper.getSelectedList();
				
				// Both counts are taken before the loop below, because that loop shrinks
				// selectedList; for example 5 selected and 3 succeeded gives "成功 3 条 , 失败 2 条",
				// and 2 entries stay selected.
				int successCount=successList.size();
				int allCount=selectedList.size();
				
				//删除成功的数据 从列表中移除
				for(SessionStorageData data:successList){
					initDatas.remove(data);
					selectedList.remove(data);
				}
				//提示
				if(successCount==allCount){
					Toast.makeText(context, "操作成功",Toast.LENGTH_SHORT).show();
				}
				else{
					Toast.makeText(context, "成功 "+successCount+" 条  , 失败 "+(allCount-successCount)+" 条", Toast.LENGTH_SHORT).show();
				}
				// Passes the same, now shortened list back and triggers notifyDataSetChanged so
				// the removed rows disappear.
				adatper.setDatas(initDatas);
				setSelectState();
				successList.clear();
				checkNoSession();
			}
		};
		
		setTitleName(getResources().getString(R.string.m05_storage_manage_title_clear_im_img_and_voice));
		// Runs once at startup to show either the no-message hint or the action bar;
		// setDeleteButtonState then starts with the delete button disabled and a summary of 0B.
		checkNoSession();
		setDeleteButtonState();
	}
	
	/**
	 * 开始运行删除操作 
	 */
	private void doDelete(){
		// This is the adapter's live selection list, and the worker thread iterates it directly.
		final List<SessionStorageData> selectedList=adatper.getSelectedList();
		// The early return keeps the waiting dialog from opening when nothing would later close
		// it.
		if(selectedList.size()==0) return ;
		
		WaittingDialog.initWaittingDialog(context,"");
		
		new Thread(){
			public void run() {
				for(SessionStorageData sessionStorageData:selectedList){
					// Every stored file path of the session is passed to KKFileManager; the result
					// of each delete is not checked before the entry counts as done.
					for(String str:sessionStorageData.allSessionFilePathList){
						KKFileManager.getInstance().deleteKKFile(str);
					}
					successList.add(sessionStorageData);
				}
				// A single empty message is sent after all entries are processed, so the handler
				// sees the complete successList.
				handler.sendEmptyMessage(0);
			};
		}.start();
		
		
	}
	
	private boolean isAllSelected(){
		List<SessionStorageData> selectedList=adatper.getSelectedList();
		// Only the sizes are compared, so the result is true whenever the selection count equals
		// the data count, including both being zero.
		if(selectedList.size()==initDatas.size()){
			return true;
		}
		return false;
	}
	
	private void checkNoSession(){
		if(initDatas.size()==0){
			noMessageHint.setVisibility(View.VISIBLE);
			// The header is reset explicitly here, because setSelectState would show "cancel all"
			// on an empty list, where isAllSelected returns true.
			selectTextView.setText(getResources().getString(R.string.m03_l_session_manage_all_select));
			selectButton.setBackgroundResource(R.drawable.m03_session_manage_unselect);
			actionLayout.setVisibility(View.GONE);
		}
		else{
			noMessageHint.setVisibility(View.GONE);
			actionLayout.setVisibility(View.VISIBLE);
		}
	}
	
	private void setSelectState(){
		if(isAllSelected()){
			selectTextView.setText(getResources().getString(R.string.m03_l_session_manage_all_cancel_select));
			selectButton.setBackgroundResource(R.drawable.checkbox_checked);
		}
		else{
			selectTextView.setText(getResources().getString(R.string.m03_l_session_manage_all_select));
			selectButton.setBackgroundResource(R.drawable.checkbox_normal);
		}
		// Each change to the selection also refreshes the delete button and the size summary.
		setDeleteButtonState();
	}
	
	private void setDeleteButtonState(){
		List<SessionStorageData> selectDatas = adatper.getSelectedList();
		if (selectDatas.size() == 0) {
			deleteTextView.setTextColor(Color.GRAY);
			deleteTextView.setEnabled(false);
			selectSummaryTextView.setText(getResources().getString(R.string.m05_storage_manage_clear_file_selected)+"0B");
		} else {
			deleteTextView.setTextColor(Color.RED);
			deleteTextView.setEnabled(true);	
			
			// Adds up the size of each selected entry; for example, entries of 1024 and 2048 give
			// 3072, which FileUtil.convertFileSize formats for the summary.
			long size=0;
			for(SessionStorageData data:selectDatas){
				size+=data.size;
			}
			selectSummaryTextView.setText(getResources().getString(R.string.m05_storage_manage_clear_file_selected)+FileUtil.convertFileSize(size));
		}
	}
	
	public class MyAdatper extends BaseAdapter {
		List<SessionStorageData> datas=new ArrayList<>();
		/**
		 * Membership is tested with contains/remove, so it follows SessionStorageData's equals.
		 */
		List<SessionStorageData> selectList=new ArrayList<>();
		public MyAdatper(List<SessionStorageData> datas) {
			this.datas = datas;
		}
		public void setDatas(List<SessionStorageData> datas){
			this.datas=datas;
			MyAdatper.this.notifyDataSetChanged();
		}
		
		public List<SessionStorageData> getSelectedList(){
			return selectList;
		}
		
		public void allSelect(){
			// The selection is cleared before addAll so that selecting all twice does not add
			// duplicates.
			selectList.clear();
			selectList.addAll(datas);
			MyAdatper.this.notifyDataSetChanged();
		}
		public void cancelAllSelect(){
			selectList.clear();
			MyAdatper.this.notifyDataSetChanged();
		}
		
		//处理选择 position 项 的按钮状态
		public void handleSelect(int position){
			// Reads from initDatas rather than datas; both refer to the same list, because
			// setDatas is only ever given initDatas.
			SessionStorageData data=initDatas.get(position);
			if(selectList.contains(data)){
				selectList.remove(data);
			}
			else{
				selectList.add(data);
			}
			
			MyAdatper.this.notifyDataSetChanged();
			// Refreshes the header checkbox and the delete button after each toggle.
			setSelectState();
		}
		

		@Override
		public int getCount() {
			return datas.size();
		}

		@Override
		public Object getItem(int position) {
			return datas.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			SessionStorageData item=datas.get(position);
			ViewHolder holder;
			// Recycled rows keep their ViewHolder in the view tag, so the child views are looked
			// up only when a row is first inflated.
			if(convertView==null){
				holder=new ViewHolder();
				convertView = View.inflate(context,R.layout.storage_manage_clear_session_item, null);
				holder.head_pic=(ImageView)convertView.findViewById(R.id.chat_item_head_pic);
				holder.sessionName=(TextView)convertView.findViewById(R.id.session_name);
				holder.storageSize=(TextView)convertView.findViewById(R.id.storage_size);
				holder.selectButton=(ImageView)convertView.findViewById(R.id.selectButton);
				holder.mainLayout=(RelativeLayout)convertView.findViewById(R.id.item_main);
				convertView.setTag(holder);
			}
			else{
				holder=(ViewHolder)convertView.getTag();
			}
			//设置状态
			holder.selectButton.setVisibility(View.VISIBLE);
			if(selectList.contains(item)){
				holder.selectButton.setBackgroundResource(R.drawable.checkbox_checked);
			}
			else{
				holder.selectButton.setBackgroundResource(R.drawable.checkbox_normal);
			}
			// The click listener is replaced on every bind because a recycled row may now show a
			// different position.
			holder.selectButton.setOnClickListener(null);
			holder.selectButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					handleSelect(position);
				}
			});
			convertView.findViewById(R.id.item_divider);
			
			//设置大小样式
			BaseRefreshStrategy textSizeStrategy=new TextSizeStrategy(17);
			BaseRefreshStrategy textSizeStrategyPN=new TextSizeStrategy(13);
			
			textSizeStrategy.refreshSelf(holder.storageSize);
			textSizeStrategyPN.refreshSelf(holder.sessionName);
			
			BaseRefreshStrategy imageSizeStrategy=new ImageSizeStrategy(48);
			imageSizeStrategy.refreshSelf(holder.head_pic);
			
			BaseRefreshStrategy layoutSizeStrategy=new LayoutSizeStrategy(0,70,74,78);
			layoutSizeStrategy.refreshSelf(holder.mainLayout);
			
			
			ChatSession session=(ChatSession)item.sessionInfo;
			// typeName is the default label, and the switch below overwrites it for most session
			// types.
			holder.sessionName.setText(session.typeName);
			
			// If no case below sets it, bitmap stays null and setImageBitmap(null) clears any
			// image left on a recycled row.
			Bitmap bitmap=null;
			switch(session.sessionType){
			case P2P://如果是和自己聊天
				// A P2P session whose typeId is the current user shows the computer icon and the
				// my-PC label; the break inside the if skips the contact name lookup.
				if(session.typeId==UserManager.getInstance().getCurrUserID()&&session.sessionType==EMessageSessionType.P2P){
					bitmap=((BitmapDrawable)getResources().getDrawable(R.drawable.computer_icon)).getBitmap();
					holder.sessionName.setText(getResources().getString(R.string.m01_str_session_mypc));
					break;
				}
				// If no person info comes back, personName stays empty and getPersonIcon receives
				// an empty name.
				String personName="";
                PersonNameManager.SimplePersonInfo p = PersonNameManager.getInstance().asyncPersoninfo(session.typeId);
                if (p != null) {
                    personName=p.getNameN18i();
                    holder.sessionName.setText(personName);
                } else {
                    holder.sessionName.setText(session.typeName);
                }
				bitmap=ContactModule.getInstance().getPersonIcon(session.typeId,personName);
				break;
			case Group:
				bitmap=ChatGroupModule.getInstance().getChatGroupIcon(session.typeId,ChatGroup.ChatGroupType.GROUP);
				break;
			case Discuss:
				bitmap=ChatGroupModule.getInstance().getChatGroupIcon(session.typeId,ChatGroup.ChatGroupType.DISCUSS);
				break;
			case App:
				bitmap=AppModule.getInstance().getAppIcon(""+session.typeId);
				// The app icon is given rounded corners with a radius of 90 dip converted to
				// pixels.
				bitmap= BitmapUtil.toRoundCorner(bitmap,AndroidUtil.dip2px(context, 90));
				String appName=AppModule.getInstance().getAppName(""+session.typeId);
				// An empty app name falls back to the session's typeName.
				holder.sessionName.setText((appName.equals("")?session.typeName:appName));
				break;
			case Service:
				bitmap=PublicServiceModule.getInstance().getPublicServiceIcon(session.typeId);
				PublicSrv publicSrv=PublicServiceModule.getInstance().getPublicSrv(session.typeId);
				if(publicSrv!=null){
					holder.sessionName.setText(publicSrv.name);
				}
				else{
					holder.sessionName.setText(session.typeName);
				}
				break;
			case Broadcast:
				bitmap= BitmapFactory.decodeResource(context.getResources(), R.drawable.broadcast_icon);
				holder.sessionName.setText(context.getResources().getString(R.string.m02_str_chat_broadcast_msg));
				break;
			case SMS:
				bitmap= BitmapFactory.decodeResource(context.getResources(), R.drawable.broadcast_icon);
				holder.sessionName.setText(context.getResources().getString(R.string.m02_msg_sms));
				break;
			case FeaturePlugin:
				// Feature plugins are looked up by createrName rather than typeId, and the label
				// stays typeName.
				bitmap=FeaturePluginManager.getInstance().getPluginIcon(session.createrName);
				break;
			}
			
			holder.head_pic.setImageBitmap(bitmap);
			holder.storageSize.setText(FileUtil.convertFileSize(item.size));
			return convertView;
		}
	}
	
	/**
	 * Caches the child views of one row layout so getView can reuse them through the view tag.
	 */
	public static class ViewHolder{
		public ImageView head_pic;
		public TextView sessionName;
		public TextView storageSize;
		public ImageView selectButton;
		public RelativeLayout mainLayout;
	}
	
}
