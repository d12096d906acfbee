/*
 * Shows the signed-in user's profile, lets the fields the server config permits be edited in other
 * screens, and replaces the avatar through a camera-or-album, crop and upload pipeline. onResume
 * shows the cached person at once, while a background thread syncs that person and posts what=0 to
 * the handler, which re-reads the record and rebuilds the screen. For the avatar, a camera shot
 * lands in tempFile and comes back as REQUEST_TAKE_PHOTO, and an album pick comes back through the
 * local broadcast receiver and is copied into tempFile. Both paths then call doCrop, and a
 * successful crop starts an upload thread that reports back to the handler with what=1. tempFile
 * must be set by onResume before any photo step runs.
 */
package com.lorretec.eweixin.portalUI.setting;

import Ice.StringHolder;

import KK.EUserSex;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.IOUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.user.UserModule;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.ShowAlbumDetailActivity;
import com.lorretec.eweixin.portalUI.chat.util.AlbumHelper;
import com.lorretec.eweixin.portalUI.chat.util.MediaItem;
import com.lorretec.eweixin.portalUI.chat.util.SendImageCache;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 个人详细信息活动
 */
public class PersonDetailActivity extends TitleManageActivity {
    public static final String TAG="PersonDetailActivity";
    public static final int REQUEST_MASK=50000;//遮罩

    /**
     * Passed as the "str" extra to PersonEditActivity to pick which field it edits; it is public,
     * while the other field keys below are private.
     */
    public static final String SIGN="EditSignature";
    public static final int REQUEST_SELECT_PICTURE=50001;//选择照片
    /**
     * Only the camera and crop codes are matched in onActivityResult; the album picker is started
     * without a result and answers through the broadcast receiver instead.
     */
    public static final int REQUEST_TAKE_PHOTO=50002;//拍照
    public static final int REQUEST_CROP_PHOTO=50003;//裁剪照片

    /**
     * Field keys sent as the "str" extra to PersonEditActivity; setShowAndEdit pairs each with its
     * own count_limit extra.
     */
    private static final String PHONE="EditPhone";
    private static final String SHORTNUM="EditShortNum";
    private static final String TELEPHONE="EditTelephone";
    private static final String EMAIL="EditEmail";
    private static final String REGION="EditRegion";

    /**
     * Registered in childOnCreate and unregistered in onDestroy, so the receiver lives for the
     * whole life of the activity.
     */
    private LocalBroadcastManager mLocalBroadcastManager;

    /**
     * Replaced with a new, empty builder each time initUI handles a non-zero department.
     */
    private StringBuilder deptInfosb;
    /**
     * Holds the phone rows inflated by setCellPhoneNumber so setShowAndEdit can attach the edit
     * listener to each one; it is cleared and refilled on every rebuild.
     */
    private List<View> phoneViewList = new ArrayList<View>();

    String res_str_take_camera;
    String res_str_cancel;
    /**
     * Raw photo path built from the user ID in onResume; the camera writes here, an album pick is
     * copied here, and doCrop reads it as crop input.
     */
    protected String tempFile;
    /**
     * Built once in initActionSheet and shown from the icon row's click listener when the icon is
     * editable.
     */
    RoundActionSheet actionSheet;
    String res_str_get_pic_from_ablum;
    String res_str_choose_pic_hint;

    /**
     * 初始化 Handler
     */
    private Handler handler = new Handler(){
        // what=1 carries the upload outcome (arg1 is the upload/scale result, arg2 the modPerson
        // result) and what=0 means the background sync finished; the waiting dialog is ended for
        // every message, including what=0.
        @Override
        public void handleMessage(Message msg) {
            WaittingDialog.endWaittingDialog();
            if (msg.what==1){
                int result = msg.arg1;
                int modifyResult = msg.arg2;
                // Example: arg1=0 and arg2=0 gives the success toast; arg1=-999 gives the
                // compress-failed toast; arg1=3 and arg2=0 gives the failure text followed by
                // "3|0".
                if(result==0 && modifyResult ==0){
                    int userId = UserModule.getInstance().getCurrUserID();
                    PersonInfo personInfo = ContactModule.getInstance().getPerson(userId);

                    // The upload thread called delPersonIconCache before posting, so this call
                    // loads the new icon rather than the cached old one.
                    icon.setImageBitmap(ContactModule.getInstance().getPersonIcon(personInfo.userID,personInfo.userName));
                    CustemToast.showToast(PersonDetailActivity.this,getResources().getString(R.string.m05_str_persondetail_icon_upload_succ));//头像上传成功
                }else if(result==-999){
                    CustemToast.showToast(PersonDetailActivity.this,getResources().getString(R.string.m05_str_persondetail_compress_icon_err));//压缩头像失败！
                }else{
                    CustemToast.showToast(PersonDetailActivity.this,getResources().getString(R.string.m05_str_persondetail_icon_upload_fail)+result+"|"+modifyResult);
                }
            }else if(msg.what==0){
                // The sync may have changed the record, so it is fetched again and the whole
                // screen is rebuilt; if the person is still missing, the screen is left as it was.
                info = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
                if(info!=null)
                    initUI();
            }

        }
    };
    private PersonInfo info;
    private ImageView icon;
    private ImageView emailChange;
    private ImageView regionChange;
    private LinearLayout phoneLayout;
    private ImageView shortnoChange;
    private ImageView telephoneChange;
    private ImageView iconChange;
    private ImageView signChange;
    private ImageView sexChange;

