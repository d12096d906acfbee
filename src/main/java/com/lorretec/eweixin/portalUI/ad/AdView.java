/*
 * Runs an auto-scrolling banner carousel in a ViewPager with a row of indicator dots. runAd builds
 * one page view per usable ad and one dot per ad in the input list, then installs an adapter with
 * a huge page count so positions wrap by modulo. It starts on page 300 and schedules a Timer that
 * posts the next page index to a Handler every configured interval. Touching an image pauses
 * autoplay, and lifting the finger on the image or the pager restarts it.
 */
package com.lorretec.eweixin.portalUI.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.adviertisement.AdInfo;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 滑动相关
 */
public class AdView {
	/**
	 * Last selected page index, written by the page listener.
	 */
	private int num = 300;
	private boolean isRun = false;
	// 初始化图片资源 
	private List<View> adList = new ArrayList<>();
	// 放置圆点 
	private ImageView[] indexViews;
	private LinearLayout viewCircle = null;
	private Context mContext;
	private MyViewPager adFindViewPager;
	private Timer timer;
	private String TAG = "AdView";
	private int start_num = 0;
	int currentPosition = 0;
	private final boolean isRound; //是否圆角显示
	private final int WALLPAGER_WIDTH = 750;
	private final int WALLPAGER_HEIGHT = 270;
	/**
	 * Autoplay interval in milliseconds, used as both the first delay and the period.
	 */
	private Long looptime = 0L;
	private final int roundPadding;//首尾圆角padding

