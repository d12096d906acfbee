/*
 * Shows a local file or an http(s) page in a WebView below a custom title bar. childOnCreate reads
 * the intent extras fullScreen, title, otherButton, filepath and UserAgent. It builds a vertical
 * stack of status-bar spacer, title bar, progress bar and WebView, then loads the path. The title
 * bar's back button and each extra button finish with RESULT_OK and a "buttonIndex" extra: "0" for
 * back, "1" and up for the extra buttons; the back key returns no index. A timer moves the
 * progress bar until the page finishes, when the bar is hidden. onTitleLayout repositions the
 * title after page load and on every title-bar layout change.
 */
package com.lorretec.easymi.was.plugin.file;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.res.Res;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.was.activity.WasActivity;
import com.se.kkplus.R;

import java.util.Timer;
import java.util.TimerTask;

public class DocViewActivity extends WasActivity {
	private static String TAG = "Plugin";
	WebView webView;
	Handler handler;
	private TextView titleTV;// 标题
	private RelativeLayout titleContent;
	private LinearLayout titleLayout; // 标题栏

	/**
	 * Runs the progress task; the task cancels it on its eighth tick.
	 */
	private Timer timer = null;
	private int mCount = 0;

	ProgressBar mProgressBar = null;
	/**
	 * Title from the "title" extra; when it is null, the page's own title is shown once loading
	 * finishes.
	 */
	String title;

