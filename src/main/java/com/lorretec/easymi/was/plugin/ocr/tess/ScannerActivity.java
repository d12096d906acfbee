/*
 * Runs a camera scanning screen: a preview surface is inflated on demand, the camera is opened
 * through CameraManager once that surface exists, and a CaptureActivityHandler drives decoding,
 * which reports back through handleDecode. Each non-empty decoded text is shown and kept if it
 * passes the optional "regular" pattern from the intent, and the preview then restarts so scanning
 * continues. The button hands the last kept text back to the caller as "resultText". The camera is
 * opened on each resume and released on pause.
 */
package com.lorretec.easymi.was.plugin.ocr.tess;

import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.Result;
import com.lorretec.easymi.was.plugin.barcode.camera.CameraManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.se.kkplus.R;

import java.util.regex.Pattern;

public class ScannerActivity extends TitleManageActivity implements
		SurfaceHolder.Callback, Camera.ShutterCallback {

	/**
	 * Set by surfaceCreated and cleared by surfaceDestroyed; initCamera uses it to choose between
	 * opening the camera now and waiting for the surface callback.
	 */
	private boolean mHasSurface;
	private SurfaceView mSurfaceView;
	private ViewStub mSurfaceViewStub;
	private ScannerFinderView mQrCodeFinderView;
	/**
	 * Non-null only after openDriver succeeded, so onPause treats it as the sign that the camera
	 * must be released.
	 */
	private CaptureActivityHandler mCaptureActivityHandler;

	/**
	 * 输入的正则表达式
	 */
	String regular;

	/**
	 * 最终返回字符串
	 */
	private String resultText = "";
	private TextView textResult;
	private LinearLayout main_title_bar;
	private Button bt;

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.activity_scanner);
		initView();
		setTitleName(getResources().getString(R.string.m01_str_scan_title));
		regular = getIntent().getStringExtra("regular");
		
		Log.e("ADC", "regular:"+regular);
	}

	/**
	 * 初始化view
	 */
	private void initView() {

		mQrCodeFinderView = (ScannerFinderView) findViewById(R.id.qr_code_view_finder);
		// The finder box size comes from the caller's extras and falls back to 900 by 120 when
		// they are absent.
		int targetWidth = getIntent().getIntExtra("targetWidth", 900);
		int targetHeight = getIntent().getIntExtra("targetHeight", 120);
		
		mQrCodeFinderView.setmCustomWidth(targetWidth);
		mQrCodeFinderView.setmCustomHeigt(targetHeight);
		
		mSurfaceViewStub = (ViewStub) findViewById(R.id.qr_code_view_stub);
		main_title_bar=(LinearLayout) findViewById(R.id.title_layout);
		textResult=(TextView) findViewById(R.id.text_result);
		View mQrCodeBackGroundView = findViewById(R.id.qr_code_view_background);
		mHasSurface = false;
		
		bt = (Button) findViewById(R.id.bt);
		bt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				// Only the most recently accepted scan is returned, or an empty string if nothing
				// was accepted yet.
				i.putExtra("resultText", resultText);
				setResult(RESULT_OK, i);
				finish();
				
			}
		});
		
		

		mQrCodeBackGroundView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				CameraManager.get().requestAutoFocus();
			}
		});

	}
   public  Rect getCropRect()
   {
	   return mQrCodeFinderView.getRect();
   }
   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
   	
   	super.onWindowFocusChanged(hasFocus);
   	Log.e("ADC", " main_title_bar.getHeight():"+main_title_bar.getHeight());
       // Read here rather than in childOnCreate because the bar has no measured height before
       // layout, so getHeight would give 0.
       titleHeight=main_title_bar.getHeight();
   	
   }
   

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every resume because onPause closes the driver.
		CameraManager.init(this); // 初始化CameraManager
		initCamera();
	}

	@SuppressWarnings("deprecation")
	private void initCamera() {

		if (mSurfaceView == null) {
			// A ViewStub can be inflated only once, so later resumes reuse the SurfaceView kept in
			// the field.
			mSurfaceViewStub.setLayoutResource(R.layout.layout_surface_view); // 加载SurfaceViewStub
			mSurfaceView = (SurfaceView) mSurfaceViewStub.inflate(); // 解析出SurfaceViewStub
		}
		SurfaceHolder surfaceHolder = mSurfaceView.getHolder();

		// If the surface survived the pause, the camera opens at once; otherwise surfaceCreated
		// opens it after the callback is registered.
		if (mHasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// The camera is released only when a capture handler exists, meaning the camera was
		// opened.
		if (!(mCaptureActivityHandler == null)) {
			try {
				mCaptureActivityHandler.quitSynchronously();
				mCaptureActivityHandler = null;
				// With no surface, the callback is dropped so a late surfaceCreated cannot reopen
				// the camera while paused; initCamera adds it again on resume.
				if (!mHasSurface && !(mSurfaceView == null)) {
					SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
					surfaceHolder.removeCallback(this);
				}
				CameraManager.get().closeDriver();
			} catch (Exception e) {
				// Any failure while releasing the camera closes the screen.
				finish();
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_CANCELED);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onClickBack() {
		super.onClickBack();
		setResult(RESULT_CANCELED);
		finish();
	}

	public void handleDecode(Result rawResult) {
		if (!(rawResult == null)) {
			handleResult(rawResult);
		}
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			// 打开Camera硬件设备
			CameraManager.get().openDriver(surfaceHolder);
		} catch (Throwable e) {
			// On failure no handler is created, so no decoding runs and onPause skips the release.
			return;
		}

		mQrCodeFinderView.setVisibility(View.VISIBLE);

		if (mCaptureActivityHandler == null) {
			mCaptureActivityHandler = new CaptureActivityHandler(this);
		}
	}

	public void restartPreview() {
		if (!(mCaptureActivityHandler == null)) {  
			try {
				mCaptureActivityHandler.restartPreviewAndDecode();
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The flag check stops the camera from being opened twice for one surface.
		if (!mHasSurface) {
			mHasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		mHasSurface = false;
	}

	public Handler getCaptureActivityHandler() {
		return mCaptureActivityHandler;
	}

	@Override
	public void onShutter() {
	}

	/**
	 * 判断正则表达式，若符合则显示并记录结果，之后继续进行扫描
	 * 
	 * @param result
	 */
	private void handleResult(Result result) {
		// Empty decodes are ignored and do not restart the preview.
		if (!TextUtils.isEmpty(result.getText())) {

			try {
				if (TextUtils.isEmpty(regular)) {
					textResult.setText(result.getText());
					resultText = result.getText();
				} else {

					//  通过 Pattern类 编辑正则表达式
					Pattern pattern = Pattern.compile(regular);
					// matches() needs the whole text to fit, e.g. the pattern "\\d+" accepts
					// "12345" but not "A12345".
					boolean isMatch = pattern.matcher(result.getText()).matches();
					Log.e("ADC", "isMatch:" + isMatch + " regular:"
							+ regular);
					if (isMatch) {
						
						textResult.setText(result.getText());
						resultText = result.getText();
						
						
					} 
					
				}
				// Runs after every non-empty decode, matched or not, so the screen keeps scanning
				// until the button or back is pressed.
				restartPreview();
				
			} catch (Exception e) {
			}

		}
	}
	public void setTextHeiht(int height){
		// Overwrites the height captured in onWindowFocusChanged.
		this.titleHeight=height;
		
	}
	private int titleHeight;
	public int getTitleHeight(){
		return titleHeight;
	}
	

}
