/*
 * Confirmation screen for a QR-code scan login, where the code arrives in the qr_code extra. The
 * login button shows a waiting dialog, checks the network and the command connection, and then
 * runs UserManager.scanLoginEKP on a background thread. Each outcome is posted as a result code to
 * the handler, which closes the dialog on the main thread and either finishes or shows a tip
 * window. The close and cancel buttons both just finish.
 */
package com.lorretec.eweixin.portalUI.main;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

public class ScanLoginActivity extends TitleManageActivity {
	private Context mContext;
	public final static String TAG = "ScanLoginActivity";

	private String qrCode;
	
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.activity_scan_login);
		mContext = this;
		
		// qrCode is null if the extra is missing; it is passed unchanged to scanLoginEKP.
		qrCode = getIntent().getStringExtra("qr_code");
		Log.debug(TAG, "childOnCreate >> " + qrCode);
		
		initView();
	}

	private void initView() {
		setTitleName(getResources().getString(R.string.m00_scan_login_ekp_title)); // 设置标题的名称
		TextView back = (TextView) findViewById(R.id.back);
		// With its drawables cleared and the close text set, this title button acts as a close
		// button and finishes the screen just like cancel.
		back.setCompoundDrawables(null, null, null, null);
		back.setPadding(24, 0, 0, 0);
		back.setText(getResources().getString(R.string.m00_titlebar_close));
		back.setOnClickListener(cancelClickListener);

		TextView login_btn = (TextView) findViewById(R.id.login_btn);
		login_btn.setOnClickListener(loginClickListener);

		TextView cancel = (TextView) findViewById(R.id.cancel);
		cancel.setOnClickListener(cancelClickListener);
	}

	View.OnClickListener cancelClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	View.OnClickListener loginClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			WaittingDialog.initWaittingDialog(ScanLoginActivity.this,
					getResources().getString(R.string.m00_scan_login_ekp_logining));
			// When the device is offline or the command connection is not in the CONNECT state,
			// code -1 is sent through the same handler, so the dialog closes the same way it does
			// for a real result.
			CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
			if (!NetworkUtil.CheckNetWork(mContext)
					|| connState != CommunicatorManagerInterface.ConnState.CONNECT) {
				handler.sendEmptyMessage(-1);
				return;
			}

			// The login call runs off the main thread, and its int result comes back through the
			// handler created with this activity.
			new Thread() {
				public void run() {
					int res = UserManager.getInstance().scanLoginEKP(qrCode);
					handler.sendEmptyMessage(res);
				};
			}.start();
		}
	};

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			WaittingDialog.endWaittingDialog();
			// Result 0 finishes the screen, while 340 and -1 show tips; any other code only closes
			// the waiting dialog and leaves the screen open.
			if (msg.what == 0) {
				finish();
			} else if (msg.what == 340) {
				showPopWindow(getResources().getString(R.string.m00_scan_login_ekp_qr_expired));
			} else if (msg.what == -1) {
				showPopWindow(getResources().getString(R.string.m00_scan_login_ekp_not_network));
			}
		}
	};

	private void showPopWindow(final String content) {
		CenterWindowTips mCenterWindowTips = new CenterWindowTips(this);
		mCenterWindowTips.setTitleStr(getResources().getString(R.string.m01_str_common_tip_title));
		mCenterWindowTips.setTitleGravity(Gravity.LEFT);
		mCenterWindowTips.setContentStr(content);
		mCenterWindowTips.setsureButtonStr(getResources().getString(R.string.m05_l_center_btn_sure));
		mCenterWindowTips.setType(1);

		mCenterWindowTips.setClickListener(new CenterWindowTips.OnClickListener() {
			@Override
			public void onSureClick() {
				// The content string shows which tip is open. Only the expired-QR tip sets
				// RESULT_OK and finishes on confirm, so after the no-network tip the user stays on
				// this screen and can try again.
				if (getResources().getString(R.string.m00_scan_login_ekp_qr_expired).equals(content)) {
					setResult(RESULT_OK);
					finish();
				}
			}

			@Override
			public void onCancelClick() {
			}
		});

		mCenterWindowTips.show();
	}

}
