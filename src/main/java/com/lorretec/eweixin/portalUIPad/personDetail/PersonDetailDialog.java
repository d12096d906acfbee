/*
 * Shows the signed-in user's profile and lets them replace their avatar or open sub-dialogs to
 * edit sex, signature, phone numbers and email. onCreateView registers a local broadcast receiver.
 * onResume loads the current person, derives two image paths from the user ID and fills the views.
 * A new avatar enters either by camera capture into tempFile or by an album pick that the receiver
 * copies into tempFile, and both routes call doCrop, which writes the cropped square to outFile.
 * When the crop result arrives, a background thread scales, uploads and saves the image, then
 * posts result codes to the handler, which refreshes the icon and deletes both files; onDestory
 * unregisters the receiver.
 */
package com.lorretec.eweixin.portalUIPad.personDetail;

import Ice.StringHolder;

import KK.EUserSex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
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
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.user.UserModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUIPad.setting.TitleManagePopDialog;
import com.lorretec.eweixin.portalUIPad.setting.popdialog.PopDialogManager;
import com.lorretec.eweixin.portalUIPad.setting.utils.CustemToast;
import com.lorretec.eweixin.portalUIPad.setting.utils.WaittingDialog;
import com.se.kkplus.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 个人资料详情
 */
public class PersonDetailDialog extends TitleManagePopDialog {
    /**
     * TAG also serves as the album request code: the album click puts it in the bundle and the
     * receiver accepts only broadcasts carrying it back.
     */
    private static final String   TAG                    = "PersonDetailDialog";
    /**
     * Each request code is REQUEST_MASK OR-ed with a small number; 50000 has its low four bits
     * clear, so the three codes are 50001, 50002 and 50003, and onActivityResult compares
     * requestCode against them exactly.
     */
    public static final int        REQUEST_MASK          = 50000;
    public static final int        REQUEST_SELECT_PICTURE = REQUEST_MASK | 1;
    public static final int        REQUEST_TAKE_PHOTO    = REQUEST_MASK | 2;
    public static final int        REQUEST_CROP_PHOTO    = REQUEST_MASK | 3;

   
    private LinearLayout          camera_line;
    private ImageView           camera_Icon;
    private LinearLayout             ablum_line;
    private ImageView          ablum_Icon;
    /**
     * Profile of the current user, looked up again on every onResume; when the lookup gives null
     * the views are left unfilled and none of the row listeners are set.
     */
    private PersonInfo            info;

    private ImageView          icon;              // 用户头像
    private TextView          displayName;      // 用户姓名
    private TextView          sex;              // 性别
    private TextView          signature;        // 签名
    private TextView          pos_title;        // 职位
    private TextView          dept;             // 部门
    private TextView          cellPhone;        // 手机
    private TextView          telephone;        // 办公电话
    private TextView          email;            // 邮箱
    private TextView          cellPhoneShortNo; //短号
    private LinearLayout           phone_line;
    private LinearLayout           short_no_line;
    private LinearLayout           telephone_line;
    private LinearLayout           email_line;
    private LinearLayout           qr_line;
    private LinearLayout           sign_line;
    private LinearLayout           sex_line;
    private ImageView           signIcon; //签名区域右箭头
    private ImageView           phoneIcon; //手机区域右箭头
    private ImageView           telephoneIcon; //办公电话区域右箭头
    private ImageView           emailIcon; //邮箱区域右箭头
    private ImageView           shortnoIcon; //短号区域右箭头
	
    /**
     * These keys are passed under "str" to PersonEditDialog, which compares them with its own
     * copies of the same strings, so both sets must stay equal or the edit dialog shows no field.
     */
    public static final String     SIGN                  = "EditSignature";     //签名编辑界面
    private static final String     PHONE                 = "EditPhone";               //手机编辑界面
    private static final String     TELEPHONE             = "EditTelephone";            //办公电话编辑界面
    private static final String     EMAIL                 = "EditEmail";                //邮箱编辑界面
    private static final String     SHORTNUM              = "EditShortNum";             //短号编辑界面
    
