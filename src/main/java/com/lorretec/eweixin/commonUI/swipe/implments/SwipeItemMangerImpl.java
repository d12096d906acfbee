/*
 * Remembers which list positions are open and restores that state onto recycled SwipeLayout rows.
 * Each row's SwipeLayout gets one SwipeMemory listener, stored as a tag keyed by the layout's own
 * resource id, and its position is rewritten when the row is reused. Its callbacks update
 * mOpenPositions in Multiple mode or mOpenPosition in Single mode. mShownLayouts gathers every
 * layout tagged so far, and closeAllExcept and closeAllItems walk it.
 */
package com.lorretec.eweixin.commonUI.swipe.implments;

import android.view.View;
import android.widget.BaseAdapter;

import com.lorretec.eweixin.commonUI.swipe.SimpleSwipeListener;
import com.lorretec.eweixin.commonUI.swipe.SwipeLayout;
import com.lorretec.eweixin.commonUI.swipe.interfaces.SwipeAdapterInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 记住列表中哪些行处于展开状态，使复用的行视图显示正确的展开状态。
 * Mode.Single：同一时间只允许一行展开，另一行开始展开时其余行收起；Mode.Multiple：可同时展开多行。
 */
public class SwipeItemMangerImpl {

    public enum Mode {
        Single, Multiple
    }

    /**
     * Multiple by default; at any time only one of mOpenPositions and mOpenPosition is read, and
     * this mode decides which.
     */
    private Mode mode = Mode.Multiple;

    public static final int INVALID_POSITION = -1;

    protected int mOpenPosition = INVALID_POSITION;

    protected Set<Integer> mOpenPositions = new HashSet<Integer>();
    /**
     * Holds view objects, not positions, so a recycled layout stays one entry; only
     * removeShownLayouts and setMode take entries out.
     */
    protected Set<SwipeLayout> mShownLayouts = new HashSet<SwipeLayout>();

    protected BaseAdapter mAdapter;

    public SwipeItemMangerImpl(BaseAdapter adapter) {
        if (!(adapter instanceof SwipeAdapterInterface)) {
            throw new IllegalArgumentException("adapter should implement the SwipeAdapterInterface");
        }
        this.mAdapter = adapter;
    }

    public Mode getMode() {
        return mode;
    }

    /**
     * Switching mode forgets every open position and tracked layout instead of moving one record
     * into the other.
     */
    public void setMode(Mode mode) {
        this.mode = mode;
        mOpenPositions.clear();
        mShownLayouts.clear();
        mOpenPosition = INVALID_POSITION;
    }

    private int getSwipeLayoutId(int position) {
        return ((SwipeAdapterInterface) mAdapter).getSwipeLayoutResourceId(position);
    }

    /**
     * 新生成的行视图：挂上记忆展开状态的监听
     */
    public void initialize(View target, int position) {
        int resId = getSwipeLayoutId(position);
        SwipeLayout swipeLayout = (SwipeLayout) target.findViewById(resId);
        if (swipeLayout == null) {
            // 该行（如分组标题行）没有侧滑布局
            return;
        }
        SwipeMemory swipeMemory = new SwipeMemory(position);
        swipeLayout.addSwipeListener(swipeMemory);
        // Uses the same key that updateConvertView reads, so a recycled row keeps its one
        // SwipeMemory instead of collecting more listeners.
        swipeLayout.setTag(resId, swipeMemory);
        mShownLayouts.add(swipeLayout);
        applyState(swipeLayout, position);
    }

