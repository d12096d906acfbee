/*
 * Acts as a manager for an optional title bar. When the content view contains a title_layout view,
 * setContentView wires up the back, title and plus-icon click handlers, creates a Handler, and
 * attaches a layout listener. Setters store the new value in a field and post a numbered message.
 * The Handler then copies that field into the views when the message is handled. Every layout pass
 * recomputes where the title sits so that it stays centred on the screen when the side views leave
 * room. Subclasses override the click hooks and onTitleLayout.
 */
package com.ali.meeting.ui.base;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.UiUtil;
import com.se.kkplus.R;

/**
 * 此类角色等同于一个UI管理器,当前作用是要用变量来管理控件，
 * 并且在类里做监听还有自适应布局的调整，简化外部调用
 * 并且外部如果继承此类后，重写对应的方法或变量，在此类中都会回调做对应的处理。
 *
 * 布局中需包含 id 为 title_layout 的标题头,此时会显示Title头
*/
public class TitleManageActivity extends ManagedActivity {
    /**
     * 标题头的容器
     */
    private LinearLayout titleBar;

    /**
     * 返回按钮图标
     */
    private Drawable backBg;
    /**
     * 返回按钮文字内容
     */
    private String backText;
    /**
     * 图标本地图片
     */
    private Drawable iconBg;
    /**
     * 标题内容
     */
    private String titleName;

    /**
     * 标题加号图标背景图
     */
    private Drawable plusIconBg;

    /**
     * 标题头背景图
     */
    private Drawable titleBarBg;
    /**
     * 标题加号图标文字内容。
     */
    private String plusIconText;
    /**
     * 标题加号图标
     */
    private TextView plusIcon;
    /**
     * 标题行容器
     */
    private LinearLayout title_line;

    /**
     * Child of title_line holding the title. onTitleLayout finds its index to split the row into
     * left and right sides, and it switches this view's gravity.
     */
    private RelativeLayout title_content;
    /**
     * 详情顶部标题内容。
     */
    private TextView title;
    /**
     * 返回
     */
    private TextView back;
    /**
     * 关闭按钮。
     */
    private TextView close;
    /**
     * 图标
     */
    private TextView icon;
    /**
     * 群组中人数
     */
    private TextView group_count;

    /**
     * Wrapper whose left margin onTitleLayout adjusts to move the title. It is looked up through
     * the activity rather than through the title view.
     */
    private LinearLayout titleInside;

    /**
     * Created only in initView, so the setters below work only after setContentView has found a
     * title_layout. Before that they throw a NullPointerException.
     */
    private Handler handler;

    /**
     * Called from both setContentView overloads with the title_layout view. It caches the child
     * views, installs click listeners and creates the message handler.
     */
    @SuppressLint({"ResourceAsColor", "HandlerLeak"})
    private void initView(View view){
        titleBar = (LinearLayout)view;
        TextView divider = view.findViewById(R.id.divider);
        LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams) divider.getLayoutParams();
        // Makes the divider exactly as tall as the status bar, which pads the bar below the
        // transparent status bar that ManagedActivity sets up.
        dividerParams.height=AndroidUtil.getStatusBarHeight(context);
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(getResources().getColor(R.color.transparency));