	public AdView(Context context,LinearLayout viewCircle,MyViewPager adFindViewPager,boolean isRound) {

		this.mContext = context;
		this.adFindViewPager = adFindViewPager;
		this.viewCircle = viewCircle;
		// Appends "000" to the configured seconds to get milliseconds, so "3" becomes 3000. A
		// non-numeric setting makes Long.valueOf throw here.
		looptime = Long.valueOf(ConfigManager.getInstance().getGlobalConfig("kk_config_workspace_ad_interval","3")+"000");
		this.isRound = isRound;
		roundPadding = AndroidUtil.dip2px(mContext, 16);

		//显示圆角的时候，额外缩小指示点区域的宽度。
		if(isRound){
			FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) viewCircle.getLayoutParams();
			lp1.rightMargin = lp1.rightMargin+roundPadding;
			viewCircle.setLayoutParams(lp1);
		}
		// Autoplay stops when the pager leaves its window (its screen closed), so the timer no
		// longer holds it, and starts again if the pager comes back with its ads.
		adFindViewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
				if (adFindViewPager.getAdapter() != null) startRun();
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				stopRun();
			}
		});
	}

	public void runAd(ArrayList<AdInfo> list) {
		start_num = list.size();
		List<AdInfo> listtwo = new ArrayList<AdInfo>();
		// Exactly two ads are repeated to four pages so the wrapping adapter has separate views
		// for the current page and both neighbours. start_num, indexViews and the dot logic still
		// use the original count of two.
		if(list.size()==2){
			listtwo.add(list.get(0));
			listtwo.add(list.get(1));
			listtwo.add(list.get(0));
			listtwo.add(list.get(1));
		}else{
			listtwo = list;
		}

		// Sized by the input count, not by the number of pages built below.
		indexViews = new ImageView[list.size()];
		if(adList.size()>0){
			adList.clear();
		}
		if(indexViews.length>0){
			viewCircle.removeAllViews();
		}
        for (int i = 0; i < listtwo.size(); i++) {
			// Skips null ads, ads whose state is not 1 and ads without a saved picture path.
			if(listtwo.get(i)==null||listtwo.get(i).getState()!=1||TextUtils.isEmpty(listtwo.get(i).getPicSavePath())){
						continue;
			}

			FrameLayout frameLayout = new FrameLayout(mContext);
			frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

			Bitmap wallPaperBitmap  = BitmapFactory.decodeFile(listtwo.get(i).getPicSavePath());
			FrameLayout.LayoutParams params = null;
			int imageWidth = ViewGroup.LayoutParams.MATCH_PARENT;
			if(isRound){
				frameLayout.setPadding(roundPadding,0,roundPadding,0);//首位圆角padding
				wallPaperBitmap = BitmapUtil.toRoundCorner(wallPaperBitmap, 10);
				// Rounded mode pads each page by roundPadding on both sides, so the image is the
				// screen width minus both paddings.
				imageWidth = AndroidUtil.getScreenWidth(mContext)-2*roundPadding;
			}
			params = new FrameLayout.LayoutParams(imageWidth,
					getWallPaperHight(imageWidth));
			params.gravity = Gravity.CENTER_VERTICAL;

			ImageView wallPaper = new ImageView(mContext);
			wallPaper.setScaleType(ImageView.ScaleType.FIT_XY);
			wallPaper.setImageBitmap(wallPaperBitmap);
			wallPaper.setLayoutParams(params);
			frameLayout.addView(wallPaper);

			final String adUrl = listtwo.get(i).getLinkUrl();
			wallPaper.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(!TextUtils.isEmpty(adUrl)){
						Map<String, String> parammap = new HashMap<>();
						Map maps = new HashMap();
						Iterator<String> iter = maps.keySet().iterator();
						while (iter.hasNext()) {
							String key = iter.next();
							parammap.put(key, String.valueOf(maps.get(key)));
						}
						parammap.put("__startType", String.valueOf(2));
						// Only links FaceModule accepts as URLs are opened in the default app; any
						// other link shows a toast.
						if(FaceModule.isUrl(adUrl)) {
							String url = FaceModule.fitWWW(adUrl);
							String appid = AppModule.getInstance().getDefaultAppID();
							Was.getInstance().loadApp(appid, url, parammap);
						}else{
							Toast.makeText(mContext, "请配置正确的Url地址", Toast.LENGTH_SHORT).show();
						}
					}
				}
			});

			// Returning false keeps the click listener working after autoplay is paused on down
			// and resumed on up.
			wallPaper.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch(event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							stopRun();
							break;
						case MotionEvent.ACTION_UP:
							startRun();
							break;
					}
					return false;
				}
			});
			adList.add(frameLayout);
		}
		
        for (int i = 0; i < list.size(); i++) {
        	// A single ad gets no dots.
        	if(list.size()!=1){
		        ImageView iv = new ImageView(mContext);
		        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		        params1.setMargins(AndroidUtil.dip2px(mContext, 10), 0, 0, 0);
		        iv.setLayoutParams(params1);
		        iv.setScaleType(ImageView.ScaleType.CENTER);
		        indexViews[i] = iv;
		        //第一个圆点设为选中
		        if (i == 0) {
		        	indexViews[i].setBackgroundResource(R.drawable.select_on);
		        }else{
		        	indexViews[i].setBackgroundResource(R.drawable.select_off);
		        }
		        // 加入LinearLayout 
		        viewCircle.addView(iv);
        	}
        }
        
        // 给ViewPager设置适配器
        adFindViewPager.setAdapter(new MyAdapter());
		adFindViewPager.setOnPageChangeListener(new MyListener());
		// Starting far from 0 lets the user swipe backwards too. 300 is divisible by 2 through 6,
		// so with those page counts the first ad shows first, matching the dot set on above.
		adFindViewPager.setCurrentItem(0 + 300); 
		// Page-change animation set to 230 ms.
		ViewPageScorllUtils.controlViewPagerSpeed(mContext,adFindViewPager,230);
		
		adFindViewPager.setOnTouchUpListener(new TouchUpListener() {

			@Override
			public void touchUpListener() {
				startRun();
			}
		});
		
		// Autoplay is started here only when it is not already running.
		if(!isRun){
			isRun = true;
			startRun();
		}
	}

	private  void startRun(){
		// Cancelling first means each call replaces any running timer instead of adding a second
		// one.
		stopRun();
		if(isRun) return;
		if(timer==null){
			timer = new Timer();
		}
		
		// The task runs on the timer's thread, so it only reads the current item and hands the
		// next index to viewFindHandler, which changes the page on the handler's looper thread.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// 让viewPager向左翻页
				int item = adFindViewPager.getCurrentItem() + 1; 
				viewFindHandler.sendEmptyMessage(item);
			}
		}, looptime, looptime);
		
		isRun = true;
	}
	
	
	/**
	 * 根据宽度获取bannner图片高度
	 * @return
	 */
	private int getWallPaperHight(int width){
		// Negative widths are layout constants such as MATCH_PARENT. Otherwise the height keeps
		// the 750:270 ratio, so width 1080 gives 1080*270/750 = 388.
		if(width<0){
			return ViewGroup.LayoutParams.MATCH_PARENT;
		}
		return width*WALLPAGER_HEIGHT/WALLPAGER_WIDTH;
	}
	
	private void stopRun(){
		isRun = false;
		if(timer!=null){
			// A cancelled Timer cannot be scheduled again, so the reference is dropped and
			// startRun creates a new one.
			timer.cancel();
			timer = null;
		}
	} 

	@SuppressLint("HandlerLeak")
	private final Handler viewFindHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			adFindViewPager.setCurrentItem(msg.what);
			super.handleMessage(msg);
		}
	};

	// ViewPager的改变事件 
	class MyListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {
			// With two ads the pager cycles four pages, so the dot index is the page mod 2. For
			// other counts it is the page mod the number of built pages.
			if (start_num == 2) {
				currentPosition = arg0 % 2;
				for (int i = 0; i < 2; i++) {
					indexViews[currentPosition]
							.setBackgroundResource(R.drawable.select_on);
					if (currentPosition != i) {
						indexViews[i].setBackgroundResource(R.drawable.select_off);
					}
				}
				num = arg0;
			} else {
				if (adList.size() == 0) {

				} else {
					indexViews[arg0 % adList.size()].setBackgroundResource(R.drawable.select_on);
					for (int i = 0; i < indexViews.length; i++) {
						if (arg0 % adList.size() != i) {
							indexViews[i].setBackgroundResource(R.drawable.select_off);
						}
					}
					num = arg0;
				}
			}
		}

	}

	// PagerAdapter-------轮播图的适配器 
	class MyAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// Zero or one page reports the real count so a single ad does not scroll. More pages
			// report Integer.MAX_VALUE so positions can keep growing and are mapped back by
			// modulo.
			if (adList.size() <= 1) {
				return adList.size();
			} else {
				return Integer.MAX_VALUE;
			}
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		// 这个方法用来实例化页卡  
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			int p = position% adList.size();
			if (p < 0) {// 取模结果为负时修正为正的下标
			        p = p + adList.size();
			}
			View view = adList.get(p);
			// One view serves every position with the same remainder, so it is detached from its
			// previous parent before being added again.
			removeParentView(view);
			removeParentView(view);
			container.addView(view, 0);
			return view;
		}
		
		private void removeParentView(View view) {
			ViewParent viewParent = view.getParent();
			if (viewParent != null) {
				ViewGroup vg = (ViewGroup) viewParent;
				vg.removeView(view);
			}
		}

		/**
		 * Views are not removed here; instantiateItem detaches a reused view itself.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
		}

		@Override
		public void finishUpdate(View arg0) {

		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Pages are the views themselves, so identity decides the match.
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {

		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View arg0) {

		}

	}

}
