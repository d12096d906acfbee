/*
 * Runs a keyword search over files and shows the hits in a list. A keyword from the launching
 * intent is searched at once. Later searches start from the keyboard's search action. Each search
 * runs on a new background thread and posts its list to innerHandler, which replaces the spinner
 * with either the result list or the no-result text. The listeners strip spaces from the search
 * box and show a clear icon while it holds text. A tapped result is either opened for viewing or
 * handed to FileChooser, depending on the visit type read from the intent.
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
import android.widget.Toast;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.FileChooser;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.map.IOSLoadingView;
import com.lorretec.eweixin.portalUI.file.ShowFileContentActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.search.adapter.SearchLocalFileAdapter;
import com.lorretec.eweixin.portalUI.search.utils.KeyBoardUtils;
import com.lorretec.eweixin.portalUI.utils.BundleExtra;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SearchLocalFileActivity extends TitleManageActivity {

    private EditText searchText;
    private TextView cacle_btn;
    RoundActionSheet actionSheet;
    SearchLocalFileAdapter adaptor;
    private LinearLayout search_result_layout;
    private ListView searchListView;
    private TextView no_result_layout;
    private String searchType;
    private String keyWord;
    /**
     * Message code for every search result posted to innerHandler; here msg.obj carries a List of
     * KKFile.
     */
    private static final int SEARCH_PERSON_RESULT = 0;
    private String sessionId;
    private List<KKFile> searchFile_result;
    private IOSLoadingView loading_progress;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Decides what a tapped result does: FILE_BROWSER opens the file, and any other value selects
     * it through FileChooser. childOnCreate replaces it with the intent's type extra.
     */
    private DownloadRecordManager.VISIT_TYPE visitType = DownloadRecordManager.VISIT_TYPE.FILE_BROWSER;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.activity_search_file_layout);
        searchType = "File";
        keyWord = getIntent().getStringExtra("keyWord");
        // The type extra is an enum ordinal; when absent it defaults to FILE_BROWSER's ordinal, so
        // values()[typeVal] yields FILE_BROWSER. An ordinal outside the enum's range throws
        // ArrayIndexOutOfBoundsException here.
        int typeVal = getIntent().getIntExtra("type", DownloadRecordManager.VISIT_TYPE.FILE_BROWSER.ordinal());
        visitType = DownloadRecordManager.VISIT_TYPE.values()[typeVal];
        sessionId = getIntent().getStringExtra(BundleExtra.localSessionId);
        // initView must run first because the other init methods and the handler use the views it
        // looks up.
        initView();
        initData();
        initListener();
        initActionSheet();
        // With no usable keyword the keyboard is raised 100 ms later on the UI thread, after
        // childOnCreate returns. A keyword of only spaces still starts a search in initData,
        // because TextUtils.isEmpty is false for it, and it also opens the keyboard here.
        if (keyWord == null || keyWord.trim().length() == 0) {
            getWindow().getDecorView()
                    .postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            KeyBoardUtils.openSoftKeyBoard(SearchLocalFileActivity.this);
                            searchText.requestFocus();
                        }
                    }, 100);
        }
    }

    /**
     * Public and taking a View so it can be bound as a click handler from the layout; it just
     * closes this screen.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Builds a two-entry sheet: position 0 forwards the adapter's currentSelectFile as a file
     * message, and position 1, the cancel entry, triggers no action in this listener.
     */
    private void initActionSheet() {
        actionSheet = new RoundActionSheet(this);
        String[] ms = new String[2];
        ms[0] = getResources().getString(R.string.m07_record_action_sheet_menu_sendmsg);
        ms[1] = getResources().getString(R.string.m07_record_action_sheet_menu_cancel);
        actionSheet.addMenu(ms, -1);
        actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    KKFile item = adaptor.currentSelectFile;
                    if (item != null) {
                        ChatModule.getInstance()
                                .forwardFileMessage(item, null);
                    }
                }
            }
        });
    }

    private void initView() {
        searchText = (EditText) findViewById(R.id.search_text);
        cacle_btn = (TextView) findViewById(R.id.search_btn);
        search_result_layout = (LinearLayout) findViewById(R.id.search_result_layout);
        searchListView = (ListView) findViewById(R.id.search_list);
        no_result_layout = (TextView) findViewById(R.id.no_result);
        loading_progress = (IOSLoadingView) findViewById(R.id.progress_bar);
        // The left search icon is set with no right drawable, so the clear-icon touch handler
        // ignores taps until text is entered.
        searchText.setFocusable(true);
        searchText.setFocusableInTouchMode(true);
        searchText.requestFocus();
        searchText.requestFocusFromTouch();
        searchText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_icon, 0, 0, 0);
    }

    /**
     * initListener runs after this method, so this setText does not reach the TextWatcher: spaces
     * in an intent keyword are kept and the clear icon is not shown yet.
     */
    private void initData() {
        searchText.setText(keyWord);
        searchFile_result = new ArrayList<>();
        if (TextUtils.isEmpty(keyWord))
            return;
        showLoadProgress();
        //显示进度环并在后台线程搜索
        new Thread() {
            @Override
            public void run() {
                Message msg = innerHandler.obtainMessage();
                msg.what = SEARCH_PERSON_RESULT;
                searchFile_result = ChatModule.getInstance()
                        .searchSessionFile(sessionId, keyWord);
                msg.obj = searchFile_result;
                innerHandler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * Shows only the spinner; handleMessage later decides whether the list or the no-result text
     * becomes visible.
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
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so handleMessage runs there and may change views.
     */
    Handler innerHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SEARCH_PERSON_RESULT) {
                hideLoadProgress();
                List<KKFile> list = (List<KKFile>) msg.obj;
                // A null or empty result shows the no-result text. Otherwise the adapter is
                // created on the first non-empty result and reused afterwards through setDatas,
                // receiving the list and the current keyWord.
                if (list == null || list.size() <= 0) {
                    no_result_layout.setVisibility(View.VISIBLE);
                    searchListView.setVisibility(View.GONE);
                } else {
                    no_result_layout.setVisibility(View.GONE);
                    searchListView.setVisibility(View.VISIBLE);
                    if (adaptor == null) {
                        adaptor = new SearchLocalFileAdapter(SearchLocalFileActivity.this, list, keyWord);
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
                // Index 2 is the right-hand drawable, which afterTextChanged sets to the delete
                // icon only while the box holds text.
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
                // Returning on empty text leaves keyWord at its previous value, so clearing the
                // box does not clear the field.
                String content = s.toString();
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
                    CustemToast.showToast(SearchLocalFileActivity.this,
                            getResources().getString(R.string.m02_search_not_support_character));
                }

                keyWord = content;
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the delete icon for any non-empty text and removes it when the box becomes
                // empty.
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
                // The box is read directly, so an empty box aborts before the spinner is shown.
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
                        // This search calls KKFileManager.searchFileByName with the keyword alone,
                        // without sessionId.
                        searchFile_result = KKFileManager.getInstance()
                                .searchFileByName(keyWord);
                        msg.obj = searchFile_result;
                        innerHandler.sendMessage(msg);
                    }
                }.start();
                return false;
            }
        });

        cacle_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityManager.getInstance()
                        .backToSecond();
            }
        });

        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                KKFile file = ((KKFile) adaptor.getItem(arg2));
                if (file != null) {
                    // For FILE_BROWSER the viewer receives both the path and the KKFile object.
                    // Other visit types pass the file to FileChooser only when FileUtil.exist
                    // reports its path present; otherwise a short toast is shown.
                    if (visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER) {
                        Intent intent = new Intent(context, ShowFileContentActivity.class);
                        intent.putExtra("kkFile", file.path);
                        intent.putExtra("kkFileObj", file);
                        startActivity(intent);
                    } else {
                        boolean isexist = FileUtil.exist(file.path);
                        if (!isexist) {
                            //该文件不存在
                            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            FileChooser.setChooseFilePath(file);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the soft keyboard that childOnCreate may have opened.
        KeyBoardUtils.closeSoftKeyBoard(this);
    }
}
