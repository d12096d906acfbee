// Stand-in for sj.keyboard.widget.EmoticonsToolBarView (XhsEmoticonsKeyboard library, not in the
// tree): the scrollable row of tab icons under the emoticon pager. Clicking an icon reports its tab;
// the selected tab's icon gets a grey background. Built in code, no layout resources.
package sj.keyboard.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.IOException;

import sj.keyboard.data.PageSetEntity;
import sj.keyboard.utils.imageloader.ImageLoader;

public class EmoticonsToolBarView extends RelativeLayout {
    private static final int COLOR_SELECTED = Color.rgb(0xE5, 0xE5, 0xE5);

    public interface OnToolBarItemClickListener {
        void onToolBarItemClick(PageSetEntity pageSetEntity);
    }

    private final LinearLayout mItems;
    private OnToolBarItemClickListener mItemClickListener;

    public EmoticonsToolBarView(Context context) {
        this(context, null);
    }

    public EmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.setHorizontalScrollBarEnabled(false);
        mItems = new LinearLayout(context);
        mItems.setOrientation(LinearLayout.HORIZONTAL);
        scroll.addView(mItems, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addToolItemView(final PageSetEntity pageSetEntity) {
        ImageView icon = new ImageView(getContext());
        int width = (int) (50 * getResources().getDisplayMetrics().density + 0.5f);
        int padding = width / 5;
        icon.setPadding(padding, padding / 2, padding, padding / 2);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        icon.setTag(pageSetEntity.getUuid());
        try {
            ImageLoader.getInstance(getContext()).displayImage(pageSetEntity.getIconUri(), icon);
        } catch (IOException e) {
            icon.setImageDrawable(null);
        }
        icon.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onToolBarItemClick(pageSetEntity);
                }
            }
        });
        mItems.addView(icon, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * This stub only recolours the icon backgrounds and never scrolls the row, while the library's
     * toolbar also scrolls its horizontal row so that the selected icon comes into view.
     */
    public void setToolBtnSelect(String uuid) {
        for (int i = 0; i < mItems.getChildCount(); i++) {
            View item = mItems.getChildAt(i);
            item.setBackgroundColor(uuid != null && uuid.equals(item.getTag()) ? COLOR_SELECTED : Color.TRANSPARENT);
        }
    }

    public void setOnToolBarItemClickListener(OnToolBarItemClickListener listener) {
        mItemClickListener = listener;
    }
}
