/*
 * Shows and edits the signed-in user's own profile inside a stacked pad container, and runs the
 * whole avatar-change flow. getContentView loads the current user's PersonInfo, inflates the
 * layout, binds it in initUI and registers a local broadcast receiver; onResume reloads and
 * rebinds, and onDestroy unregisters the receiver. Tapping a row pushes an edit or QR item onto
 * the stack, but only when the matching config flag allows it. A new avatar comes either from the
 * camera, written straight to tempFile, or from the album, whose pick arrives by broadcast and is
 * copied to tempFile. Both paths then call doCrop into tempFile_output, and a background thread
 * uploads the result and reports back through handler.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import Ice.StringHolder;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.user.UserModule;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.eweixin.commonUI.containerframework.Event;
import com.lorretec.eweixin.commonUI.containerframework.StackContainer;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.chat.ShowAlbumActivity;
import com.lorretec.eweixin.portalUI.chat.util.SendImageCache;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.portalUIPad.setting.popdialog.PopDialogAnimation;
import com.se.kkplus.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PersonContainer extends StackContainer {
	/**
	 * Also used as the request code sent to the album screen; the receiver checks it so that only
	 * picks made for this container are handled.
	 */
	public static final String TAG = "PersonDetailActivity";

	public static final int REQUEST_MASK = 50000;
	public static final int REQUEST_SELECT_PICTURE = 50001;
	/**
	 * FunctionPlutionClass.onActivityResult dispatches on REQUEST_TAKE_PHOTO and
	 * REQUEST_CROP_PHOTO.
	 */
	public static final int REQUEST_TAKE_PHOTO = 50002;//拍摄图片
	public static final int REQUEST_CROP_PHOTO = 50003;
	public ImageView icon;
	private ImageView signIcon;
	private ImageView phoneIcon;
	private ImageView shortnoIcon;
	private ImageView telephoneIcon;
	private ImageView emailIcon;//职能电话、职位电话、短号、邮箱
	private LinearLayout qr_line;
	private LinearLayout icon_line;
	private LinearLayout sign_line;
	private LinearLayout phone_line;
	private LinearLayout telephone_line;
	private LinearLayout email_line;
	private LinearLayout short_no_line;
	private TextView displayName;
	private TextView signature;
	private TextView jobName;
	private TextView cellPhone;
	private TextView cellPhoneShortNo;
	private TextView telephone;
	private TextView email;

	/**
	 * Item IDs passed to PersonEditItem.setItemID to choose which profile field the pushed edit
	 * item works on.
	 */
	public static final String SIGN = "EditSignature";
	private static final String SHORTNUM = "EditShortNum";
	private static final String PHONE = "EditPhone";
	private static final String TELEPHONE = "EditTelephone";
	private static final String EMAIL = "EditEmail";


	/**
	 * Reloaded in getContentView and onResume; the upload thread reads userID from it and passes
	 * it to modPerson.
	 */
	public PersonInfo info;

	RoundActionSheet actionSheet;
	String res_str_take_camera;//拍 摄
	String res_str_cancel;//取 消
	String res_str_get_pic_from_ablum;//从 相 册 获 取 照 片
	String res_str_choose_pic_hint;//请 选 择 一 张 照 片

	TextView headCamera;//拍 照
	TextView HeadAlbum;  //相 册
	TextView HeadCancel;  //取 消
	/**
	 * Holds the popup most recently built by create(), so PopupwindowOnClick can dismiss it after
	 * a button tap.
	 */
	PointerPopupWindow popupWindow;
	private StringBuilder deptInfosb;

	private LocalBroadcastManager mLocalBroadcastManager;
	/**
	 * Capture and pick target, and the crop's input, at <external storage>/<userID>.png; for
	 * example, user 42 gives ".../42.png".
	 */
	protected String tempFile;
	/**
	 * Set by doCrop to ".../output<userID>.png"; the crop writes here, and the upload thread
	 * scales, uploads and copies this file.
	 */
	public String tempFile_output;
	View rootView;
	public PersonContainer(Activity context) {
		super(context);
	}

	@Override
	public View getContentView() {
		info = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID()) ;
		// tempFile must be set before any capture or album pick, because both flows write to it
		// and doCrop reads it.
		tempFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + info.userID+ ".png";
		rootView = View.inflate(context, R.layout.pad_my_person_detail_layout, null);
		initUI(rootView);
		// The receiver is registered here and unregistered in onDestroy, so each container
		// instance gets album results only while it is alive.
		mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
		IntentFilter filter = new IntentFilter();
		filter.addAction("kk.send_multi_pics");
		mLocalBroadcastManager.registerReceiver(receiver, filter);
		// Must run before initActionSheet, which builds its menu labels from these strings.
		loadResStr();
		initActionSheet();
		return rootView;
	}


	@Override
	public void onResume() {
		super.onResume();
		info =  ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
		// If no person record is found, the screen keeps its previous content.
		if(info==null) return;
		tempFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + info.userID+ ".png";
		// rootView is null until getContentView has run, so a resume before that skips the rebind;
		// initUI re-sets every text and re-attaches the click listeners.
		if(rootView!=null){
			initUI(rootView);
		}
		Log.e("ABC", "onResume"+info.phone);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Guards against onDestroy running before getContentView created the manager.
		if(mLocalBroadcastManager != null && receiver != null)
			mLocalBroadcastManager.unregisterReceiver(receiver);
	}

	/**
	 * Result callback handed to PluginViewExecutor.startPluginView; each launch creates a new
	 * instance, and all of them share the outer container's fields.
	 */
	class FunctionPlutionClass implements PluginViewCallback {

		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			Log.i(TAG,"onActivityResult requestCode >> "+requestCode+" resultCode >> "+resultCode);
			// Non-OK results, such as a cancelled capture or crop, end the flow silently.
			if (resultCode == Activity.RESULT_OK) {
				if (requestCode == REQUEST_CROP_PHOTO) {
					// 上传图片给EasyMi服务器
					WaittingDialog.initWaittingDialog(context,context.getResources().getString(R.string.m05_str_persondetail_icon_uploading));
					// Scaling, file copies and network calls run off the caller's thread; results
					// go back only through handler as arg1/arg2.
					new Thread() {
						@Override
						public void run() {
							//上传头像
							int r1 = -1;//上传头像文件返回
							// r1 is 0 on upload success, -999 for a scaling or final copy failure,
							// otherwise the upload's own code; r2 stays 0 unless modPerson ran.
							int r2 = 0;//服务端返回

							//先在子线程压缩在更新
							StringHolder outIconID = new StringHolder();
							// Scales the cropped file with 1000 by 1000 bounds; a false result
							// skips the upload and reports -999.
							boolean compressiSuccess = BitmapUtil.getScaledBitmap(tempFile_output, 1000, 1000);

							if (compressiSuccess){
								r1 = ContactModule.getInstance().uploadPersonIcon(info.userID, tempFile_output, outIconID);
							}else{
								r1 = -999;
							}

							// The later steps run only after a successful upload, because
							// modPerson needs the icon ID that uploadPersonIcon wrote into
							// outIconID.
							if (r1 == 0) {
								//上传成功把原始图拷贝一份，作为上传照片缓存
								String pathSrc = ContactModule.getInstance().getPersonSrcIconPath(UserManager.getInstance().getCurrUserID());
								try {
									// A failed copy to the source-icon path is swallowed, so it
									// never blocks the profile update below.
									copyFile(tempFile_output, pathSrc,true);
								} catch (IOException e) {
								}
								// Saves the returned icon ID on the person record; a nonzero r2 is
								// shown to the user together with r1.
								r2 = ContactModule.getInstance().modPerson(info, outIconID.value);
								if(r2 == 0){
									//保存到返回的 iconid中
									String path = ContactModule.getInstance().getPersonIconPath(UserManager.getInstance().getCurrUserID());
									try {
										//导入压缩后的路径至头像文件夹中
										compressiSuccess = BitmapUtil.getScaledBitmap(tempFile_output, 100, 100);
										boolean copySuccess = false;
										if (compressiSuccess){
											copySuccess = copyFile(tempFile_output,path,true);
										}
										// Removes the capture or album copy once it is no longer
										// needed.
										FileUtil.deleteDir(tempFile);
										// The in-memory icon cache is cleared only when both steps
										// worked, so getPersonIcon reloads the new file. Otherwise
										// r1 becomes -999 even though the upload itself succeeded,
										// and the user sees the compression error.
										if (compressiSuccess && copySuccess){
											//清除内存缓存
											ContactModule.getInstance().delPersonIconCache(info.userID);
										}else{
											r1 = -999;
										}
									} catch (IOException e) {
									}

								}
							}

							// what = 1 is the only message type the handler acts on.
							Message msg = handler.obtainMessage();
							msg.what = 1;
							msg.arg1 = r1;
							msg.arg2 = r2;
							handler.sendMessage(msg);
						}
					}.start();
				} else if (requestCode == REQUEST_TAKE_PHOTO) {
					doCrop();//调用系统裁剪
				}
			}
		}
	}

	/**
	 * A no-argument Handler binds to the Looper of the thread that constructs this container, so
	 * handleMessage runs there and may touch views.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The waiting dialog is closed for every message, before what is checked.
			WaittingDialog.endWaittingDialog();
			if (msg.what == 1) {
				int r1 = msg.arg1;
				int r2 = msg.arg2;
				// On full success the person and icon are read again to refresh the avatar. For
				// other results, r1 == -999 shows the compression error, and anything else shows
				// the failure text plus "r1|r2"; for example, upload code 5 gives "...5|0".
				if (r1 == 0 && r2 == 0) {
					int userID = UserModule.getInstance().getCurrUserID();
					PersonInfo info = ContactModule.getInstance().getPerson(userID);
					icon.setImageBitmap(ContactModule.getInstance().getPersonIcon(info.userID, info.userName));
					CustemToast.showToast(context, context.getResources().getString(R.string.m05_str_persondetail_icon_upload_succ));
				} else if(r1 == -999){
					CustemToast.showToast(context, context.getResources().getString(R.string.m05_str_persondetail_compress_icon_err));
				}
				else {
					CustemToast.showToast(context, context.getResources().getString(R.string.m05_str_persondetail_icon_upload_fail)+r1+"|"+r2 );
				}
			}
		}
	};

	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("kk.send_multi_pics")) {
				Log.i(TAG,"onReceive ACTION_SEND_MULTI_PICS ");
				String requestCode = intent.getStringExtra("kk.send_multi_pics_requestcode");
				// Picks requested by other screens carry a different request code, or none, and
				// are ignored.
				if (requestCode == null || !requestCode.equals(TAG))
					return;
				ArrayList<String> list = intent.getStringArrayListExtra("kk.send_multi_pics_list");
				// Only the first picked path is used, matching the single_select extra sent to the
				// album.
				if (list.size() == 0)
					return;
				//进行裁剪
				String newPath= list.get(0);
				try {
					// Copying into tempFile lets doCrop read from the same location as the camera
					// path; any failure drops the pick silently.
					copyFile(newPath, tempFile, true);
					doCrop();
				} catch (Exception e) {

				}
			}
		}
	};

	/**
	 * Container framework events are not acted on here.
	 */
	@Override
	public void handleEvent(Event event) {

	}

	/**
	 * Looks up every view and fills it from info, so info must be non-null. Because onResume calls
	 * it again, each call replaces the listeners.
	 */
	void initUI(View rootView){
	    ImageView backView = (ImageView)rootView.findViewById(R.id.back);
		backView.setVisibility(View.GONE);
		TextView titleView = (TextView)rootView.findViewById(R.id.title);

		titleView.setText(context.getResources().getString(R.string.m05_str_mysetting_my_setting));

		icon_line = (LinearLayout) rootView.findViewById(R.id.icon_line);
		icon = (ImageView) rootView.findViewById(R.id.person_icon);
		qr_line = (LinearLayout) rootView.findViewById(R.id.qr_line);
		displayName = (TextView) rootView.findViewById(R.id.display_name);
		jobName = (TextView) rootView.findViewById(R.id.pad_setting_job);
		sign_line = (LinearLayout) rootView.findViewById(R.id.sign_line);
		signature = (TextView) rootView.findViewById(R.id.person_signature);
		signIcon = (ImageView) rootView.findViewById(R.id.sign_icon);
		phone_line = (LinearLayout) rootView.findViewById(R.id.phone_line);
		cellPhone = (TextView) rootView.findViewById(R.id.cell_phone);
		phoneIcon = (ImageView) rootView.findViewById(R.id.phone_icon);
		short_no_line = (LinearLayout) rootView.findViewById(R.id.short_no_line);
		cellPhoneShortNo = (TextView) rootView.findViewById(R.id.cell_phone_short_no);
		shortnoIcon = (ImageView) rootView.findViewById(R.id.short_no_icon);
		telephone_line = (LinearLayout) rootView.findViewById(R.id.telephone_line);
		telephone = (TextView) rootView.findViewById(R.id.telephone);
		telephoneIcon = (ImageView) rootView.findViewById(R.id.telephone_icon);
		email_line = (LinearLayout) rootView.findViewById(R.id.email_line);
		email = (TextView) rootView.findViewById(R.id.email);
		emailIcon = (ImageView) rootView.findViewById(R.id.email_icon);
		// Logs the on-disk icon path and its size (File.length() is 0 when the file is absent) to
		// help trace avatar updates.
		icon.setImageBitmap(ContactModule.getInstance().getPersonIcon(info.userID, info.userName));
		String path = ContactModule.getInstance().getPersonIconPath(info.userID);
		File f = new File(path);
		Log.e(TAG, "info.userID: "+info.userID + " path:"+path+" file.length:"+f.length());
		displayName.setText(info.userName);

		// Shows a fallback string when the position is null or empty.
		if(info.getPositionN18i() != null && !"".equals(info.getPositionN18i())){
			jobName.setText(info.getPositionN18i());
		}else{
			jobName.setText(context.getResources().getString(R.string.m05_str_mysetting_noposition));
		}

		signature.setText(info.signature);
		Log.e(TAG, "position = "+info.getPositionN18i());
		// With a nonzero department ID, the visible department string is only written to the log,
		// not shown.
		if(info.departmentID!=0){
			ContactModule.getInstance().getDepartment(info.departmentID);
			deptInfosb = new StringBuilder();
			Log.e(TAG, "deptInfo = "+ContactModule.getInstance().getUserVisibleDeptString(ContactModule.getInstance().getDepartment(info.departmentID)));
		}
		cellPhone.setText(info.phone);
		cellPhoneShortNo.setText(info.shortNo);
		telephone.setText(info.telephone);
		email.setText(info.email);
		// Avatar editing is enabled only when the photo config flag is on; otherwise tapping the
		// icon does nothing.
		if(UserSettingModule.getInstance().getKKConfigPhoto()){
			icon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PointerPopupWindow popupWindow = create();
					popupWindow.setAlignMode(PointerPopupWindow.AlignMode.CENTER_FIX);
					popupWindow.showAsPointer(v);
				}
			});
		}
		// The QR row is always clickable, whatever the config flags.
		qr_line.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShowQRItem qrItem = new ShowQRItem(context);
				qrItem.setItemID("QR");
				pushItem(qrItem);
				PopDialogAnimation.executeAnimation(PopDialogAnimation.AnimationType.DEFAULT, qrItem.getView(), false);
			}
		});
		// One contact flag gates the phone, short number, telephone and email rows; email gets a
		// listener but no icon is made visible for it.
		if(UserSettingModule.getInstance().getKKConfigContact()){//电话初聘
			phoneIcon.setVisibility(View.VISIBLE);
			phone_line.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PersonEditItem personEditItem = new PersonEditItem(context);
					// Every edit item is pushed with setNeedConfirmWhenPause(true).
					personEditItem.setNeedConfirmWhenPause(true);
					personEditItem.setItemID(PHONE);
					pushItem(personEditItem);
					PopDialogAnimation.executeAnimation(PopDialogAnimation.AnimationType.DEFAULT, personEditItem.getView(), false);
				}
			});

			shortnoIcon.setVisibility(View.VISIBLE);
			short_no_line.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PersonEditItem personEditItem = new PersonEditItem(context);
					personEditItem.setItemID(SHORTNUM);
					personEditItem.setNeedConfirmWhenPause(true);
					pushItem(personEditItem);
					PopDialogAnimation.executeAnimation(PopDialogAnimation.AnimationType.DEFAULT, personEditItem.getView(), false);
				}
			});

			telephoneIcon.setVisibility(View.VISIBLE);
			telephone_line.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PersonEditItem personEditItem = new PersonEditItem(context);
					personEditItem.setItemID(TELEPHONE);
					personEditItem.setNeedConfirmWhenPause(true);
					pushItem(personEditItem);
					PopDialogAnimation.executeAnimation(PopDialogAnimation.AnimationType.DEFAULT, personEditItem.getView(), false);
				}
			});

			email_line.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PersonEditItem personEditItem = new PersonEditItem(context);
					personEditItem.setItemID(EMAIL);
					personEditItem.setNeedConfirmWhenPause(true);
					pushItem(personEditItem);
					PopDialogAnimation.executeAnimation(PopDialogAnimation.AnimationType.DEFAULT, personEditItem.getView(), false);
				}
			});
		}
		// The signature row is editable only when the signature config flag is on.
		if(UserSettingModule.getInstance().getKKConfigSignature()){//个性签名初聘
			signIcon.setVisibility(View.VISIBLE);
			sign_line.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PersonEditItem personEditItem = new PersonEditItem(context);
					personEditItem.setItemID(SIGN);
					personEditItem.setNeedConfirmWhenPause(true);
					pushItem(personEditItem);
					PopDialogAnimation.executeAnimation(PopDialogAnimation.AnimationType.DEFAULT, personEditItem.getView(), false);
				}
			});
		}

	}

	/**
	 * Caches the localized labels that initActionSheet uses for its menu.
	 */
	protected void loadResStr() {
		res_str_take_camera = context.getResources().getString(R.string.m05_str_persondetail_take_camera);
		res_str_cancel = context.getResources().getString(R.string.m05_str_persondetail_cancel);
		res_str_get_pic_from_ablum = context.getResources().getString(R.string.m05_str_persondetail_ablum_pic);
		res_str_choose_pic_hint = context.getResources().getString(R.string.m05_str_persondetail_choose_pic_hint);
	}

	/**
	 * Builds a fresh popup of popup_width pixels on each avatar tap and stores it in popupWindow,
	 * replacing any earlier one.
	 */
	private PointerPopupWindow create() {
		int w = context.getResources().getDimensionPixelSize(R.dimen.popup_width);
		popupWindow = new PointerPopupWindow(context,w);
		View view = context.getLayoutInflater().inflate(R.layout.pad_my_pophead, null);
		setOnClickHead(view);
		popupWindow.setContentView(view);
		popupWindow.setPointerImageRes(R.drawable.ic_popup_pointer);
		return popupWindow;
	}

	/**
	 * Each of the three buttons gets its own PopupwindowOnClick, which tells them apart by view
	 * ID.
	 */
	private void setOnClickHead(View view){
		headCamera = (TextView)view.findViewById(R.id.camera);
		HeadAlbum = (TextView)view.findViewById(R.id.album);
		HeadCancel = (TextView)view.findViewById(R.id.cancel);

		headCamera.setOnClickListener(new PopupwindowOnClick());
		HeadAlbum.setOnClickListener(new PopupwindowOnClick());
		HeadCancel.setOnClickListener(new PopupwindowOnClick());
	}

	class PopupwindowOnClick implements View.OnClickListener{

		@Override
		public void onClick(View v) {

			// The camera opens only after CAMERA permission is granted, with its output aimed at
			// tempFile; REQUEST_TAKE_PHOTO then leads to doCrop. A denial does nothing.
			if(v.getId() == R.id.camera){
				PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
					@Override
					public void onResult(boolean isGranted) {
						if (isGranted){
							Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(tempFile)));
							PluginViewExecutor.getInstance().startPluginView(REQUEST_TAKE_PHOTO, intent, new FunctionPlutionClass());
						}
					}
				});
			}else if (v.getId() == R.id.album) {
				// The album path clears earlier send-image state and opens a single-select album
				// tagged with TAG. Its result arrives through the broadcast receiver, not through
				// onActivityResult.
				SendImageCache.getInstance().clearAllSendImageRelevantCache();
				Intent intent = new Intent(context, ShowAlbumActivity.class);
				intent.putExtra("single_select", true);
				intent.putExtra("request_code", TAG);
				context.startActivity(intent);
			}
			// Any button, including cancel, dismisses the popup, even while a camera permission
			// request may still be pending.
			if(popupWindow != null && popupWindow.isShowing()){
				popupWindow.dismiss();
			}
		}
	}

	/**
	 * 创建选择图片的actionSheet
	 */
	protected void initActionSheet() {
		// Offers the same camera and album paths as the popup. The last index (2, cancel) is
		// passed to addMenu, and onItemClick acts only on indexes 0 and 1.
		actionSheet = new RoundActionSheet(context);
		String[] menuItems = { res_str_take_camera,res_str_get_pic_from_ablum, //拍照、从相册抓取
				res_str_cancel/*取消*/ };
		actionSheet.addMenu(menuItems, menuItems.length - 1);

		actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
			@Override
			public void onItemClick(int index) {

				if (index == 0) {
					PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
						@Override
						public void onResult(boolean isGranted) {
							if (isGranted){
								Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
								intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(tempFile)));
								PluginViewExecutor.getInstance().startPluginView(REQUEST_TAKE_PHOTO, intent, new FunctionPlutionClass());
							}
						}
					});
				} else if (index == 1) {
				        SendImageCache.getInstance().clearAllSendImageRelevantCache();
					Intent intent = new Intent(context, ShowAlbumActivity.class);
					intent.putExtra("single_select", true);
					intent.putExtra("request_code", TAG);
					context.startActivity(intent);

				}
			}
		});
	}

	/**
	 * Starts the crop activity on tempFile with a 1:1 aspect ratio. The result is written as a PNG
	 * to tempFile_output, with return-data false, so the image is read back from that file.
	 * Completion comes back as REQUEST_CROP_PHOTO to a new callback.
	 */
	void doCrop() {
		Uri uri = Uri.fromFile(new File(tempFile));
		tempFile_output = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/"+"output"+info.userID + ".png";
		Uri output = Uri.fromFile(new File(tempFile_output));
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.name());
		PluginViewExecutor.getInstance().startPluginView(REQUEST_CROP_PHOTO,intent, new FunctionPlutionClass());
	}

	/**
	 * Returns false without copying when the source is missing, is not a regular file or cannot be
	 * read. It deletes an existing target only when overWriteTarget is true, then copies in 8 KB
	 * chunks until read returns 0 or -1. Both streams are closed in finally blocks, and an
	 * IOException reaches the caller.
	 */
	public boolean copyFile(String oldPath, String newPath,boolean overWriteTarget) throws IOException {
		File f0 = new File(oldPath);
		File f1 = new File(newPath);
		if (!f0.exists())
			return false;
		else if (!f0.isFile())
			return false;
		else if (!f0.canRead())
			return false;
		if (f1.exists() && overWriteTarget){
			f1.delete();
		}
		FileInputStream in = new FileInputStream(f0);
		try {
			FileOutputStream out = new FileOutputStream(f1);
			try {
				byte[] buffer = new byte[8192];
				int len;
				while ((len = in.read(buffer)) > 0) {
					out.write(buffer, 0, len);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
		return true;
	}

	@Override
	protected void addRefreshStrategy() {
		// Value texts register at size 16 and row labels at 18. The rows and spacers get
		// LayoutSizeStrategy instances, with their arguments passed exactly as written.
		TextSizeStrategy t16 = new TextSizeStrategy(16);
		viewRefresher.addStrategy(R.id.pad_setting_job, t16);
		viewRefresher.addStrategy(R.id.cell_phone, t16);
		viewRefresher.addStrategy(R.id.cell_phone_short_no, t16);
		viewRefresher.addStrategy(R.id.telephone, t16);
		viewRefresher.addStrategy(R.id.person_signature, t16);
		viewRefresher.addStrategy(R.id.email, t16);

		TextSizeStrategy t18 = new TextSizeStrategy(18);
		viewRefresher.addStrategy(R.id.tv_phone, t18);
		viewRefresher.addStrategy(R.id.tv_short_number, t18);
		viewRefresher.addStrategy(R.id.tv_landline_telephone, t18);
		viewRefresher.addStrategy(R.id.tv_email, t18);
		viewRefresher.addStrategy(R.id.tv_qrcode, t18);

		viewRefresher.addStrategy(R.id.tv_sign, t18);

		LayoutSizeStrategy t21 = new LayoutSizeStrategy(0,50,52,54);
		viewRefresher.addStrategy(R.id.phone_line, t21);
		viewRefresher.addStrategy(R.id.short_no_line, t21);
		viewRefresher.addStrategy(R.id.telephone_line, t21);
		viewRefresher.addStrategy(R.id.email_line, t21);
		viewRefresher.addStrategy(R.id.qr_line, t21);
		viewRefresher.addStrategy(R.id.sign_line, t21);

		LayoutSizeStrategy spacing = new LayoutSizeStrategy(0,20,20,30);
		viewRefresher.addStrategy(R.id.spacing_email, spacing);
		viewRefresher.addStrategy(R.id.spacing_qr, spacing);
	}
}
