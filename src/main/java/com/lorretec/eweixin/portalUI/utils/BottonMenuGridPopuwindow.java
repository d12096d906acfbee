/*
 * Shows a bottom sheet of menu icons laid out four per row, with a cancel strip below, inside a
 * full-screen popup whose dimmed area closes it. The constructor measures the screen and derives
 * spacing in pixels; addMenu builds the view tree and a new PopupWindow from a list of MenuBean;
 * show then places it at the bottom of the activity's decor view. An item tap hides the popup and
 * reports the item's index, while mask tap, back key and cancel strip go through exit, which calls
 * the cancel listener before hiding. A second builder, initPopWindow2, produces a similar layout
 * through a GridView and MenuGridAdapter, with the class itself as item-click listener.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.eweixin.portalUI.utils.topmenu.MenuBean;
import com.se.kkplus.R;

import java.util.ArrayList;

public class BottonMenuGridPopuwindow implements AdapterView.OnItemClickListener {
    /**
     * An Activity rather than a plain Context because show needs its window's decor view as the
     * anchor.
     */
    private Activity context;
    private LinearLayout popLayout;
    /**
     * Null until addMenu runs; show checks for it and hide tolerates it.
     */
    private PopupWindow popupWindow;
    private int textSize;

    private OnCancelListener onCancelListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    private OnItemClickListener onItemClickListener;


    public BottonMenuGridPopuwindow(Activity context) {
        this.context = context;
        popLayout = new LinearLayout(context);
        popLayout.setOrientation(LinearLayout.VERTICAL);

        // Screen size in pixels, read once at construction.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight= context.getResources().getDisplayMetrics().heightPixels;
        // Static, so each new instance rewrites it for all instances; it sets the cancel strip's
        // height.
        ITEM_BUTTON_HEIGHT=AndroidUtil.dip2px(context, 44);

        VerticalSpacing= AndroidUtil.dip2px(context,20);
        // Side padding for the grid: screen width minus four 50dp icons, split into five gaps,
        // then halved. Example: 1080 px wide with 150 px per icon gives (1080 - 600) / 5 / 2 = 48
        // px.
        leftSpacing=(screenWidth-AndroidUtil.dip2px(context,50)*4)/5/2;

        setFontSize();
    }

    //添加菜单项
    public void addMenu(ArrayList<MenuBean> menuList){
        // Each call builds a fresh view tree and PopupWindow, replacing the reference held in
        // popupWindow.
        initPopWindow(menuList);
    }

    private int screenWidth;
    private int screenHeight;
    private static int ITEM_BUTTON_HEIGHT;
    private int leftSpacing;
    private int VerticalSpacing;

    private void setFontSize() {
        // Font style 0, 1 and 2 map to 17, 19 and 21; any other value leaves textSize unchanged,
        // which is 0 on a new instance.
        switch (SettingModule.getInstance().getFontStyle()) {
            case 0:
                textSize = 17;
                break;
            case 1:
                textSize = 19;
                break;
            case 2:
                textSize = 21;
                break;
        }
    }



    /**
     * Builds rootLayout, then maskLayout holding a weighted spacer, the grid panel and the cancel
     * strip, and wraps the tree in a focusable full-screen PopupWindow.
     */
    private void initPopWindow(final ArrayList<MenuBean> menuItemList) {
        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLayoutParams);

        LinearLayout.LayoutParams maskLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout maskLayout = new LinearLayout(context);
        maskLayout.setLayoutParams(maskLayoutParams);
        maskLayout.setOrientation(LinearLayout.VERTICAL);
        // The mask fills the screen, so taps on the spacer and on children that do not consume
        // clicks end up here and call exit.
        maskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });
        maskLayout.setBackgroundColor(Color.parseColor("#88000000"));
        rootLayout.addView(maskLayout);

          /* 设置弹出窗体可点击 */
        rootLayout.setFocusable(true);
        // Focusable in touch mode so the root view can receive the back key handled below.
        rootLayout.setFocusableInTouchMode(true);
        rootLayout.setBackgroundDrawable(new BitmapDrawable());
        rootLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    exit();
                }
                // Returning false leaves the event unconsumed after exit has run.
                return false;
            }
        });

        TextView transparentView = new TextView(context);
        // Zero height with weight 1 makes this spacer take all vertical space left by the grid
        // panel and cancel strip, pushing them to the bottom.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight=1;
        transparentView.setLayoutParams(layoutParams);
        maskLayout.addView(transparentView);

        LinearLayout.LayoutParams scrollLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout scrollLayout = new LinearLayout(context);
        scrollLayout.setLayoutParams(scrollLayoutParams);
        scrollLayout.setPadding(leftSpacing, 0, leftSpacing, 20);
        scrollLayout.setOrientation(LinearLayout.VERTICAL);
        scrollLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_gray_color));
        // Registering even a null listener marks the panel clickable, so taps between icons are
        // consumed here instead of reaching the mask and closing the popup.
        scrollLayout.setOnClickListener(null);


        int itemCount=menuItemList.size();
        int columnCount=4; //每行列数
        // Rounds up: 10 items give ceil(10 / 4.0) = 3 rows, the last covering indexes 8 to 11.
        int rowCount= (int) Math.ceil(itemCount/(columnCount*1.0f));
        for(int i=0;i<rowCount;i++){
            LinearLayout linearLayout =new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams linearLayoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayoutParams.topMargin=VerticalSpacing;
            linearLayout.setLayoutParams(linearLayoutParams);

            for(int j=0;j<columnCount;j++){
                // Row-major index; the factor 4 matches columnCount.
                int index=i*4+j;
                LinearLayout itemLayout=new LinearLayout(context);
                itemLayout.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams itemLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                // Weight 1 on every cell makes the four cells of a row share its width equally,
                // filled or empty.
                itemLayoutParams.weight=1;
                itemLayout.setLayoutParams(itemLayoutParams);

                ImageView imageView=new ImageView(context);
                LinearLayout.LayoutParams imageLayoutParams=new LinearLayout.LayoutParams( AndroidUtil.dip2px(context,50), AndroidUtil.dip2px(context,50));
                imageLayoutParams.bottomMargin= AndroidUtil.dip2px(context,6);
                imageLayoutParams.gravity= Gravity.CENTER_HORIZONTAL;
                imageView.setLayoutParams(imageLayoutParams);
                itemLayout.addView(imageView);


                TextView textView=new TextView(context);
                LinearLayout.LayoutParams textLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                textLayoutParams.gravity= Gravity.CENTER_HORIZONTAL;
                textView.setLayoutParams(textLayoutParams);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
                textView.setTextColor(context.getResources().getColor(R.color.text_color_gray));
                textView.setMaxWidth(AndroidUtil.dip2px(context,60));
                itemLayout.addView(textView);


                // Cells past the end of the list stay blank, with no icon, text or click handler;
                // in the example above, indexes 10 and 11 are blanks that keep the last row's
                // columns aligned.
                if(index<menuItemList.size()) {
                    final MenuBean menuBean=menuItemList.get(index);
                    textView.setText(menuBean.menuName);
                    imageView.setBackgroundResource(menuBean.normal_icon_res);
                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Hides before calling back and skips exit, so the cancel listener is
                            // not called for an item choice.
                            hide();
                            if(onItemClickListener!=null){
                                // The index is the position in the list passed to addMenu.
                                onItemClickListener.onItemClick(index);
                            }
                        }
                    });
                }
                linearLayout.addView(itemLayout);

            }
            scrollLayout.addView(linearLayout);
        }

        maskLayout.addView(scrollLayout);



        // The strip has no click listener of its own; as a plain TextView it does not consume the
        // tap, which reaches maskLayout and calls exit.
        TextView cancelView =new TextView(context);
        LinearLayout.LayoutParams cancelViewLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ITEM_BUTTON_HEIGHT);
        cancelViewLayoutParams.gravity=Gravity.CENTER;
        cancelView.setLayoutParams(cancelViewLayoutParams);
        cancelView.setBackgroundColor(context.getResources().getColor(R.color.bg_write_color));
        cancelView.setGravity(Gravity.CENTER);
        cancelView.setText(context.getResources().getString(R.string.m04_cancel));
        cancelView.setTextColor(context.getResources().getColor(R.color.text_color_black));
        cancelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
        cancelView.setBackground(context.getResources().getDrawable(R.drawable.btn_white));
        maskLayout.addView(cancelView);


        // The final true makes the window focusable, so the back key reaches rootLayout.
        popupWindow = new PopupWindow(rootLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationFade);

    }


    /**
     * Requires addMenu first; otherwise logs and returns without showing.
     */
    public void show() {
        if (popupWindow == null) {
            Log.error("ActionSheet", "can not show ActionSheet before setProp <buttons>");
            return;
        }

        // Anchored to the activity's decor view at the bottom, with the status bar height passed
        // as the vertical offset.
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, getStatusBarHeight());
    }

    /**
     * Dismisses without notifying the cancel listener; item clicks use this path.
     */
    public void hide() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
    /**
     * Path for user dismissal by mask tap, back key or cancel strip: notifies the cancel listener
     * first, then hides.
     */
    public void exit() {
        if(onCancelListener!=null){
            onCancelListener.onCancel();
        }
        hide();
    }
    private int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimension by name; an id of 0 means not found,
        // giving an offset of 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }


    public interface OnCancelListener {
        void onCancel();
    }



    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    /**
     * Item-click callback for the GridView built in initPopWindow2, in the same order as the
     * hand-built grid: hide, then report the position.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        hide();
        if(onItemClickListener!=null){
            onItemClickListener.onItemClick(position);
        }
    }


    /**
     * Adapter for initPopWindow2's GridView; it stores the caller's list reference rather than a
     * copy.
     */
    class MenuGridAdapter extends BaseAdapter {
        private Context context;
        /**
         * The initial empty list is replaced by the constructor argument.
         */
        ArrayList<MenuBean> menuItemList = new ArrayList<MenuBean>();

        @Override
        public int getCount() {
            return menuItemList.size();
        }

        @Override
        public Object getItem(int position) {
            return menuItemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public MenuGridAdapter(Context context, ArrayList<MenuBean> menuList) {
            this.context = context;
            this.menuItemList = menuList;
        }

        class ViewHolder {
            public TextView mToolNameTV;
            public ImageView mToolImage;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder = null;

            // First use inflates the cell layout and caches its two views in a ViewHolder tag;
            // recycled views reuse the tag and skip the lookups.
            if (view == null) {
                view = View.inflate(context, R.layout.grid_tools, null);
                holder = new ViewHolder();
                holder.mToolNameTV = (TextView) view.findViewById(R.id.tv_tools_name);
                holder.mToolImage = (ImageView) view.findViewById(R.id.iv_tools_image);
                view.setTag(holder);
            } else{
                holder = (ViewHolder) view.getTag();
            }

            // Hides the toolline view in every cell, new or recycled.
            view.findViewById(R.id.toolline).setVisibility(View.GONE);
            MenuBean menuBean=menuItemList.get(position);

            // The casts need the icon and name to sit in a RelativeLayout in grid_tools; the sizes
            // match the hand-built grid: 50dp icon, 6dp gap, 60dp max text width.
            RelativeLayout.LayoutParams ivLayoutParams=(RelativeLayout.LayoutParams) holder.mToolImage.getLayoutParams();
            ivLayoutParams.height=AndroidUtil.dip2px(context,50);
            ivLayoutParams.width=ivLayoutParams.height;

            RelativeLayout.LayoutParams textLayoutParams=(RelativeLayout.LayoutParams) holder.mToolNameTV.getLayoutParams();
            textLayoutParams.topMargin=AndroidUtil.dip2px(context,6);
            textLayoutParams.bottomMargin=0;

            holder.mToolNameTV.setMaxWidth(AndroidUtil.dip2px(context,60));

            holder.mToolImage.setImageDrawable(context.getResources().getDrawable(menuBean.normal_icon_res));
            holder.mToolNameTV.setText(menuBean.menuName);

            return view;
        }

    }


    /**
     * Builds the same mask, spacer and key handling as initPopWindow, but lays items out with a
     * GridView and MenuGridAdapter and puts the cancel strip inside the grey panel.
     */
    private void initPopWindow2(final ArrayList<MenuBean> menuItemList) {
        /**
         * rootLayout-弹窗整体布局
         |__ maskLayout-蒙板布局
                |___ scrollLayout
                        |___ GridView
                        |___ Button Cancel
         */

        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLayoutParams);

        LinearLayout.LayoutParams maskLayoutParams = new LinearLayout.LayoutParams(0,0);
        maskLayoutParams= new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        LinearLayout maskLayout = new LinearLayout(context);
        maskLayout.setLayoutParams(maskLayoutParams);
        maskLayout.setOrientation(LinearLayout.VERTICAL);
        maskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });
        maskLayout.setBackgroundColor(Color.parseColor("#88000000"));

        rootLayout.addView(maskLayout);

          /* 设置弹出窗体可点击 */
        rootLayout.setFocusable(true);
        rootLayout.setFocusableInTouchMode(true);
        rootLayout.setBackgroundDrawable(new BitmapDrawable());
        rootLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    exit();
                }
                return false;
            }
        });


        TextView transparentView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight=1;
        transparentView.setLayoutParams(layoutParams);
        maskLayout.addView(transparentView);

        LinearLayout.LayoutParams scrollLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout scrollLayout = new LinearLayout(context);
        scrollLayout.setLayoutParams(scrollLayoutParams);

        scrollLayout.setOrientation(LinearLayout.VERTICAL);
        scrollLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_gray_color));

        GridView gridView=new GridView(context);
        LinearLayout.LayoutParams gridLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        gridLayoutParams.topMargin=VerticalSpacing;
        // VerticalSpacing is in pixels and 20 is raw pixels; if dip2px(20) returns 60, the bottom
        // margin is 40 px.
        gridLayoutParams.bottomMargin=VerticalSpacing-20;
        gridLayoutParams.leftMargin=leftSpacing;
        gridLayoutParams.rightMargin=leftSpacing;
        gridView.setLayoutParams(gridLayoutParams);

        gridView.setCacheColorHint(context.getResources().getColor(R.color.transparency));
        gridView.setNumColumns(4);
        gridView.setVerticalSpacing(VerticalSpacing);

        // An empty BitmapDrawable as selector draws no highlight on pressed or focused items.
        gridView.setSelector(new BitmapDrawable());
        MenuGridAdapter gridAdapter=new MenuGridAdapter(context,menuItemList);
        gridView.setAdapter(gridAdapter);
        // Item clicks go to this class's onItemClick.
        gridView.setOnItemClickListener(this);

        scrollLayout.addView(gridView);

        TextView cancelView =new TextView(context);
        LinearLayout.LayoutParams cancelViewLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ITEM_BUTTON_HEIGHT);
        cancelViewLayoutParams.gravity=Gravity.CENTER;
        cancelView.setLayoutParams(cancelViewLayoutParams);
        cancelView.setBackgroundColor(context.getResources().getColor(R.color.bg_write_color));
        cancelView.setGravity(Gravity.CENTER);
        cancelView.setText(context.getResources().getString(R.string.m04_cancel));
        cancelView.setTextColor(context.getResources().getColor(R.color.text_color_black));
        cancelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
        cancelView.setBackground(context.getResources().getDrawable(R.drawable.btn_corner_white_selector));
        // Inside the panel, which has no click listener here, so a tap on the strip still reaches
        // maskLayout and calls exit.
        scrollLayout.addView(cancelView);

        maskLayout.addView(scrollLayout);


        popupWindow = new PopupWindow(rootLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationFade);

    }



}
