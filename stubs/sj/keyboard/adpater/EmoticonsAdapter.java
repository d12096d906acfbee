// Stand-in for sj.keyboard.adpater.EmoticonsAdapter (XhsEmoticonsKeyboard library as customised for
// this app, not in the tree): the grid adapter of one emoticon page. With recent=true it shows the
// page's recently used emoticons instead of the page's own. Cells are built in code (no layout
// resource) and bound by the display listener when one is set.
package sj.keyboard.adpater;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.EmoticonDisplayListener;

public class EmoticonsAdapter<T> extends BaseAdapter {

    protected final int DEF_HEIGHTMAXTATIO = 2;
    protected final int mDefalutItemHeight;

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected ArrayList<T> mData = new ArrayList<T>();
    protected EmoticonPageEntity mEmoticonPageEntity;
    protected double mItemHeightMaxRatio;
    protected int mItemHeightMax;
    protected int mItemHeightMin;
    protected int mItemHeight;
    protected int mDelbtnPosition = -1;
    protected boolean mRecent;
    protected EmoticonDisplayListener mOnDisPlayListener;
    protected EmoticonClickListener mOnEmoticonClickListener;

    @SuppressWarnings("unchecked")
    public EmoticonsAdapter(Context context, EmoticonPageEntity emoticonPageEntity,
                            EmoticonClickListener onEmoticonClickListener, boolean recent) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mEmoticonPageEntity = emoticonPageEntity;
        this.mOnEmoticonClickListener = onEmoticonClickListener;
        this.mRecent = recent;
        this.mItemHeightMaxRatio = DEF_HEIGHTMAXTATIO;
        this.mDefalutItemHeight = this.mItemHeight = dp(context, 40);
        loadData();
    }

    @SuppressWarnings("unchecked")
    private void loadData() {
        mData.clear();
        mDelbtnPosition = -1;
        if (mEmoticonPageEntity == null) {
            return;
        }
        List<T> source = mRecent ? mEmoticonPageEntity.getRecentEmoticonList() : mEmoticonPageEntity.getEmoticonList();
        if (source != null) {
            mData.addAll(source);
        }
        if (!mRecent && mEmoticonPageEntity.getDelBtnStatus().isShow()) {
            mDelbtnPosition = mData.size();
            mData.add(null);
        }
    }

    public void setOnDisPlayListener(EmoticonDisplayListener listener) {
        this.mOnDisPlayListener = listener;
    }

    /** Reloads the recent emoticons into gridView, hiding it while there are none. */
    public void updataRecentList(GridView gridView) {
        loadData();
        notifyDataSetChanged();
        if (gridView != null) {
            gridView.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected boolean isDelBtn(int position) {
        return position == mDelbtnPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = createCell(parent.getContext(), viewHolder);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindView(position, parent, viewHolder);
        updateUI(viewHolder, parent);
        return convertView;
    }

    protected void bindView(final int position, ViewGroup parent, ViewHolder viewHolder) {
        final boolean isDelBtn = isDelBtn(position);
        final T item = mData.get(position);
        if (mOnDisPlayListener != null) {
            mOnDisPlayListener.onBindView(position, parent, viewHolder, item, isDelBtn);
            return;
        }
        // With no display listener this stub still binds the cell itself, showing the item's text
        // and handling its click, whereas the library's adapter only hands the cell to the display
        // listener and leaves it unbound without one.
        viewHolder.iv_emoticon.setVisibility(View.GONE);
        viewHolder.tv_emoji.setVisibility(isDelBtn || item == null ? View.INVISIBLE : View.VISIBLE);
        viewHolder.tv_emoji.setText(item == null ? "" : String.valueOf(item));
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("unchecked")
            public void onClick(View v) {
                if (mOnEmoticonClickListener != null) {
                    mOnEmoticonClickListener.onEmoticonClick(item, 0, isDelBtn);
                }
            }
        });
    }

    /** Cell height: the page height shared by its lines, kept between the item height and its max. */
    protected void updateUI(ViewHolder viewHolder, ViewGroup parent) {
        mItemHeightMax = mItemHeightMax == 0 ? (int) (mItemHeight * mItemHeightMaxRatio) : mItemHeightMax;
        mItemHeightMin = mItemHeightMin == 0 ? mItemHeight : mItemHeightMin;
        int line = mEmoticonPageEntity == null ? 0 : mEmoticonPageEntity.getLine();
        int height = mItemHeight;
        if (line > 0 && parent.getParent() instanceof View) {
            int parentHeight = ((View) parent.getParent()).getMeasuredHeight();
            if (parentHeight > 0) {
                height = Math.max(Math.min(parentHeight / line, mItemHeightMax), mItemHeightMin);
            }
        }
        viewHolder.ly_root.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    private View createCell(Context context, ViewHolder holder) {
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER);
        FrameLayout frame = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.BLACK);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        int size = dp(context, 32);
        frame.addView(image, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        frame.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(frame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.rootView = root;
        holder.ly_root = root;
        holder.iv_emoticon = image;
        holder.tv_emoji = text;
        return root;
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static class ViewHolder {
        public View rootView;
        public LinearLayout ly_root;
        public ImageView iv_emoticon;
        public TextView tv_emoji;
    }
}
