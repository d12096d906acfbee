/*
 * Runs a handwriting screen: each stroke finished on the SignatureView arrives as a bitmap and is
 * added to the ShowPanelView, where the user can delete some or clear all. Pen color and size
 * start from the launching Intent's extras and can then be changed through two radio groups.
 * Saving crops the panel out of a screenshot of the window, writes it as a PNG in the public
 * Pictures folder and broadcasts that path. Leaving through the back control or the back key
 * broadcasts nulls instead. Setup must look up views first, then apply extras, then attach
 * listeners, because the extras step checks radio buttons found in the first step.
 */
package com.lorretec.eweixin.portalUI.utils.brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.se.kkplus.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class SignatureActivity extends TitleManageActivity{
	private SignatureView signatureView;
	private LinearLayout clear,delete;
	private Button save;
	private TextView mBack;
	private TextView title;
	private RadioGroup rgp;
	private RadioGroup rgpPanit;
	private RadioButton rbBlackPanit;
	private RadioButton rbRedPanit;
	private RadioButton rbBluePanit;
	private RadioButton rbGreenPanit;
	private RadioButton rbYellowPanit;

	private RadioButton mPaintMin;
	private RadioButton mPaintMax;
	private RadioButton mPaintMiddle;

	Context context = null ;
	private ShowPanelView showview;
	/**
	 * Set to the newest instance in childOnCreate; nothing in this class clears it.
	 */
	public static SignatureActivity mInstace;
	/**
	 * Order matters: initView finds the radio buttons that initData checks, and initData runs
	 * before inListenter, so those first checks do not reach the group listeners.
	 */
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.activity_signture);
		mInstace=this;
		signatureView = (SignatureView)findViewById(R.id.signature_view);

		initView();
		initData();
		inListenter();


	}

	/**
	 * The pen size 22 set here is only a starting value: initData replaces it when pen_size is 1,
	 * 2 or 3, and the default of 2 is in that set.
	 */
	private void initView(){
		showview = (ShowPanelView)findViewById(R.id.showview);
		signatureView.setPenColor(Color.BLACK);
		signatureView.setPenSize(22);
		context = this;
		clear = (LinearLayout)findViewById(R.id.signa_clear);
		delete = (LinearLayout)findViewById(R.id.signa_delete);
		save = (Button)findViewById(R.id.save);
		clear.setOnClickListener(onClickListenerSign);
		delete.setOnClickListener(onClickListenerSign);
		save.setOnClickListener(onClickListenerSign);


		mBack = (TextView) findViewById(R.id.back);
		title = (TextView)findViewById(R.id.title);
		title.setText(getResources().getString(R.string.m06_l_kk_sign_handwrit));

		rgp = (RadioGroup)findViewById(R.id.signa_rgp);

		rgpPanit = (RadioGroup)findViewById(R.id.signa_rgp_paint);
		rbBlackPanit = (RadioButton)findViewById(R.id.rb_black);
		rbRedPanit = (RadioButton)findViewById(R.id.rb_red);
		rbBluePanit = (RadioButton)findViewById(R.id.rb_blue);
		rbGreenPanit = (RadioButton)findViewById(R.id.rb_green);
		rbYellowPanit = (RadioButton)findViewById(R.id.rb_yellow);
		mPaintMin = (RadioButton)findViewById(R.id.paint_min);
		mPaintMax = (RadioButton)findViewById(R.id.paint_max);
		mPaintMiddle = (RadioButton)findViewById(R.id.paint_middle);

	}

	/**
	 * With no extras, the size falls back to 2, giving width 25 with the middle button checked; a
	 * missing color keeps the black set in initView.
	 */
	private void initData() {
		int size = getIntent().getIntExtra("pen_size",2);
		setUserPenSize(size);
		String color = getIntent().getStringExtra("pen_color");
		setUserPenColor(color);
	}

	private void inListenter(){
		// The color group maps each checked id to a fixed Color constant; any other id changes
		// nothing.
		rgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				Log.e("ADC", "id:"+checkedId+"rgp:"+group.getCheckedRadioButtonId());
				switch (checkedId) {
					case R.id.rb_black:
						signatureView.setPenColor(Color.BLACK);
						break;
					case R.id.rb_blue:
						signatureView.setPenColor(Color.BLUE);
						break;
					case R.id.rb_red:
						signatureView.setPenColor(Color.RED);
						break;
					case R.id.rb_green:
						signatureView.setPenColor(Color.GREEN);
						break;
					case R.id.rb_yellow:
						signatureView.setPenColor(Color.YELLOW);
						break;

					default:
						break;
				}
			}
		});

		// The size group gives widths 15, 23 and 30 for min, middle and max, while setUserPenSize
		// uses 20, 25 and 30 when applying the extra.
		rgpPanit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				Log.e("ADC", "checkedId:"+checkedId+"rgp:"+group.getCheckedRadioButtonId());
				switch (checkedId) {
					case R.id.paint_min:
						signatureView.setPenSize(15);
						break;
					case R.id.paint_max:
						signatureView.setPenSize(30);
						break;
					case R.id.paint_middle:
						signatureView.setPenSize(23);
						break;
					default:
						break;
				}
			}
		});


		// The back control reports a cancelled result as a broadcast with a null path, then
		// closes.
		mBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EWeixinBroadcastSender.getInstance().sentSignaturePicResult(null,null);
				finish();
			}
		});

		// Each finished stroke is appended to the panel's bitmap list, which the save branch later
		// checks for content.
		signatureView.setOnTextCompleteListener( new SignatureView.OnTextCompleteListener() {
			@Override
			public void onComplete(Bitmap value) {
				showview.addBitmap(value);
			}
		});
		showview.startLine();

	}

	View.OnClickListener onClickListenerSign = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.save:
					// The save branch reads the panel's list directly; a null or empty list means
					// nothing was drawn, so it returns and the activity stays open.
					ArrayList<Bitmap> locationData= showview.bitmaps;
					if(locationData==null || locationData.size()==0){
						return;
					}
					// The panel's line is hidden and its timer stopped before the capture; the
					// sleep then blocks the UI thread for 800 ms.
					showview.setHideLine(true);
					showview.stopTimer();
					try {
						Thread.sleep(800);
					} catch (InterruptedException e) {
					}
					Bitmap bitmap = getBackground(showview);
					try {
						File pictureFileDir;
						FileOutputStream ostream;
						// The public Pictures lookup is used from API level 8; older versions fall
						// back to a fixed sdcard path.
						if (android.os.Build.VERSION.SDK_INT >= 8){
							pictureFileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
						}else{
							pictureFileDir = new File("/sdcard/Pictures");
						}
						if (!pictureFileDir.exists()) {
							pictureFileDir.mkdirs();
						}

						// The file name is the current time in milliseconds plus .png.
						File jpgFile = new File(pictureFileDir, System.currentTimeMillis() + ".png");
						Log.i("ADC", "2bitmap w:"+bitmap.getWidth()+"bitmap h:"+bitmap.getHeight());
						try {
							ostream = new FileOutputStream(jpgFile);
							try {
								if (bitmap != null) {
									bitmap.compress(Bitmap.CompressFormat.PNG, 100,ostream);
								}
							} finally {
								ostream.close();
							}
						} catch (FileNotFoundException e) {
							// If the file cannot be opened, the error is logged and the method
							// returns before the broadcast, so the activity stays open; any other
							// exception is swallowed by the outer catch with the same result.
							Log.e("ADC", "cannot open " + jpgFile, e);
							return;
						}

						// The path is broadcast even if the bitmap was null.
						EWeixinBroadcastSender.getInstance().sentSignaturePicResult(jpgFile.toString(),null);
						finish() ;
					} catch (Exception e) {
					}



					break;
				// Delete acts only on the panel, while clear empties both the drawing canvas and
				// all of the panel's stored bitmaps.
				case R.id.signa_delete:
					showview.deletBitmap();
					break;
				case R.id.signa_clear:
					signatureView.clearCanvas();
					showview.deletAllBitmap();
					break;

				default:
					break;
			}
		}

	};
	//	获取背景图
	public Bitmap getBackground(View view){
		// The panel is redrawn, then the whole window is captured through the decor view's drawing
		// cache and cropped to the panel's area.
		showview.refersh();
		View v = getWindow().getDecorView();
		if(v == null){
			return null;
		}
		v.setDrawingCacheEnabled(true);
		v.buildDrawingCache();
		// The cache bitmap is copied so the result can still be used after the cache is disabled.
		Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
		v.setDrawingCacheEnabled(false);
		v.buildDrawingCache(false);
		if(bitmap!=null){
			int width =  view.getWidth();
			int height = view.getHeight();
			int location[] = new int[2];
			view.getLocationOnScreen(location);
			// Example: a view at screen position (0, 120) with getWidthLocation 600 and
			// getHeightLocation 400 gives a 600x400 crop starting at x 0, y 120; the region must
			// lie inside the window bitmap or createBitmap throws.
			bitmap = Bitmap.createBitmap(bitmap, location[0], location[1], showview.getWidthLocation(), showview.getHeightLocation());
		}
		return bitmap;
	}

	/**
	 * Extra values 1, 2 and 3 map to widths 20, 25 and 30 and check the matching size button; any
	 * other value leaves the width at 22 and checks nothing.
	 */
	void setUserPenSize(int size){
		switch (size){
			case 1:
				signatureView.setPenSize(20);
				mPaintMin.setChecked(true);
				break;
			case 2:
				signatureView.setPenSize(25);
				mPaintMiddle.setChecked(true);
				break;
			case 3:
				signatureView.setPenSize(30);
				mPaintMax.setChecked(true);
				break;
		}

	}

	/**
	 * Names must match exactly in lowercase; any other string leaves the pen color and the buttons
	 * unchanged.
	 */
	void setUserPenColor(String color){
		if (color == null) {
			return;
		}
		switch(color){
			case "black":
				signatureView.setPenColor(Color.BLACK);
				rbBlackPanit.setChecked(true);
				break;
			case "blue":
				signatureView.setPenColor(Color.BLUE);
				rbBluePanit.setChecked(true);
				break;
			case "red":
				signatureView.setPenColor(Color.RED);
				rbRedPanit.setChecked(true);
				break;
			case "green":
				signatureView.setPenColor(Color.GREEN);
				rbGreenPanit.setChecked(true);
				break;
			case "yellow":
				signatureView.setPenColor(Color.YELLOW);
				rbYellowPanit.setChecked(true);
				break;
		}

	}

	// 监听物理按键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key broadcasts a null result and finishes, and the event is still passed on to
		// the superclass.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			EWeixinBroadcastSender.getInstance().sentSignaturePicResult(null,null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
