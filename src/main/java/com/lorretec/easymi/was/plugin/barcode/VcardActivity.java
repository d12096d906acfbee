/*
 * Shows a scanned vCard as a contact detail screen and lets the user save it to the device
 * contacts, call its numbers or write to its email. The text in the intent extra "vcard" is parsed
 * line by line in childOnCreate into the vc* fields, which fill the rows and decide which rows are
 * visible. Those same fields are read later by insertToPhoneContactor when Save is tapped, and by
 * the shared row listener and showActionSheet when a phone or email row is tapped. The email row
 * opens a mail app looked up by its app code, and a recognised URL opens in the default app given
 * by AppModule.
 */
package com.lorretec.easymi.was.plugin.barcode;

import android.Manifest;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.graphics.Color;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VcardActivity extends TitleManageActivity {

    /**
     * Parsed vCard values. Each stays null when no line matches, and a later matching line
     * overwrites an earlier one. They are set in childOnCreate and read by the save, call and mail
     * actions.
     */
    private String vcName;
    private String vcTitle;
    private String vcRole;
    private String vcCell;
    private String vcWorkCell;
    private String vcOrg;
    private String vcEmail;
    private String vcUrl;
    private String vcAddre;
    /**
     * Mail app found for MAIL_CONST, or null. When null, the email row gets no click listener, so
     * showActionSheet is never asked to start the mail app.
     */
    private App app;

    /**
     * App code used to look up the mail app in AppModule.
     */
    public static final String MAIL_CONST = "KK-WEBMAIL";

    @Override
    protected void childOnCreate() {
        super.childOnCreate();

        setContentView(R.layout.activity_vcard_qr);
        // Must be non-null, because it is split on newlines below without a check.
        String mVcard = getIntent().getStringExtra("vcard");
        Log.e("ADC", "vcard:" + mVcard);

        setTitleName(getResources().getString(R.string.m01_l_details));
        TextView mName = (TextView) findViewById(R.id.vc_name);
        TextView mJobInfo = (TextView) findViewById(R.id.vc_job_info);
        TextView mDeptInfo = (TextView) findViewById(R.id.vc_dept_info);
        TextView mCellTV = (TextView) findViewById(R.id.vc_cell);
        TextView mWorkCellTV = (TextView) findViewById(R.id.vc_work_cell);
        TextView mEmailTV = (TextView) findViewById(R.id.vc_email);
        TextView mOrgTV = (TextView) findViewById(R.id.vc_org);
        TextView mUrlTV = (TextView) findViewById(R.id.vc_url);
        TextView mAddreTv = (TextView) findViewById(R.id.vc_adr);
        Button mSave = (Button) findViewById(R.id.vc_save);

        final LinearLayout mVcLinearCell = (LinearLayout) findViewById(R.id.vc_linear_cell);
        final LinearLayout mVcLinearWorkCell = (LinearLayout) findViewById(R.id.vc_linear_work_cell);
        LinearLayout mVcLinearOrg = (LinearLayout) findViewById(R.id.vc_linear_org);
        final LinearLayout mVcLinearEmail = (LinearLayout) findViewById(R.id.vc_linear_email);
        LinearLayout mVcLinearAdr = (LinearLayout) findViewById(R.id.vc_linear_adr);
        LinearLayout mVcLinearUrl = (LinearLayout) findViewById(R.id.vc_linear_url);

        LinearLayout mVcLinearEmpty = (LinearLayout) findViewById(R.id.vc_linear_empty);

        View vJobInfoLine = findViewById(R.id.vc_view_line);

        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs the insert and picks the toast by whether it threw. Any
                // exception from the contacts provider ends in the failure toast and a logged
                // error.
                PermissonCheckModule.getInstance().checkPermission(Manifest.permission.WRITE_CONTACTS, new PermissionResultCallBack() {
                    @Override
                    public void onResult(boolean granted) {
                        try {
                            insertToPhoneContactor();
                            CustemToast.showToast(VcardActivity.this, getResources().getString(R.string.m01_l_save_success));
                        } catch (Exception e) {
                            CustemToast.showToast(VcardActivity.this, getResources().getString(R.string.m01_l_save_failure));
                            com.lorretec.common.log.Log.error("BaseActivity", "", e);
                        }
                    }
                });

            }
        });

        // The email row is tinted and made tappable only when a mail app with this code exists.
        app = AppModule.getInstance().getAppByCode(MAIL_CONST);
        if (null != app) {
            mEmailTV.setTextColor(Color.parseColor("#4285F4"));
            com.lorretec.common.log.Log.error("ADC", "没有appCode <" + MAIL_CONST + "> 对应的app");
            mVcLinearEmail.setOnClickListener(VcardOnClickListener);
        }
        // Phone rows always get the listener. They are hidden further down when their number is
        // empty, so a visible phone row always carries a number.
        mVcLinearCell.setOnClickListener(VcardOnClickListener);
        mVcLinearWorkCell.setOnClickListener(VcardOnClickListener);
        // Set to true as soon as any line matches a known property. If it stays false, the empty
        // placeholder is shown at the end.
        boolean empty = false;
        // Each line is tested against every property by substring, so one line can feed several
        // fields. The value kept is the text after the last colon, e.g. "TEL;CELL:12345" gives
        // "12345".
        String[] mVcardInfo = mVcard.split("\n");
        for (String str : mVcardInfo) {
            if (str.contains("FN")) {
                empty = true;
                vcName = str.substring(str.lastIndexOf(":") + 1);
                // Only the name is passed through XML decoding; the other values are shown exactly
                // as cut.
                vcName = StringUtil.convertXMLEncodeStr(vcName);
                mName.setText(vcName);
            }
            if (str.contains("TITLE")) {
                empty = true;
                vcTitle = str.substring(str.lastIndexOf(":") + 1);
                mJobInfo.setText(vcTitle);
            }
            if (str.contains("ROLE")) {
                empty = true;
                vcRole = str.substring(str.lastIndexOf(":") + 1);
                mDeptInfo.setText(vcRole);
            }
            if (str.contains("CELL")) {
                empty = true;
                vcCell = str.substring(str.lastIndexOf(":") + 1);
                mCellTV.setText(vcCell);
            }
            // A work number needs both WORK and VOICE on the line, e.g. "TEL;WORK;VOICE:67890"
            // gives "67890".
            if (str.contains("WORK") && str.contains("VOICE")) {
                empty = true;
                vcWorkCell = str.substring(str.lastIndexOf(":") + 1);
                mWorkCellTV.setText(vcWorkCell);
            }
            if (str.contains("ORG")) {
                empty = true;
                vcOrg = str.substring(str.lastIndexOf(":") + 1);
                mOrgTV.setText(vcOrg);
            }
            if (str.contains("EMAIL")) {
                empty = true;
                vcEmail = str.substring(str.lastIndexOf(":") + 1);
                mEmailTV.setText(vcEmail);
            }
            if (str.contains("URL")) {
                empty = true;
                vcUrl = str.contains("URL:") ? str.substring(str.lastIndexOf("URL:") + 4) : str.substring(str.indexOf(":") + 1);
                mUrlTV.setText(vcUrl);
            }
            if (str.contains("ADR") || str.contains("POSTAL")) {
                empty = true;
                vJobInfoLine.setVisibility(View.VISIBLE);
                // For "ADR;WORK:;;Street 1;City;;10000;Country" this keeps ";;Street
                // 1;City;;10000;Country".
                vcAddre = str.substring(str.lastIndexOf(":") + 1);
                // Show the address parts in reverse order, one non-empty part per line
                String tVcAddre = "";
                String[] addre = vcAddre.split(";");
                int height = 0;
                // With blanks skipped, that example becomes Country, 10000, City, Street 1, so
                // height is 4. String.split already drops trailing empty parts.
                for (int i = addre.length - 1; i >= 0; i--) {
                    if ("".equals(addre[i].trim())) {
                        continue;
                    }
                    tVcAddre += addre[i] + "\n";
                    height++;
                }
                // If every part is blank, tVcAddre is "" and an empty address is shown.
                String showVcAddre = tVcAddre.isEmpty() ? "" : tVcAddre.substring(0, tVcAddre.lastIndexOf("\n"));
                Log.e("ADC", "height:" + height + " vcAddre:" + showVcAddre);
                mAddreTv.setText(showVcAddre);
                // A single line keeps the layout's own height. More lines set the row to 30dp per
                // line, so 4 lines give 120dp converted to pixels.
                if (height > 1) {
                    LinearLayout.LayoutParams mVcLinearAdrLP = (LinearLayout.LayoutParams) mVcLinearAdr.getLayoutParams();
                    mVcLinearAdrLP.height = height * AndroidUtil.dip2px(this, 30);
                    Log.e("ADC", "layoutParams.height:" + mVcLinearAdrLP.height + "mVcLinearEmail:" + mVcLinearEmail.getHeight());
                    mVcLinearAdr.setLayoutParams(mVcLinearAdrLP);
                }
            }
        }
        // Each row is hidden when its value is null or empty. This covers properties that never
        // matched and matched lines with nothing after the colon.
        mName.setVisibility(TextUtils.isEmpty(vcName) ? View.GONE : View.VISIBLE);
        mJobInfo.setVisibility(TextUtils.isEmpty(vcTitle) ? View.GONE : View.VISIBLE);
        mDeptInfo.setVisibility(TextUtils.isEmpty(vcRole) ? View.GONE : View.VISIBLE);
        mVcLinearCell.setVisibility(TextUtils.isEmpty(vcCell) ? View.GONE : View.VISIBLE);
        mVcLinearWorkCell.setVisibility(TextUtils.isEmpty(vcWorkCell) ? View.GONE : View.VISIBLE);
        mVcLinearOrg.setVisibility(TextUtils.isEmpty(vcOrg) ? View.GONE : View.VISIBLE);
        mVcLinearEmail.setVisibility(TextUtils.isEmpty(vcEmail) ? View.GONE : View.VISIBLE);
        mVcLinearUrl.setVisibility(TextUtils.isEmpty(vcUrl) ? View.GONE : View.VISIBLE);
        mVcLinearAdr.setVisibility(TextUtils.isEmpty(vcAddre) ? View.GONE : View.VISIBLE);

        // 网址
        if (null != vcUrl && FaceModule.isUrl(vcUrl)) {
            mUrlTV.setTextColor(Color.parseColor("#4285F4"));
            vcUrl = FaceModule.fitWWW(vcUrl);
            final String defaultAppID = AppModule.getInstance().getDefaultAppID2();
            // With no default app ID, the URL row stays tinted but is not tappable.
            if (defaultAppID != null && !defaultAppID.equals("")) {
                mVcLinearUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Was.getInstance().loadApp(defaultAppID, vcUrl);
                    }
                });
            }
        }
        if (!empty) {
            mVcLinearEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 保存到系统通讯录
     *
     * @throws RemoteException
     * @throws OperationApplicationException
     */
    private void insertToPhoneContactor() throws RemoteException,
            OperationApplicationException {
        // An empty raw contact is inserted first, on its own, so that its ID can be written into
        // every data row of the batch.
        ContentResolver resolver = getContentResolver();
        ContentValues values = new ContentValues();
        // 把空的联系人通过ContentResolver存入数据库，并返回这名联系人的id
        Uri rawContactUri = resolver.insert(ContactsContract.RawContacts.CONTENT_URI, values);
        long rawContactId = ContentUris.parseId(rawContactUri);
        // Six data rows follow, each tied to rawContactId and carrying its own MIME type. A null
        // field is stored as an empty string, so all six rows are written even for values the
        // vCard lacked.
        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        // 插入手机
        ContentProviderOperation.Builder builder;
        builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
        // withYieldAllowed lets the provider yield its transaction between these operations of the
        // batch.
        builder.withYieldAllowed(true);
        builder.withValue(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
                rawContactId);
        builder.withValue(ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        builder.withValue(ContactsContract.CommonDataKinds.Phone.TYPE,
                ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
        builder.withValue(ContactsContract.CommonDataKinds.Phone.NUMBER,
                vcCell == null ? "" : vcCell);
        operations.add(builder.build());

        // 插入电话
        builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
        builder.withYieldAllowed(true);
        builder.withValue(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
                rawContactId);
        builder.withValue(ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        builder.withValue(ContactsContract.CommonDataKinds.Phone.TYPE,
                ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
        builder.withValue(ContactsContract.CommonDataKinds.Phone.NUMBER,
                vcWorkCell == null ? "" : vcWorkCell);
        operations.add(builder.build());

        // 插入名字
        builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
        builder.withYieldAllowed(true);
        builder.withValue(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
                rawContactId);
        builder.withValue(ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        builder.withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                vcName == null ? "" : vcName);
        operations.add(builder.build());

        // 插入email
        builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
        builder.withYieldAllowed(true);
        builder.withValue(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
                rawContactId);
        builder.withValue(ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
        builder.withValue(ContactsContract.CommonDataKinds.Email.DATA,
                vcEmail == null ? "" : vcEmail);
        builder.withValue(ContactsContract.CommonDataKinds.Email.TYPE,
                ContactsContract.CommonDataKinds.Email.TYPE_HOME);
        operations.add(builder.build());

        // 插入公司 职位
        builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
        builder.withYieldAllowed(true);
        builder.withValue(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, rawContactId);
        builder.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
        builder.withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, vcOrg == null ? "" : vcOrg);
        builder.withValue(ContactsContract.CommonDataKinds.Organization.TITLE, vcTitle == null ? "" : vcTitle);
        // One organization row carries both the ORG value as company and the TITLE value as job
        // title.
        builder.withValue(ContactsContract.CommonDataKinds.Organization.TYPE, ContactsContract.CommonDataKinds.Organization.TYPE_WORK);
        operations.add(builder.build());

        // 插入地址
        builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
        builder.withYieldAllowed(true);
        builder.withValue(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, rawContactId);
        builder.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE);
        // The address is saved as the semicolon-separated text after the colon, not the reversed
        // multi-line form shown on screen.
        builder.withValue(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, vcAddre == null ? "" : vcAddre);
        builder.withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME);
        operations.add(builder.build());

        // All six data inserts go to the contacts provider in one batch. A RemoteException or
        // OperationApplicationException propagates to the catch in the Save callback.
        resolver.applyBatch(ContactsContract.AUTHORITY, operations);
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        // finish runs after the base back handling so the screen closes.
        finish();
    }

    /**
     * Created in a field initializer, so it already exists when childOnCreate attaches it to the
     * rows. Phone rows pass their own number; the email row passes null because the mail path
     * reads vcName and vcEmail directly.
     */
    View.OnClickListener VcardOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.vc_linear_cell:
                    showActionSheet(true,vcCell);
                    break;
                case R.id.vc_linear_work_cell:
                    showActionSheet(true,vcWorkCell);
                    break;
                case R.id.vc_linear_email:
                    showActionSheet(false,null);
                    break;
            }
        }
    };

    /**
     * Shows a one-item sheet, Call for phone rows and Send email otherwise. The chosen item is
     * routed either to the mail app or to a direct phone call.
     */
    public void showActionSheet(final boolean isCell,final String mInfo) {
        RoundActionSheet sheet = new RoundActionSheet(this);
        String[] menuItem = isCell ? new String[]{getResources().getString(R.string.m01_l_call)} : new
                String[]{getResources().getString(R.string.m01_l_send_email)};
        sheet.addMenu(menuItem, menuItem.length);
        sheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                Log.e("ADC", "pos:" + pos + " app:" + app);
                if(pos==0){
                    // The mail branch needs both a mail app and an email row. Because the email
                    // row is tappable only when app is set, email taps always land here and phone
                    // taps always fall to the call branch.
                    if(null != app && !isCell){
                        // Opens the mail app in write mode, addressed to vcEmail with vcName as
                        // the personal name.
                        Map<String, String> param = new HashMap<>();
                        param.put("personal", vcName);
                        param.put("cmd", "write");
                        param.put("toAddress", vcEmail);
                        Was.getInstance().loadApp(app.getAppId(), null, param);
                    }else{
                        PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CALL_PHONE, new PermissionResultCallBack() {
                            @Override
                            public void onResult(boolean granted) {
                                // Dials only when CALL_PHONE was granted and the number is
                                // non-empty. ACTION_CALL places the call directly instead of
                                // opening the dialer.
                                if(granted && !mInfo.equals("")){
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mInfo));
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                }
            }
        });
        sheet.show();
    }
}