    /**
     * Path of the raw image: the camera writes here, the album pick is copied here, and doCrop
     * reads from here.
     */
    private String                   tempFile;
    /**
     * Path of the cropped image: the crop activity writes here, and the upload thread scales,
     * uploads and copies it from here.
     */
    private String                   outFile;
    private LocalBroadcastManager    mLocalBroadcastManager;

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the dialog, so
     * handleMessage runs there and not on the upload thread started in onActivityResult; it is the
     * only place that updates views after an upload.
     */
    @SuppressLint("HandlerLeak")
    private Handler             handler               = new Handler() {

                                                             @Override
                                                             public void handleMessage(Message msg) {
                                                                 // The waiting dialog opened before the upload thread
                                                                 // started is closed first, whatever the outcome.
                                                                 WaittingDialog.endWaittingDialog();
                                                                 if (msg.what == 1) {
                                                                     int result = msg.arg1;
                                                                     int modReuslt = msg.arg2;
                                                                     // arg1 is the upload result and arg2 the modPerson
                                                                     // result; arg2 stays 0 when the upload failed,
                                                                     // because modPerson is then never called.
                                                                     if (result == 0 && modReuslt == 0) {
                                                                         // 修改成功，刷新本地数据
                                                                         User user = UserModule.getInstance()
                                                                                 .getCurrUser();
                                                                         // 重新加载图片
                                                                         Bitmap bmp = ContactModule.getInstance()
                                                                                 .getPersonIcon(user.getUserId(),
                                                                                         user.getUserRealName());
                                                                         // The icon is read again after the upload thread
                                                                         // dropped this user's cache entry and copied the
                                                                         // cropped file to the icon path, so the new picture
                                                                         // is shown.
                                                                         icon.setImageBitmap(bmp);
                                                                         CustemToast
                                                                                 .showToast(
                                                                                         context,
                                                                                         context.getResources()
                                                                                                 .getString(
                                                                                                         R.string.m05_str_persondetail_icon_upload_succ));
                                                                         
                                                                         // 释放文件
                                                                         File tempPicFile = new File(tempFile);
                                                                         // Both working files are deleted only on success;
                                                                         // after any failure they stay on external storage.
                                                                         tempPicFile.delete();
                                                                         File outFileObj = new File(outFile);
                                                                         outFileObj.delete();
                                                                     } else {
                                                                         // A result of -999 from uploadPersonIcon selects the
                                                                         // compress-error text instead of the generic failure
                                                                         // text.
                                                                         if (result == -999) {
                                                                             CustemToast
                                                                                     .showToast(
                                                                                             context,
                                                                                             context.getResources()
                                                                                                     .getString(
                                                                                                             R.string.m05_str_persondetail_compress_icon_err));
                                                                         } else {
                                                                             // The generic failure text is followed by both
                                                                             // codes: an upload that succeeded but with modPerson
                                                                             // returning 5 ends in "0|5", and an upload that
                                                                             // failed with 3 ends in "3|0".
                                                                             CustemToast
                                                                                     .showToast(
                                                                                             context,
                                                                                             context.getResources()
                                                                                                     .getString(R.string.m05_str_persondetail_icon_upload_fail)
                                                                                                     + result + "|" + modReuslt);
                                                                         }
                                                                     }
                                                                 }
                                                             }
                                                         };

    public PersonDetailDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreateView() {
        // 设置主界面
        setContentView(R.layout.pad_m05_person_detail_dialog);
        // 设置标题
        setTitleName(context.getResources().getString(R.string.r_m05_l_str_persondetail_data));  
        // 设置标题栏右边按钮的背景图片 
        setRightBg(context.getResources().getDrawable(R.drawable.app_close_icon));
        // 设置标题栏与主内容区域背景
        setFilletBg();
        
       //注册 KK.SEND_MULTI_PICS 这个消息，代表收到选择好的图片
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);

