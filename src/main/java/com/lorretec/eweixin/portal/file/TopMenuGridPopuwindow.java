/*
 * Builds a full-screen popup menu that lays out menu entries four per row, below a transparent
 * strip the height of the status bar plus the top bar and above a translucent dimmed area. The
 * constructor measures the screen and the strip height. addMenu must run before show, because show
 * does nothing while no popup exists. Tapping a filled entry hides the popup and then reports its
 * index to the listener. Tapping the strip or the dimmed area, or pressing back, only hides it.
 */
package com.lorretec.eweixin.portal.file;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.portalUI.utils.topmenu.MenuBean;

import java.util.ArrayList;

public class TopMenuGridPopuwindow
{
    private Activity context;
    
    private int      VerticalSpacing; //每个个item之间的垂直间距
    
    private int      leftSpacing;    // 每个菜单之间的左右间距
    
    private LinearLayout   popLayout;
    
    private PopupWindow         popupWindow;
    
    private int screenWidth;    //屏幕的宽度和高度
    
    private int screenHeight;
    
    private int viewHeight;  //状态栏高度加顶部栏高度
    
    LinearLayout ll_parent;
    
    public interface OnItemClickListener
    {
        void onItemClick(int index);
    }
    
    private OnItemClickListener onItemClickListener;
    
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    
    public TopMenuGridPopuwindow(Activity context, int linearHeight)
    {
        this.context = context;
        
        popLayout = new LinearLayout(context);
        popLayout.setOrientation(LinearLayout.VERTICAL);
        
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight= context.getResources().getDisplayMetrics().heightPixels;
        
        VerticalSpacing = AndroidUtil.dip2px(context, 7f);  //每个菜单之间的上下间距为7dp                                                     
        // Horizontal padding for the grid: the screen width minus four 50dp items, split into five
        // gaps, then halved. For example, on a 1080px screen where dip2px(50) gives 150px, (1080 -
        // 600) / 5 / 2 = 48px on each side. Integer division truncates.
        leftSpacing = (screenWidth - AndroidUtil.dip2px(context, 50) * 4) / 5 / 2;  //设置菜单item距离屏幕左右边缘的距离
        viewHeight  = getStatusBarHeight() + linearHeight;
        
        Log.e("ADC", "VerticalSpacing:"+VerticalSpacing);
        Log.e("ADC", "linearHeight:"+linearHeight + "getStatusBarHeight"+getStatusBarHeight());
        Log.e("ADC", "viewHeight:"+AndroidUtil.dip2px(context, viewHeight));
        
    }
    
