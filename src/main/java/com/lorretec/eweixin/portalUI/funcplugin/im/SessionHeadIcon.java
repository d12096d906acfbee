/*
 * A RelativeLayout that fills a chat session's avatar area. It shows either one resource image
 * stretched over the whole view, or a set of empty square cells laid out by member count. Every
 * addChild call first clears the existing children. It then builds one cell for one member, a
 * horizontal row for two, or two centred rows for three or four. Cell sizes come from
 * getMeasuredWidth, so they are only nonzero once the view has been measured. The background is a
 * translucent gray, except after a one-member layout, which makes it transparent.
 */
package com.lorretec.eweixin.portalUI.funcplugin.im;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;

/**
 * 对话列表的单独的头像Widget
 * 负责按照显示规则调整、布局成员头像
 */
public class SessionHeadIcon extends RelativeLayout {
    public static final String TAG = "SessionHeadIcon";
    Context context;
    EMessageSessionType sessionType = EMessageSessionType.P2P;

    public SessionHeadIcon(Context context){
        this(context,null);
    }

    public SessionHeadIcon(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        // This is the default gray background. A one-member layout clears it, and any other member
        // count sets it again.
        setBackgroundColor(Color.parseColor("#AA888888"));
    }

    /**
     * Replaces any earlier children with a single resource image that fills the view. It leaves
     * the background as it was.
     */
    public void addChild(int imageResId){
        removeAllViews();

        ImageView iv = new ImageView(context);
        iv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        iv.setImageResource(imageResId);
        addView(iv);

        invalidate();
    }

    /**
     * 动态布局
     * @param memberIds 参会成员ID
     * @param sessionType 会话类型 {Group:群聊}{Discuss:讨论组}
     */
    public void addChild(int[] memberIds,EMessageSessionType sessionType){
        removeAllViews();
        // A null array logs an error and leaves the view empty. An empty array, or one longer than
        // four, matches none of the branches below, so only the gray background remains.
        if(memberIds == null || memberIds.length < 0){
            Log.error(TAG,"memberIDs不合法");
            return;
        }
        // A single member gets one cell that fills the view. For Discuss it is a centred square
        // three quarters of the measured width instead, e.g. 100px gives 75px.
        if(memberIds.length == 1){//特殊处理
            ImageView iv = new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
            iv.setLayoutParams(layoutParams);
            switch (sessionType){
                case Discuss:
                    layoutParams.width = layoutParams.height = getMeasuredWidth() * 3/4;
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    break;
            }
            // The cell shows a translucent gray ColorDrawable rather than an image. The
            // transparent background leaves only that cell visible.
            iv.setImageDrawable(new ColorDrawable(Color.parseColor("#88888888")));
            setBackgroundColor(Color.TRANSPARENT);

            addView(iv);
            invalidate();
        }else{
            // This restores the gray that an earlier one-member call on the same view may have
            // cleared.
            setBackgroundColor(Color.parseColor("#AA888888"));
        }

        if(memberIds.length == 2){
            LinearLayout container = new LinearLayout(context);
            container.setOrientation(LinearLayout.HORIZONTAL);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            //指定每个图片的大小
            if(sessionType == EMessageSessionType.Group){
                // Only Group gets fixed sizes here; other types keep WRAP_CONTENT. Each cell is
                // (width - 8)/2 square with 2px margins on every side, so a cell plus margins
                // takes half the width: width 100 gives 46 + 4 = 50, and two cells fill 100.
                params.width = params.height = (getMeasuredWidth() - 8)/2;
                params.setMargins(2,2,2,2);
                params.gravity = Gravity.CENTER;
            }

            for(int i=0; i<memberIds.length;i++){
                ImageView iv = new ImageView(context);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                iv.setImageBitmap(null);
                // Every cell shares this one params object, so all cells get the same size.
                iv.setLayoutParams(params);
                container.addView(iv);
            }
            container.setLayoutParams(lp);
            addView(container);

            invalidate();
        }

        // Three or four members are laid out as two rows stacked inside a vertical root.
        if(memberIds.length == 3 || memberIds.length == 4){
            LinearLayout rootContainer = new LinearLayout(context);
            rootContainer.setOrientation(LinearLayout.VERTICAL);
            LayoutParams rootContainerParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
            rootContainerParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            LinearLayout topContainer = new LinearLayout(context);
            LinearLayout.LayoutParams topContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            topContainerParams.gravity = Gravity.CENTER_HORIZONTAL;

            LinearLayout bottomContainer = new LinearLayout(context);
            LinearLayout.LayoutParams bottomContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            bottomContainerParams.gravity = Gravity.CENTER_HORIZONTAL;

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            //指定每个图片的大小
            params.width = params.height = (getMeasuredWidth() - 8)/2;
            params.setMargins(2,2,2,2);
            params.gravity = Gravity.CENTER;

            for(int i=0; i<memberIds.length;i++){
                ImageView iv = new ImageView(context);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                iv.setImageBitmap(null);
                iv.setLayoutParams(params);
                // The first length-2 cells go on top. Three members give 1 on top and 2 below;
                // four give 2 and 2. Each row is centred horizontally.
                if(i < memberIds.length - 2){
                    topContainer.addView(iv);
                }else{
                    bottomContainer.addView(iv);
                }
            }
            bottomContainer.setLayoutParams(bottomContainerParams);
            topContainer.setLayoutParams(topContainerParams);
            // The top row must be added first so that it lands above the bottom row in the
            // vertical root.
            rootContainer.addView(topContainer);
            rootContainer.addView(bottomContainer);

            rootContainer.setLayoutParams(rootContainerParams);
            addView(rootContainer);

            invalidate();
        }
    }
}
