/*
 * Builds a vertical popup list. The constructor creates a PopupWindow whose content is an empty
 * LinearLayout, each addView call inflates one row and appends it, and one of the show methods
 * displays the window. Each row reads the icon flag and the line color when it is built, so set
 * them before adding rows. Every show method hides the divider of the last row, so at least one
 * row must be added before showing. Touching outside dismisses the window unless
 * setOutsideTouchNotCancle has been called.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.se.kkplus.R;

public class RightTopPopwindow {
    private Context context;
    private PopupWindow innerPopupWindow;
    private LinearLayout popContent;
    /**
     * Name TextView of the most recently added row; each addView call overwrites it.
     */
    private TextView itemNameTex ; // 文字内容
    private int itemTextcolor = 0 ;  // 文字颜色
    private int itemlineColor = 0 ;  // 线颜色
    private int paddingLeft = 0 ;
    /**
     * Read by addView at the moment each row is built, so changing it later does not affect rows
     * already added.
     */
    boolean mIsShowIcon = false ; // 是否要显示 图标
    /**
     * Kept in pixels so getShowOffSet can line the window up with its anchor.
     */
    private int popWindowWidth =0;

    /**
     * 创建一个 pop window对象
     * @param context  上下文
     * @param popWindowWidth 宽度
     */
    public RightTopPopwindow(Context context, int popWindowWidth)
    {
        this.context = context ; 
        // The window starts empty: its height wraps the rows and its width is the caller's pixel
        // value.
        innerPopupWindow = new PopupWindow(context);
        innerPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        innerPopupWindow.setWidth(popWindowWidth);//设置宽
        this.popWindowWidth = popWindowWidth;
        popContent = new LinearLayout(context);
        popContent.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER ;
        popContent.setLayoutParams(params);
        popContent.setGravity(Gravity.CENTER);
        innerPopupWindow.setContentView(popContent);
        // 点击其他地方可以自动退出
        innerPopupWindow.setOutsideTouchable(true);
        // Focusable so the window takes input while it is shown.
        innerPopupWindow.setFocusable(true);
    }

    public boolean isIsShowIcon() {
        return mIsShowIcon;
    }

    public void setIsShowIcon(boolean isShowIcon) {
        this.mIsShowIcon = isShowIcon;
    }

    /**
     * 设置 背景
     * @param bg 自定义的背景
     */
    public void setBackGround(Drawable bg)
    {

        // A null argument falls back to a fixed color, so a background drawable is set in both
        // cases.
        if(bg != null)
        {
            innerPopupWindow.setBackgroundDrawable(bg);
        }else {
            innerPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#33333333")));
        }
    }

    public void setItemTextColor(int color)
    {
        this.itemTextcolor=color ;
    }

    public void setItemlineColor(int color)
    {
        this.itemlineColor=color ;
    }

    /**
     * 设置 PopWindow 内容的边框，左右都取 left，底部固定为 60dp
     * @param left 左右边框大小
     * @param top 上边框大小
     */
    public void setPaddingLeft(int left ,int top ,int  right ,int bottom)
    {
        // Only left and top are used: left is applied to both sides, and the bottom is 60 dp
        // converted by density (density 3 gives 180 px). Right and bottom are only logged. addView
        // must have run first, because this changes the gravity of the last row's text.
        Log.e("PopWIndow","setPaddingLeft(left:"+left+",top:"+top+",right:"+right+",bottom:"+bottom+")");
        // The cast relies on the constructor having set LinearLayout.LayoutParams on popContent.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) popContent.getLayoutParams();
        params.height = LinearLayout.LayoutParams.MATCH_PARENT ;
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT ;
        popContent.setGravity(Gravity.BOTTOM);
        itemNameTex.setGravity(Gravity.CENTER);
        popContent.setLayoutParams(params);
        float density = this.context.getResources().getDisplayMetrics().density ;
        popContent.setPadding(left, top, left, (int)(60*density));
    }

    /**
     * 外部点击不会自动退出
     */
    public void setOutsideTouchNotCancle(){
        //设置弹出窗体的宽  
        innerPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高  
        innerPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Turns the window into a full-screen, white, non-focusable one that ignores outside
        // touches, overriding the width from the constructor.
        innerPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        //外部点击不退出，且不获取焦点
        innerPopupWindow.setOutsideTouchable(false);
        innerPopupWindow.setFocusable(false);
    }

    /**
     * 向PopWindow 添加一个 View
     * @param itemIcon 图标资源
     * @param itemName PopWindow的名字
     * @return 可点击的内容View
     */
    public View addView(int itemIcon , String itemName){
        View itemView =  LayoutInflater.from(context).inflate(R.layout.main_pop_item, null);
        itemView.setFocusable(true);
        itemView.setFocusableInTouchMode(true);
        ImageView icon = (ImageView) itemView.findViewById(R.id.pop_item_icon);
        icon.setBackgroundResource(itemIcon);
        // Icon visibility follows mIsShowIcon at the time of this call.
        if(mIsShowIcon)
        {
            icon.setVisibility(View.VISIBLE);
        }else
        {
            icon.setVisibility(View.GONE);
        }
        itemNameTex = (TextView) itemView.findViewById(R.id.pop_item_name);
        View contentView = itemView.findViewById(R.id.contentView);
        // Text style is fixed here: left-aligned, 20 px horizontal padding, 13 dp, black.
        itemNameTex.setGravity(Gravity.LEFT) ;

        itemNameTex.setPadding(20,0,20,0);
        itemNameTex.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        itemNameTex.setTextColor(Color.BLACK);

        StateListDrawable selector = new StateListDrawable();
        // The pressed state must be added before the empty state set, because StateListDrawable
        // picks the first match and the empty set matches every state.
        selector.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.GRAY));
        selector.addState(new int[]{}, new ColorDrawable(Color.parseColor("#f5f5f5")));
        contentView.setClickable(true);
        contentView.setBackgroundDrawable(selector);
        itemNameTex.setText(itemName);
        // With no icon resource (zero or negative id), the text gets an 8 dp left margin instead.
        if(itemIcon <= 0)
        {
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) itemNameTex.getLayoutParams();
            llp.leftMargin = AndroidUtil.dip2px(context,8);
        }
       final ImageView bottomLine = (ImageView) itemView.findViewById(R.id.bottomLine);
        // A nonzero line color hides the icon even when mIsShowIcon is true and adds 5 px side
        // padding. Zero leaves the layout's own divider untouched.
        if(this.itemlineColor != 0 )
        {
            icon.setVisibility(View.GONE);
            itemView.setPadding(5,0,5,0);
            bottomLine.setBackgroundColor(this.itemlineColor);
        }
        popContent.addView(itemView);
        // Returns the clickable inner view so the caller can attach its click listener. The row
        // root is what went into popContent.
        return contentView;
    }

    /**
     * popWindow形式显示列表
     * @param anchor 基准View
     * @param xOff x坐标
     * @param yOff y坐标
     * @return
     */
    public PopupWindow showPopWindow(View anchor ,int xOff , int yOff)
    {
        //隐藏最后一根线
        LinearLayout lastline = (LinearLayout) popContent.getChildAt(popContent.getChildCount() - 1);
        // Assumes each row root is a LinearLayout whose last child is the divider, and needs at
        // least one addView call.
        lastline.getChildAt(lastline.getChildCount() - 1).setVisibility(View.GONE);
       
        // Drops down below the anchor, shifted by the offsets; xOff can come from getShowOffSet.
        innerPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return innerPopupWindow ;
    }

    /**
     * popWindow形式显示列表 显示在左下角
     * @param anchor 基准View
     * @param xOff x坐标
     * @param yOff y坐标
     * @return
     */
    public PopupWindow showAtLocation(View anchor ,int xOff , int yOff)
    {
          //隐藏最后一根线
        LinearLayout lastline = (LinearLayout) popContent.getChildAt(popContent.getChildCount() - 1);
        lastline.getChildAt(lastline.getChildCount() - 1).setVisibility(View.GONE);
        
        // Fixed gravity LEFT|BOTTOM, so the offsets are measured from the bottom-left of the
        // anchor's window.
        innerPopupWindow.showAtLocation(anchor, Gravity.LEFT | Gravity.BOTTOM, xOff, yOff);
        return innerPopupWindow ;
    }

    /**
     * popWindow形式显示列表 
     * @param anchor 基准View
     * @param gravity 显示在那里  如在底部 Gravity.BOTTOM
     * @param xOff x坐标
     * @param yOff y坐标
     * @return 返回这个pop window
     */
    public PopupWindow showAtLocation(View anchor , int gravity ,int xOff , int yOff)
    {
          //隐藏最后一根线
        LinearLayout lastline = (LinearLayout) popContent.getChildAt(popContent.getChildCount() - 1);
        lastline.getChildAt(lastline.getChildCount() - 1).setVisibility(View.GONE);
       
        innerPopupWindow.showAtLocation(anchor, gravity, xOff, yOff);
        return innerPopupWindow ;
    }

    /**
     * 退出 PopWindow
     */
    public void disMissPopWindow()
    {
        // Skips dismiss when the window is not showing, and swallows any exception it throws.
        try {
            if(innerPopupWindow.isShowing())
            {
                innerPopupWindow.dismiss();
            }
        }
        catch (Exception e){
        }
    }

    public int getShowOffSet(View target)
    {
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        // Distance in pixels from the target's left edge to the right edge of the screen.
        int targetWidth = AndroidUtil.getScreenWidth(context) - location[0] ;
        // Moves the window left by its own width, then right by that distance minus 16 dp.
        // Example: screen 1080, target x 900, width 400, dip2px returning 48 gives targetWidth
        // 180, so the offset is -400 + 132 = -268.
        int offS = 0- popWindowWidth+(targetWidth-AndroidUtil.dip2px(context, 16));
        return offS ;
    }


}