    /**
     * 复用的行视图：更新它所代表的位置，并恢复该位置的展开状态
     */
    public void updateConvertView(View target, int position) {
        int resId = getSwipeLayoutId(position);
        SwipeLayout swipeLayout = (SwipeLayout) target.findViewById(resId);
        if (swipeLayout == null) {
            // 该行（如分组标题行）没有侧滑布局
            return;
        }
        // A layout with no SwipeMemory under this key gets one here, for instance when
        // getSwipeLayoutResourceId returns a different id for the new position.
        Object tag = swipeLayout.getTag(resId);
        if (tag instanceof SwipeMemory) {
            ((SwipeMemory) tag).setPosition(position);
        } else {
            SwipeMemory swipeMemory = new SwipeMemory(position);
            swipeLayout.addSwipeListener(swipeMemory);
            swipeLayout.setTag(resId, swipeMemory);
            mShownLayouts.add(swipeLayout);
        }
        applyState(swipeLayout, position);
    }

    private void applyState(final SwipeLayout swipeLayout, final int position) {
        // Deferred with post so the state is set on a later main-thread turn, not inside getView;
        // isOpen is read when the runnable runs, so a change made in between wins.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                if (isOpen(position)) {
                    swipeLayout.open(false);
                } else {
                    swipeLayout.close(false);
                }
            }
        });
    }

    /**
     * Only records the position and asks the adapter to rebind; visible rows pick up the state
     * through applyState. In Single mode this replaces any earlier position.
     */
    public void openItem(int position) {
        if (mode == Mode.Multiple) {
            mOpenPositions.add(position);
        } else {
            mOpenPosition = position;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * In Single mode a different record is left alone: with mOpenPosition 3, closeItem(5) keeps it
     * 3.
     */
    public void closeItem(int position) {
        if (mode == Mode.Multiple) {
            mOpenPositions.remove(position);
        } else if (mOpenPosition == position) {
            mOpenPosition = INVALID_POSITION;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Calls close() on every tracked layout, including ones now showing other positions, and
     * changes no position record itself.
     */
    public void closeAllExcept(SwipeLayout layout) {
        for (SwipeLayout s : mShownLayouts) {
            if (s != layout) {
                s.close();
            }
        }
    }

    public void closeAllItems() {
        if (mode == Mode.Multiple) {
            mOpenPositions.clear();
        } else {
            mOpenPosition = INVALID_POSITION;
        }
        for (SwipeLayout s : mShownLayouts) {
            s.close();
        }
    }

    public void removeShownLayouts(SwipeLayout layout) {
        mShownLayouts.remove(layout);
    }

    public List<Integer> getOpenItems() {
        if (mode == Mode.Multiple) {
            // Returns a copy in HashSet order, so the caller can't alter the set.
            return new ArrayList<Integer>(mOpenPositions);
        }
        List<Integer> list = new ArrayList<Integer>();
        if (mOpenPosition != INVALID_POSITION) {
            list.add(mOpenPosition);
        }
        return list;
    }

    public List<SwipeLayout> getOpenLayouts() {
        return new ArrayList<SwipeLayout>(mShownLayouts);
    }

    public boolean isOpen(int position) {
        if (mode == Mode.Multiple) {
            return mOpenPositions.contains(position);
        }
        return mOpenPosition == position;
    }

    /**
     * One per SwipeLayout; position is the list position the row currently shows, so its callbacks
     * record the right row after reuse.
     */
    class SwipeMemory extends SimpleSwipeListener {

        private int position;

        SwipeMemory(int position) {
            this.position = position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClose(SwipeLayout layout) {
            if (mode == Mode.Multiple) {
                mOpenPositions.remove(position);
            } else if (mOpenPosition == position) {
                mOpenPosition = INVALID_POSITION;
            }
        }

        @Override
        public void onStartOpen(SwipeLayout layout) {
            // In Single mode other rows close as soon as a drag toward open starts, and once more
            // in onOpen.
            if (mode == Mode.Single) {
                closeAllExcept(layout);
            }
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            if (mode == Mode.Multiple) {
                mOpenPositions.add(position);
            } else {
                // Single mode: opening 2 and then 5 leaves mOpenPosition at 5, and the row that
                // showed 2 is closed.
                closeAllExcept(layout);
                mOpenPosition = position;
            }
        }
    }
}
