/*
 * Lets the user pick a gender and saves it at once. onCreate resolves the person and the current
 * gender from the extras, wires both rows to save, and show marks the current choice. save checks
 * the picked row immediately, calls ContactModule.modPerson on a worker thread, and posts the
 * result code to the handler on the main thread. The handler closes the screen on success; on
 * failure it toasts the error and redraws the check from currentSex, which changes only after a
 * successful save.
 */
package com.lorretec.eweixin.portalUI.setting;

import KK.EUserSex;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

/**
 * 设置性别：点“男”或“女”立即在后台保存（ContactModule.modPerson，头像地址保持不变），成功后关闭。
 * extras：sex（当前性别的序号）、id（用户 id，缺省为当前用户）。
 */
public class SetSexActvity extends TitleManageActivity {

    /**
     * Message what used for the save result that the worker thread posts.
     */
    private static final int SAVE_RESULT = 1;

    private View maleCheck;
    private View femaleCheck;
    /**
     * Last gender known to be saved; it stays null when neither the extra nor the person supplies
     * one, and then neither check is shown.
     */
    private EUserSex currentSex;
    private PersonInfo info;

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != SAVE_RESULT) {
                return;
            }
            WaittingDialog.endWaittingDialog();
            int ret = msg.arg1;
            // Zero from modPerson means the change was saved; any other value is treated as an
            // error code.
            if (ret == 0) {
                CustemToast.showToast(SetSexActvity.this, getResources().getString(R.string.m05_str_set_sex_succ));
                finish();
            } else {
                // When the command connection is down, the failure is reported as a network error
                // instead of showing the raw code.
                if (CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.UN_CONNECT) {
                    CustemToast.showToast(SetSexActvity.this, getResources().getString(R.string.m01_error_network));
                } else {
                    // Otherwise the code is appended to the message, e.g. code 3 gives the failure
                    // text followed by 3.
                    CustemToast.showToast(SetSexActvity.this, getResources().getString(R.string.m05_str_set_sex_failed) + ret);
                }
                // save already moved the check to the new choice, so this puts it back on the
                // gender that is still saved.
                show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_sex_layout);
        setTitleName(getResources().getString(R.string.m05_str_gender_title));

        int userId = getIntent().getIntExtra("id", UserManager.getInstance().getCurrUserID());
        info = ContactModule.getInstance().getPerson(userId);
        // The extra is an EUserSex ordinal; -1 or any value outside the enum's range falls back to
        // the person's stored sex.
        int sexOrdinal = getIntent().getIntExtra("sex", -1);
        if (sexOrdinal >= 0 && sexOrdinal < EUserSex.values().length) {
            currentSex = EUserSex.values()[sexOrdinal];
        } else if (info != null) {
            currentSex = info.sex;
        }

        maleCheck = findViewById(R.id.male_check);
        femaleCheck = findViewById(R.id.female_check);
        findViewById(R.id.male_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(EUserSex.Male);
            }
        });
        findViewById(R.id.female_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(EUserSex.Female);
            }
        });
        show();
    }

    private void save(final EUserSex sex) {
        // Tapping the gender that is already saved does nothing, and so does any tap when no
        // person was found for the id.
        if (currentSex == sex || info == null) {
            return;
        }
        WaittingDialog.initWaittingDialog(this, getResources().getString(R.string.m02_communicating));
        // The check moves to the picked row before the server answers; show reverts it if the save
        // fails.
        maleCheck.setVisibility(sex == EUserSex.Male ? View.VISIBLE : View.GONE);
        femaleCheck.setVisibility(sex == EUserSex.Female ? View.VISIBLE : View.GONE);
        new Thread() {
            @Override
            public void run() {
                // The person object is changed in place for the request and restored on failure,
                // so after a failed save info still holds the old sex.
                EUserSex old = info.sex;
                info.sex = sex;
                // The current icon URL is looked up and sent along with the update, so modPerson
                // receives the avatar unchanged.
                String iconUrl = ContactModule.getInstance().getPersonIconUrlById(info.userID);
                int ret = ContactModule.getInstance().modPerson(info, iconUrl);
                if (ret == 0) {
                    currentSex = sex;
                } else {
                    info.sex = old;
                }
                Message msg = handler.obtainMessage(SAVE_RESULT);
                msg.arg1 = ret;
                handler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * 按已保存的性别显示勾选
     */
    private void show() {
        maleCheck.setVisibility(currentSex == EUserSex.Male ? View.VISIBLE : View.GONE);
        femaleCheck.setVisibility(currentSex == EUserSex.Female ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        finish();
    }
}
