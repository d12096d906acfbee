/*
 * Builds and shows a full-screen modal list popup over the given Activity. Callers may set a title
 * and a click listener, then call generateMenu with the item labels; the title defaults to a
 * string read in the constructor. generateMenu creates a dimmed backdrop and centres a white
 * vertical panel on it, holding an optional title, a divider, and one clickable row per item, each
 * row followed by its own divider. Tapping a row reports its index to the listener once and
 * dismisses the popup; taps on the backdrop dismiss it without any callback.
 */
package com.lorretec.eweixin.portalUIPad.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.se.kkplus.R;

public class PadCenterMenu
{
    /**
     * Used to build views, read resources and find the decor view that anchors the popup.
     */
    private Activity context;
    /**
     * Cleared after the first row click, so a listener fires at most once per set.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Replaced on every generateMenu call; the click handlers read this field when clicked, so
     * they dismiss whichever popup is stored here at that moment.
     */
    private PopupWindow alertWindow;
    private String titleName;

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.onItemClickListener = listener;
    }

    public PadCenterMenu(Activity context)
    {
        this.context = context;
        // Default title; a null or empty title set later hides the title view instead.
        titleName =context.getResources().getString(R.string.m01_login_login_prompt);
    }

    public void setTitle(String titleName){
        this.titleName = titleName;
    }

    /**
     * items must be non-null. An empty array gives a panel with just the title and a single
     * divider.
     */
    public void generateMenu(String[] items)
    {
        RelativeLayout layout = new RelativeLayout(context);
        // ARGB color: alpha 0xaa over black gives a translucent dim behind the panel.
        layout.setBackgroundColor(Color.parseColor("#aa000000"));
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        
        // Taps that no row consumes reach this backdrop and close the popup without notifying the
        // listener.
        layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                alertWindow.dismiss();
            }
        });

        RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 20 dp side margins keep the centred panel off the screen edges.
        mainLayoutParams.setMargins(AndroidUtil.dip2px(context, 20), 0, AndroidUtil.dip2px(context, 20), 0);
        mainLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        //获取屏幕宽度
        int width = context.getResources().getDisplayMetrics().widthPixels;

        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mainLayout.setOrientation(LinearLayout.VERTICAL);


        //添加标题
        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // The title and each row are 633 dp wide, and the panel wraps its content, so this width
        // sets the panel's width.
        LinearLayout.LayoutParams titleNameTvParams = new LinearLayout.LayoutParams(AndroidUtil.dip2px(context, 633), LinearLayout.LayoutParams.WRAP_CONTENT);
        titleNameTvParams.topMargin = AndroidUtil.dip2px(context,15);
        titleNameTvParams.bottomMargin = AndroidUtil.dip2px(context,15);
        titleNameTvParams.leftMargin = AndroidUtil.dip2px(context,15);

        TextView titleNameTv = new TextView(context);
        titleNameTv.setLayoutParams(titleNameTvParams);
        // A null or empty title is normalised to "" and its view set to GONE, so the panel starts
        // at the first divider.
        if(TextUtils.isEmpty(titleName)){
        	titleName = "";
        	titleNameTv.setVisibility(View.GONE);
        }else{
        	titleNameTv.setVisibility(View.VISIBLE);
        }
        titleNameTv.setText(titleName);
        titleNameTv.setTextSize(20);
        titleNameTv.setTextColor(context.getResources().getColor(R.color.main_app_color));
        titleNameTv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        titleNameTv.setPadding(10, 0, 0, 0);

        titleLayout.addView(titleNameTv);
        mainLayout.addView(titleLayout);

        TextView line = new TextView(context);
        line.setBackgroundColor(Color.parseColor("#e5e5e5"));
        // A 1-pixel-high, full-width view serves as a divider. Another is added after each row, so
        // n items give n+1 dividers.
        mainLayout.addView(line, LinearLayout.LayoutParams.MATCH_PARENT, 1);

        for (int i = 0; i < items.length; i++)
        {
            // Copies the loop counter into a final local so each click handler reports its own
            // row's position.
            final int index = i;

            LinearLayout itemLayout = new LinearLayout(context);
            itemLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(AndroidUtil.dip2px(context, 633), LinearLayout.LayoutParams.WRAP_CONTENT);
            itemLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            itemLayout.setLayoutParams(itemLayoutParams);
            itemLayout.setBackgroundColor(Color.parseColor("#ffffff"));

            LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(AndroidUtil.dip2px(context, 633), LinearLayout.LayoutParams.WRAP_CONTENT);
            textLayoutParams.setMargins(AndroidUtil.dip2px(context, 15), AndroidUtil.dip2px(context, 15), AndroidUtil.dip2px(context, 15), AndroidUtil.dip2px(context, 15));

            TextView textView = new TextView(context);
            textView.setText(items[i]);
            textView.setLayoutParams(textLayoutParams);
            textView.setTextSize(18);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setGravity(Gravity.CENTER);
            itemLayout.addView(textView);

            itemLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Without a listener, a row click does nothing, not even dismissing the popup.
                    if (onItemClickListener != null)
                    {
                        onItemClickListener.onItemClick(index);
                        // Cleared before dismissing, so a second quick tap on any row cannot call
                        // back again.
                        onItemClickListener = null;
                        alertWindow.dismiss();
                    }
                }
            });

            mainLayout.addView(itemLayout);


            line = new TextView(context);
            line.setBackgroundColor(Color.parseColor("#e5e5e5"));
            mainLayout.addView(line, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        }

        mainLayout.setLayoutParams(mainLayoutParams);
        layout.addView(mainLayout);
        
        // Sized to the full screen from DeviceInfo and focusable, so the dim backdrop covers
        // everything and receives the touches.
        alertWindow = new PopupWindow(layout, DeviceInfo.getScreenWidth(), DeviceInfo.getScreenHeight(), true);
        // Fully transparent, so only the layout's own dim color shows.
        alertWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        alertWindow.setFocusable(true);
        alertWindow.setOutsideTouchable(true);
        
        if (!alertWindow.isShowing())
        {
            // Anchored to the Activity's decor view; the check above always passes for the window
            // just created.
            alertWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Receives the zero-based position in the items array passed to generateMenu.
     */
    public interface OnItemClickListener
    {
        void onItemClick(int index);
    }
}
