/*
 * Lets the user pick one of three font styles on a pad page, using a seek bar with three stops.
 * The style saved in SettingModule sets the starting position. Each progress change snaps the bar
 * to the nearest stop, stores the matching style through setLayoutStyle when it differs from the
 * last one, and sends a text size change broadcast.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.eweixin.commonUI.containerframework.BaseItem;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.se.kkplus.R;

/**
 * Class desc 平板版的字体设置
 */
public class TextSizeItem extends BaseItem {
    public static final String TAG = "TextSizeActivity";
    private View back;
    private TextView title;
    private TextView text;
    private int style;
    private int lastStyle = 0;
    private SeekBar seek;

    public TextSizeItem(Activity context) {
        super(context);
    }

    @Override
    public View getItemView() {
        View view= View.inflate(context, R.layout.pad_my_activity_setting_text_size, null);
        initUI(view);
        return view ;
    }

    protected void initUI(View view) {
        back = view.findViewById(R.id.back);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the stack index of the hosting activity class, then finishes this item.
                Log.error("ABC", "index: "+ActivityManager.getInstance().findObjectIndex(context.getClass()));
                finish();
            }
        });
        
        title = (TextView) view.findViewById(R.id.title);
        title.setText(view.getResources().getString(R.string.m05_str_textsize_title));
        
        style = SettingModule.getInstance().getFontStyle();
        
        seek = (SeekBar) view.findViewById(R.id.seekBar);
        //替换drawable
        Drawable d = context.getResources().getDrawable(R.drawable.font_type_bg_3);
        // The replacement drawable takes the bounds of the current progress drawable so it covers
        // the same area once swapped in.
        Rect seekR = seek.getProgressDrawable().getBounds();
        d.setBounds(seekR);
        Log.debug(TAG, seekR.toString());
        seek.setProgressDrawable(d);
        // The range 0..200 has stops at 0, 100 and 200 for styles 0, 1 and 2. The listener is
        // attached before the switch, so positioning the bar for style 1 or 2 already runs it and
        // saves that style again. Any other stored style leaves the bar at 0.
        seek.setMax(200);
        seek.setProgress(0);
        seek.setOnSeekBarChangeListener(new OnSeekBarListener());
        switch (style) {
        case 0:
            seek.setProgress(0);
            break;
        case 1:
            seek.setProgress(100);
            break;
        case 2:
            seek.setProgress(200);
            break;
        default:
            break;
        }
        
        text = (TextView) view.findViewById(R.id.defaule_text);
    }

    private void setLayoutStyle(int style) {
        // lastStyle starts at 0, so a first request for style 0 is skipped. Repeated calls for the
        // same style, such as the nested callback caused by snapping, write nothing.
        if (style == lastStyle) {
            return;
        }
        lastStyle = style;

        Log.debug(TAG, "style - " + style);
        SettingModule.getInstance().setFontStyle(style);
    }

    class OnSeekBarListener implements OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Thresholds 50 and 150 sit halfway between the stops: progress 120 snaps to 100 and
            // style 1, while 160 snaps to 200 and style 2. Calling setProgress here runs this
            // method again with the snapped value, which maps to the same style.
            if (progress<50) {
                seekBar.setProgress(0);
                setLayoutStyle(0);
            } else if(progress>=50 && progress <150) {
                seekBar.setProgress(100);
                setLayoutStyle(1);
            } else if(progress>=150) {
                seekBar.setProgress(200);
                setLayoutStyle(2);
            }
            // The broadcast is sent on every callback, whether or not the style changed.
            EWeixinBroadcastSender.getInstance().sendTextSizeChangeBC();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }

    }
    
    /**
     * One text strategy built with 18 covers the three sample labels, and one image strategy
     * covers the three sample images.
     */
    protected void addRefreshStrategy() {
        TextSizeStrategy textSizeStrategy = new TextSizeStrategy(18);
        viewRefresher.addStrategy(R.id.text_size_info1, textSizeStrategy);
        viewRefresher.addStrategy(R.id.text_size_info2, textSizeStrategy);
        viewRefresher.addStrategy(R.id.text_size_info3, textSizeStrategy);
        
        ImageSizeStrategy imageSizeStrategy = new ImageSizeStrategy(50, 50, 60 );
        viewRefresher.addStrategy(R.id.image_info1, imageSizeStrategy);
        viewRefresher.addStrategy(R.id.image_info2, imageSizeStrategy);
        viewRefresher.addStrategy(R.id.image_info3, imageSizeStrategy);
    }
}
