package com.lorretec.eweixin.portalUI.chat;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageReportInfo;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.se.kkplus.R;

import java.util.List;

/**
 * Screen showing who has and has not read one message, with Unread and Read tabs and a search over
 * the same recipients.
 */
public class MessageReportActivity extends TitleManageActivity {

    int msgId = 0;
    LinearLayout BtnTitle;
    TextView UnreadPerson;
    TextView ReadedPerson;
    Context context;
    String localSessionId;
    ChatSessionMessage message;
    Fragment UnreadFrament = null;
    Fragment ReadedFrament = null;
    private TextView noResultText;
    private EditText searchText;
    private ListView searchListView;
    private ImageView readedIv;
    private ImageView unreadIv;
    private Button cancelButton;
    private LinearLayout shadowLayer;
    private LinearLayout titleBar;
    private TextView search_divider;
    /**
     * Message code for innerHandler; posting it re-reads the message and rewrites both tab counts.
     */
    private final int REFRESH_TIP_TITLE = 1000;
    private LocalBroadcastManager mLocalBroadcastManager;

    private Handler innerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_TIP_TITLE:
                    setTipTitle();
                    break;
            }
        }
    };

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        context = this;
        // Defaults to 0 when the intent carries no "serverMsgId"; together with localSessionId it
        // picks the message in setTipTitle.
        msgId = getIntent().getIntExtra("serverMsgId", 0);
        localSessionId = getIntent().getStringExtra("localSessionId");
        setContentView(R.layout.broadcast_report);
        setTitleName(getResources().getString(
                R.string.m02_broadcast_report));
        TextView backBtn = (TextView) findViewById(R.id.back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayout unreadL = (LinearLayout) findViewById(R.id.unread_click);
        unreadIv = (ImageView) findViewById(R.id.unread);
        UnreadPerson = (TextView) findViewById(R.id.unread_person_tv);
        unreadL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showFrag(true);
            }
        });
        LinearLayout readedL = (LinearLayout) findViewById(R.id.readed_click);
        readedIv = (ImageView) findViewById(R.id.readed);
        ReadedPerson = (TextView) findViewById(R.id.readed_person_tv);
        readedL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showFrag(false);
            }
        });
        // setTipTitle must run before any search. It is what assigns message, and the search
        // thread reads message.msgID from it.
        setTipTitle();
        // Opens on the Unread tab. The first call also creates and adds both fragments.
        showFrag(true);
        searchText = (EditText) findViewById(R.id.edit_text);
        cancelButton = (Button) findViewById(R.id.button_cancel);
        shadowLayer = (LinearLayout) findViewById(R.id.shadowLayer);
        titleBar = (LinearLayout) findViewById(R.id.title_layout);
        noResultText = (TextView) findViewById(R.id.no_result);
        // This listener reads search_divider and searchListView, which are looked up further
        // below. It relies on focus not arriving before those assignments.
        searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    titleBar.setVisibility(View.GONE);
                    shadowLayer.setVisibility(View.VISIBLE);
                    search_divider.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.VISIBLE);
                    searchListView.setVisibility(View.VISIBLE);
                } else {
                    titleBar.setVisibility(View.VISIBLE);
                    shadowLayer.setVisibility(View.GONE);
                    search_divider.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    searchListView.setVisibility(View.GONE);
                }
            }
        });
        search_divider = (TextView) findViewById(R.id.search_divider);
        // The divider is sized to the status bar height, so it fills that strip while the title
        // bar is hidden during a search.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) search_divider.getLayoutParams();
        p.height = AndroidUtil.getStatusBarHeight(context);
        search_divider.setLayoutParams(p);
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int keyId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Returning false for other
                // actions leaves them to the default handling.
                if (keyId == EditorInfo.IME_ACTION_SEARCH) {
                    noResultText.setVisibility(View.GONE);
                    WaittingDialog
                            .initWaittingDialog(context, "查询中...");
                    // The lookup runs off the UI thread. All view changes are posted back through
                    // runOnUiThread.
                    new Thread() {
                        @Override
                        public void run() {
                            final String word = searchText.getText().toString();
                            final List<MessageReportInfo> infos = ChatModule
                                    .getInstance()
                                    .searchReportPersonStateInfo(
                                            message.msgID, word);
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    WaittingDialog.endWaittingDialog();
                                    shadowLayer.setVisibility(View.GONE);
                                    hideSoftInputKeyboard();
                                    // With no results only the no-result text is shown, and the
                                    // list adapter is cleared.
                                    if (infos.size() == 0) {
                                        noResultText.setVisibility(View.VISIBLE);
                                        searchListView.setAdapter(null);
                                    } else {
                                        SearchAdapter adapter = new SearchAdapter(
                                                infos);
                                        searchListView.setAdapter(adapter);
                                    }
                                }
                            });
                        }
                    }.start();
                    return true;
                }
                return false;
            }
        });
        cancelButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchText.setText("");
                noResultText.setVisibility(View.GONE);
                shadowLayer.setVisibility(View.GONE);
                search_divider.setVisibility(View.GONE);
                hideSoftInputKeyboard();
                searchText.clearFocus();
                titleBar.setVisibility(View.VISIBLE);
                searchListView.setVisibility(View.GONE);
                searchListView.setAdapter(null);
                // Goes back to whichever tab was showing. If the Unread fragment is not visible,
                // or does not exist yet, the Read tab is shown.
                showFrag((UnreadFrament!=null&&UnreadFrament.isVisible()?true:false));
            }
        });
        // Tapping the dimmed layer does exactly what the cancel button does.
        shadowLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchText.setText("");
                noResultText.setVisibility(View.GONE);
                shadowLayer.setVisibility(View.GONE);
                search_divider.setVisibility(View.GONE);
                hideSoftInputKeyboard();
                searchText.clearFocus();
                titleBar.setVisibility(View.VISIBLE);
                searchListView.setVisibility(View.GONE);
                searchListView.setAdapter(null);
                showFrag((UnreadFrament!=null&&UnreadFrament.isVisible()?true:false));
            }
        });
        searchListView = (ListView) findViewById(R.id.searchListView);
        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                ListAdapter adapter = searchListView.getAdapter();
                // The adapter is cleared to null whenever the search is cancelled, so a click may
                // arrive with nothing to look up.
                if (null == adapter) {
                    return;
                }
                SearchAdapter searchAdapter = (SearchAdapter) adapter;
                MessageReportInfo info = (MessageReportInfo) searchAdapter.getItem(position);
                Intent i = new Intent(context, ShowPersonDetailActivity.class);
                i.putExtra("userID", info.userId);
                context.startActivity(i);
            }
        });
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * true shows the Unread tab and false the Read tab. Each fragment is created and added only
     * once, on the first call. Later calls just switch which one is visible in the same
     * transaction.
     */
    public void showFrag(Boolean fragFlg) {
        // 提交一次事务
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        if (UnreadFrament == null) {
            UnreadFrament = new MessageReportFragment();
            Bundle args = new Bundle();
            // FRAGTYPE 0 marks the unread list and 1 the read list. Both get the same message id
            // and session.
            args.putInt("FRAGTYPE", 0);
            args.putInt("MSGID", msgId);
            args.putString("localSessionId", localSessionId);
            UnreadFrament.setArguments(args);
            transaction.add(R.id.fragment_place, UnreadFrament);
        }

        if (ReadedFrament == null) {
            ReadedFrament = new MessageReportFragment();
            Bundle args = new Bundle();
            args.putInt("FRAGTYPE", 1);
            args.putInt("MSGID", msgId);
            args.putString("localSessionId", localSessionId);
            ReadedFrament.setArguments(args);
            transaction.add(R.id.fragment_place, ReadedFrament);
        }
        Fragment showFrag = null;
        if (fragFlg) {
            UnreadPerson.setTextColor(getResources().getColor(
                    R.color.skin_kk_main_color));
            ReadedPerson.setTextColor(getResources().getColor(
                    R.color.text_color_gray));
            readedIv.setVisibility(View.INVISIBLE);
            unreadIv.setVisibility(View.VISIBLE);
            showFrag = UnreadFrament;
        } else {
            UnreadPerson.setTextColor(getResources().getColor(
                    R.color.text_color_gray));
            ReadedPerson.setTextColor(getResources().getColor(
                    R.color.skin_kk_main_color));
            readedIv.setVisibility(View.VISIBLE);
            unreadIv.setVisibility(View.INVISIBLE);
            showFrag = ReadedFrament;
        }
        // Both fragments are hidden first and then the chosen one is shown. Because of this,
        // exactly one is visible after the commit, whatever the previous state.
        transaction.hide(UnreadFrament);// 隐藏
        transaction.hide(ReadedFrament);
        transaction.show(showFrag);// 显示
        transaction.commit();// 一定要记得提交事务
    }

    void setTipTitle() {
        // Re-reads the message each time, so counts refresh when REFRESH_TIP_TITLE is handled.
        message = ChatModule.getInstance()
                .getChatsesseionMsgServerMsgID(localSessionId, msgId);
        int readCount = 0;
        int reportCount = 0;
        readCount = message.readed_report_count;
        reportCount = message.report_count;
        // The unread count is derived from the totals. For example, report_count 10 and
        // readed_report_count 3 show Unread (7) and Read (3).
        String UnreadTitleContent = getResources().getString(
                R.string.m02_str_broadcast_unread_person)
                + "  (" + (reportCount - readCount) + ")";
        String ReadedTitleContent = getResources().getString(
                R.string.m02_str_broadcast_readed_person)
                + "  (" + readCount + ")";
        UnreadPerson.setText(UnreadTitleContent);
        ReadedPerson.setText(ReadedTitleContent);
    }

    /**
     * Lists the search results. Each row shows the name and icon in the current language, the
     * department if one exists, and the read state.
     */
    class SearchAdapter extends BaseAdapter {

        List<MessageReportInfo> infoList;

        public SearchAdapter(List<MessageReportInfo> list) {
            this.infoList = list;
        }

        public void setDatas(List<MessageReportInfo> list) {
            this.infoList = list;
            this.notifyDataSetChanged();
        }

        public void refreshContactorIcon() {
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return infoList.size();
        }

        @Override
        public Object getItem(int position) {
            return infoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, so ids change whenever the list is replaced.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MessageReportInfo info = infoList.get(position);
            View v = convertView;
            // Rows are recycled. Every field below is set again on each bind, so no value from a
            // previous row survives.
            if (v == null) {
                v = View.inflate(context, R.layout.report_search_item, null);
            }
            ImageView iconImg = (ImageView) v.findViewById(R.id.icon);
            TextView nameTv = (TextView) v.findViewById(R.id.displayName);
            TextView leftTv = (TextView) v.findViewById(R.id.title);
            LinearLayout nameLayout = (LinearLayout) v.findViewById(R.id.content);
            // English and simplified Chinese have their own names. Every other language falls back
            // to userNameTC.
            if (LanguageManager.getInstance().getCurrLanguage() == LanguageManager.Language.en) {
                iconImg.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getPersonIcon(info.userId, info.userNameEN)));
                nameTv.setText(info.userNameEN);
            } else if (LanguageManager.getInstance().getCurrLanguage() == LanguageManager.Language.zh_cn) {
                iconImg.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getPersonIcon(info.userId, info.userName)));
                nameTv.setText(info.userName);
            } else {
                iconImg.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getPersonIcon(info.userId, info.userNameTC)));
                nameTv.setText(info.userNameTC);
            }
            //判断是否有部门
            DeptInfo deptInfo = ContactModule.getInstance().getDepartment(info.deptId);
            // With a department, the name sits at the bottom above the department line. Without
            // one, it is centred vertically in the row.
            if (deptInfo != null) {
                leftTv.setText(deptInfo.departmentName);
                leftTv.setVisibility(View.VISIBLE);
                nameTv.setGravity(Gravity.BOTTOM);
            } else {
                leftTv.setVisibility(View.GONE);
                nameTv.setGravity(Gravity.CENTER_VERTICAL);
            }
            TextView reportStateTv = (TextView) v.findViewById(R.id.report_state);
            String stateTitle = info.readFlag ? getResources().getString(R.string.m02_message_report_p2p_readed) :
                    getResources().getString(R.string.m02_message_report_p2p_unread);
            reportStateTv.setText(stateTitle);
            LinearLayout indexLine = (LinearLayout) v.findViewById(R.id.index_line);
            indexLine.setVisibility(View.GONE);
            // The size strategies are applied again on every bind, so recycled rows follow the
            // current size setting.
            new ImageSizeStrategy(40).refreshSelf(iconImg);
            new TextSizeStrategy(17).refreshSelf(nameTv);
            new TextSizeStrategy(13).refreshSelf(leftTv);
            new LayoutSizeStrategy(0, 65, 69, 73).refreshSelf(nameLayout);
            return v;
        }
    }

    @Override
    protected void addRefreshStrategy() {
        TextSizeStrategy textSize = new TextSizeStrategy(17);
        // paddingStrategy is built here but is not registered for any view.
        LayoutSizeStrategy paddingStrategy = new LayoutSizeStrategy(0, 34, 44, 54);

        // One TextSizeStrategy instance is shared by both tab labels.
        viewRefresher.addStrategy(R.id.unread_person_tv, textSize);
        viewRefresher.addStrategy(R.id.readed_person_tv, textSize);
    }
}
