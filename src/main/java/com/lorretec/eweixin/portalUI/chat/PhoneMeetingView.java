/*
 * Screen for a phone conference among the members passed in the intent extra peopleList. On
 * creation it inflates the layout and fills the member grid. It reads the conference URL and
 * dial-in number from UserSettingModule and, when a URL is set, sends the member list to that URL
 * on a worker thread, which stores the reply's conference id or error message in fields. A waiting
 * popup showing the dial-in number appears 200 ms after creation, and the quit button just
 * finishes the activity.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.android.internal.telephony.ITelephony;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.se.kkplus.R;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONException;

public class PhoneMeetingView extends EWeixinManagedActivity
{


	private GridView phoneGridView;

	private PhoneMeetingAdapter phoneMeetingAdapter;
	
	private ArrayList<ChatGroupMember> memberList;
	private String phoneMeetingID;
	private String errorMessage;
	/**
	 * Value of the reply's error field that marks success.
	 */
	private static final String SUCCESS = "0";
	private boolean phoneMeetingisNow = true;
	
	private Button quitPhoneMeeting;
	private PhoneMeetingWaittingView phoneMeetingWaittingView;
	private String phoneNumber;
	
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.phone_meeting_layout);
		// The extra must hold an ArrayList of ChatGroupMember; the same list object is then handed
		// to the grid adapter.
		memberList = (ArrayList<ChatGroupMember>) getIntent().getSerializableExtra("peopleList");
		phoneMeetingWaittingView = new PhoneMeetingWaittingView(this);
		
		initView();
		// The popup is shown from the handler 200 ms later rather than here, after initView has
		// already set its number text.
		mHandler.sendEmptyMessageDelayed(SHOWWINDOW,200);
	}

	
	private static final int SHOWWINDOW = 1;
	private static final int CLOSEWINDOW = 2;
	
	private Handler mHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case SHOWWINDOW:
				phoneMeetingWaittingView.show();
				break;

			}
		
		};
	};
	

	private void initView()
	{
		phoneGridView = (GridView) findViewById(R.id.phone_meeting_gridview);
		phoneMeetingAdapter = new PhoneMeetingAdapter(this, memberList);
		phoneGridView.setAdapter(phoneMeetingAdapter);
		
		quitPhoneMeeting = (Button)findViewById(R.id.quit_phone_meeting);
		quitPhoneMeeting.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();				
			}
		});
		
		// startPhoto_meeting must run first: it sets phoneNumber synchronously, before its worker
		// starts, and the next line reads that value.
		startPhoto_meeting();
		phoneMeetingWaittingView.setPhoneNumber(phoneNumber);
	}


	/**
	 * 挂断电话
	 */
	private void endCall()
	{
		try
		{
			Class<?> c = Class.forName("android.os.ServiceManager");
			// get the IBinder Object
			Method m = c.getMethod("getService", String.class);
			IBinder binder = (IBinder) m.invoke(null, "phone");
			// get the telephony interface
			com.android.internal.telephony.ITelephony phonyService = ITelephony.Stub
					.asInterface(binder);
			ITelephony.class.getMethod("endCall").invoke(phonyService); // End the call.
		} catch (Exception e)
		{
		}
	}
	
	private void startPhoto_meeting(){
		final String phoneUrl = UserSettingModule.getInstance().getPhoneMeetingConfig();
		phoneNumber = UserSettingModule.getInstance().getPhoneMeetingNumberConfig();
		Log.debug("TAG","phoneUrl is :" + phoneUrl);
		// With an empty URL no request is made, and phoneMeetingID and errorMessage both keep
		// their initial null.
		if(!TextUtils.isEmpty(phoneUrl)){
			new Thread(){
				@Override
				public void run(){
					String phoneJson = ChatModule.getInstance().generaterePhoneMeetingJson(memberList);
					String result = ChatModule.getInstance().call(phoneUrl, phoneJson);
					// A reply that is not valid JSON or lacks a read key throws JSONException,
					// which is dropped, leaving the fields unset.
					try {
						org.json.JSONObject jobj = new org.json.JSONObject(result);
						String error = jobj.getString("error");
						// An error value of "0" stores conferenceID; any other value stores the
						// reply's msg.
						if(SUCCESS.equals(error)){
							phoneMeetingID = jobj.getString("conferenceID");
						}else{
							errorMessage = jobj.getString("msg");
						}
					} catch (JSONException e) {
					}
				}
			}.start();
		}
		
	}
}
