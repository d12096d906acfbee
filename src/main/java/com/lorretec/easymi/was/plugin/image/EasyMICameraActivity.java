/*
 * Runs a full-screen custom camera on the legacy android.hardware.Camera API. It opens the camera
 * with picture format, focus mode, picture size and JPEG quality taken from the launching intent.
 * A shutter tap runs a short focus countdown, then autofocuses and captures; each JPEG is saved,
 * rotated to the device pose reported through changeViewHandler, and its path appended to
 * iconPaths. One shot or fewer allowed means single mode, where the shot can be confirmed,
 * retaken, edited or cropped; otherwise shots pile up for an album screen. Results that carry
 * pictures use RESULT_CANCELED with a data_path list, while RESULT_OK carries none.
 */
package com.lorretec.easymi.was.plugin.image;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.log.Log;
import com.lorretec.common.res.Res;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.IOUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.was.activity.WasActivity;
import com.lorretec.eweixin.portalUI.chat.ShowAlbumDetailActivity;
import com.lorretec.eweixin.portalUI.chat.util.SendImageCache;
import com.lorretec.eweixin.portalUI.utils.imagewithtext.EditImageActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * EasyMI相机Activity类<br>
 * 实现自定义相机的全部功能，包括预览，获取数据等等<br>
 */
public class EasyMICameraActivity extends WasActivity implements OnClickListener{
	
	private Button use_this,exit_2;
	private Button open_album;
	private LinearLayout menu_layout,layout_top;
	private Context mContext;
	private static final String TAG = "easymi_camera";
	private FrameLayout preview;
	private Camera mCamera;
	/**
	 * Paths of saved shots in capture order; retake and cancel remove the last entry, and single
	 * mode reads entry 0 as its only shot.
	 */
	ArrayList<String> iconPaths = new ArrayList<String>();
	private ImageView actionButton,exitButton;
	private OrientationSensorListener listener;
	private SensorManager sm ;
	private Sensor sensor ;
	private final int SELECT_REQUEST_CODE = 1000;
	private final int CROP_REQUEST_CODE = 1001;
	/**
	 * Set by recordCurrentDegree at capture time; saveCurrentData rotates the file by it and the
	 * on-screen copy is rotated by 360 minus it.
	 */
	int currentPicDegree = 0; //当前的角度
	/**
	 * Holds one of the ORI_* constants, updated by changeViewHandler whenever the orientation
	 * message arrives.
	 */
	int currentOri = 0; //当前的位置
	/**
	 * Last rotation run by changeViewHandler, replayed on the buttons after a capture so they
	 * match the current tilt.
	 */
	private Animation lastAnimation;
	private ChangeOrientationHandler oriHandler;
	private CameraBackground cameraBackground;
	/**
	 * True only when every parameter call in getCameraInstance succeeded; sent back to the caller
	 * as param_flag.
	 */
	private boolean param_support;  //参数设置是否成功
	private boolean isSingleMode = true;		//单张模式
	private CameraPreview mPreview;			//camera预览view
	
	/**
	 * Fixed crop target: written by saveCurrentData before cropping and returned as the result
	 * path once cropping succeeds.
	 */
	private String tempFile = Environment.getExternalStorageDirectory()
	.getAbsolutePath() + "/temp.png";
	private boolean isNeedCrop;
	private Button single_sure,single_cancel,single_edit;
	private FrameLayout single_menu_layout;
	Timer timer = null;
	Timer allowTimer = null;
	/**
	 * Guards against a second countdown timer; while set, doFocusAnimation only swaps the stored
	 * callback.
	 */
	private boolean focusActionFlag = false;
	/**
	 * Volatile because the UI thread stores it and the timer thread reads and clears it.
	 */
	private volatile AutoFocusCallback focusCallBack;
	private int focusProgress;
	/**
	 * Timer threads post codes here so cameraBackground.refresh runs on the main thread: 300 down
	 * to 220 during a countdown, 300 at its end and on returnToPreview, -1 after autofocus.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg){
			cameraBackground.refresh(msg.what);
		}
	};
	/**
	 * Set on a shutter tap and cleared in pictureDataCallback, so extra taps are ignored until the
	 * picture arrives.
	 */
	private boolean action_control = false;
	private AlertDialog.Builder time_up_builder = null;
	private AlertDialog time_up_dialog = null;
	/**
	 * Set by justCancel so the focus timer and autofocus callback skip the camera while the screen
	 * is exiting.
	 */
	private boolean closeCamera = false;
	/**
	 * Runs on the main thread when allowTimer fires: stops the preview, blocks preview touches and
	 * shows the dialog whose only button calls doClose.
	 */
	private Handler timesUpHandler = new Handler(){
		public void handleMessage(Message msg){
			if(mCamera != null)
				mCamera.stopPreview();
			preview.setEnabled(false);
			time_up_dialog.show();
		}
	};
	private ImageView ivEditPic;	//查看或编辑的图片
	private TextView tv_back,middle;
	private AlertDialog.Builder builder = null;
	private AlertDialog dialog = null;
	/**
	 * Directory from initTempDir, ending in a slash, used as the prefix for auto-named shots.
	 */
	private String curTempDir = "";
	/**
	 * Output path handed to the editor; adopted as the single shot when the editor returns
	 * RESULT_OK.
	 */
	private String edit_temptargetPath;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// The display size is read here and passed to cameraBackground once its view exists.
		Display display = getWindow().getWindowManager().getDefaultDisplay(); 
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(Res.getInstance().getLayout("co_camera"));
		mContext = this;
		// The camera is opened before the preview view exists; it is handed to the preview in
		// onResume, which runs after onCreate.
		mCamera = getCameraInstance();
		mPreview = new CameraPreview(mContext);
		
