/*
 * Shows an emoji page with a second grid of recently used emoticons, both inflated from one layout
 * and set up by initView. setRecentAdapter must run before the page is attached or refreshed,
 * since both paths hand the recent grid to that adapter to update.
 */
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.lorretec.common.log.Log;
import com.se.kkplus.R;

import sj.keyboard.adpater.EmoticonsAdapter;

public class EmojiRecentPageView extends EmoticonPageView {

    private GridView mGvEmoji;
    private GridView mGvRecent;

    private EmoticonsAdapter mRecentAdapter;

    public EmojiRecentPageView(Context context) {
        super(context);
    }

    public EmojiRecentPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reports the main emoji grid, not the recent one, to callers of the base page API.
     */
    @Override
    public GridView getEmoticonsGridView() {
        return mGvEmoji;
    }

    public GridView getEmojiRecentGridView() {
        return mGvRecent;
    }

    public void setRecentAdapter(EmoticonsAdapter adapter) {
        mGvRecent.setAdapter(adapter);
        this.mRecentAdapter = adapter;
    }

    public void refreshRecentList() {
        Log.debug("EmoticonModule", "RecentPage 刷新常用列表");
        mRecentAdapter.updataRecentList(mGvRecent);
    }

    /**
     * Re-syncs the recent list on every attach, so newly used emoticons appear when the page is
     * shown again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.debug("EmoticonModule", "RecentPage.onAttachedToWindow 刷新常用列表");
        mRecentAdapter.updataRecentList(mGvRecent);
    }

    @Override
    protected void initView() {
        View vi_content = inflater.inflate(R.layout.emoticon_item_emoji_recent, this);
        mGvEmoji = (GridView) vi_content.findViewById(R.id.gv_emoji);
        mGvRecent = (GridView) vi_content.findViewById(R.id.gv_recent);
        initGridView(mGvEmoji);
        initGridView(mGvRecent);
    }

    /**
     * Applies one column count to both grids so their cells line up.
     */
    @Override
    public void setNumColumns(int numcols) {
        mGvEmoji.setNumColumns(numcols);
        mGvRecent.setNumColumns(numcols);
    }
}
