/*
 * Shows the current user's electronic business card and lets the user share or save it as an
 * image. childOnCreate sets the layout and then initUI fills the card views from the person and
 * department records, builds a text payload (a "10:" + userID line followed by a vCard 3.0 block)
 * and renders it as a QR code. The plus icon opens an action sheet that either shares the card or
 * saves it to the album. Both paths snapshot the myEcard container's drawing cache into a PNG on
 * external storage: send2wechat writes its own file, while sendSystemShare and captureScreen use
 * createPicture.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.res.Res;
import com.lorretec.common.share.ShareManager;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.IOUtil;
import com.lorretec.common.util.QRcodeUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.eweixin.commonUI.refresher.RefreshStrategy;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptAddress;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.utils.CenterTipDialog;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 显示二维码页面
 */
public class ShowQRActivity extends TitleManageActivity {

    /**
     * Container for the whole card; its drawing cache is the bitmap that send2wechat and
     * createPicture write to disk.
     */
    private LinearLayout myEcard;
    /**
     * 二维码图片
     */
    private ImageView    qrIcon;
    /**
     * 公司标志
     */
    private ImageView    icon;
    /**
     * 名字
     */
    private TextView     name;
    /**
     * 部门
     */
    private TextView     department;
    /**
     * 职位
     */
    private TextView     jobTitle;
    /**
     * 公司名称
     */
    private TextView     corpName;
    /**
     * 手机号码
     */
    private TextView     mobile1;
    /**
     * Second and third mobile numbers, taken from indexes 1 and 2 of the person's phone_arr.
     */
    private TextView     mobile2;
    private TextView     mobile3;
    /**
     * 电话
     */
    private TextView     phone;
    /**
     * 邮箱
     */
    private TextView     email;
    /**
     * 地址
     */
    private TextView     address;

    /**
     * 提示语
     */
    private TextView hint;

