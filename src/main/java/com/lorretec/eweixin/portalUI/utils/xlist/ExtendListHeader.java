package com.lorretec.eweixin.portalUI.utils.xlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.portal.setting.SettingModule;

/**
 * 工作台列表下拉出来的常用应用头：内含一行横向的常用应用 RecyclerView。
 * 列表高度（listSize）随字体档位变化（与常用应用项的 70/74/80dp 对应），
 * ExtendListView 据此决定松手后展开还是收起。
 */
public class ExtendListHeader extends FrameLayout implements IExtendLayout {

    private static final int[] ITEM_HEIGHT_DP = {70, 74, 80};
    private static final int PADDING_DP = 10;

    private RecyclerView mRecyclerView;
    private int mListSize;
    private State mState = State.NONE;

    public ExtendListHeader(Context context) {
        super(context);
        init(context);
    }

    public ExtendListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExtendListHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mRecyclerView = new RecyclerView(context);
        int pad = AndroidUtil.dip2px(context, PADDING_DP);
        mRecyclerView.setPadding(0, pad, 0, pad);
        mRecyclerView.setClipToPadding(false);
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layoutSize();
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * 按当前字体档位重新计算列表高度
     */
    public void layoutSize() {
        int fontStyle = SettingModule.getInstance().getFontStyle();
        if (fontStyle < 0 || fontStyle >= ITEM_HEIGHT_DP.length) {
            fontStyle = 0;
        }
        mListSize = AndroidUtil.dip2px(getContext(), ITEM_HEIGHT_DP[fontStyle] + 2 * PADDING_DP);
        ViewGroup.LayoutParams lp = mRecyclerView.getLayoutParams();
        if (lp != null) {
            lp.height = mListSize;
            mRecyclerView.setLayoutParams(lp);
        }
    }

    /**
     * 列表完全展开时的高度
     */
    public int getListSize() {
        return mListSize;
    }

    @Override
    public int getContentSize() {
        return getHeight();
    }

    @Override
    public State getState() {
        return mState;
    }

    @Override
    public void setState(State state) {
        mState = state;
    }

    @Override
    public void onPull(int distance) {
        if (distance <= 0) {
            setState(State.RESET);
        } else if (distance < mListSize) {
            setState(State.startShowList);
        } else if (distance == mListSize) {
            setState(State.arrivedListHeight);
        } else {
            setState(State.beyondListHeight);
        }
        // 拉出过程中列表随距离渐显
        float alpha = mListSize <= 0 ? 1f : Math.min(1f, (float) Math.max(0, distance) / mListSize);
        mRecyclerView.setAlpha(alpha);
    }

    public void onArrivedListHeight() {
        setState(State.arrivedListHeight);
        mRecyclerView.setAlpha(1f);
    }

    public void onReset() {
        setState(State.RESET);
        mRecyclerView.setAlpha(0f);
    }
}