        back = view.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBack();
            }
        });
        title = view.findViewById(R.id.title);
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a double click reaches the hook; single taps on the title do nothing.
                if(UiUtil.getInstance().isDoubleClick()){
                    onDbClickTitle();
                }
            }
        });
        titleInside = findViewById(R.id.title_inside);
        plusIcon = view.findViewById(R.id.plus_icon);
        plusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeated taps are dropped, so onClickPlusIcon fires once per burst.
                if(UiUtil.getInstance().isContinuousClick()){
                    return;
                }
                onClickPlusIcon();
            }
        });
        title_line =view.findViewById(R.id.title_line);
        title_content = view.findViewById(R.id.title_content);

        // The no-argument Handler binds to the looper of the thread creating it, which is the
        // thread running setContentView. Setter calls are therefore applied on that thread in the
        // order they were posted.
        handler = new Handler(){
            @SuppressLint("NewApi")
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Codes: 1 back icon, 2 back text, 3 title text, 4 plus icon text, 5 plus icon
                // image, 6 title bar background.
                if(msg.what ==1){
                    back.setVisibility(View.VISIBLE);
                    // Compound drawables are drawn using their bounds, so the bounds are set to
                    // the drawable's own minimum size. backBg must be non-null here.
                    backBg.setBounds(0, 0, backBg.getMinimumWidth(),backBg.getMinimumHeight());
                    back.setCompoundDrawables(backBg, null, null, null);
                }else if(msg.what==2){
                    back.setText(backText);
                }else if(msg.what==3){
                    Log.debug("title",titleName);
                    title.setText(titleName);
                }else if(msg.what==4){//设置加号图标文字
                    ViewGroup.LayoutParams params = plusIcon.getLayoutParams();
                    // -2 is WRAP_CONTENT, which undoes the fixed 20dp size that message 5 may have
                    // applied.
                    params.height = -2;
                    params.width = -2;
                    plusIcon.setLayoutParams(params);
                    plusIcon.setVisibility(View.VISIBLE);
                    plusIcon.setText(plusIconText);
                }
                //设置加号图标图片
                if(msg.what==5){
                    ViewGroup.LayoutParams params = plusIcon.getLayoutParams();
                    // Switching to an image makes the icon a fixed 20dp square and clears any text
                    // set by message 4.
                    params.width = params.height = AndroidUtil.dip2px(context,20);
                    plusIcon.setLayoutParams(params);
                    plusIcon.setVisibility(View.VISIBLE);
                    plusIcon.setText("");
                    plusIcon.setBackground(plusIconBg);
                }
                if(msg.what==6){
                    titleBar.setBackground(titleBarBg);
                }

            }
        };
    }

    /**
     * 监听Layout布局改变。
     */
    View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Fires on every layout of title_layout, so the title position follows changes in the
            // side views' sizes and visibility.
            onTitleLayout();
        }
    };


    public Drawable getBackBg() {
        return backBg;
    }

    public void setBackBg(Drawable backBg) {
        this.backBg = backBg;
        // Each setter only stores the value and posts a message. The view changes later, when the
        // message is handled, not during this call.
        Message msg = handler.obtainMessage();
        msg.what= 1;
        handler.sendMessage(msg);
    }

    public String getBackText() {
        return backText;
    }

    public void setBackText(String backText) {
        this.backText = backText;
        Message msg = handler.obtainMessage();
        msg.what=2;
        handler.sendMessage(msg);
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
        Message msg = handler.obtainMessage();
        msg.what=3;
        handler.sendMessage(msg);
    }

    public String getPlusIconText() {
        return plusIconText;
    }

    public void setPlusIconText(String issueText) {
        this.plusIconText = issueText;
        Message msg = handler.obtainMessage();
        msg.what=4;
        handler.sendMessage(msg);
    }

    public void setPlusIconBg(Drawable bg) {
        this.plusIconBg = bg;
        Message msg = handler.obtainMessage();
        msg.what=5;
        handler.sendMessage(msg);
    }

    /**
     * 当标题头自适应时子类重写此方法，再调用。
     */
    protected void onTitleLayout(){
        // Returns when no title bar was initialised.
        if(title_line==null)return ;
        int n = title_line.getChildCount();
        int center=0;
        for(int i=0;i<n;i++){
            View v = title_line.getChildAt(i);
            // If no child has the title_content id, center stays 0. All children after index 0
            // then count as the right side.
            if(v.getId()==R.id.title_content){
                center = i;
                break;
            }
        }
        Log.debug(TAG,"onTitleLayout ");
        View tempView;
        int leftWidth=0,rightWidth=0;
        //左边view宽
        for(int i=0;i<center;i++){
            tempView = title_line.getChildAt(i);
            if(tempView==null)return;
            LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)tempView.getLayoutParams();
            // GONE children take no space, so they are excluded. Invisible ones still add their
            // margins and width.
            if(tempView.getVisibility() != View.GONE)
                leftWidth+=params.leftMargin+params.rightMargin+ tempView.getWidth();
        }
        //右边view宽。
        for(int i=center+1;i<n;i++){
            tempView = title_line.getChildAt(i);
            if(tempView==null)return;
            LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)tempView.getLayoutParams();
            if(tempView.getVisibility() != View.GONE)
                rightWidth+=params.leftMargin+params.rightMargin+tempView.getWidth();
        }
        Log.debug(TAG,"leftWidth = "+leftWidth+"  rightWidth = "+rightWidth);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        LinearLayout.LayoutParams titleParams=(LinearLayout.LayoutParams)title_content.getLayoutParams();
        int titleWidth =title.getWidth();
        // This is the x at which the title must start to be centred. For example, with a 1080px
        // screen, a 200px title and a 0 left margin: 540 - 100 - 0 = 440.
        int centerOffSet = screenWidth/2-titleWidth/2-titleParams.leftMargin;
        Log.debug(TAG,"centerOffSet = "+centerOffSet);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleInside.getLayoutParams();
        // If either side reaches past the centred start, centring is dropped. When both do, the
        // right gravity set last takes effect.
        if(leftWidth>centerOffSet||rightWidth>centerOffSet){
            if(params.leftMargin!=0){
                params.leftMargin=0;
                titleInside.setLayoutParams(params);
            }
            if(leftWidth>=centerOffSet){
                title_content.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            }
            if(rightWidth>=centerOffSet){
                title_content.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            }
        }else {

            title_content.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            // With the values above and a left side 120px wide, the margin becomes 440 - 120 =
            // 320, so the title starts 440px in, at the centred position.
            int leftMargin=centerOffSet-leftWidth;
            // Only changed params are applied. setLayoutParams requests a new layout, and this
            // method runs on every layout change.
            if(params.leftMargin!=leftMargin) {
                params.leftMargin=leftMargin;
                titleInside.setLayoutParams(params);
            }
        }
    }

    /**
     * 点击返回
     */
    protected void onClickBack(){
        // Default back action closes the screen; subclasses override to change it.
        this.finish();
    }
    /**
     * double click title content.
     */
    protected void onDbClickTitle(){

    }

    public Drawable getTitleBarBg() {
        return titleBarBg;
    }

    public void setTitleBarBg(Drawable titleBarBg) {
        this.titleBarBg = titleBarBg;
        Message msg = handler.obtainMessage();
        msg.what= 6;
        handler.sendMessage(msg);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Layouts without a title_layout skip all title setup, so handler stays null.
        View inside = view.findViewById(R.id.title_layout);
        if(inside==null){
            return;
        }
        // The divider is sized here and again in initView. initView casts it without a null check,
        // so a title layout must contain a divider.
        TextView divider = (TextView) view.findViewById(R.id.divider);
        if(divider!=null) {
            LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams) divider.getLayoutParams();
            dividerParams.height = AndroidUtil.getStatusBarHeight(context);
            divider.setLayoutParams(dividerParams);
        }
        inside.addOnLayoutChangeListener(layoutChangeListener);
        initView(inside);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Unlike the View overload, this path does not size the divider here and relies on
        // initView.
        View v = findViewById(R.id.title_layout);
        if(v==null){
            return;
        }
        v.addOnLayoutChangeListener(layoutChangeListener);
        initView(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * title 加号图标点击。
     */
    protected void onClickPlusIcon(){

    }
}
