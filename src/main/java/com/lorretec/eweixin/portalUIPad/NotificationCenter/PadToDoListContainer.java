package com.lorretec.eweixin.portalUIPad.NotificationCenter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.portal.todo.ToDoModule;
import com.se.kkplus.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 平板通知中心的待办区：顶部为 待办 / 待阅 / 已办 三个标签，下面是一条错误提示和当前标签的 PadTodoView 列表。
 * Each box's PadTodoView is created when its tab is first chosen and kept; choosing a tab again
 * refreshes it.
 */
public class PadToDoListContainer extends LinearLayout {

    private static final ToDoModule.ToDoDataType[] TYPES = {
            ToDoModule.ToDoDataType.TODO,
            ToDoModule.ToDoDataType.TODO_READ,
            ToDoModule.ToDoDataType.ALREADY_TODO};
    private static final int[] TYPE_NAMES = {R.string.m02_todo, R.string.m02_todo_read, R.string.m02_already_todo};

    private final TextView[] tabViews = new TextView[TYPES.length];
    private final Map<ToDoModule.ToDoDataType, PadTodoView> todoViews = new HashMap<ToDoModule.ToDoDataType, PadTodoView>();
    private final Map<ToDoModule.ToDoDataType, View> listViews = new HashMap<ToDoModule.ToDoDataType, View>();
    private TextView errorView;
    private FrameLayout content;
    private PadTodoView currentView;
    private int mainColor;

    public PadToDoListContainer(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        mainColor = context.getResources().getColor(R.color.main_app_color);

        LinearLayout tabs = new LinearLayout(context);
        tabs.setOrientation(HORIZONTAL);
        for (int i = 0; i < TYPES.length; i++) {
            final int index = i;
            TextView tab = new TextView(context);
            tab.setText(TYPE_NAMES[i]);
            tab.setTextSize(17);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            tabViews[i] = tab;
            tabs.addView(tab, new LayoutParams(0, AndroidUtil.dip2px(context, 48), 1));
        }
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#e5e5e5"));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        errorView = new TextView(context);
        errorView.setBackgroundColor(Color.parseColor("#fff3cd"));
        errorView.setTextColor(Color.parseColor("#856404"));
        int pad = AndroidUtil.dip2px(context, 10);
        errorView.setPadding(pad, pad, pad, pad);
        errorView.setVisibility(GONE);
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setErrorMessage(null);
            }
        });
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        content = new FrameLayout(context);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * 显示错误提示；为空时隐藏
     */
    public void setErrorMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            errorView.setText("");
            errorView.setVisibility(GONE);
        } else {
            errorView.setText(message);
            errorView.setVisibility(VISIBLE);
        }
    }

    /**
     * 切换到第 index 个待办箱
     */
    public void selectTab(int index) {
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setTextColor(i == index ? mainColor : Color.parseColor("#666666"));
        }
        ToDoModule.ToDoDataType type = TYPES[index];
        PadTodoView view = todoViews.get(type);
        if (currentView != null && currentView != view) {
            currentView.onPause();
        }
        content.removeAllViews();
        if (view == null) {
            view = new PadTodoView(getContext(), type);
            // getView inflates a new list every call, so the first one is kept here;
            // onCreate binds it and loads the first page
            View listView = view.getView();
            view.onCreate();
            todoViews.put(type, view);
            listViews.put(type, listView);
            content.addView(listView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            content.addView(listViews.get(type), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            view.onResume();
        }
        currentView = view;
    }

    /** 刷新当前待办箱 */
    public void onResume() {
        if (currentView == null) {
            selectTab(0);
        } else {
            currentView.onResume();
        }
    }

    public void onPause() {
        if (currentView != null) {
            currentView.onPause();
        }
    }

    public void onDestroy() {
        for (PadTodoView view : todoViews.values()) {
            view.onDestroy();
        }
        todoViews.clear();
        listViews.clear();
        content.removeAllViews();
        currentView = null;
    }
}