    @SuppressLint("NewApi")
    private void initPopWindow(ArrayList<MenuBean> menuList)
    {
        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // Taps that no child consumes land here and close the popup. This covers the transparent
        // top strip and the dimmed bottom area, since neither is clickable.
        contentLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0){
                hide();
            }
        });
        rootLayout.addView(contentLayout);
        // Focus and a background are needed so that the root view receives key events and the back
        // key listener below can fire.
        rootLayout.setFocusable(true);
        rootLayout.setFocusableInTouchMode(true);
        rootLayout.setBackgroundDrawable(new BitmapDrawable());
        rootLayout.setOnKeyListener(new OnKeyListener(){
            @Override
            public boolean onKey(View arg0, int keyCode, KeyEvent event){
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    switch (keyCode)
                    {
                        case KeyEvent.KEYCODE_BACK:
                            hide();
                            break;
                    }
                }
                // Returning false leaves the back event unconsumed, so other handlers still see it
                // after hide.
                return false;
            }
        });
        
        TextView contentView = new TextView(context);
        // A transparent spacer as tall as the status bar plus the top bar, so the grid starts just
        // under the top bar.
        contentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, viewHeight));
        contentView.setBackgroundColor(Color.parseColor("#00000000"));
        contentLayout.addView(contentView);
        
        LinearLayout gridLayout = new LinearLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The grid is fixed at 180dp tall, whatever the number of rows.
        layoutParams.height = AndroidUtil.dip2px(context, 180f);
        gridLayout.setLayoutParams(layoutParams);
        gridLayout.setPadding(leftSpacing, 0, leftSpacing, 0);
        gridLayout.setOrientation(LinearLayout.VERTICAL);
        gridLayout.setGravity(Gravity.CENTER);
        gridLayout.setBackgroundColor(context.getResources().getColor(com.se.kkplus.R.color.bg_write_color));
        // Setting even a null listener marks the grid clickable, so taps on empty grid space are
        // consumed here and do not reach contentLayout's close handler.
        gridLayout.setOnClickListener(null);
        
        // Rows needed for four items per row. For example, 5 items give ceil(1.25) = 2 rows, and
        // an empty list gives 0 rows and an empty grid.
        int totalLine = (int)Math.ceil(menuList.size()/(4 * 1f));  //计算共有几行菜单
        
        for (int i = 0; i < totalLine; i++)
        {
            LinearLayout lineLayout = new LinearLayout(context);
            lineLayout.setOrientation(LinearLayout.HORIZONTAL);
            
            final LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lineLayoutParams.topMargin = VerticalSpacing;
            
            // Only when there are exactly two rows does each row also get a bottom margin.
            if (totalLine == 2){
                lineLayoutParams.bottomMargin = VerticalSpacing;
            }
            lineLayout.setLayoutParams(lineLayoutParams);
            
            for (int j = 0; j < 4; j++)
            {
                // Row-major position in menuList. For example, row 1 (the second row), column 2
                // maps to index 6.
                final int index = (i * 4) + j;
                LinearLayout menuItemLayout = new LinearLayout(context);
                menuItemLayout.setOrientation(LinearLayout.VERTICAL);
                
                final LinearLayout.LayoutParams menuItemLLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                
                // Weight 1 on all four slots splits the row width equally, even for slots left
                // empty.
                menuItemLLayoutParams.weight = 1;
                menuItemLayout.setLayoutParams(menuItemLLayoutParams);
                ImageView menuItemImg = new ImageView(context);
                LinearLayout.LayoutParams menuImgLParams = new LinearLayout.LayoutParams(AndroidUtil.dip2px(context, 40f), AndroidUtil.dip2px(context, 40f));
                menuImgLParams.bottomMargin = AndroidUtil.dip2px(context, 5f);
                menuImgLParams.gravity = Gravity.CENTER_HORIZONTAL;
                menuItemImg.setLayoutParams(menuImgLParams);
                
                menuItemLayout.addView(menuItemImg);
                
                TextView menuItemText = new TextView(context);
                LinearLayout.LayoutParams menuItemTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                menuItemTextParams.gravity = Gravity.CENTER_HORIZONTAL;
                menuItemText.setLayoutParams(menuItemTextParams);
                menuItemText.setGravity(Gravity.CENTER_HORIZONTAL);
                menuItemText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                menuItemText.setTextColor(context.getResources().getColor(com.se.kkplus.R.color.text_color_black));
                menuItemText.setMaxWidth(AndroidUtil.dip2px(context, 60f));
                
                menuItemLayout.addView(menuItemText);
                
                
                // Slots past the end of the list stay as blank placeholders with no click
                // listener, which keeps the columns aligned in a short last row.
                if(index < menuList.size()){
                    MenuBean cloudTalkMenu = menuList.get(index);
                    menuItemText.setText(cloudTalkMenu.menuName);
                    menuItemImg.setBackgroundResource(cloudTalkMenu.normal_icon_res);
                    
                    menuItemLayout.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View arg0)
                        {
                            // The popup is hidden before the callback, so the listener runs with
                            // the menu already closed.
                            hide();
                            if (onItemClickListener != null) onItemClickListener.onItemClick(index);
                        }
                    });
                }
                
                lineLayout.addView(menuItemLayout);
            }
            
            gridLayout.addView(lineLayout);
        }
        
        contentLayout.addView(gridLayout);
        
        TextView bottomView = new TextView(context);
        // Fills whatever height is left below the grid with translucent black.
        bottomView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bottomView.setBackgroundColor(Color.parseColor("#88000000"));
        
        contentLayout.addView(bottomView);
        
        // A focusable popup sized to match the parent; focusable is required for the back key to
        // reach rootLayout's key listener.
        popupWindow = new PopupWindow(rootLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        // 关闭裁剪，使弹窗可以全屏显示
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
    }
    
    /**
     * 添加menu
     * @param menuList
     */
    public void addMenu(ArrayList<MenuBean> menuList)
    {
        // Builds a new popup on every call and replaces the stored reference, so show and hide act
        // only on the latest one.
        initPopWindow(menuList);
    }
    
    public void show()
    {
        if (popupWindow == null) return;
        // Anchored to the activity's decor view at (0, 0) with no gravity, so the full-screen
        // popup starts at the top-left corner.
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }
    
    public void hide()
    {
        // The isShowing check makes repeated hide calls, for example from a tap and then a back
        // press, do nothing.
        if (popupWindow != null && popupWindow.isShowing())
        {
            Log.i("ADC", "hide");
            popupWindow.dismiss();
        }
    }
    
    private int getStatusBarHeight() { 
        int result = 0; 
        // Looks up the platform's status_bar_height dimension by name. The result stays 0 when no
        // such resource id is found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android"); 
        if (resourceId > 0) { 
            result = context.getResources().getDimensionPixelSize(resourceId); 
        } 
        Log.i("ADC",  "result:"+result);
        return result; 
    } 
}
