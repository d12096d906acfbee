/*
 * Searches the messages of one chat session by keyword and lists the matches. A keyword from the
 * launching intent is searched at once in initData. Later searches start from the keyboard's
 * search action, and both paths call ChatModule.searchSessionMsg with the same sessionId on a new
 * background thread. Results return through innerHandler on the main thread, which hides the
 * spinner and shows either the list or the no-result text. Tapping a match opens the chat that
 * owns it at that message's index.
 */
package com.lorretec.eweixin.portalUI.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.chat.map.IOSLoadingView;
import com.lorretec.eweixin.portalUI.search.adapter.SearchLocalMessageAdapter;
import com.lorretec.eweixin.portalUI.search.utils.KeyBoardUtils;
import com.lorretec.eweixin.portalUI.utils.BundleExtra;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

public class SearchLocalMessageRecordActivity extends TitleManageActivity {

    private EditText searchText;
    private TextView cancle_btn;
    private LinearLayout search_result_layout;
    private ListView searchListView;
    private TextView no_result_layout;
    private String searchType;
    private String keyWord;
    private static final int SEARCH_PERSON_RESULT = 0;
    private String sessionId;
    /**
     * Latest search result; each background search thread replaces it before posting it to
     * innerHandler.
     */
    private List<ChatSessionMessage> sessionList;
    private SearchLocalMessageAdapter adaptor;
    private IOSLoadingView loading_progress;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.activity_search_message_layout);
        // Either extra may be absent. A null or empty keyword skips the search in initData and
        // opens the keyboard below.
        keyWord = getIntent().getStringExtra("keyWord");
        sessionId = getIntent().getStringExtra(BundleExtra.localSessionId);
        initView();
        initData();
        initListener();
        // The runnable only opens the keyboard, 100 ms later on the UI thread; focus was already
        // requested in initView. A keyword of only spaces both starts a search and opens the
        // keyboard.
        if (keyWord == null || keyWord.trim().length() == 0) {
            getWindow().getDecorView()
                    .postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            KeyBoardUtils.openSoftKeyBoard(SearchLocalMessageRecordActivity.this);
                        }
                    }, 100);
        }
    }

    /**
     * Public and taking a View so a layout click can call it; it just closes this screen.
     */
    public void back(View view) {
        finish();
    }

    private void initView() {
        searchText = (EditText) findViewById(R.id.search_text);
        cancle_btn = (TextView) findViewById(R.id.search_btn);
        search_result_layout = (LinearLayout) findViewById(R.id.search_result_layout);
        searchListView = (ListView) findViewById(R.id.search_list);
        no_result_layout = (TextView) findViewById(R.id.no_result);
        loading_progress = (IOSLoadingView) findViewById(R.id.progress_bar);
        searchText.setFocusable(true);
        searchText.setFocusableInTouchMode(true);
        searchText.requestFocus();
        searchText.requestFocusFromTouch();
        // The left icon is set with no right drawable, so the clear-icon touch handler ignores
        // taps until text is entered.
        searchText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_icon, 0, 0, 0);
    }

    /**
     * initListener runs after this method, so this setText does not reach the TextWatcher, and
     * spaces in an intent keyword are kept.
     */
    private void initData() {
        searchText.setText(keyWord);
        sessionList = new ArrayList<>();
        if (TextUtils.isEmpty(keyWord))
            return;
        showLoadProgress();
        //显示进度环并在后台线程搜索
        new Thread() {
            @Override
            public void run() {
                Message msg = innerHandler.obtainMessage();
                msg.what = SEARCH_PERSON_RESULT;
                sessionList = ChatModule.getInstance()
                        .searchSessionMsg(sessionId, keyWord);
                msg.obj = sessionList;
                innerHandler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * Shows only the spinner; handleMessage later picks the list or the no-result text.
     */
    private void showLoadProgress() {
        loading_progress.setVisibility(View.VISIBLE);
        searchListView.setVisibility(View.GONE);
        no_result_layout.setVisibility(View.GONE);
    }

    private void hideLoadProgress() {
        loading_progress.setVisibility(View.GONE);
    }

    /**
     * Built with the no-argument constructor during construction on the main thread, so result
     * handling runs on that thread.
     */
    Handler innerHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SEARCH_PERSON_RESULT) {
                hideLoadProgress();
                List<ChatSessionMessage> list = (List<ChatSessionMessage>) msg.obj;
                // A null or empty result shows the no-result text. Otherwise the adapter is
                // created once and later refreshed through setDatas with the list and current
                // keyWord.
                if (list == null || list.size() <= 0) {
                    no_result_layout.setVisibility(View.VISIBLE);
                    searchListView.setVisibility(View.GONE);
                } else {
                    no_result_layout.setVisibility(View.GONE);
                    searchListView.setVisibility(View.VISIBLE);
                    if (adaptor == null) {
                        adaptor = new SearchLocalMessageAdapter(SearchLocalMessageRecordActivity.this, list, keyWord);
                        searchListView.setAdapter(adaptor);
                    } else {
                        adaptor.setDatas(list, keyWord);
                    }
                }
            }
        }
    };


    private void initListener() {

        searchText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 is the right-hand drawable, present only while afterTextChanged has set
                // the delete icon.
                Drawable drawable = searchText.getCompoundDrawables()[2];

                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                //点击右侧删除图标时清空输入
                if (event.getX() > searchText.getWidth() - searchText.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    searchText.setText("");
                }
                return false;
            }
        });

        searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        searchText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                // Empty text returns early, leaving keyWord at its previous value.
                if (s.length() == 0) {
                    return;
                }
                //关键字不支持空格，全部去掉
                if (content.contains(" ")) {
                    int index;
                    while (content.contains(" ")) {
                        index = content.indexOf(" ");
                        content = content.substring(0, index) + content.substring(index + 1,
                                content.length());
                    }
                    searchText.setText(content);
                    searchText.setSelection(content.length());
                    CustemToast.showToast(SearchLocalMessageRecordActivity.this,
                            getResources().getString(R.string.m02_search_not_support_character));

                } else {
                    keyWord = content;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Toggles the right-hand delete icon the touch listener tests for.
                if (s.toString()
                        .length() > 0) {
                    searchText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_icon, 0,
                            R.drawable.search_delete, 0);
                } else {
                    searchText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_icon, 0,
                            0, 0);
                }
            }
        });


        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
                // 这里只处理搜索按钮事件
                if (arg1 != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                // 隐藏软键盘
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Reads the box directly, so an empty box returns before the spinner appears.
                keyWord = searchText.getText()
                        .toString();
                if (TextUtils.isEmpty(keyWord))
                    return false;
                showLoadProgress();
                //显示进度环并在后台线程搜索
                new Thread() {
                    @Override
                    public void run() {
                        Message msg = innerHandler.obtainMessage();
                        msg.what = SEARCH_PERSON_RESULT;
                        sessionList = ChatModule.getInstance()
                                .searchSessionMsg(sessionId, keyWord);
                        msg.obj = sessionList;
                        innerHandler.sendMessage(msg);
                    }
                }.start();
                return false;
            }
        });

        cancle_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The cancel-labelled view leaves through ActivityManager.backToSecond rather than
                // finish().
                ActivityManager.getInstance()
                        .backToSecond();
            }
        });

        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Looks up the message's session and rebuilds its local session id from
                // sessionType and typeId. It then opens KKChatMessageActivity with isfromnewsearch
                // set and the message's msgIndex.
                ChatSessionMessage msg = (ChatSessionMessage) adaptor.getItem(arg2);
                ChatSession session = ChatModule.getInstance()
                        .getSessionInfo(msg.localSessionId);
                Intent intent = new Intent(SearchLocalMessageRecordActivity.this,
                        KKChatMessageActivity.class);
                intent.putExtra("sessionID",
                        ChatModule.getInstance()
                                .getLocalSessionId(session.sessionType, session.typeId));
                intent.putExtra("isfromnewsearch", true);
                intent.putExtra("msgIndex", msg.msgIndex);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closes any soft keyboard opened by childOnCreate.
        super.onDestroy();
        KeyBoardUtils.closeSoftKeyBoard(this);
    }
}