		//设置监听器
		preview = (FrameLayout)findViewById(Res.getInstance().getID("camera_preview"));
		cameraBackground = (CameraBackground)findViewById(Res.getInstance().getID("cameraBG"));
		cameraBackground.setScreenSize(display.getWidth(), display.getHeight());
		// Any touch starts a focus countdown with no capture callback; returning false leaves the
		// event unconsumed.
		preview.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				doFocusAnimation(null);
				return false;
			}
		});
		FrameLayout.LayoutParams preViewLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
		preview.addView(mPreview,preViewLp);
		
		//按钮添加监听器
		use_this = (Button)findViewById(Res.getInstance().getID("use_this"));
		exit_2 =  (Button)findViewById(Res.getInstance().getID("exit_2"));
		open_album = (Button)findViewById(Res.getInstance().getID("selectalbum"));
		menu_layout = (LinearLayout)findViewById(Res.getInstance().getID("menu_layout"));
		actionButton = (ImageView)findViewById(Res.getInstance().getID("actionButton"));
		exitButton = (ImageView)findViewById(Res.getInstance().getID("exit"));
		use_this.setOnClickListener(this);
		// These two views get fixed angles here; the orientation-driven rotation in
		// changeViewHandler only animates the single-mode buttons and open_album.
		exit_2.setRotation(90);
		exitButton.setRotation(270);
		exit_2.setOnClickListener(this);
		actionButton.setOnClickListener(this);
		open_album.setOnClickListener(this);
		exitButton.setOnClickListener(this);
		
		single_menu_layout = (FrameLayout)findViewById(Res.getInstance().getID("single_menu_layout"));
		single_sure = (Button)findViewById(Res.getInstance().getID("single_sure"));
		single_cancel = (Button)findViewById(Res.getInstance().getID("single_cancel"));
		single_edit = (Button)findViewById(Res.getInstance().getID("single_edit"));
		single_sure.setOnClickListener(this);
		single_cancel.setOnClickListener(this);
		single_edit.setOnClickListener(this);
		ivEditPic = (ImageView)findViewById(Res.getInstance().getID("show_edit_pic"));
		
		layout_top = (LinearLayout)findViewById(Res.getInstance().getID("layout_top"));
		tv_back = (TextView) findViewById(Res.getInstance().getID("tv_back"));
		middle = (TextView)findViewById(Res.getInstance().getID("middle"));
		tv_back.setRotation(270);
		middle.setRotation(270);
		layout_top.setVisibility(View.GONE);
		tv_back.setOnClickListener(this);
		
		oriHandler = new ChangeOrientationHandler(this);  //构造一个改变方向的handler
		oriHandler.setViewHandler(changeViewHandler);  //设置view的handler
		sm = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
		sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		listener = new OrientationSensorListener(oriHandler);
		sm.registerListener(listener,sensor,SensorManager.SENSOR_DELAY_UI);
		Intent intent = getIntent();
		// Missing size gives 0; 0 or 1 keeps single mode, while for example size 5 switches to
		// multi mode with the counter shown as n/5.
		int maxSize = intent.getIntExtra("size", 0);
		isNeedCrop = intent.getBooleanExtra("crop", false);
		if(maxSize > 1){			//多张模式
			isSingleMode = false;
		}
		this.maxSize = maxSize;
		//提示框部分
		builder = new AlertDialog.Builder(EasyMICameraActivity.this);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				AnimationSet as = new AnimationSet(true);
				ScaleAnimation sc = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				sc.setDuration(800);
				AlphaAnimation aa = new AlphaAnimation(1, 0);
				aa.setDuration(800);
				RotateAnimation ra = new RotateAnimation(0, 200, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				ra.setDuration(800);
				as.addAnimation(sc);
				as.addAnimation(aa);
				as.addAnimation(ra);
				// Fill-after holds the collapsed state until clearAnimation in onAnimationEnd, so
				// the menu does not flash back before returnToPreview hides it.
				as.setFillAfter(true);
				as.setAnimationListener(new AnimationListener() {
							
							@Override
							public void onAnimationStart(Animation animation) {
								
							}
							
							@Override
							public void onAnimationRepeat(Animation animation) {
								
							}
							
							@Override
							public void onAnimationEnd(Animation animation) {
								menu_layout.clearAnimation();
								returnToPreview();
							}
						});
				menu_layout.startAnimation(as);
			}
		});
		builder.setNegativeButton("取消", null);
		dialog = builder.create();
		dialog.setTitle("提示:");
		dialog.setMessage("确定要删除这张照片?");
		dialog.setCancelable(false);
		
		time_up_builder = new AlertDialog.Builder(EasyMICameraActivity.this);
		time_up_builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				doClose();
			}
		});
		time_up_dialog = time_up_builder.create();
		time_up_dialog.setTitle("提示:");
		time_up_dialog.setMessage("已超过拍照限制时间，点击退出");
		time_up_dialog.setCancelable(false);
		// Limit in seconds, with -1 meaning none; for example 30 schedules the task at 30000 ms.
		// The task runs on the timer thread, so it posts to timesUpHandler instead of touching
		// views.
		int limitTime = intent.getIntExtra("limitTime", -1);
		if(limitTime != -1){
			allowTimer = new Timer();
			allowTimer.schedule(new TimerTask() {
				
				@Override
				public void run() {
					timesUpHandler.sendEmptyMessage(0);
				}
			}, limitTime*1000);
		}
		curTempDir = initTempDir();
	}
	
	@Override
	protected void onPause() {
		// Orientation updates stop while paused; the camera is released so it can be opened again
		// on resume.
		sm.unregisterListener(listener);
		if(mCamera != null){
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
		// The camera released in onPause is opened again and handed to the preview on each
		// resume, and the sensor listener is registered again after onPause removed it.
		if(mCamera == null){
			mCamera = getCameraInstance();
		}
		mPreview.setCamera(mCamera);
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// From API 27 the activity asks for sensor portrait while being destroyed.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		if(iconPaths != null){
			iconPaths = null;
		}
		// Camera release repeats here only when mCamera is still set at this point.
		if(mCamera != null){
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}
	
	
	/**
	 * Every 5 ms the timer sends 300 minus focusProgress to handler: 81 ticks send 300 down to
	 * 220. The 82nd tick, at about 405 ms, finds focusProgress at 81, stops, sends 300, resets the
	 * count and calls autoFocus with the stored callback.
	 */
	private void doFocusAnimation(final AutoFocusCallback callBack){
		// A null callback from a touch leaves a pending shutter callback in place, so touching
		// during a countdown does not drop the capture.
		if(callBack != null){
			focusCallBack = callBack;
		}
		if(!focusActionFlag){
			timer = new Timer();
			focusActionFlag = true;
			timer.schedule(new TimerTask(){
				@Override
				public void run() {
					if(focusProgress > 80){
						cancel();
						focusActionFlag = false;
						handler.sendEmptyMessage(300);
						// The callback is taken and cleared before autofocus so a later touch
						// countdown cannot fire it again; a touch-only countdown passes null.
						AutoFocusCallback cb = focusCallBack;
						focusCallBack = null;
						// If the camera is released or closing, autofocus is skipped and the
						// capture callback never runs.
						if (null != mCamera && !closeCamera) {
							mCamera.autoFocus(cb);
						}
						focusProgress = 0;
						return;
					}
					handler.sendEmptyMessage(300-focusProgress);
					focusProgress++;
				}
			}, 0, 5);
		}
    }
	
	private Camera.PictureCallback pictureDataCallback = new Camera.PictureCallback() {

		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			Log.debug(TAG, "一开始拍完的数据大小>>>"+data.length);
			// The angle is fixed at the moment the picture arrives, so a later tilt does not
			// change how this shot is saved.
			recordCurrentDegree();
			if(isSingleMode){
				single_menu_layout.setVisibility(View.VISIBLE);
			}else{
				menu_layout.setVisibility(View.VISIBLE);
				layout_top.setVisibility(View.VISIBLE);
			}
			
			actionButton.setVisibility(View.GONE);
			exitButton.setVisibility(View.GONE);
			single_sure.clearAnimation();
			single_cancel.clearAnimation();
			single_edit.clearAnimation();
			// Buttons that just became visible get the last orientation rotation so they match the
			// current pose.
			if(lastAnimation != null){
				single_sure.startAnimation(lastAnimation);
				single_cancel.startAnimation(lastAnimation);
				single_edit.startAnimation(lastAnimation);
				open_album.startAnimation(lastAnimation);
			}
			action_control = false;
			// saveCurrentData writes current_data, so the bytes must be stored before it is
			// called.
			current_data = data;
			if(null != mCamera){
				mCamera.stopPreview();
			}
			// An empty argument makes saveCurrentData build the name curTempDir plus the current
			// milliseconds plus .png.
			String path= saveCurrentData("");
			if(!TextUtils.isEmpty(path)){
				if(!isSingleMode){
					// Multi mode shows the latest shot, with 30 dp rounded corners, as the album
					// button background.
					Bitmap b = BitmapFactory.decodeFile(path);
					Bitmap ero = BitmapUtil.toRoundCorner(b, AndroidUtil.dip2px(mContext, 30));
					BitmapDrawable bd = new BitmapDrawable(ero);
					open_album.setBackground(bd);
					open_album.setVisibility(View.VISIBLE);
					open_album.setBackground(bd);
				}else{
					// The saved file was rotated by currentPicDegree, so rotating by 360 minus it
					// restores the preview view; for example 90 saved gives 270 here.
					Bitmap b = BitmapUtil.rotateBitmap(BitmapFactory.decodeFile(path), 360-currentPicDegree);
					ivEditPic.setVisibility(View.VISIBLE);
					ivEditPic.setImageBitmap(b);
					preview.setVisibility(View.GONE);
				}
				iconPaths.add(path);
			}
			// The counter reads shots over maxSize, for example 2/5 after two shots with a size of
			// 5.
			if(iconPaths == null || iconPaths.size() == 0){
				open_album.setVisibility(View.INVISIBLE);
				middle.setText("0"+"/"+maxSize);
			}else{
				open_album.setVisibility(View.VISIBLE);
				middle.setText(iconPaths.size()+"/"+maxSize);
			}
		}
	};
	
	/**
	 * 根据当前的位置记录图片的角度
	 */
	void recordCurrentDegree(){
		// DOWN gives 90, LEFT 0, RIGHT 180 and UP 270; any other value keeps the previous angle.
		if(currentOri == ORI_DOWN){
			currentPicDegree = 90;
	    }else if(currentOri == ORI_LEFT){
	    	currentPicDegree = 0;
	    }else if(currentOri == ORI_RIGHT){
	    	currentPicDegree = 180;
	    }else if(currentOri == ORI_UP){
	    	currentPicDegree = 270;
	    }
	}
	/**
	 * Requested picture size from the intent; a missing or non-numeric picWidth or picHeight gives
	 * 720x1280.
	 */
	int picWidth;
	int picHeight;
	/**
	 * 实例化一个camera
	 * @return
	 */
	public Camera getCameraInstance(){
		// If Camera.open fails, c stays null; c.getParameters then throws inside the catch-all
		// block below, so param_support becomes false and null is returned.
		Camera c = null;
        try {
            c = Camera.open(); // attempt to get a Camera instance
        }
        catch (Exception e){
            // Camera is not available (in use or does not exist)
        }
        Intent intent = getIntent();
        String quality = intent.getStringExtra("quality");
        String encodingType = intent.getStringExtra("encodingType");
        String widthStr = intent.getStringExtra("picWidth");
        String heightStr = intent.getStringExtra("picHeight");
        try{
        	picWidth = Integer.parseInt(widthStr);
            picHeight = Integer.parseInt(heightStr);
        }catch(Exception e){
        	picWidth = 720;
        	picHeight = 1280;
        }
        Parameters mparams;
        
        
        try{        	//参数设置比较容易抛出异常，为了不影响后续操作，在此处捕获，捕获说明不支持这种格式设置
        	mparams = c.getParameters();
        	List<Integer> list = mparams.getSupportedPictureFormats();
            // Format 256 is ImageFormat.JPEG; it is chosen only when encodingType is jpeg, and a
            // missing encodingType throws once 256 is reached, ending parameter setup.
            for(int format : list){//设置图片保存格式
            	if(format == 256 && encodingType.equals("jpeg")){       			
    				mparams.setPictureFormat(format);
    			}
            }
            
            List<String> focusList = mparams.getSupportedFocusModes();
            for(String focusMode : focusList){
            	if(focusMode.equals("auto")){
            		mparams.setFocusMode("auto");
            	}
            }
            // Supported sizes are keyed by pixel area, so two sizes with equal area keep only the
            // later one.
            List<Size> picSizes = mparams.getSupportedPictureSizes();
            for(Size size :picSizes){
            	map.put(size.width*size.height, size.width+"x"+size.height);
            	Log.debug(TAG, size.width+"x"+size.height);
            }
            // For the default 720x1280 the lookup area is 921600.
            int[] p = getPreferedParams(picWidth*picHeight, picWidth+"x"+picHeight);
            if(p != null){
            	mparams.setPictureSize(p[0], p[1]);
            }
            // A missing or non-numeric quality extra throws here, so setParameters is skipped and
            // param_support is false.
            mparams.setJpegQuality(Integer.parseInt(quality));//JPEG的质量
            c.setParameters(mparams);
            param_support = true;
            Log.debug(TAG, "设置参数成功");
        }catch(Throwable e1){
        	Log.debug(TAG, "setting params is not support");
        	param_support = false;
        }
        return c;
	}

	/**
	 * 接收方向改变的消息，旋转按钮
	 */
	private Handler changeViewHandler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			// arg1 is the previous pose and arg2 the new one; currentOri is updated even when no
			// animation follows.
			int from = msg.arg1;
			int to = msg.arg2;
			currentOri = to;
			Log.info(TAG, "当前位置  >> "+currentOri);
			int rotateFrom = -1; 
			int rotateTo = -1;
			// Angles per pose: LEFT 0, DOWN -90, UP 90, RIGHT plus or minus 180. Each allowed step
			// is a 90-degree turn; opposite poses such as LEFT to RIGHT leave both values at -1
			// and skip the animation.
			if(from == ORI_LEFT){
				if(to == ORI_DOWN){
					rotateFrom = 0;
					rotateTo = -90;
				}else if(to == ORI_UP){
					rotateFrom = 0;
					rotateTo = 90;
				}
			}else if(from == ORI_DOWN){
				if(to == ORI_LEFT){
					rotateFrom = -90;
					rotateTo = 0;
				}else if(to == ORI_RIGHT){
					rotateFrom = -90;
					rotateTo = -180;
				}
			}else if(from == ORI_UP){
				if(to == ORI_LEFT){
					rotateFrom = 90;
					rotateTo = 0;
				}else if(to == ORI_RIGHT){
					rotateFrom = 90;
					rotateTo = 180;
				}
			}else if(from == ORI_RIGHT){
				if(to == ORI_UP){
					rotateFrom = 180;
					rotateTo = 90;
				}else if(to == ORI_DOWN){
					// RIGHT uses -180 toward DOWN and 180 toward UP so each turn goes the short
					// 90-degree way.
					rotateFrom = -180;
					rotateTo = -90;
				}
			}
			if(rotateFrom == -1 || rotateTo == -1){
				return;
			}else{
				RotateAnimation ra = new RotateAnimation(rotateFrom, rotateTo,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
				// Fill-after keeps the buttons at the end angle; only visible buttons animate, and
				// the animation is kept for replay after capture.
				ra.setFillAfter(true);
				ra.setDuration(500);
				if(open_album.getVisibility() == View.VISIBLE){
					open_album.startAnimation(ra);
				}
				if(single_sure.getVisibility() == View.VISIBLE){
					single_sure.startAnimation(ra);
				}
				if(single_cancel.getVisibility() == View.VISIBLE){
					single_cancel.startAnimation(ra);
				}
				if(single_edit.getVisibility() == View.VISIBLE){
					single_edit.startAnimation(ra);
				}
				lastAnimation = ra;
			}
			
		}
	};
	
	@Override
	public void onClick(View v){
		// Dispatches by view identity; each branch belongs to one button or label.
		if(v.equals(actionButton)){ 
			if(!action_control){
				action_control = true;
				Log.debug(TAG, "actionButton click!!");
				doFocusAnimation(new AutoFocusCallback() {
					
					@Override
					public void onAutoFocus(boolean success, Camera camera) {
						if (null != mCamera && !closeCamera) {
							mCamera.takePicture(null, null, pictureDataCallback);
						}
						handler.sendEmptyMessage(-1);
						preview.setEnabled(false);
					}
				});
			}
		}else if(v.equals(exitButton)){
			justCancel();
		}else if(v.equals(exit_2)){
			// Retake drops the newest path from the list; the file written for it is not deleted
			// here.
			returnToPreview();
			iconPaths.remove(iconPaths.size()-1);
		}
		else if(v.equals(use_this)){
			returnToPreview();		
		}else if(v.equals(open_album)){
			if(iconPaths == null || iconPaths.size() == 0){
				Toast.makeText(mContext, "您还没有拍到相片", Toast.LENGTH_SHORT).show();
				return;
			}
			// The album screen gets all paths and the maximum count; its answer is handled under
			// SELECT_REQUEST_CODE, and the preview restarts right away beneath it.
			SendImageCache.getInstance().clearAllSendImageRelevantCache();
			Intent intent = new Intent(mContext, ShowAlbumDetailActivity.class);
            intent.putStringArrayListExtra("icon_list", iconPaths);
            intent.putExtra("album_name", "");
            intent.putExtra("max_count", maxSize);
            intent.putExtra("formPlug", true);   //标志位，是从插件界面进来的
            intent.putExtra("showDelete", true);  //标志位，是否显示删除按钮
            intent.putExtra("formCustomCamera",true);
            intent.putExtra("formPlugSelectPic", true);
            intent.putExtra("showSRC", false);  //不显示原图按钮
            intent.putExtra("showEdit", false);
            intent.putExtra("crop", false);
            intent.putExtra("request_code","");
            startActivityForResult(intent, SELECT_REQUEST_CODE);
            returnToPreview();
		}else if(v.equals(single_sure)){			//单张模式确认使用
			// Crop path: current_data is written to tempFile, then the crop intent reads iconPaths
			// entry 0 and writes a 1:1 crop to tempFile. The path stays empty only when
			// current_data is null, and then the screen exits through justCancel.
			if(isNeedCrop){
				String path = "";
				if(current_data != null){
					path = saveCurrentData(tempFile);
				}
				if(!TextUtils.isEmpty(path)){
					Uri uri = Uri.fromFile(new File(iconPaths.get(0)));
					Uri outUri = Uri.fromFile(new File(tempFile));
					Intent intent = new Intent("com.android.camera.action.CROP");
					intent.setDataAndType(uri, "image/*");
					intent.putExtra("crop", "true");
					intent.putExtra("aspectX", 1);// 裁剪框比例
					intent.putExtra("aspectY", 1);
					intent.putExtra("scale", true);
					intent.putExtra("return-data", false);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
					intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
					startActivityForResult(intent, CROP_REQUEST_CODE);
				}else{
					justCancel();
				}
			}else{
				// Without crop, doClose returns the single shot to the caller.
				doClose();
			}
		}else if(v.equals(single_cancel)){
			SendImageCache.getInstance().clearEditImageBitmapCache();
			// Cancel drops the newest shot and any cached edit bitmap, then goes back to the
			// camera.
			iconPaths.remove(iconPaths.size()-1);
			returnToPreview();
		}else if(v.equals(tv_back)){
			justCancel();
		}else if(v.equals(single_edit)){
			String path = "";
			if(iconPaths != null&&iconPaths.size() > 0){
				path = iconPaths.get(0);
			}
			Intent intent = new Intent(this, EditImageActivity.class);
			intent.putExtra("first_sourPath", path);
			// The target sits beside the source: for example .../ztemp/12345.png gives
			// .../ztemp/edit_temp plus the current milliseconds plus .png.
			edit_temptargetPath = generateTempPath(path)+System.currentTimeMillis()+".png";
			intent.putExtra("sourPath", path);
			intent.putExtra("targetPath", edit_temptargetPath);
			startActivityForResult(intent, EDIT_REQUEST_CODE);
		}
	}
	/**
	 * Returns the source's parent directory plus /edit_temp, which the caller uses as a file-name
	 * prefix, not as a directory.
	 */
	private String generateTempPath(String path){
		 File sourceFile = new File(path);
		 String parent = sourceFile.getParent();
		 File file = new File(parent);
		 return file.getAbsolutePath()+"/edit_temp";
	}
	private static final int EDIT_REQUEST_CODE = 1002;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == SELECT_REQUEST_CODE){
			// An empty selection returns RESULT_OK with only param_flag; a non-empty one returns
			// RESULT_CANCELED with data_path, and both finish the activity.
			if(resultCode == EasyMICameraActivity.RESULT_OK){
	    		ArrayList<String> path_selected = data.getStringArrayListExtra("select_paths");
	    		Intent intent = new Intent();
	    		intent.putExtra("param_flag", param_support);				//标志位，表示调用setParam是否能够成功
	    		if(path_selected == null || path_selected.size() == 0){
	    			setResult(RESULT_OK, intent);
	        	}else{
	        		intent.putStringArrayListExtra("data_path", path_selected);
	        		setResult(RESULT_CANCELED, intent);
	        	}
	    		finish();
			}else if(resultCode == EasyMICameraActivity.RESULT_CANCELED){
				// When the album was left without choosing, paths it deleted are removed from
				// iconPaths and the counter is refreshed; the camera stays open.
				ArrayList<String> path = data.getStringArrayListExtra("delete_path");
				if(path == null || path.size() == 0){
					return;
				}else{
					Iterator<String> it = path.iterator();
					while(it.hasNext()){
						String p = it.next();
						iconPaths.remove(p);
					}
					if(iconPaths == null || iconPaths.size() == 0){
						open_album.setVisibility(View.INVISIBLE);
						middle.setText("0"+"/"+maxSize);
					}else{
						open_album.setVisibility(View.VISIBLE);
						middle.setText(iconPaths.size()+"/"+maxSize);
					}
				}
			}
		}else if(requestCode == CROP_REQUEST_CODE){
			Intent intent = new Intent();
			// A successful crop returns tempFile as the one result path; any other result returns
			// RESULT_OK with no paths, and both finish.
			if(resultCode == EasyMICameraActivity.RESULT_OK){							
				ArrayList<String> al = new ArrayList<String>();
				al.add(tempFile);
				intent.putStringArrayListExtra("data_path", al);
				setResult(RESULT_CANCELED, intent);
			}else{
				setResult(RESULT_OK, intent);
			}
			finish();
		}else if(requestCode == EDIT_REQUEST_CODE){
			// A successful edit replaces the shot list with the edited file and shows it turned
			// back the same way as a fresh capture; on other results the original shot stays.
			if(resultCode == EasyMICameraActivity.RESULT_OK){
				iconPaths.clear();
				iconPaths.add(edit_temptargetPath);
				Bitmap b = BitmapUtil.rotateBitmap(BitmapFactory.decodeFile(edit_temptargetPath), 360-currentPicDegree);
				ivEditPic.setVisibility(View.VISIBLE);
				ivEditPic.setImageBitmap(b);
				preview.setVisibility(View.GONE);
			}
		}
	}
	private byte[] current_data;
	/**
	 * Writes the raw JPEG bytes to the path, decodes them, rotates by currentPicDegree and writes
	 * the rotated bitmap back over the same path as JPEG at quality 100, whatever the .png name
	 * says. The path is returned even if writing failed.
	 */
	private String saveCurrentData(String pathTemp){
		String path = TextUtils.isEmpty(pathTemp) ? (curTempDir+System.currentTimeMillis()+".png") : pathTemp;
		FileOutputStream fos = null;
		try{
			fos = new FileOutputStream(new File(path));
    		fos.write(current_data, 0, current_data.length);
    		fos.flush();
    	}catch(Exception e){
    		Log.error("===", "", e);
    	}finally{
    		if(fos != null){
    			try {
					fos.close();
				} catch (Exception e2) {
				}
			}
    	}
		Bitmap temp = BitmapFactory.decodeFile(path);
		Bitmap rotatePic = BitmapUtil.rotateBitmap(temp,currentPicDegree);
		// The decoded bitmap is recycled only when rotateBitmap returned a different object, so a
		// bitmap still in use is not recycled.
		if(temp != null && temp != rotatePic){
			if(!temp.isRecycled()){
				temp.recycle();
			}
		}
		try{
			fos = new FileOutputStream(new File(path));
    		// If decoding failed, rotatePic is null and this throws into the empty catch, leaving
    		// the raw bytes from the first write on disk.
    		rotatePic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		}catch(Exception e){
    	}finally{
			try {
				if(fos != null){
					fos.close();
				}
				if(rotatePic != null){
					rotatePic.recycle();
				}
			} catch (Exception e2) {
			}
    	}
		return path;
	}
	
	/**
	 * 从预览界面退回到相机预览，一般在重拍，或者拍摄完成以后选择是否使用图片调用此方法
	 */
	private void returnToPreview(){
		// Clearing the bytes makes a later single_sure crop find no data; the rest restores the
		// controls and restarts the live preview.
		this.current_data = null;
		if(isSingleMode){
			single_menu_layout.setVisibility(View.GONE);
		}else{
			menu_layout.setVisibility(View.GONE);
			layout_top.setVisibility(View.GONE);
		}
		actionButton.setVisibility(View.VISIBLE);
		exitButton.setVisibility(View.VISIBLE);
		if(mCamera != null)
			mCamera.startPreview();
		preview.setEnabled(true);
		handler.sendEmptyMessage(300);
		ivEditPic.setVisibility(View.GONE);
		ivEditPic.setImageDrawable(null);
		preview.setVisibility(View.VISIBLE);
	}
	
	private int maxSize;
	HashMap<Integer, String> map = new HashMap<Integer, String>();
	/**
	 * Keys are pixel areas from getCameraInstance. An exact match is used as is; otherwise the
	 * request is inserted, the areas sorted, and the next larger one chosen, or the next smaller
	 * when the request is the largest. For example 640x480, 1280x720 and 1920x1080 with a request
	 * of 800x600 (480000) give 1280x720.
	 */
	private int[] getPreferedParams(int value,String params){
		int[] result = null;
		ArrayList<Integer> list = new ArrayList<Integer>();
		for(Integer key : map.keySet()){
			list.add(key);
		}
		// The inserted request stays in map afterwards; with an empty map the index is 0, get(-1)
		// throws, and getCameraInstance ends parameter setup.
		if(!list.contains(value)){
			map.put(value, params);
			list.add(value);
			Collections.sort(list);
			for(Integer i : list){
			}
			int index = list.indexOf(value);
			if(index != list.size()-1){
				value = list.get(index+1);
			}else{
				value = list.get(index-1);
			}
		}
		String temp_result = map.get(value);
		if(temp_result != null){
			Log.debug(TAG, "get a prefered size "+temp_result);
			result = new int[2];
			// Values are stored as widthxheight, so splitting on x yields the width then the
			// height.
			String[] results = temp_result.split("x");
			result[0] = Integer.parseInt(results[0]);
			result[1] = Integer.parseInt(results[1]);
		}
		return result;
	}
	
	/**
	 * 在此处将图片进行压缩
	 * @param file
	 * @return
	 */
	public Bitmap decodeFile(File file){
		FileInputStream fis = null;
		FileInputStream fstream = null;
		try {
			BitmapFactory.Options o_png = new BitmapFactory.Options();
			o_png.inJustDecodeBounds = true;
			fstream = new FileInputStream(file);
			BitmapFactory.decodeStream(fstream, null, o_png);

			// The new size we want to scale to
			final int REQUIRED_SIZE = 100;
			// Find the correct scale value. It should be the power of 2.
			int width_png = o_png.outWidth, height_png = o_png.outHeight;
			int scale = 1;
			while (true) {
				if (width_png / scale / 2 < REQUIRED_SIZE
						|| height_png / scale / 2 < REQUIRED_SIZE) {
					break;
				}
				scale *= 2;
			}

			// Decode with inSampleSize
			BitmapFactory.Options o2_png = new BitmapFactory.Options();
			o2_png.inSampleSize = scale;
			fis = new FileInputStream(file);
			return BitmapFactory.decodeStream(fis, null, o2_png);
		} catch (Exception e) {
			Log.error(TAG, "", e);
		} finally {
			IOUtil.closeInputStream(fis);
			IOUtil.closeInputStream(fstream);
		}
		return null;
	}
	
	private int tempFileIndex;
	/**
	 * mkdir creates only the last directory level; the returned path ends in a slash so file names
	 * can be appended directly.
	 */
	private String initTempDir(){
		String dir = Constants.ROOTDIR+"ztemp/";
		File f = new File(dir);
		if(!f.exists()){
			f.mkdir();
		}
		return dir;
	}
	/**
	 * Yields 1.png, 2.png and so on in the same directory, counted per activity instance.
	 */
	private String getTempStr(){
		String dir = Constants.ROOTDIR+"ztemp/";
		File f = new File(dir);
		if(!f.exists()){
			f.mkdir();
		}
		tempFileIndex++;
		return dir+tempFileIndex+".png";
	}
	
	
	/**
	 * Exactly one shot returns RESULT_CANCELED with that path; zero or several return RESULT_OK
	 * with only param_flag. The camera, time limit and sensor listener are released before
	 * finishing.
	 */
	private void doClose(){
		Intent intent = new Intent();
		intent.putExtra("param_flag", param_support);
	    if(iconPaths == null || iconPaths.size() != 1){
    		setResult(RESULT_OK, intent);
    	}else{
    		intent.putStringArrayListExtra("data_path", iconPaths);
    		setResult(RESULT_CANCELED, intent);
    	}
	    if(null != mCamera){
	    	mCamera.stopPreview();
		    mCamera.release();
		    mCamera = null;
	    }
	    if(allowTimer != null){
	    	allowTimer.cancel();
	    	allowTimer = null;
	    }
	    sm.unregisterListener(listener);
	    finish();
	}
	
	private void justCancel(){
		// Set first so the focus timer and autofocus callback see the closing state before the
		// camera is released.
		closeCamera = true;
		Intent intent = new Intent();
	    setResult(RESULT_OK, intent);
	    if(null != mCamera){
	    	mCamera.stopPreview();
		    mCamera.release();
		    mCamera = null;
	    }
	    if(allowTimer != null){
	    	allowTimer.cancel();
	    	allowTimer = null;
	    }
	    sm.unregisterListener(listener);
	    finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and handled like the exit buttons, returning RESULT_OK with no paths.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			justCancel();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Orientation codes compared against the message arguments in changeViewHandler and the pose
	 * in recordCurrentDegree.
	 */
	public static final int ORI_DOWN = 0;
	public static final int ORI_UP = 1;
	public static final int ORI_LEFT = 2;
	public static final int ORI_RIGHT = 3;
	private static final int GREEN_RECT_SIZE = 300;
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
    	super.onConfigurationChanged(newConfig);
    	if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {  
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
        	// A switch to portrait asks for landscape again; a switch to landscape needs no
        	// action.
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
	
}