	@Override
	protected void childOnCreate() {
		super.childOnCreate();

		// The window starts fullscreen; the flag is cleared below unless the "fullScreen" extra
		// parses as true.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);//去状态栏

		handler = new Handler() {
			public void handleMessage(Message msg) {

			}

		};
		Intent intent = getIntent();
		String fullScreen = intent.getStringExtra("fullScreen");
		// Boolean.valueOf(null) is false, so a missing extra also leaves the window
		// non-fullscreen.
		boolean fullS = Boolean.valueOf(fullScreen);
		if (fullS == false) {
			WindowManager.LayoutParams attrs = getWindow().getAttributes();
			attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setAttributes(attrs);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
		LinearLayout lineLayout = new LinearLayout(this);
		LinearLayout rightButtonLayout = new LinearLayout(this);
		// A spacer as tall as the system status bar, placed first so the title bar sits below it.
		LinearLayout.LayoutParams statusBarParam = new LinearLayout.LayoutParams(-1, AndroidUtil.getStatusBarHeight(context));
		TextView statusBar = new TextView(this);
		statusBar.setLayoutParams(statusBarParam);
		statusBar.setBackgroundColor(getResources().getColor(R.color.transparent_statebar_background)); 
		LinearLayout.LayoutParams frame = new LinearLayout.LayoutParams(-1, -1);
		frame.gravity = Gravity.CENTER;
		lineLayout.setOrientation(LinearLayout.VERTICAL);
		lineLayout.setBackgroundColor(Color.WHITE);

		webView = new WebView(this);
		webView.setWebViewClient(new WebViewClient() {
			// Every link is loaded in this same WebView instead of being handed to another app.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// The progress bar is hidden, the title is set, and the title is repositioned now
				// that the text width may have changed.
				mProgressBar.setVisibility(View.GONE);
				if (title != null){
					titleTV.setText(title);
				}else{
					titleTV.setText(webView.getTitle());
				}
				
				onTitleLayout();
				
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Any SSL certificate error cancels that load.
				handler.cancel();
			}

		});
		webView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
		
		titleLayout = new LinearLayout(this);
		// Repositions the title on every layout change of the bar, for example once the buttons
		// have been measured.
		titleLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			
			@Override
			public void onLayoutChange(View v, int left, int top, int right,
					int bottom, int oldLeft, int oldTop, int oldRight,
					int oldBottom) {
				onTitleLayout();
			}
		});
		titleLayout.setId(R.id.title_layout);

		TextView backBtn = new TextView(this);
		backBtn.setId(R.id.back);
		backBtn.setTextColor(getResources().getColor(R.color.skin_titlebar_btn_color));
		backBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		backBtn.setPadding(10, 10, 10, 10);
		// The negative padding pulls the label closer to the back arrow.
		backBtn.setCompoundDrawablePadding(-5);
		Drawable d = context.getResources().getDrawable(R.drawable.back_selector);
		// Bounds are required because setCompoundDrawables draws nothing for a drawable without
		// them.
		d.setBounds(new Rect(0, 0, d.getMinimumWidth(), d.getMinimumHeight()));

		backBtn.setCompoundDrawables(d, null, null, null);
		backBtn.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(-2, -2);
		params1.gravity = Gravity.CENTER_VERTICAL;
		backBtn.setLayoutParams(params1);

		titleTV = new TextView(this);
		titleTV.setId(R.id.title); 
		titleTV.setSingleLine(true); 
		titleTV.setEllipsize(TextUtils.TruncateAt.END); 
		title = intent.getStringExtra("title");
		if(title!=null){
			titleTV.setText(title);
		}else{
			titleTV.setText(" ");
		}
		titleTV.setTextColor(getResources().getColor(R.color.skin_titlebar_title_color));
		titleTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
		params.leftMargin = 10;
		// -1 is RelativeLayout.TRUE here, which centres the title vertically in its container.
		params.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		titleTV.setLayoutParams(params);

		titleContent = new RelativeLayout(this);
		titleContent.setId(R.id.title_content);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -1);
		// Weight 1 gives the title container all width left over after the back button and the
		// right-hand buttons.
		params2.weight = 1;
		params2.setMargins(20, 0, 20, 0);
		titleContent.setGravity(Gravity.LEFT);
		titleContent.setLayoutParams(params2);
		titleContent.addView(titleTV);

		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-1, AndroidUtil.dip2px(this, 44));
		titleLayout.setLayoutParams(params3);
		titleLayout.setGravity(Gravity.CENTER);
		titleLayout.setOrientation(LinearLayout.HORIZONTAL);
		titleLayout.addView(backBtn);
		titleLayout.addView(titleContent);
		titleLayout.setBackgroundColor(getResources().getColor(R.color.main_app_color));

		LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(-2, -2);
		params4.gravity = Gravity.RIGHT;
		rightButtonLayout.setLayoutParams(params4);
		rightButtonLayout.setPadding(10, 12, 15, 12);
		rightButtonLayout.setGravity(Gravity.RIGHT);
		rightButtonLayout.setOrientation(LinearLayout.HORIZONTAL);

		// "otherButton" holds comma-separated labels. "filepath" must be present, because it is
		// lower-cased below with no null check.
		String otherButtons = intent.getStringExtra("otherButton");
		String filepath = intent.getStringExtra("filepath");
	
		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setResult(RESULT_OK, intent);
				// The index is put on the same intent object that was just passed to setResult.
				intent.putExtra("buttonIndex", "0");
		        finish();		
			}

		});
		

		if (otherButtons != null) {
			Log.debug(TAG, "otherButtons ==" + otherButtons);
			// Example: "Save,Share" makes two buttons tagged 0 and 1, which report buttonIndex "1"
			// and "2".
			String buttons[] = otherButtons.split(",");
			for (int i = 0; i < buttons.length; i++) {

				TextView button = new TextView(this);
				button.setGravity(Gravity.CENTER);
				button.setText(buttons[i]);
				button.setTextColor(Color.WHITE);
				button.setBackgroundResource(Res.getInstance().getDrawable("co_docview_btn"));
				button.setTextSize(14);
				button.setPadding(10, 0, 10, 0);
				button.setHeight(40);
				button.setTag(Integer.valueOf(i));
				button.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						setResult(RESULT_OK, intent);
						// Adding 1 to the tag keeps index 0 for the back button.
						intent.putExtra("buttonIndex", String.valueOf(((Integer) button.getTag()).intValue() + 1));
				        finish();		                
						
					}
				});
				LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(-2, -2);
				params5.setMargins(10, 0, 0, 0);
				button.setLayoutParams(params5);
				rightButtonLayout.addView(button);
			}
		}
		LinearLayout progressBarLayout = new LinearLayout(this);
		LayoutInflater inflater = LayoutInflater.from(this);
		View v = inflater.inflate(R.layout.layout_progressbar_horizon, null);
		mProgressBar = (ProgressBar) v.findViewById(R.id.progressBar);
		progressBarLayout.addView(v);

		// Passing true makes the timer thread a daemon thread.
		timer = new Timer(true);
		TimerTask task = new TimerTask() {

			@Override
			public void run() {
				// Trace: ticks 1–4 set 10, 20, 30, 40; ticks 5–7 set 40, 50, 60; tick 8 cancels
				// the timer and resets the count. The bar therefore holds at 40 twice and peaks at
				// 60.
				mCount++;
				if (mCount <= 4) {
					mProgressBar.setProgress(mCount * 10); 
				} else if (mCount <= 7) {
					mProgressBar.setProgress((mCount - 1) * 10); 
				} else {
					if (timer != null) {
						timer.cancel();
					}
					mCount = 0;
				}

			}
		};
		// The first tick runs at once, then one every 1000 ms.
		timer.schedule(task, 0, 1000);

		// The right buttons are added after titleContent, so onTitleLayout counts them in the
		// right-hand width.
		titleLayout.addView(rightButtonLayout);

		lineLayout.addView(statusBar);
		lineLayout.addView(titleLayout);
		lineLayout.addView(progressBarLayout);
		lineLayout.addView(webView);

		String UserAgent = intent.getStringExtra("UserAgent");

		final WebSettings setting = webView.getSettings();
		setting.setSupportZoom(true);
		setting.setBuiltInZoomControls(true);
		setting.setDisplayZoomControls(false);
		setting.setJavaScriptEnabled(true);
		// File access is allowed only for local paths; cross-file access from file URLs stays off
		// in both cases.
		boolean remoteFile = filepath.toLowerCase().startsWith("http://") || filepath.toLowerCase().startsWith("https://");
		setting.setAllowFileAccess(!remoteFile);
		setting.setAllowFileAccessFromFileURLs(false);
		setting.setAllowUniversalAccessFromFileURLs(false);
		setting.setPluginState(WebSettings.PluginState.ON);
		setting.setDomStorageEnabled(true);
		setting.setDatabaseEnabled(true);
		setting.setRenderPriority(WebSettings.RenderPriority.HIGH);
		setting.setUseWideViewPort(true);
		setting.setLoadWithOverviewMode(true);
		setting.setUserAgentString(UserAgent);
		setting.setTextSize(WebSettings.TextSize.NORMAL);
		setting.setTextZoom(100);
			
		if(!filepath.toLowerCase().startsWith("http://") && !filepath.toLowerCase().startsWith("https://")){
			filepath = "file://" + filepath;
		}
		Log.debug(TAG, "filepath==" + filepath);
		super.setContentView(lineLayout);
		webView.loadUrl(filepath);

	}

	/** back键关闭activity */
	@Override
	public void onBackPressed() {
		
		// The back key returns the launching intent without adding a buttonIndex extra.
		setResult(RESULT_OK, getIntent());
		finish();		
	
	}
	/**
	 * 调整标题位置，避免与左右按钮重叠
	 */
	@Override
	protected void onTitleLayout() {
		int child_cnt = titleLayout.getChildCount();
		// If no child has the title_content id, i stays 0, so nothing is summed on the left and
		// the right sum starts at child 1.
		int i = 0;
		int j;
		//获取子view中"titlecontent"的位置
		for (int j1 = 0; j1 < child_cnt; j1++) {
			if (titleLayout.getChildAt(j1).getId() == R.id.title_content) {
				i = j1;
				break;
			}
		}
		Log.debug(TAG, "onTitleLayout ");
		int w_leftMargin = 0;
		//统计左侧宽度
		for (j = 0; j < i; j++) {
			View view = titleLayout.getChildAt(j);
			// A missing child ends the method without changing the title's position.
			if (view == null)
				return;
			// The cast relies on each title-bar child carrying LinearLayout params, as every child
			// added in childOnCreate does.
			LinearLayout.LayoutParams item = (LinearLayout.LayoutParams) view.getLayoutParams();

			if (view.getVisibility() != View.GONE) {
				w_leftMargin += item.leftMargin + item.rightMargin;
				w_leftMargin += view.getWidth();
			}
		}

		// Skips the title container so that only the children after it count toward the right
		// width.
		i++;

		int w_rightMargin = 0;
		//统计右侧宽度
		for (j = i; j < child_cnt; j++) {
			View view = titleLayout.getChildAt(j);
			if (view == null)
				return;
			LinearLayout.LayoutParams item = (LinearLayout.LayoutParams) view.getLayoutParams();
			if (view.getVisibility() != View.GONE) {
				w_rightMargin += item.leftMargin + item.rightMargin;
				w_rightMargin += view.getWidth();
			}
		}
		Log.debug(TAG, "leftWidth = " + w_leftMargin + "  rightWidth = " + w_rightMargin);

		int screen_w = this.getResources().getDisplayMetrics().widthPixels;
		//计算标题默认居中的位置
		int centerOffSet = (screen_w / 2) - titleTV.getWidth() / 2;
		Log.debug(TAG, "centerOffSet = " + centerOffSet);

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleTV.getLayoutParams();
		// When either side is wider than centerOffSet, the margin is dropped and the title is
		// pushed to one edge. Otherwise it gets a left margin of centerOffSet minus the left
		// width: with left 120 and offset 340, the margin is 220.
		if ((w_leftMargin > centerOffSet) || (w_rightMargin > centerOffSet)) {
			if (params.leftMargin != 0) {
				params.leftMargin = 0;
				titleTV.setLayoutParams(params);
			}
			if (w_leftMargin >= centerOffSet)
				titleContent.setGravity(Gravity.LEFT);
			// When both sides reach centerOffSet, RIGHT wins because it is set last.
			if (w_rightMargin >= centerOffSet)
				titleContent.setGravity(Gravity.RIGHT);
		} else {
			titleContent.setGravity(Gravity.LEFT);
			int paramLeft = centerOffSet - w_leftMargin;
			// Params are only reset when the margin actually changes, so the layout pass this
			// triggers calls back with nothing more to update.
			if (params.leftMargin != paramLeft) {
				params.leftMargin = paramLeft;
				titleTV.setLayoutParams(params);
			}
		}
	}
}