    private LinearLayout icon_line;
    private LinearLayout sign_line;
    private LinearLayout aliasName_line;
    private LinearLayout sex_line;
    private LinearLayout short_no_line;
    private LinearLayout telephone_line;
    private LinearLayout email_line;
    private LinearLayout number_line;
    private LinearLayout dept_line;
    private LinearLayout pos_line;
    private LinearLayout region_line;

    private TextView numberTitleName;
    private TextView posTitleName;
    private TextView dept;

    /**
     * Menu order fixes the indices tested below: 0 is camera, 1 is album, and 2 is cancel, which
     * is passed as the last index (tips.length-1) and has no branch of its own.
     */
    protected void initActionSheet(){
        actionSheet = new RoundActionSheet(this);
        String []tips = new String[]{res_str_take_camera,res_str_get_pic_from_ablum,res_str_cancel};
        actionSheet.addMenu(tips,tips.length-1);
        actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                if(index == 0){
                    // The camera starts only once the CAMERA permission is granted; on refusal the
                    // tap does nothing.
                    PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
                        @Override
                        public void onResult(boolean havePermission) {
                            if(!havePermission){
                                return;
                            }

                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                             if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
                                 Uri uriForFile = FileProvider.getUriForFile(context,context.getPackageName()+".fileProvider",new File(tempFile));
                                 intent.putExtra(MediaStore.EXTRA_OUTPUT,uriForFile);
                             }else{
                                 Uri uri = Uri.fromFile(new File(tempFile));
                                 intent.putExtra(MediaStore.EXTRA_OUTPUT,uri);
                             }
                             // The camera writes the full image to tempFile, and onActivityResult
                             // continues with doCrop when it returns RESULT_OK.
                             startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                        }
                    });


                }else if(index == 1){
                    // Clears the shared send-image cache before the picker opens.
                    SendImageCache.getInstance().clearAllSendImageRelevantCache();

                    // The picker is offered only the paths from this album list, gathered into
                    // iconPaths.
                    List<MediaItem> showItemList = AlbumHelper.getHelper().getOneHundredPhoto(context).albumList;
                    ArrayList<String> iconPaths =  new ArrayList<>();
                    for (MediaItem item : showItemList){
                        iconPaths.add(item.mediaPath);
                    }
                    Log.error("ADC","iconPaths:"+iconPaths.size());


                    // request_code "PersonDetailActivity" is echoed back in the selection
                    // broadcast, and the receiver ignores any broadcast whose code differs;
                    // single_select limits the pick to one image.
                    Intent intent = new Intent(PersonDetailActivity.this, ShowAlbumDetailActivity.class);
                    intent.putStringArrayListExtra("icon_list",iconPaths);
                    intent.putExtra("album_name",PersonDetailActivity.this.getString(R.string.m_02_str_recent_photo));
                    intent.putExtra("single_select",true);
                    intent.putExtra("request_code","PersonDetailActivity");
                    PersonDetailActivity.this.startActivity(intent);
                }
            }
        });
    }
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.person_detail_layout);
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        //单独注册拍照或相册后图片回调，在页面销毁时候再注销
        IntentFilter filter = new IntentFilter();
        filter.addAction("kk.send_multi_pics");
        mLocalBroadcastManager.registerReceiver(receiver,filter);
        loadResStr();
        initActionSheet();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in childOnCreate before the activity goes away.
        if(mLocalBroadcastManager!=null&&receiver!=null){
            //activity销毁时,注销
            mLocalBroadcastManager.unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        new Thread(){
            public void run() {
                ContactModule.getInstance().syncPerson(new int[]{UserManager.getInstance().getCurrUserID()});
                handler.sendEmptyMessage(0);
            }
        }.start();

        info = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
        if(info==null)
            return;
        // Example: userID 1024 gives "<external storage root>/1024.png"; the same path is reused
        // on every visit, and copyFile overwrites it when an album image is picked.
        tempFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + info.userID + ".png";
        initUI();
    }

    /**
     * 初始化UI
     */
    void initUI(){
        icon_line = (LinearLayout)findViewById(R.id.icon_line);
        ImageView icon = (ImageView)findViewById(R.id.person_icon);
        this.icon = icon;
        iconChange= (ImageView)findViewById(R.id.pho_icon);

        sign_line = (LinearLayout)findViewById(R.id.sign_line);
        TextView signature = (TextView)findViewById(R.id.person_signature);
        signChange= (ImageView)findViewById(R.id.sign_icon);

        TextView name = (TextView)findViewById(R.id.display_name);
        aliasName_line = (LinearLayout)findViewById(R.id.alias_name_line);
        TextView tvAliasName = (TextView)findViewById(R.id.tv_alias_name);

        LinearLayout showQRLineLayout = (LinearLayout)findViewById(R.id.show_qr_line);

        sex_line = (LinearLayout)findViewById(R.id.sex_line);
        TextView sex= (TextView)findViewById(R.id.sex);
        sexChange= (ImageView)findViewById(R.id.sex_icon);

        phoneLayout = (LinearLayout)findViewById(R.id.phonell);

        short_no_line = (LinearLayout)findViewById(R.id.short_no_line);
        TextView cell_phone_short_no = (TextView)findViewById(R.id.cell_phone_short_no);
        shortnoChange= (ImageView)findViewById(R.id.short_no_icon);

        telephone_line = (LinearLayout)findViewById(R.id.telephone_line);
        TextView telephone = (TextView)findViewById(R.id.telephone);
        telephoneChange= (ImageView)findViewById(R.id.telephone_icon);

        email_line = (LinearLayout)findViewById(R.id.email_line);
        TextView email = (TextView)findViewById(R.id.email);
        emailChange= (ImageView)findViewById(R.id.email_icon);

        number_line = (LinearLayout)findViewById(R.id.number_line);
        numberTitleName = (TextView)findViewById(R.id.number_name);
        TextView tvNumberName = (TextView)findViewById(R.id.tv_number_name);

        dept_line = (LinearLayout)findViewById(R.id.dept_line);
        dept = (TextView)findViewById(R.id.dept);

        pos_line = (LinearLayout)findViewById(R.id.pos_line);
        posTitleName = (TextView)findViewById(R.id.tv_title);
        TextView posTitle = (TextView)findViewById(R.id.pos_title);

        region_line = (LinearLayout)findViewById(R.id.region_line);
        TextView regionTitle = (TextView)findViewById(R.id.region_title);
        regionChange= (ImageView)findViewById(R.id.region_icon);

        TextView backTV = (TextView)findViewById(R.id.back);

        setTitleName(getResources().getString(R.string.r_m05_l_str_persondetail_data));


        // Uses name_i18n.value() as the name argument, whereas the handler's refresh after an
        // upload passes userName.
        icon.setImageBitmap(ContactModule.getInstance().getPersonIcon(info.userID,info.name_i18n.value()));
		String path = ContactModule.getInstance().getPersonIconPath(info.userID);
		File file = new File(path);
		// Logs the icon cache path and its file length; length is 0 when the file does not exist.
		Log.error(TAG, "info.userID: "+info.userID+" path:"+path+" file.length:"+file.length());
        signature.setText(info.signature);
        name.setText(info.getNameN18i());

        // The alias text is set only when one exists, so an empty alias leaves the text already in
        // the view.
        if(!TextUtils.isEmpty(info.aliasName)){
            tvAliasName.setText(info.aliasName);
        }

        // A null or UnKnown sex shows the unknown label, Female shows female, and any other value
        // shows male.
        if(info.sex==null || info.sex == EUserSex.UnKnown){
            sex.setText(getResources().getString(R.string.r_m05_l_str_sex_unknowed));
        }else{
            sex.setText(info.sex==EUserSex.Female?getResources().getString(R.string.r_m05_l_str_sex_female):getResources().getString(R.string.r_m05_l_str_sex_male));
        }


        // Must run before setShowAndEdit, which walks phoneViewList to make the freshly built rows
        // clickable.
        setCellPhoneNumber(phoneLayout);

		cell_phone_short_no.setText(info.shortNo);
        telephone.setText(info.telephone);
        email.setText(info.email);
        if(!TextUtils.isEmpty(info.jobNumber)) {
            tvNumberName.setText(info.jobNumber);
        }

        // A departmentID of 0 is treated as no department and shows blank text.
        if(info.departmentID==0){
            dept.setText("");
        }else{
            DeptInfo dp = ContactModule.getInstance().getDepartment(info.departmentID);
            if(dp!=null) {
                // The plain department name is shown first and then replaced by the
                // visible-department string whenever that string is non-empty.
                dept.setText(dp.departmentName);
            }
            deptInfosb = new StringBuilder();
            //获取黑名单之外的部门字符串
            String deptInfo = ContactModule.getInstance().getUserVisibleDeptString(ContactModule.getInstance().getDepartment(info.departmentID));
            Log.error(TAG, "deptInfo = "+deptInfo);
			if(!TextUtils.isEmpty(deptInfo)){
				dept.setText(deptInfo);
			}
        }

        String getPositionN18i = info.getPositionN18i();
        // Example: a position of "Engineer" with positionDesc "Backend" shows "Engineer(Backend)";
        // a null or empty positionDesc shows just "Engineer".
        String str = getPositionN18i+(isEmpty(info.positionDesc)?"":"("+info.positionDesc+")");
        Log.error(TAG,"position = "+str);
        posTitle.setText(str);
        regionTitle.setText(isEmpty(info.region)?"":info.region);


        showQRLineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonDetailActivity.this,ShowQRActivity.class);
                PersonDetailActivity.this.startActivity(intent);
            }
        });
        backTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonDetailActivity.this.finish();
            }
        });



        dept_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        boolean aliasName_config = "1".equals(ConfigManager.getInstance().getGlobalConfig("kk_config_show_user_alias"));//昵称

        boolean canSetIcon = UserSettingModule.getInstance().getKKConfigPhoto();
        boolean showNumber = UserSettingModule.getInstance().getKKConfigContact();   //电话号码相关
        boolean showSignature = UserSettingModule.getInstance().getKKConfigSignature();   //个性签名

        // Applies the per-field show and edit flags from config, after all values are filled in.
        setShowAndEdit();

        // Login mode "2" hides the number and region rows, with "0" as the default when the key is
        // missing; because this runs after setShowAndEdit, it overrides the config's visibility
        // for those rows.
        String kk_config_client_login_mode = ConfigManager.getInstance().getGlobalConfig("kk_config_client_login_mode","0");//工号
        if(kk_config_client_login_mode.equals("2")){
            number_line.setVisibility(View.GONE);
            region_line.setVisibility(View.GONE);
        }

        Intent intent = getIntent();
        // This boolean extra from the launching intent hides the same two rows, again overriding
        // the config.
        if(intent.getBooleanExtra("isSchneider",false)){
            number_line.setVisibility(View.GONE);
            region_line.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one row per phone number; a null or empty array still gets one blank row, so the
     * container always holds at least one row, and each row's two TextViews are sized at 17.
     */
    private void setCellPhoneNumber(ViewGroup phoneLayout) {
        phoneLayout.removeAllViews();
        phoneViewList.clear();
        LayoutInflater layoutInflater = LayoutInflater.from(PersonDetailActivity.this);
        if (!isEmptyArray(info.phone_arr)) {
            for (int i = 0; i < info.phone_arr.length; i++) {
                View phoneView = layoutInflater.inflate(R.layout.item_mine_person_phone_num, null);
                TextView cellPhoneTV = (TextView) phoneView.findViewById(R.id.cell_phone);
                TextView mobilePhone = (TextView) phoneView.findViewById(R.id.tv_phone);

                cellPhoneTV.setText(info.phone_arr[i]);
                phoneLayout.addView(phoneView);
                phoneViewList.add(phoneView);
                BaseRefreshStrategy refreshStrategy = new TextSizeStrategy(17);
                refreshStrategy.refreshSelf(cellPhoneTV);
                refreshStrategy.refreshSelf(mobilePhone);
            }
        } else {
            View phoneView = layoutInflater.inflate(R.layout.item_mine_person_phone_num, null);
            TextView cellPhoneTV = (TextView) phoneView.findViewById(R.id.cell_phone);
            TextView mobilePhone = (TextView) phoneView.findViewById(R.id.tv_phone);
            cellPhoneTV.setText("");
            phoneLayout.addView(phoneView);
            phoneViewList.add(phoneView);
            BaseRefreshStrategy refreshStrategy = new TextSizeStrategy(17);
            refreshStrategy.refreshSelf(cellPhoneTV);
            refreshStrategy.refreshSelf(mobilePhone);
        }
    }

    /**
     * True for null or zero length; used for positionDesc and region so neither shows as "null".
     */
    private boolean isEmpty(String str){
        return str==null?true: str.length()==0?true: false;
    }

    /**
     * Same rule for arrays: null or zero length counts as empty.
     */
    private boolean isEmptyArray(String[] arr) {
        return arr == null ? true : arr.length == 0 ? true : false;
    }

    /**
     * Caches the localized action-sheet labels and hint for initActionSheet.
     */
    protected void loadResStr(){
        res_str_take_camera = getResources().getString(R.string.m05_str_persondetail_take_camera);
        res_str_cancel = getResources().getString(R.string.m05_str_persondetail_cancel);
        res_str_get_pic_from_ablum = getResources().getString(R.string.m05_str_persondetail_ablum_pic);
        res_str_choose_pic_hint = getResources().getString(R.string.m05_str_persondetail_choose_pic_hint);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.info(TAG, "onActivityResult requestCode >> "+requestCode+" resultCode >> "+resultCode);

        if(resultCode==RESULT_CANCELED && requestCode == REQUEST_CROP_PHOTO){
            Log.info(TAG, "REQUEST_CROP_PHOTO canceled !");
            FileUtil.deleteFile(tempFile);  //删除拍照产生的原始照片
            // Rescans tempFile after deleting it, so the media index is updated for that path.
            FileUtil.scanMediaFile(context,tempFile);
        }else if(resultCode==RESULT_OK && requestCode == REQUEST_CROP_PHOTO){//裁剪(REQUEST_CROP_PHOTO)回调--上传头像
            WaittingDialog.initWaittingDialog(PersonDetailActivity.this,getResources().getString(R.string.m05_str_persondetail_icon_uploading));

            new Thread(){
                public void run(){
                    StringHolder md5HexHolder = new StringHolder();
                    int result=0;int modifyResult=0;
                    // Scales the cropped file in place with bounds of 1000 by 1000; if that fails,
                    // result becomes -999 and nothing is uploaded.
                    boolean resizeResult = BitmapUtil.getScaledBitmap(tempFile_output, 1000, 1000);
                    if (resizeResult) {
                        // The upload fills md5HexHolder, which modPerson needs next to record the
                        // new icon against the profile.
                        result= ContactModule.getInstance().uploadPersonIcon(info.userID, tempFile_output, md5HexHolder);
                    }else{
                        result=-999;
                    }
                    if(result==0){//头像上传成功
                        //源头像文件缓存路径
                        String iconPath = ContactModule.getInstance().getPersonSrcIconPath(UserManager.getInstance().getCurrUserID());
                        try {
                            //将上传的头像拷贝到源头像缓存路径
                            copyFile(tempFile_output, iconPath, true);
                        } catch (IOException e) {
                        }
                        // Runs only after a successful upload; a non-zero value goes to the
                        // handler as arg2 and skips the small-icon step.
                        modifyResult=ContactModule.getInstance().modPerson(info, md5HexHolder.value);
                        if (modifyResult==0){//头像保存成功
                            //头像缓存路径
                            iconPath = ContactModule.getInstance().getPersonIconPath(UserManager.getInstance().getCurrUserID());
                            try {
                                //压缩图像大小
                                resizeResult = BitmapUtil.getScaledBitmap(tempFile_output, 100, 100);
                                if (resizeResult) {
                                    //保存图像到头像缓存路径
                           		    resizeResult = copyFile(tempFile_output, iconPath, true);
                                }
                                // The raw photo is deleted here only on the path where both the
                                // upload and modPerson succeeded.
                                FileUtil.deleteFile(tempFile);//删除拍照产生的原始照片
                                FileUtil.scanMediaFile(context,tempFile);
                                // The cached icon is dropped only when both the scale and the copy
                                // succeeded. Otherwise result becomes -999: example, upload 0,
                                // modPerson 0 and a failed copy post arg1=-999, arg2=0, which
                                // shows the compress-failed toast.
                                if (resizeResult) {
                                    ContactModule.getInstance().delPersonIconCache(info.userID);
                                }else{
                                    result=-999;
                                }
                            } catch (IOException e) {
                            }
                        }
                    }
                    // Hands the result codes back to the handler, which updates the views on the
                    // main thread.
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.arg1 = result;
                    msg.arg2 = modifyResult;
                    handler.sendMessage(msg);
                }
            }.start();
        }else if(resultCode == RESULT_OK && requestCode == REQUEST_TAKE_PHOTO){//拍照回调,进行裁剪
            // Crops the photo the camera just wrote to tempFile.
            doCrop();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Crop output path set by doCrop and later read by the upload thread, so the crop must have
     * started from doCrop first.
     */
    private String tempFile_output;

    /**
     * MediaStore URI inserted by createImageFile on Android R and later; doCrop passes it as the
     * crop output on those versions.
     */
    public  Uri uri;

    /**
     * Sends tempFile to the system crop action with a square 1:1 aspect and return-data false, so
     * the cropped image is written to the output target rather than returned in the intent. On N
     * and later, read and write URI grants are added; on R and later the input is a FileProvider
     * URI and the output is the MediaStore uri field, while older versions use FileUtil's content
     * URI as input and a file URI of the output file.
     */
    void doCrop(){		//裁剪
        Log.debug(TAG, "doCrop");
        // Creates a fresh, timestamp-named output file each time and records its path in
        // tempFile_output.
        File output = createImageFile(PersonDetailActivity.this,true);
        tempFile_output = output.getAbsolutePath();
        Intent intent = new Intent("com.android.camera.action.CROP");
        if(android.os.Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        if(android.os.Build.VERSION.SDK_INT>= Build.VERSION_CODES.R){
            Uri uriForFile = FileProvider.getUriForFile(context,context.getPackageName()+".fileProvider",new File(tempFile));
            intent.setDataAndType(uriForFile, "image/*");
            intent.putExtra("output", uri);
        }else{
            Uri uri = FileUtil.getImageContentUri(context,new File(tempFile));
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("output",Uri.fromFile(output));
        }



        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);

        intent.putExtra("outputFormat", "PNG");

        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }


    /**
     * Returns false without copying when the source is missing, is not a regular file or cannot be
     * read; with overWrite it deletes an existing target first. It then copies in 1024-byte chunks
     * and returns true, rethrowing any IOException after closing both streams in finally.
     */
    public boolean copyFile(String originPath, String destPath, boolean
            overWrite) throws IOException{
        File oldfile = new File(originPath);
        File target = new File(destPath);
        if(!oldfile.exists()) return false;
        if(!oldfile.isFile()) return false;
        if(!oldfile.canRead()) return false;
        if(target.exists() && overWrite) target.delete();
        InputStream inStream = null;
        FileOutputStream fs = null;
        try{
            inStream = new FileInputStream(oldfile);
            fs = new FileOutputStream(target);
            int byteread = 0;
            byte[] buffer = new byte[1024];
            while ((byteread = inStream.read(buffer)) != -1) {
                fs.write(buffer, 0, byteread);
            }
            fs.flush();
        }
        catch (IOException e) {
            throw e;
        }
        catch (Exception e) {
        } finally{
            IOUtil.closeInputStream(inStream);
            IOUtil.closeOutputStream(fs);
        }
        return true;
    }


    /**
     * Receives the album picker's choice and acts only on broadcasts whose request code is
     * "PersonDetailActivity". It copies the first chosen image over tempFile and crops it, and any
     * exception ends the handling quietly without cropping.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if(intent.getAction().equals("kk.send_multi_pics")){
                Log.info(TAG,"onReceive ACTION_SEND_MULTI_PICS ");
                String request_code = intent.getStringExtra("kk.send_multi_pics_requestcode");
                if(request_code==null){
                    return;
                }
                if(!request_code.equals("PersonDetailActivity")){
                    return;
                }
                ArrayList<String> images = intent.getStringArrayListExtra("kk.send_multi_pics_list");
                // An empty selection is ignored.
                if(images.size()==0){
                    return;
                }
                String realPath = images.get(0);
                try {
                    boolean result = copyFile(realPath, tempFile, true);
                    Log.debug(TAG, "copyFile = " + result);
                    doCrop();
                }catch (Exception e){
                    return;
                }
            }
        }
    };

    /**
     * 递归拼接部门及其所有上级部门名称,以"-"分隔
     */
    private String getDeptInfo(int deptId){
        DeptInfo dp = ContactModule.getInstance().getDepartment(deptId);
        if(dp!=null) {
            String str = getDeptInfo(dp.parentID);
            deptInfosb.append(dp.departmentName+"-");
            String depts = deptInfosb.toString().substring(0,deptInfosb.length()-1);
            return depts;
        }
        return "";
    }

    /**
     * Parses the person-info control JSON into a map keyed by field name, where each value is an
     * array: [0] is the show flag, [1] the edit flag and [3] a localized title array. Editable
     * rows get their edit indicator and a click listener that opens PersonEditActivity with the
     * field key and a character limit. Example: "sex" of [1,1,...] is shown and editable. Any
     * exception, such as a missing key or a wrong type, is logged, and the rows after the failure
     * keep their previous state.
     */
    private void setShowAndEdit(){
        String personInfoC = UserSettingModule.getInstance().getKKConfigPersonInfoControl();
        try {
            Map<String,Object> personInfoCollection =  (Map<String,Object>) JSONParser.parse2(personInfoC);
            Object[] icon =  (Object[]) personInfoCollection.get("icon");
            // For the icon, only the edit flag is read; the row's visibility is never changed
            // here.
            if(checkEditable(icon)){
                iconChange.setVisibility(View.VISIBLE);
                icon_line.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionSheet.show();
                    }
                });
            }

            Object[] signature =  (Object[]) personInfoCollection.get("signature");
            sign_line.setVisibility(checkIsShow(signature)?View.VISIBLE:View.GONE);
            if(checkEditable(signature)){
                signChange.setVisibility(View.VISIBLE);
                sign_line.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PersonDetailActivity.this,PersonEditActivity.class);
                        intent.putExtra("str",SIGN);
                        // Character limits per field: signature 64, short number 16, telephone 16,
                        // email 64, region 64, and 36 for phone numbers.
                        intent.putExtra("count_limit",64);
                        PersonDetailActivity.this.startActivity(intent);
                    }
                });
            }

            Object[] aliasName =  (Object[]) personInfoCollection.get("aliasName");
            aliasName_line.setVisibility(checkIsShow(aliasName)?View.VISIBLE:View.GONE);
            if(checkEditable(aliasName)){
            }

            Object[] sex =  (Object[]) personInfoCollection.get("sex");
            sex_line.setVisibility(checkIsShow(sex)?View.VISIBLE:View.GONE);
            if(checkEditable(sex)){
                sexChange.setVisibility(View.VISIBLE);
                sex_line.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PersonDetailActivity.this,SetSexActvity.class);
                        // Passes the current sex as an ordinal, using UnKnown's ordinal when it is
                        // null, together with the user ID.
                        intent.putExtra("sex",info.sex==null?EUserSex.UnKnown.ordinal():info.sex.ordinal());
                        intent.putExtra("id",info.userID);
                        PersonDetailActivity.this.startActivity(intent);
                    }
                });
            }

            Object[] phone =  (Object[]) personInfoCollection.get("phone");
            // The phone show flag hides or shows the whole container, and every row shares
            // phoneClickListener.
            phoneLayout.setVisibility(checkIsShow(phone)?View.VISIBLE:View.GONE);
            if(checkEditable(phone)){
                if(phoneViewList != null){
                    for(int i=0;i<phoneViewList.size();i++) {
                        View view = phoneViewList.get(i);
                        ImageView phoneChange = (ImageView) view.findViewById(R.id.phone_icon);
                        view.setOnClickListener(phoneClickListener);
                        phoneChange.setVisibility(View.VISIBLE);
                    }
                }
            }

            Object[] shortNo =  (Object[]) personInfoCollection.get("shortNo");
            short_no_line.setVisibility(checkIsShow(shortNo)?View.VISIBLE:View.GONE);
            if(checkEditable(shortNo)){
                shortnoChange.setVisibility(View.VISIBLE);
                short_no_line.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PersonDetailActivity.this,PersonEditActivity.class);
                        intent.putExtra("str",SHORTNUM);
                        intent.putExtra("count_limit",16);
                        PersonDetailActivity.this.startActivity(intent);
                    }
                });
            }

            Object[] telephone =  (Object[]) personInfoCollection.get("telephone");
            telephone_line.setVisibility(checkIsShow(telephone)?View.VISIBLE:View.GONE);
            if(checkEditable(telephone)){
                telephoneChange.setVisibility(View.VISIBLE);
                telephone_line.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PersonDetailActivity.this,PersonEditActivity.class);
                        intent.putExtra("str",TELEPHONE);
                        intent.putExtra("count_limit",16);
                        PersonDetailActivity.this.startActivity(intent);
                    }
                });
            }

            Object[] email =  (Object[]) personInfoCollection.get("email");
            email_line.setVisibility(checkIsShow(email)?View.VISIBLE:View.GONE);
            if(checkEditable(email)){
                emailChange.setVisibility(View.VISIBLE);
                email_line.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PersonDetailActivity.this,PersonEditActivity.class);
                        intent.putExtra("str",EMAIL);
                        intent.putExtra("count_limit",64);
                        PersonDetailActivity.this.startActivity(intent);
                    }
                });
            }

            Object[] jobNumber =  (Object[]) personInfoCollection.get("jobNumber");
            number_line.setVisibility(checkIsShow(jobNumber)?View.VISIBLE:View.GONE);
            if(checkEditable(jobNumber)){
            }
            // Replaces the job-number row's title with the localized label from the config, if one
            // is present.
            checkShowAfterEdit(jobNumber, numberTitleName);

            Object[] department =  (Object[]) personInfoCollection.get("department");
            dept_line.setVisibility(checkIsShow(department)?View.VISIBLE:View.GONE);
            if(checkEditable(department)){
            }

            Object[] position =  (Object[]) personInfoCollection.get("position");
            pos_line.setVisibility(checkIsShow(position)?View.VISIBLE:View.GONE);
            if(checkEditable(position)){
            }
            // Same title override for the position row.
            checkShowAfterEdit(position, posTitleName);

            // The region row is controlled by the config key "location", not "region".
            Object[] region =  (Object[]) personInfoCollection.get("location");
            region_line.setVisibility(checkIsShow(region)?View.VISIBLE:View.GONE);
            if(checkEditable(region)){
                regionChange.setVisibility(View.VISIBLE);
                region_line.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PersonDetailActivity.this,PersonEditActivity.class);
                        intent.putExtra("str",REGION);
                        intent.putExtra("count_limit",64);
                        PersonDetailActivity.this.startActivity(intent);
                    }
                });
            }
        }catch (Exception e){
            Log.error(TAG,"",e);
        }
    }

    /**
     * Element [1] is cast to Integer, and only 1 counts as editable; a null array or null element
     * throws, which the caller's catch handles.
     */
    private boolean checkEditable(Object[] objs){
        Integer editable = (Integer)objs[1];  //0：不可编辑，1：可以编辑
        if(1==editable){
            return true;
        }
        return false;
    }

    /**
     * Element [0] decides visibility in the same way, with only 1 meaning shown.
     */
    private boolean checkIsShow(Object[] objs){
        Integer show = (Integer)objs[0];  //0：不显示，1：显示
        if(1==show){
            return true;
        }
        return false;
    }

    /**
     * Element [3] holds titles ordered zh_cn, zh_hk, en; for example, en picks resultArr[2]. Any
     * other language, or an empty entry, leaves the layout's own title unchanged.
     */
    private void checkShowAfterEdit(Object[] objs,TextView view){
        Object[] resultArr = (Object[]) objs[3];
        String str="";
        LanguageManager.Language language = LanguageManager.getInstance().getCurrLanguage();
        if(language == LanguageManager.Language.en){
            str = (String)resultArr[2];
        }else if(language == LanguageManager.Language.zh_hk){
            str = (String)resultArr[1];
        }else if(language == LanguageManager.Language.zh_cn){
            str = (String)resultArr[0];
        }
        if(!TextUtils.isEmpty(str)){
            view.setText(str);
        }
        return;
    }

    /**
     * One listener is shared by every phone row, so the editor is opened without knowing which
     * number was tapped.
     */
    View.OnClickListener phoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(PersonDetailActivity.this,PersonEditActivity.class);
            intent.putExtra("str",PHONE);
            intent.putExtra("count_limit",36);
            PersonDetailActivity.this.startActivity(intent);
        }
    };

    @Override
    protected void addRefreshStrategy() {
        TextSizeStrategy mBaseStrategy17 = new TextSizeStrategy(17);
        viewRefresher.addStrategy(R.id.tv_icon, mBaseStrategy17);
        viewRefresher.addStrategy(R.id.tv_qrcode, mBaseStrategy17);
        viewRefresher.addStrategy(R.id.tv_name, mBaseStrategy17);
        viewRefresher.addStrategy(R.id.tv_sign, mBaseStrategy17);
        viewRefresher.addStrategy(R.id.tv_title, mBaseStrategy17);
        viewRefresher.addStrategy(R.id.tv_dept_name, mBaseStrategy17);
        viewRefresher.addStrategy(R.id.tv_phone, mBaseStrategy17);
        viewRefresher.addStrategy(R.id.tv_short_number, mBaseStrategy17);
        viewRefresher.addStrategy(R.id.tv_landline_telephone, mBaseStrategy17);
        viewRefresher.addStrategy(R.id.tv_email, mBaseStrategy17);
        viewRefresher.addStrategy(R.id.region, mBaseStrategy17);
        viewRefresher.addStrategy(R.id.tv_gender, mBaseStrategy17);
        viewRefresher.addStrategy(R.id.number_name, mBaseStrategy17);
        viewRefresher.addStrategy(R.id.tv_title, mBaseStrategy17);
        viewRefresher.addStrategy(R.id.show_qr_tv, mBaseStrategy17);
        viewRefresher.addStrategy(R.id.alias_name, mBaseStrategy17);

        TextSizeStrategy mBaseStrategy15 = new TextSizeStrategy(15);
        viewRefresher.addStrategy(R.id.person_signature, mBaseStrategy15);
        viewRefresher.addStrategy(R.id.display_name, mBaseStrategy15);
        viewRefresher.addStrategy(R.id.tv_alias_name, mBaseStrategy15);
        viewRefresher.addStrategy(R.id.sex, mBaseStrategy15);
        viewRefresher.addStrategy(R.id.cell_phone_short_no, mBaseStrategy15);
        viewRefresher.addStrategy(R.id.telephone, mBaseStrategy15);
        viewRefresher.addStrategy(R.id.email, mBaseStrategy15);
        viewRefresher.addStrategy(R.id.tv_number_name, mBaseStrategy15);
        viewRefresher.addStrategy(R.id.dept, mBaseStrategy15);
        viewRefresher.addStrategy(R.id.pos_title, mBaseStrategy15);
        viewRefresher.addStrategy(R.id.region_title, mBaseStrategy15);
        viewRefresher.addStrategy(R.id.cell_phone, mBaseStrategy15);


        ImageSizeStrategy imageStrategy = new ImageSizeStrategy(40);
        viewRefresher.addStrategy(R.id.person_icon, imageStrategy);

        LayoutSizeStrategy strategy = new LayoutSizeStrategy(0, 65,67,69);
        viewRefresher.addStrategy(R.id.icon_line, strategy);
        LayoutSizeStrategy strategy1 = new LayoutSizeStrategy(0, 60,64,68);
        viewRefresher.addStrategy(R.id.sign_line, strategy1);
        LayoutSizeStrategy strategy2 = new LayoutSizeStrategy(0, 45,47,49);
        viewRefresher.addStrategy(R.id.phone_line, strategy2);
        viewRefresher.addStrategy(R.id.short_no_line, strategy2);
        viewRefresher.addStrategy(R.id.telephone_line, strategy2);
        viewRefresher.addStrategy(R.id.email_line, strategy2);
        viewRefresher.addStrategy(R.id.name_line, strategy2);
        viewRefresher.addStrategy(R.id.region_line, strategy2);
        viewRefresher.addStrategy(R.id.show_qr_line, strategy2);

    }


    /**
     * App-specific external files directory; the "capture" folder is created under it.
     */
    public File getAppRootDirPath() {
        return this.getExternalFilesDir(null).getAbsoluteFile();
    }

    /**
     * Builds a name of the form "IMG_yyyyMMdd_HHmmss.jpg", adding "_CROP" before the extension
     * when cropImage is set, and makes sure the capture folder exists. On R and later, the file is
     * placed in public Pictures and a MediaStore row is inserted, with its URI stored in the uri
     * field; earlier versions place it in the capture folder. Any exception returns null.
     */
    public File createImageFile(Context ctx, boolean cropImage) {
        File file = null;
        try {
            String time = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String filename;
            if(cropImage){
                filename = "IMG_"+time+"_CROP.jpg";
            }else{
                filename = "IMG_"+time+".jpg";
            }
            File targetDir = new File(getAppRootDirPath() + File.separator + "capture");
            if (!targetDir.exists()) {
                targetDir.mkdirs();
            }
            File targetFile = null;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                targetFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + filename);
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA,targetFile.getAbsolutePath());
                values.put(MediaStore.Images.Media.DISPLAY_NAME,filename);
                values.put(MediaStore.Images.Media.MIME_TYPE,"image/jpeg");
                uri = ctx.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);
            }else{
                targetFile = new File(targetDir.getAbsolutePath() + File.separator + filename);
            }

            return targetFile;
        }
        catch (Exception e) {
        }
        return file;
    }

}
