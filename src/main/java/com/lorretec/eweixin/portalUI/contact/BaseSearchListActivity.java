/*
 * Runs a pick-people screen that swaps one ListView between a content adapter and a search
 * adapter. Subclasses supply both adapters and their data. childOnCreate tags each adapter with
 * its type, wires clicks, builds the letter side bar, hooks the search box, starts a background
 * load of the content data and sets up the select line. Typing non-blank text fills the search
 * adapter from getSearchData and shows it, while clearing the text or pressing cancel restores the
 * content adapter. Choices live in the shared ChooseUtil lists, which selectAll edits and
 * changeNumber reports after every click.
 */
package com.lorretec.eweixin.portalUI.contact;

import android.graphics.PixelFormat;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactUtil;
import com.se.kkplus.R;

import java.util.ArrayList;

/**
 * 带搜索框的选人列表页：上方搜索框，中间为内容列表（可按字母侧栏定位），搜索时换成搜索结果列表，
 * 底部为已选人员与“完成”。子类提供两个适配器和它们的数据，并处理点击：
 * {@link #getContentAdapter()}/{@link #getContentData()} 为内容列表，
 * {@link #getSearchAdapter()}/{@link #getSearchData(String)} 为搜索结果。
 * 内容数据在后台线程读取后交给适配器；搜索在输入变化时进行。
 */
public abstract class BaseSearchListActivity extends BaseSelectActivity {

    /**
     * Both adapters stay the same for the life of the screen, and listView.getAdapter() is
     * compared against them by identity to tell which mode is showing.
     */
    protected DataSourceAdapter contentAdapter;
    protected DataSourceAdapter searchAdapter;
    /** 字母侧栏触摸时屏幕中间显示的字母 */
    protected TextView mDialogText;

    protected ListView listView;
    protected SideBar sideBar;
    protected EditText searchText;
    protected TextView noResultText;
    private Button cancelButton;
    /**
     * Created when the activity is built, so runnables posted from the loader thread run on the UI
     * thread.
     */
    private final Handler listHandler = new Handler();

    /** 内容列表适配器 */
    abstract DataSourceAdapter getContentAdapter();

    /** 搜索结果适配器 */
    abstract DataSourceAdapter getSearchAdapter();

    /** 内容列表数据（在后台线程调用） */
    abstract Object getContentData();

    /** 搜索 text 的结果 */
    abstract Object getSearchData(String text);

    /** 内容列表项被点 */
    abstract void onContentItemClick(Object item);

    /** 搜索结果项被点；返回 true 时退出搜索 */
    abstract boolean onSearchItemClick(Object item);

    /** 搜索结果列表显示前调用（刷新勾选状态） */
    abstract void onSearchAdapterShow();

    @Override
    protected void setActivityContentView() {
        setContentView(R.layout.select_group_member_layout);
    }

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        listView = (ListView) findViewById(R.id.contactor_list);
        sideBar = (SideBar) findViewById(R.id.sideBar);
        searchText = (EditText) findViewById(R.id.edit_text);
        noResultText = (TextView) findViewById(R.id.no_result);
        cancelButton = (Button) findViewById(R.id.button_cancel);