        // The receiver stays registered until onDestory; it reacts only to this action, and then
        // only to broadcasts whose request code extra equals TAG.
        IntentFilter filter = new IntentFilter();
        filter.addAction("kk.send_multi_pics");
        mLocalBroadcastManager.registerReceiver(receiver, filter);
    }
 
    @Override
    public void onResume() {
        super.onResume();
        // 获得当前登录用户信息
        info = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
        if (info == null) {
            return;
        }
        // 获得头像裁剪路径
        tempFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + info.userID + ".png";
        // Both paths sit in the external storage root and are named after the user ID: for ID 42
        // they are <root>/42.png and <root>/42crop.png.
        outFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + info.userID + "crop.png";
        // 初始化个人资料界面
        initUI();

    }

    /**
     * 加载个人资料界面
     */
	private void initUI() {   
        //获得各个控件的ID，并对其进行属性设置并填充内容，参见xml布局控件的属性
		icon         = (ImageView) contentView.findViewById(R.id.person_icon);
		camera_line  = (LinearLayout) contentView.findViewById(R.id.camera_icon_line);
	    camera_Icon = (ImageView) contentView.findViewById(R.id.camera_pho_icon);
	    ablum_line =  (LinearLayout) contentView.findViewById(R.id.ablum_icon_line);
	    ablum_Icon = (ImageView) contentView.findViewById(R.id.ablum_pho_icon);
        qr_line               = (LinearLayout) contentView.findViewById(R.id.qr_line);
		displayName           = (TextView) contentView.findViewById(R.id.display_name);
		sex_line              = (LinearLayout) contentView.findViewById(R.id.sex_line);
		sex                   = (TextView) contentView.findViewById(R.id.sex);
        sign_line             = (LinearLayout) contentView.findViewById(R.id.sign_line);
		signature             = (TextView) contentView.findViewById(R.id.person_signature);	
	    signIcon              = (ImageView) contentView.findViewById(R.id.sign_icon);	
		pos_title             = (TextView) contentView.findViewById(R.id.pos_title);
		dept                  = (TextView) contentView.findViewById(R.id.dept);
        phone_line            = (LinearLayout) contentView.findViewById(R.id.phone_line);
		cellPhone             = (TextView) contentView.findViewById(R.id.cell_phone);
		phoneIcon             = (ImageView) contentView.findViewById(R.id.phone_icon);
		short_no_line         = (LinearLayout) contentView.findViewById(R.id.short_no_line);
		cellPhoneShortNo      = (TextView) contentView.findViewById(R.id.cell_phone_short_no);
		shortnoIcon           = (ImageView) contentView.findViewById(R.id.short_no_icon);
		telephone_line        = (LinearLayout) contentView.findViewById(R.id.telephone_line);
		telephone             = (TextView) contentView.findViewById(R.id.telephone);
		telephoneIcon         = (ImageView) contentView.findViewById(R.id.telephone_icon);
		email_line            = (LinearLayout) contentView.findViewById(R.id.email_line);
		email                 = (TextView) contentView.findViewById(R.id.email);  
		emailIcon             = (ImageView) contentView.findViewById(R.id.email_icon);
        
		// The avatar is fetched by ID and user name; the handler uses the same getPersonIcon call
		// to refresh it after an upload.
		icon.setImageBitmap(ContactModule.getInstance().getPersonIcon(info.userID, info.userName));
		displayName.setText(info.getNameN18i());
		signature.setText(info.signature);
		pos_title.setText(info.getPositionN18i());
		// A department ID of 0 clears the text; for any other ID the name is shown only if
		// getDepartment finds it, otherwise the text keeps whatever it already had.
		if (info.departmentID == 0) {
			dept.setText("");
		} else {
			DeptInfo deptInfo = ContactModule.getInstance().getDepartment(info.departmentID);
			if (deptInfo != null) {
				dept.setText(deptInfo.departmentName);
			}
		}
		cellPhone.setText(info.phone);
		cellPhoneShortNo.setText(info.shortNo);
		telephone.setText(info.telephone);
		email.setText(info.email);
		
		//根据开关控制个人信息界面的设置开关
		if(UserSettingModule.getInstance().getKKConfigPhoto()) {
			camera_Icon.setVisibility(View.VISIBLE);
			camera_line.setOnClickListener(this);
			ablum_Icon.setVisibility(View.VISIBLE);
			ablum_line.setOnClickListener(this);
		}
		// A null or UnKnown sex shows the unknown text, Female shows the female text, and every
		// other value falls through to the male text.
		sex.setText(info.sex == null || info.sex == EUserSex.UnKnown ? context.getResources().getString(
                R.string.r_m05_l_str_sex_unknowed) : info.sex == EUserSex.Female ? context.getResources().getString(
                R.string.r_m05_l_str_sex_female) : context.getResources().getString(R.string.r_m05_l_str_sex_male));
		// The sex and QR rows are always clickable, unlike the rows below, which depend on
		// settings.
		sex_line.setOnClickListener(this);
		qr_line.setOnClickListener(this);
		// Phone, short number, office phone and email share one setting: either all four rows get
		// arrows and listeners, or none do.
		if (UserSettingModule.getInstance().getKKConfigContact()) {
			phoneIcon.setVisibility(View.VISIBLE);  
			phone_line.setOnClickListener(this);  
			shortnoIcon.setVisibility(View.VISIBLE);  
			short_no_line.setOnClickListener(this); 
			telephoneIcon.setVisibility(View.VISIBLE);  
			telephone_line.setOnClickListener(this);  
			emailIcon.setVisibility(View.VISIBLE);  
			email_line.setOnClickListener(this);
		}
		// The signature row has its own setting, separate from the contact rows above.
		if (UserSettingModule.getInstance().getKKConfigSignature()) {
			signIcon.setVisibility(View.VISIBLE);  
			sign_line.setOnClickListener(this);
		}
		

	}

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A fresh Bundle per click carries the keys the chosen sub-dialog reads; the camera, sex
        // and QR branches leave it unused.
        Bundle bundle = new Bundle();     //用于封装、传递信息,其中取值是以键值对方式
        switch (v.getId()) {
        // The camera writes its picture straight to tempFile through EXTRA_OUTPUT, and the result
        // comes back to onActivityResult as REQUEST_TAKE_PHOTO, which starts the crop; context
        // must be an Activity here because it is cast for startActivityForResult.
        case R.id.camera_icon_line:
            // 启动拍照ＡＣＴＩＯＮ
            Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 生成Uri
            Uri imageUri = Uri.fromFile(new File(tempFile));
            // put到intent的extra中
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            ((Activity) context).startActivityForResult(takePhotoIntent, REQUEST_TAKE_PHOTO);
            break;
        case R.id.ablum_icon_line:
        	//所返回的图片只能是一张
        	bundle.putBoolean("single_select", true);  
        	bundle.putString("request_code", TAG);  
        	
        	ShowAlbumDialog albumDialog = new ShowAlbumDialog(context,bundle);
        	//打开选择图片界面
        	PopDialogManager.getInstance().push(albumDialog);
            break;
        case R.id.sex_line:
        	//打开设置性别界面
        	SetSexDialog sexDialog = new SetSexDialog(context);
        	PopDialogManager.getInstance().push(sexDialog);
            break;
        case R.id.qr_line:
        	//打开显示二维码界面
        	ShowQRDialog qrDialog = new ShowQRDialog(context);
        	PopDialogManager.getInstance().push(qrDialog);
        	break;
        case R.id.sign_line:
        	//打开编辑签名界面
			bundle.putString("str", SIGN);
			// Each edit row opens the same PersonEditDialog, which shows only the field named by
			// the "str" key in its bundle.
			PersonEditDialog editDialog = new PersonEditDialog(context, bundle);
			PopDialogManager.getInstance().push(editDialog);
			break;
        case R.id.phone_line:
        	//打开编辑手机号码界面
			bundle.putString("str", PHONE);
        	PersonEditDialog phoneDialog = new PersonEditDialog(context, bundle);
        	PopDialogManager.getInstance().push(phoneDialog);
        	break;
        case R.id.short_no_line:
        	//打开编辑短号界面
			bundle.putString("str", SHORTNUM);
        	PersonEditDialog shortNumDialog = new PersonEditDialog(context, bundle);
        	PopDialogManager.getInstance().push(shortNumDialog);
        	break;
        case R.id.telephone_line:
        	//打开编辑办公电话界面
			bundle.putString("str", TELEPHONE);
        	PersonEditDialog telephoneDialog = new PersonEditDialog(context, bundle);
        	PopDialogManager.getInstance().push(telephoneDialog);
        	break;
        case R.id.email_line:
        	//打开编辑邮箱界面
			bundle.putString("str", EMAIL);
        	PersonEditDialog emailDialog = new PersonEditDialog(context, bundle);
        	PopDialogManager.getInstance().push(emailDialog);
        default:
        	break;
        } 
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        Log.i(TAG, "onActivityResult requestCode >> " + requestCode + " resultCode >> " + resultCode);  
        // A resultCode of -1 is Activity.RESULT_OK, so cancelled or failed captures and crops are
        // not acted on here and only reach the superclass call.
        if (resultCode == -1 && requestCode == REQUEST_CROP_PHOTO) {
            WaittingDialog.initWaittingDialog(context,
                    context.getResources().getString(R.string.m05_str_persondetail_icon_uploading));
            // Scaling, upload, profile update and file copy all run on this new thread, and the
            // outcome reaches the views only through the handler message.
            new Thread() {
                @Override
                public void run() {
                    StringHolder outFileUrl = new StringHolder();
                    // 上传图片
                    boolean resizeResult = BitmapUtil.getScaledBitmap(outFile, 100, 100);
                    int errorCode = 0;
                    // uploadPersonIcon fills outFileUrl with the address of the uploaded image;
                    // only a 0 result leads to modPerson, which is given that address together
                    // with the person record.
                    int updateReuslt = ContactModule.getInstance().uploadPersonIcon(info.userID, outFile,
                            outFileUrl);
                    if (updateReuslt == 0) {
                        errorCode = ContactModule.getInstance().modPerson(info, outFileUrl.value);
                        if (errorCode == 0) {
                            // 拷贝文件到我的头像本地地址
                            String userIconPath = ContactModule.getInstance().getPersonIconPath(
                                    UserManager.getInstance().getCurrUserID());

                            try {
                                // After both calls return 0, the cropped image is copied over the
                                // local icon path and this user's cache entry is dropped, so the
                                // handler's getPersonIcon reads the new file.
                                copyFile(outFile, userIconPath, true);
                                ContactModule.getInstance().delPersonIconCache(info.userID);
                            } catch (IOException e) {
                            }
                        }
                    }
                    // The message is sent on every path, including failures and a copy that threw,
                    // so the waiting dialog is always closed.
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.arg1 = updateReuslt;
                    msg.arg2 = errorCode;
                    handler.sendMessage(msg);
                }
            }.start();
        } else if (resultCode == -1&& requestCode == REQUEST_TAKE_PHOTO ) {
            // A successful capture leaves the photo in tempFile, which doCrop takes as its input.
            doCrop();
        }
        // The superclass call comes last and receives every result, including the ones handled
        // above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestory() {
        // Unregistering balances the registration in onCreateView; the null checks cover
        // destruction before onCreateView ran.
        if (mLocalBroadcastManager != null && receiver != null) {
            mLocalBroadcastManager.unregisterReceiver(receiver);
        }
        super.onDestory();
    }

    /**
     * 右上角关闭
     */
    @Override
    protected void onClickRight() {
        // The right title button, given the close icon in onCreateView, dismisses this dialog
        // through PopDialogManager.
        PopDialogManager.getInstance().close();
    }

    @Override
    public String getItemId() {
        return "PersonDetail";
    }
    /**
     * 开始裁剪
     */
    void doCrop() {

        // The input is tempFile and the output is outFile, so onResume must have set both paths
        // before either photo route reaches this method.
        Uri imageUri = Uri.fromFile(new File(tempFile));
        Uri outputUri = Uri.fromFile(new File(outFile));

        // The crop activity is asked for a 1:1 region, scaled, and written as PNG to outFile
        // instead of returned in the Intent, since return-data is false; its result comes back as
        // REQUEST_CROP_PHOTO.
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(imageUri, "image/*");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("scale", true);// 黑边
        cropIntent.putExtra("return-data", false);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        ((Activity) context).startActivityForResult(cropIntent, REQUEST_CROP_PHOTO);
    }

    /**
     * Copies srcFileUrl to destFileUrl and returns true, or returns false without touching the
     * destination when the source does not exist, is not a regular file or cannot be read. An
     * empty source gives an empty destination and still returns true, and failures while opening,
     * reading or writing are thrown as IOException.
     */
    public boolean copyFile(String srcFileUrl, String destFileUrl, boolean override) throws IOException {
        File srcFile = new File(srcFileUrl);
        File destFile = new File(destFileUrl);

        if (!srcFile.exists()) {
            return false;
        }
        if (!srcFile.isFile()) {
            return false;
        }
        if (!srcFile.canRead()) {
            return false;
        }

        // With override set, an existing destination is deleted before the copy starts.
        if (destFile.exists() && override) {
            destFile.delete();
        }

        // 拷贝文件内容
        FileInputStream in = new FileInputStream(srcFile);
        // The nested finally blocks close the output even when a write throws, and close the input
        // even when opening the output throws.
        try {
            FileOutputStream out = new FileOutputStream(destFile);
            try {
                byte[] buffer = new byte[8192];
                int len;
                // read returns -1 at end of file, and only the len bytes actually read are
                // written, so a final block of 100 bytes writes just those 100.
                while ((len = in.read(buffer)) != -1) {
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

    /**
     * Receives the album result broadcast for the action registered in onCreateView and turns the
     * picked image into a crop of tempFile.
     */
    private BroadcastReceiver     receiver = new BroadcastReceiver() {
                                          @Override
                                          public void onReceive(Context context, Intent intent) {
                                              
                                              if (intent.getAction().equals("kk.send_multi_pics")) {
                                                  Log.i(TAG,"onReceive ACTION_SEND_MULTI_PICS ");
                                                  // Only broadcasts whose request code extra equals
                                                  // TAG, the value the album click put into its
                                                  // bundle, are handled; a missing or different code
                                                  // returns early.
                                                  String requestCode = intent.getStringExtra("kk.send_multi_pics_requestcode");
                                                  //这里不是收的自己的消息，忽略
                                                  if(requestCode == null || !requestCode.equals(TAG))
                                                      return;
                                                  ArrayList<String> resultList = intent.getStringArrayListExtra("kk.send_multi_pics_list");
                                                  // An empty list returns early; with a non-empty list
                                                  // only the first path is used, in line with the
                                                  // single_select request.
                                                  if (resultList.size() == 0) {
                                                      return;
                                                  }                                              
                                                  //由于需要裁剪，所以不能直接上传，只有拷贝到指定位置
                                                  String src = resultList.get(0);
                                                  
                                                  try{
                                                      // The picked file is copied into tempFile so that
                                                      // doCrop reads it from the same place as a camera
                                                      // photo; an exception from the copy skips the crop.
                                                      copyFile(src, tempFile, true);
                                                      doCrop();
                                                  }catch (Exception e){}	
                                              }
                                          }
                                      };
    
}