    /**
     * 设置文本框内容，如果为空则隐藏文本框
     */
    private void setTextViewContent(TextView textView,String text,String prefix) {
        // Null or empty text hides the view with GONE, so it takes no space. Nothing here makes a
        // hidden view visible again, and a hidden view keeps whatever text the layout gave it.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(prefix+text);
        }
    }

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        // The layout must be set before initUI, because every findViewById there resolves against
        // it.
        setContentView(R.layout.show_qr_layout);
        initUI();
    }

    void initUI() {
        myEcard = (LinearLayout)this.findViewById(R.id.ll_my_ecard);
        qrIcon = (ImageView) this.findViewById(R.id.qr_icon);
        icon = (ImageView) this.findViewById(R.id.person_icon);
        name = (TextView) this.findViewById(R.id.tv_name);
        department = (TextView) this.findViewById(R.id.tv_department);
        jobTitle = (TextView) this.findViewById(R.id.tv_job_title);
        corpName = (TextView) this.findViewById(R.id.tv_corp_name);
        mobile1 = (TextView) this.findViewById(R.id.tv_mobile1);
        mobile2 = (TextView) this.findViewById(R.id.tv_mobile2);
        mobile3 = (TextView) this.findViewById(R.id.tv_mobile3);
        phone = (TextView) this.findViewById(R.id.tv_phone);
        email = (TextView) this.findViewById(R.id.tv_email);
        address = (TextView) this.findViewById(R.id.tv_address);
        hint = (TextView) this.findViewById(R.id.tv_hint);

        this.setTitleName(getResources().getString(R.string.r_m05_l_show_qr_code));
        // With no contact record the method returns here, leaving the card fields as the layout
        // defines them and the plus icon without a click listener.
        PersonInfo person = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
        if(person==null)
            return;
        /**
         * 设置部门信息
         */
        DeptInfo d = ContactModule.getInstance().getDepartment(person.departmentID);
        // A result of -1 means no packaged resource was found, so the logo is decoded from the
        // device's corp logo file. If that path is null or fails to decode, the icon keeps its
        // layout image. A packaged logo is instead forced to 140 x 50 dp.
        int logoResID= Res.getInstance().getDrawable("corp_logo_ecard");
        if(logoResID==-1){
            String corpLogoPath = DeviceManager.getInstance().getCorpLogoFilepath();
            if(corpLogoPath != null) {
                Bitmap b = BitmapFactory.decodeFile(corpLogoPath);
                if(b!=null) {
                    icon.setImageBitmap(b);
                }
            }
        }else{
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)icon.getLayoutParams();
            params.width = AndroidUtil.dip2px(context, 140.0F);
            params.height = AndroidUtil.dip2px(context, 50.0F);
            icon.setImageResource(logoResID);
        }

        /**
         * 设置个人姓名
         */
        name.setText(person.getNameN18i());

        /**
         * 设置部门名称
         */
        String hideDept = ConfigManager.getInstance().getGlobalConfig("kk_config_ecard_hide_dept");
        // Only the value "1" hides the department. INVISIBLE keeps the row's space in the layout,
        // unlike the GONE used by setTextViewContent.
        if(hideDept!=null && "1".equals(hideDept)){
            department.setVisibility(View.INVISIBLE);
            department.setText("");
        }else {
            department.setText(d == null ? "" : d.departmentName);
        }

        /**
         * 设置职位
         */
        jobTitle.setText(person.getPositionN18i());

        /**
         * 设置公司名称
         */
        corpName.setText(DeviceManager.getInstance().getCorpName());

        /**
         * 设置手机号码
         */
        String[] phoneArr = person.phone_arr;
        // Missing numbers stay empty so their views are hidden and they are skipped in the QR
        // payload. For example, a phone_arr of two entries leaves phone3 empty, so mobile3 is
        // hidden and only two TEL;CELL lines are written.
        String phone1 = "";
        String phone2 = "";
        String phone3 = "";
        if (phoneArr != null && phoneArr.length > 0) {
            phone1 = phoneArr[0];
        }
        if (phoneArr != null && phoneArr.length > 1) {
            phone2 = phoneArr[1];
        }
        if (phoneArr != null && phoneArr.length > 2) {
            phone3 = phoneArr[2];
        }
        setTextViewContent(mobile1,phone1,getResources().getString(R.string.r_m05_l_mobile));
        setTextViewContent(mobile2,phone2,getResources().getString(R.string.r_m05_l_mobile));
        setTextViewContent(mobile3,phone3,getResources().getString(R.string.r_m05_l_mobile));

        /**
         * 设置电话
         */
        setTextViewContent(phone,person.telephone,getResources().getString(R.string.r_m05_l_phone));

        /**
         * 设置邮箱
         */
        setTextViewContent(email,person.email,getResources().getString(R.string.r_m05_l_email));

        /**
         * 设置公司地址
         */
        String ads = person.region;
        // The address falls back from the person's region to the first address of the department.
        // If both are empty, the address view is hidden.
        if(TextUtils.isEmpty(ads)&&d!=null) {
            DeptAddress[] da = d.address;
            if(da!=null&&da.length>0)
                ads = da[0].name;
        }
        setTextViewContent(address,ads,"");

        /*取个人信息生成二维码*/
        StringBuffer sbf = new StringBuffer();
        // The first line carries the user ID ahead of the vCard block. TITLE and ORG are read back
        // from the views set above, so the QR code matches what the card shows.
        sbf.append("10:" + person.userID);
        sbf.append('\n');
        sbf.append("BEGIN:VCARD");
        sbf.append('\n');
        sbf.append("VERSION:3.0");
        sbf.append('\n');
        sbf.append("FN:"+person.userName);
        sbf.append('\n');
        sbf.append("TITLE:"+jobTitle.getText());
        sbf.append('\n');
        sbf.append("ORG:"+corpName.getText());sbf.append('\n');
        if(!TextUtils.isEmpty(phone1)) {
            sbf.append("TEL;CELL;VOICE:" + phone1);
            sbf.append('\n');
        }
        if(!TextUtils.isEmpty(phone2)) {
            sbf.append("TEL;CELL;VOICE:" + phone2);
            sbf.append('\n');
        }
        if(!TextUtils.isEmpty(phone3)) {
            sbf.append("TEL;CELL;VOICE:" + phone3);
            sbf.append('\n');
        }
        if(!TextUtils.isEmpty(person.telephone)) {
            sbf.append("TEL;WORK;VOICE:" + person.telephone);
            sbf.append('\n');
        }
        if(!TextUtils.isEmpty(person.email)) {
            sbf.append("EMAIL;PREF;INTERNET:" + person.email);
            sbf.append('\n');
        }
        // This reads the view's text rather than ads. It equals ads only when ads was non-empty;
        // otherwise it is the view's layout text.
        if(!TextUtils.isEmpty(address.getText())) {
            sbf.append("ADR;WORK:" + address.getText());
            sbf.append('\n');
        }
        sbf.append("END:VCARD");
        sbf.append('\n');
        String str = null;
        try {
            // The text is encoded to UTF-8 bytes and decoded with the same charset. If that
            // throws, the builder's text is used unchanged.
            str = new String(sbf.toString().getBytes("UTF-8"), "UTF-8");
        } catch (Exception e) {
            str = sbf.toString();
        }
        Bitmap bm = null;
        try {
            // The QR side length is 165 dp converted to pixels. If generation throws, bm stays
            // null and the image view is given no bitmap.
            bm = QRcodeUtil.genQRCode(str.toString(), AndroidUtil.dip2px(this, 165));
        } catch (Exception e) {
        }
        qrIcon.setImageBitmap(bm);

        TextView plusIcon = (TextView) this.findViewById(R.id.plus_icon);
        setPlusIconBg(getResources().getDrawable(R.drawable.chat_detail_icon));
        // Read once when the screen is built. It decides both the labels of the first menu item
        // and which share path index 0 runs.
        final boolean isWeiXin = ThirdPartyConfigModule.hasAbility("WeiXin");

        plusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoundActionSheet actionSheet = new RoundActionSheet(ShowQRActivity.this);
                String[] weixinShare = {getResources().getString(R.string.r_m05_l_send2wechat), getResources().getString(R.string.r_m05_l_save2album), getResources().getString(R.string.r_m05_l_cancel)};
                String[] systemShare = {getResources().getString(R.string.r_m05_l_send2share), getResources().getString(R.string.r_m05_l_save2album), getResources().getString(R.string.r_m05_l_cancel)};
                String[] sheetItems = isWeiXin ? weixinShare : systemShare;
                // Item order matters: index 0 shares, index 1 saves, and index 2 (cancel) matches
                // no branch, so it only closes the sheet.
                actionSheet.addMenu(sheetItems, -1);
                actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
                    @Override
                    public void onItemClick(int index) {
                        if (index == 0) {
                            if(isWeiXin)
                                send2wechat();
                            else
                                sendSystemShare();
                        } else if (index == 1) {
                            captureScreen();
                        }
                    }
                });
                actionSheet.show();
            }
        });
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        // The activity is finished explicitly after the base back handling runs.
        finish();
    }

    @Override
    protected void addRefreshStrategy() {
        super.addRefreshStrategy();
        // Font style 0, 1 and 2 set the text of the view with id name to 17, 19 and 23 dip. Any
        // other value leaves its size unchanged.
        this.viewRefresher.addStrategy(R.id.name, new RefreshStrategy() {
            @Override
            public void onRefresh(View v) {
                TextView nameView=(TextView)findViewById(R.id.name);
                int scaleType=SettingModule.getInstance().getFontStyle();
                switch(scaleType){
                    case 0:
                        nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
                        break;
                    case 1:
                        nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,19);
                        break;
                    case 2:
                        nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,23);
                        break;
                }
            }
        });
    }

    /**
     * 系统分享
     */
    private void sendSystemShare() {
        // This reuses the PNG that createPicture writes under DCIM/KK. A null path means the write
        // failed and a toast has already been shown, so nothing is shared.
        String filePath = createPicture();
        if (filePath == null) return;
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, context.getPackageName()+".fileProvider",new File(filePath));
        }else{
            uri = Uri.fromFile(new File(filePath));
        }
        ShareManager.getInstance().shareSystemImage(this, uri);
    }

    /**
     * 分享微信
     */
    private void send2wechat() {
        // The method returns silently when isWXAppInstalled reports false.
        if (!ShareManager.getInstance().isWXAppInstalled(this)) return;
        // Unlike createPicture, this writes to ecard.png at the external storage root. A write
        // failure is only logged, so the share below still goes ahead.
        String filePath = Environment.getExternalStorageDirectory()+"/ecard.png";
        myEcard.setDrawingCacheEnabled(true);
        Bitmap viewBmp = myEcard.getDrawingCache();
        FileOutputStream fos = null;
        try {
            FileUtil.checkAndCreateDirs(filePath);
            fos = new FileOutputStream(filePath);
            /*保存图片*/
            viewBmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            Log.e("BaseActivity", "", e);
        } finally {
            IOUtil.closeOutputStream(fos);
        }

        final Context mContext = this;
        // The result callback is registered before the image is sent. A retCode of 0 reports
        // success, -2 reports cancellation and any other value reports failure. When the extra is
        // absent, the default of 0 shows the success message.
        PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast("kk.sharetowx",null, new PluginViewCallback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                int retCode = data.getIntExtra("retCode",0);
                Log.d("BaseActivity","retCode - "+retCode);
                String text;
                switch (retCode) {
                    case 0:
                        text = getResources().getString(R.string.m04_work_share_succ);
                        break;
                    case -2:
                        text = getResources().getString(R.string.m04_work_share_can);
                        break;
                    default:
                        text = getResources().getString(R.string.m04_work_share_failed);
                }
                CenterTipDialog dialog = new CenterTipDialog(mContext);
                dialog.setTitleStr(mContext.getResources().getString(R.string.m01_str_common_tip_title))
                        .singleButton(true).setMessage(text).show();
            }
        });

        // The path written above is the one handed to the share call.
        ShareManager.getInstance().sendImagePath2WX(context,0,filePath,"","",null);
    }

    /**
     * 保存名片图片到相册
     **/
    private void captureScreen() {
        // Each createPicture call rewrites the PNG, so the file is written once for this log line
        // and again on the next line.
        Log.e("ADC","createPicture:"+createPicture());
        String filePath = createPicture();
        if (filePath == null) return;
        Uri uri = Uri.fromFile(new File(filePath));
        // The media-scanner broadcast lets the gallery index the new file so it shows up in the
        // album.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        CustemToast.showToast(ShowQRActivity.this, getResources().getString(R.string.m02_str_save_pic_success));
    }

    /**
     * Returns the path of the PNG written to DCIM/KK/ecard.png, or null after showing a toast with
     * the exception message. Callers treat null as "stop". The stream is closed and a GC is
     * requested whether or not the write succeeded.
     */
    private String createPicture() {
        String filePath = Environment.getExternalStorageDirectory()+"/DCIM/KK/ecard.png";
        // Drawing caching is turned on so getDrawingCache returns the card as currently drawn. It
        // is left enabled after the method returns.
        myEcard.setDrawingCacheEnabled(true);
        Bitmap viewBmp = myEcard.getDrawingCache();
        FileOutputStream fos = null;
        try {
            FileUtil.checkAndCreateDirs(filePath);
            fos = new FileOutputStream(filePath);
            /*保存图片*/
            viewBmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            Log.e("BaseActivity", "", e);
            CustemToast.showToast(ShowQRActivity.this, "保存失败：" + e.getMessage());
            filePath = null;
        } finally {
            IOUtil.closeOutputStream(fos);
            System.gc();
        }
        return filePath;
    }

}