        // The type tags are set here, after the subclass has built each adapter, so subclasses do
        // not have to set them.
        contentAdapter = getContentAdapter();
        contentAdapter.type = DataSourceAdapter.CONTENT_ADAPTER;
        searchAdapter = getSearchAdapter();
        searchAdapter.type = DataSourceAdapter.SEARCH_ADAPTER;
        listView.setAdapter(contentAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                // The mode comes from the adapter currently attached, not from the search text.
                if (listView.getAdapter() == searchAdapter) {
                    // A true return clears the search and goes back to the content list. On false
                    // the search results stay on screen.
                    if (onSearchItemClick(item)) {
                        exitSearch();
                    }
                } else {
                    onContentItemClick(item);
                }
                // Runs in both modes, so the selected count refreshes after any click.
                changeNumber();
            }
        });

        // initSideBar must run after the adapters exist because it checks contentAdapter for
        // SectionIndexer. loadContent runs last so its later post finds every view set up.
        initSideBar();
        initSearch();
        loadContent();
        setSelectButtonText();
    }

    private void initSideBar() {
        // The letter overlay is added straight to the window manager, not to the layout, so it
        // floats over the activity. It is neither focusable nor touchable, so it never takes input
        // from the list.
        mDialogText = (TextView) View.inflate(this, R.layout.list_position, null);
        mDialogText.setVisibility(View.INVISIBLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        mWindowManager.addView(mDialogText, lp);
        sideBar.setTextView(mDialogText);
        // The side bar is shown only when the content adapter can map letters to positions.
        if (contentAdapter instanceof SectionIndexer) {
            sideBar.setListView(listView);
            sideBar.setVisibility(View.VISIBLE);
        } else {
            sideBar.setVisibility(View.GONE);
        }
    }

    private void initSearch() {
        cancelButton.setVisibility(View.GONE);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Because the text is trimmed, a search of only spaces counts as empty and returns
                // to the content list.
                String text = s.toString().trim();
                if (text.length() == 0) {
                    showContent();
                } else {
                    // The search runs on the UI thread at every keystroke. The hook runs after the
                    // new data is set but before the adapter is attached, so check states are
                    // refreshed against the new results.
                    searchAdapter.setData(getSearchData(text));
                    onSearchAdapterShow();
                    listView.setAdapter(searchAdapter);
                    sideBar.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.VISIBLE);
                    // For example, a search with zero hits leaves an empty list and shows the
                    // no-result text instead.
                    noResultText.setVisibility(searchAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitSearch();
            }
        });
    }

    /**
     * Also reruns setAdapterData so check marks show choices made while searching.
     */
    private void showContent() {
        listView.setAdapter(contentAdapter);
        sideBar.setVisibility(contentAdapter instanceof SectionIndexer ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(View.GONE);
        noResultText.setVisibility(View.GONE);
        setAdapterData();
    }

    private void exitSearch() {
        // Setting empty text fires onTextChanged, which already calls showContent, so showContent
        // runs twice on this path.
        searchText.setText("");
        searchText.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden only if the input service is available.
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        }
        showContent();
    }

    /**
     * 后台读取内容数据后交给内容适配器
     */
    private void loadContent() {
        new Thread() {
            @Override
            public void run() {
                // getContentData runs on this worker thread. Only its result is handed back, and
                // the adapter is changed on the UI thread.
                final Object data = getContentData();
                listHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If the screen is closing by the time the data arrives, the result is
                        // dropped.
                        if (isFinishing()) {
                            return;
                        }
                        contentAdapter.setData(data);
                        setAdapterData();
                    }
                });
            }
        }.start();
    }

    @Override
    protected void setSelectButtonText() {
        // In single-pick mode the select-all line is hidden.
        allSelectLine.setVisibility(isSingleMode ? View.GONE : View.VISIBLE);
    }

    /**
     * 全选/全不选内容列表中的人员（固定选中的人员不变）
     */
    @Override
    protected void selectAll(View childView) {
        // isChecked sets the direction: true adds every unselected person in the content list,
        // false removes every selected one.
        boolean isChecked = ((CompoundButton) childView).isChecked();
        ArrayList<ChatGroupMember> stickyList = ChooseUtil.getInstance().getStickyList();
        ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
        ArrayList<ChatGroupMember> toAdd = new ArrayList<ChatGroupMember>();
        for (int i = 0; i < contentAdapter.getCount(); i++) {
            Object item = contentAdapter.getItem(i);
            // Only ChatGroupMember items count. Any other item kind is skipped.
            if (!(item instanceof ChatGroupMember)) {
                continue;
            }
            ChatGroupMember member = (ChatGroupMember) item;
            // Non-person members and sticky members are never changed, so fixed selections survive
            // a deselect-all.
            if (member.type != ChatGroupMember.ChatGroupMemberType.PERSON
                    || ContactUtil.isChatGroupMemberListContainsMember(stickyList, member)) {
                continue;
            }
            boolean selected = ContactUtil.isChatGroupMemberListContainsMember(selectList, member);
            // Additions are collected in toAdd so the limit check below can reject the whole
            // batch. Removals happen at once and have no limit check.
            if (isChecked && !selected) {
                toAdd.add(member);
            } else if (!isChecked && selected) {
                // Removes only the first entry that matches both memberID and type.
                for (int j = 0; j < selectList.size(); j++) {
                    ChatGroupMember m = selectList.get(j);
                    if (m.memberID == member.memberID && m.type == member.type) {
                        selectList.remove(j);
                        break;
                    }
                }
            }
        }
        if (isChecked) {
            // For example, with 2 sticky, 3 selected and 5 to add, 10 is passed to isMoreThanMax.
            // If it rejects that total, the box is unchecked and nothing is added.
            if (isMoreThanMax(stickyList.size() + selectList.size() + toAdd.size())) {
                ((CompoundButton) childView).setChecked(false);
                return;
            }
            selectList.addAll(toAdd);
        }
        setAdapterData();
        changeNumber();
    }
}
