/*
 * Runs a camera scanner for QR codes and barcodes and hands what it reads back to the activity
 * that started it. onCreate wires up the UI and registers a local broadcast receiver for album
 * picks. onResume opens the camera through CameraManager once the preview surface exists and
 * creates a CaptureActivityHandler, which calls handleDecode with each result; onPause stops that
 * handler and then closes the camera. handleDecode repairs the text encoding, then either finishes
 * with the code or, in register-device mode, contacts the server on a worker thread. The album
 * decode and the registration both run on worker threads and post their outcome to ownHandler,
 * which updates the UI on the main thread.
 */
package com.lorretec.easymi.was.plugin.barcode;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lorretec.common.res.Res;
import com.lorretec.common.util.IsChineseOrNot;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.was.activity.WasActivity;
import com.lorretec.easymi.was.plugin.barcode.camera.CameraManager;
import com.lorretec.easymi.was.plugin.barcode.decoding.CaptureActivityHandler;
import com.lorretec.easymi.was.plugin.barcode.decoding.InactivityTimer;
import com.lorretec.easymi.was.plugin.barcode.register.RegisterDeviceReq;
import com.lorretec.easymi.was.plugin.barcode.register.RegisterDeviceRsp;
import com.lorretec.easymi.was.plugin.barcode.view.ViewfinderView;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portalUI.chat.ShowAlbumActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * 二维码扫描
 */
public class CaptureActivity extends WasActivity implements SurfaceHolder.Callback
{

    private static final String TAG="CaptureActivity";
    private static final int DEVICEAUTH_CALLBACK = 1001;   //设备授权回调
    /**
     * 801 and 802 are compared against the server's errorCode, and 900 is set locally when no
     * network is available. dealScanResult picks a separate message for each.
     */
    private static final int QR_CODE_OVERDUE = 801;  //二维码过期
    private static final int QR_CODE_ERRO = 802;  //二维码校验不正确
    private static final int CANCEL_QR = 3;  //忽略二维码
    private static final int REQUEST_QR = 2;  //二维码结果
    private static final int QR_CODE_NO_NET = 900;  //无网络
    /**
     * Message codes handled by ownHandler: 1000 carries the registration outcome in arg1 and arg2,
     * and 1002 carries an album decode Result in obj.
     */
    private static final int SCAN_RESULT_CODE = 1000;
    private static final int SCAN_FROM_IMG_FILE_RESULT=1002;

    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;
    private TextView txtResult;
    private boolean hasSurface;
    private Vector<BarcodeFormat> decodeFormats;
    /**
     * The decode hints and CaptureActivityHandler both receive ISO-8859-1, which maps each decoded
     * byte to exactly one char. handleDecode relies on this to get the raw bytes back.
     */
    private String characterSet = "ISO-8859-1";
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;
    private Context mContext;
    /**
     * Set from the "register_device" intent extra. When true, handleDecode sends the scanned text
     * to the server instead of returning it.
     */
    private boolean isQRRegisterDevice=false;//是否二维码注册设备
    /**
     * Set from the "scan_code_login" intent extra. When true, handleDecode also returns the UTF-8
     * reading under CODE_INFO_KEY.
     */
    private boolean isScanCodeLogin=false;//是否扫码登录
    public static final String CODE_INFO_KEY = "code_info_key";
    /**
     * Tracks the torch state, so each tap toggles it and onPause knows whether to switch it off.
     */
    private boolean isOpen = false;
    private ImageView mFlash;
    private Handler ownHandler;
    private LinearLayout main_title_bar;
    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the album picker's broadcast is handled. It must carry the request code
            // "CaptureActivity", the tag this activity gives ShowAlbumActivity, and only the first
            // picked path is used.
            if(intent.getAction().equals("kk.send_multi_pics")){
                Log.i(TAG, "onReceive ACTION_SEND_MULTI_PICS ");
                String requestCode = intent.getStringExtra("kk.send_multi_pics_requestcode");
                if(requestCode==null||!requestCode.equals("CaptureActivity")){
                    return;
                }
                ArrayList<String> list=intent.getStringArrayListExtra("kk.send_multi_pics_list");
                if(list.size()==0){
                    return;
                }
                WaittingDialog.initWaittingDialog(CaptureActivity.this, getResources().getString(R.string.m00_scanning));

                final String srcPath = list.get(0);
                new Thread(){
                    @Override
                    public void run() {
                        try{
                            Thread.sleep(1500);//显示“扫描中”的界面
                        }catch(Exception e){
                        }
                            // The Result, or null when nothing was found, goes to ownHandler so
                            // that the dialog is closed and the UI is updated on the main thread.
                            Result result = decodeQRCodeInImgFile(srcPath);
                            Message msg = ownHandler.obtainMessage(SCAN_FROM_IMG_FILE_RESULT,result);
                            ownHandler.sendMessage(msg);

                    }
                }.start();

            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Res res=Res.getInstance();
        setContentView(res.getLayout("co_barcode"));
        // This must happen before onResume or surfaceCreated calls CameraManager.get().
        CameraManager.init(this);
        mContext = this;		
		mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("kk.send_multi_pics");
		// This registration is paired with the unregisterReceiver call in onDestroy.
		mLocalBroadcastManager.registerReceiver(receiver, filter);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        isQRRegisterDevice = intent.getBooleanExtra("register_device",false);
        isScanCodeLogin = intent.getBooleanExtra("scan_code_login",false);
        boolean isScanFromAlbum=intent.getBooleanExtra("scan_from_alumb_img",false);
        if (title == null) {
            title = getResources().getString(R.string.m01_str_scan_title);
        }
        String hintMsg = intent.getStringExtra("hintMsg");
        if (hintMsg != null) {
            TextView tv = (TextView) this.findViewById(res.getID("tv_hint"));
            tv.setText(hintMsg);
        }
        // Defaults to true, which hides the title bar. BarcodePlugin passes false.
        boolean fromPlugin=intent.getBooleanExtra("fromPlugin",true);
        main_title_bar = (LinearLayout)findViewById(res.getID("title_layout"));
        viewfinderView = (ViewfinderView) this.findViewById(res.getID("viewfinder_view"));
        txtResult = (TextView) this.findViewById(res.getID("txtResult"));

        if(isScanFromAlbum){
            TextView plus_icon = (TextView) findViewById(R.id.plus_icon);
            setPlusIconText(getResources().getString(R.string.m00_album));
            plus_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ShowAlbumActivity.class);
                    intent.putExtra("request_code","CaptureActivity");//批评返回时请求的标示
                    intent.putExtra("single_select" ,true);//true为选中一张图片后直接返回。
                    startActivity(intent);
                }
            });
        }

        if(fromPlugin){
            main_title_bar.setVisibility(View.GONE);
        }
        setTitleName(title);
        hasSurface = false;

        // Created on the main thread, so it runs there. Registration outcomes go to
        // dealScanResult. Album results close the waiting dialog, then either show a "nothing
        // found" toast or go through handleDecode with a null bitmap.
        ownHandler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int what=msg.what;
                if (what==SCAN_RESULT_CODE){
                    dealScanResult(msg);
                }else if(what==SCAN_FROM_IMG_FILE_RESULT){
                    WaittingDialog.endWaittingDialog();
                    Result rst=(Result)msg.obj;
                    if(rst==null){
                        CustemToast.showToast(CaptureActivity.this, getResources().getString(R.string.m00_scan_find_nothing));
                    }else{
                        CaptureActivity.this.handleDecode(rst, null);
                    }
                }
            }
        };
        setFlashLamp();
    }

    /**
     * 开启关闭闪光灯
     * */
    private void setFlashLamp() {

        mFlash = (ImageView) findViewById(R.id.image_flash_lamp);
        mFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isOpen == false) {
                    CameraManager.get().enableFlash();
                    isOpen = true;
                    mFlash.setBackgroundResource(R.drawable.code_lighting_pre);
                }else {
                    CameraManager.get().disableFlash();
                    isOpen = false;
                    mFlash.setBackgroundResource(R.drawable.code_lighting_rel);
                }
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) this.findViewById(Res.getInstance().getID("preview_view"));
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // If the surface survived the pause, surfaceCreated will not fire again, so the camera is
        // opened directly. Otherwise opening waits for surfaceCreated through the callback
        // registered here.
        if (hasSurface)
        {
            initCamera(surfaceHolder);
        }
        else
        {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Silent or vibrate ringer mode turns the beep off, but vibration stays on.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL)
        {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
        // A new timer is created on every resume because onPause shuts down and drops the previous
        // one.
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if (handler != null)
        {
            // The decode handler is stopped before the camera driver is closed. Clearing it lets
            // the next initCamera build a fresh handler.
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
        if(inactivityTimer!=null)
        {
            inactivityTimer.shutdown();
            inactivityTimer = null;
        }

        // Switches the torch off when pausing and resets the icon and isOpen, so the button
        // matches the torch state when the activity returns.
        if(isOpen){
            CameraManager.get().disableFlash();
            mFlash.setBackgroundResource(R.drawable.code_lighting_rel);
            isOpen = false;
        }

    }

    @Override
    protected void onDestroy()
    {
		if (mLocalBroadcastManager != null && receiver != null) {
			mLocalBroadcastManager.unregisterReceiver(receiver);
		}
        super.onDestroy();
    }

    private void initCamera(SurfaceHolder surfaceHolder)
    {
        try
        {
            CameraManager.get().openDriver(surfaceHolder);
        }
        catch (IOException e)
        {
            // An IOException ends the activity with a toast saying camera use is restricted. Any
            // other Throwable returns silently and leaves handler null, so no decoding starts.
            finish();
            Toast.makeText(this.context, "已限制使用摄像头", Toast.LENGTH_LONG).show();
            return;
        }
        catch (Throwable e)
        {
            return;
        }
        if (handler == null)
        {
            // The handler is created only after the camera opened, and the null check keeps at
            // most one handler per resume.
            handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        // hasSurface ensures the camera is opened once per surface, whether the open is triggered
        // from here or from onResume.
        if (!hasSurface)
        {
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        // Cleared so the next onResume waits for a new surface instead of opening the camera on a
        // destroyed one.
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
    }

    public ViewfinderView getViewfinderView()
    {
        return viewfinderView;
    }

    public Handler getHandler()
    {
        return handler;
    }

    public void drawViewfinder()
    {
        viewfinderView.drawViewfinder();

    }

    /**
     * Called by CaptureActivityHandler for camera scans and by ownHandler for album scans, in
     * which case barcode is null. The bitmap is not read here. The method resets the inactivity
     * timer and beeps and vibrates before it looks at the text.
     */
    public void handleDecode(Result obj, Bitmap barcode)
    {
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        String readCode = obj.getText();
		String strGBK=null;
		String strUTF8=null;
		boolean isChinese=false;
		try {
			// getBytes("ISO-8859-1") recovers the raw payload bytes. For example, the three UTF-8
			// bytes of one Chinese character arrive as three Latin-1 chars and are joined back
			// into one character here. If the UTF-8 reading contains Chinese, or the raw text has
			// the special characters checked, UTF-8 is kept; otherwise the bytes are read as
			// GB2312.
			strUTF8 = new String(readCode.getBytes("ISO-8859-1"), "UTF-8");
			isChinese  = IsChineseOrNot.isChineseCharacter(strUTF8);
			if(IsChineseOrNot.isSpecialCharacter(readCode)) {//中文特殊字符
				isChinese = true;
			}
			if(!isChinese) {
				strGBK = new String(readCode.getBytes("ISO-8859-1"), "GB2312");
			}
		} catch (UnsupportedEncodingException e) {
		}
		Intent rstIntent = new Intent();
		if(isChinese) {
			rstIntent.putExtra("code", strUTF8);
		} else {
			rstIntent.putExtra("code", strGBK);
		}

        // Scan-login mode returns the UTF-8 reading under CODE_INFO_KEY. finish() only schedules
        // closing, so the code below still runs, and unless register-device mode is on, setResult
        // is called again with rstIntent.
        if(isScanCodeLogin){
            Intent i=new Intent();
            i.putExtra(CODE_INFO_KEY,strUTF8);
            setResult(RESULT_OK,i);
            finish();
        }

        if(isQRRegisterDevice)
        {
            WaittingDialog.initWaittingDialog(mContext, mContext.getResources().getString(R.string.m01_l_setting_index_server_authing));
            final String scanCodeStr = strUTF8;
            // Registration runs off the main thread and posts two codes. arg1 is the server's
            // errorCode, or 900 with no network. arg2 is the bind result, fetched only when
            // errorCode is 0. A null response leaves both codes at 0.
            new Thread()
            {
                @Override
                public void run()
                {
                    int rstCode = 0 ;
                    int bindRstCode = 0;

                    if(!NetworkUtil.CheckNetWork(mContext)){
                        rstCode = QR_CODE_NO_NET;
                    }else {

                        RegisterDeviceReq reqMsg = new RegisterDeviceReq();
                        reqMsg.setQRCodeStr(scanCodeStr);

                        RegisterDeviceRsp rspMsg = (RegisterDeviceRsp) MessageStack.getInstance().send(reqMsg);
                        if (rspMsg != null)
                        {
                            Log.d("qqq=","data = " + rspMsg.userID +"链接返回值 = " + String.valueOf(rspMsg.errorCode));
                            if(rspMsg.errorCode == 0) {
                                // Binds this device's ID to the single user ID returned by the
                                // server.
                                bindRstCode = DeviceManager.getInstance().bindDevice2User(DeviceManager.getInstance().getDeviceID(),  new int[]{ rspMsg.userID});
                            }
                            rstCode = rspMsg.errorCode;
                        }
                    }

                    Message msg = ownHandler.obtainMessage();
                    msg.what = SCAN_RESULT_CODE;
                    msg.arg1 = rstCode;   //请求返回值
                    msg.arg2 =  bindRstCode;  //绑定返回值
                    ownHandler.sendMessage(msg);
                }


                ;
            }.start();

        }else {

            // Ordinary mode returns the chosen reading under "code", which BarcodePlugin strips
            // and passes to the page.
            setResult(RESULT_OK, rstIntent);
            finish();
        }
    }

    private void initBeepSound()
    {
        // The player is built once and then reused. If the setup below throws an IOException,
        // mediaPlayer is set back to null, so playBeepSoundAndVibrate only vibrates.
        if (playBeep && mediaPlayer == null)
        {
            // Lets the hardware volume keys adjust the music stream that carries the beep.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            AssetFileDescriptor file = getResources().openRawResourceFd(Res.getInstance().getRaw("co_beep"));
            try
            {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            }
            catch (IOException e)
            {
                mediaPlayer = null;
            }
        }
    }

    /**
     * Each successful decode vibrates for 200 ms.
     */
    private static final long VIBRATE_DURATION = 200L;

    private void playBeepSoundAndVibrate()
    {
        if (playBeep && mediaPlayer != null)
        {
            mediaPlayer.start();
        }
        if (vibrate)
        {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * The beep plays at one tenth of the stream's full volume on both channels.
     */
    private static final float BEEP_VOLUME = 0.10f;

    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener()
    {
        public void onCompletion(MediaPlayer mediaPlayer)
        {
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {

        // The back key and the title-bar back button both produce RESULT_CANCELED, which
        // BarcodePlugin reports as "user cancel".
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            setResult(Activity.RESULT_CANCELED);
        }

        return super.onKeyDown(keyCode, event);
    }



    @Override
    protected void onClickBack() {
        super.onClickBack();
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * 处理二维码扫描结果
     * */
    private void dealScanResult(Message msg)
    {
        WaittingDialog.endWaittingDialog();
        int reqRstCode = msg.arg1;
        int bindRstCode = msg.arg2;
        Log.d("qqq=","reqRstCode= " + reqRstCode + " bindRstCode= " + bindRstCode);

        String errorTip = "";
        // Only a server code of 0 together with a bind code of 0 closes the activity with
        // RESULT_OK. Every other pair shows a dialog, and a bind failure shares its text with any
        // unrecognised server code.
        if(reqRstCode == 0){
            if(bindRstCode == 0){//正确授权并绑定
                setResult(RESULT_OK);
                finish();
                return;
            }else {//二维码正确，绑定失败
                errorTip = getResources().getString(R.string.m01_str_system_scan_bind_error);
            }
        }else{//服务器验证二维码失败
            if(reqRstCode == QR_CODE_NO_NET){//无网络
                errorTip = getResources().getString(R.string.m01_login_result_n1);
            }else if(reqRstCode == QR_CODE_OVERDUE){//二维码过期
                errorTip = getResources().getString(R.string.m01_str_system_scan_title_tips_overdue);
            }else if(reqRstCode == QR_CODE_ERRO){ //二维码校验不正确
                errorTip = getResources().getString(R.string.m01_str_system_scan_title_tips_error);
            }else {
                errorTip = getResources().getString(R.string.m01_str_system_scan_bind_error);
            }
        }
        CenterWindowTips czTip = new CenterWindowTips(CaptureActivity.this);
        czTip.setTitleStr(getResources().getString(R.string.m01_str_system_scan_title_name));
        czTip.setContentStr(errorTip);
        czTip.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
        czTip.setType(1);
        czTip.setClickListener(new CenterWindowTips.OnClickListener() {
            @Override
            public void onSureClick() {
                //重新扫描
                try{
                    // After the user confirms, it waits 500 ms on the main thread, then asks the
                    // decode handler to restart the preview and decoding for another attempt.
                    Thread.sleep(500);

                }catch(InterruptedException e){
                }

                handler.sendMessageForRestartPreviewAndDecode();

            }
            @Override
            public void onCancelClick() {
            }
        });
        czTip.show();

    }

    /**
     * 处理创建连接回馈
     * */
    private void dealCreatConnection(Message msg)
    {
        WaittingDialog.endWaittingDialog();
        int rstCode = msg.arg1;
        // A nonzero arg1 shows a toast with the failure code near the top of the screen, and zero
        // shows nothing.
        if (rstCode != 0)
        {
            Toast toast = Toast.makeText(mContext, this.getResources().getString(R.string.m01_l_setting_index_server_auth_failed) + "[" + rstCode + "]", 3000);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
            toast.show();
        }

    }

    private Result decodeQRCodeInImgFile(String imageFilePath) {
        Log.e(TAG, "decodeQRCodeInImgFile(" + imageFilePath + ")");
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size. That height sets the sample size before
            // the real decode.
            options.inJustDecodeBounds=true;//只取图像的尺寸，不解析出Bitmap
            BitmapFactory.decodeFile(imageFilePath, options);
            options.inJustDecodeBounds=false;
            // Downsampling aims at about 400 px of height. A 1600 px tall image gives 4, while
            // anything under 800 px gives 0 or 1 and is decoded at full size.
            int sampleSize=(int)(options.outHeight/(float)400);
            if(sampleSize<=0){
                sampleSize=1;
            }
            options.inSampleSize=sampleSize;
            Bitmap scanBitmap = BitmapFactory.decodeFile(imageFilePath, options);
            int[] pixels = new int[scanBitmap.getWidth() * scanBitmap.getHeight()];
            scanBitmap.getPixels(pixels, 0, scanBitmap.getWidth(), 0, 0, scanBitmap.getWidth(), scanBitmap.getHeight());
            // The pixels are copied into an int array for ZXing. HybridBinarizer converts them to
            // black and white, and TRY_HARDER trades speed for a more thorough search.
            // QRCodeReader reads QR codes only.
            RGBLuminanceSource source = new RGBLuminanceSource(scanBitmap.getWidth(), scanBitmap.getHeight(), pixels);
            BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
            QRCodeReader reader = new QRCodeReader();
            Hashtable<DecodeHintType,Object> hints=new Hashtable<DecodeHintType,Object>();
            hints.put(DecodeHintType.CHARACTER_SET,characterSet);
            hints.put(DecodeHintType.TRY_HARDER,Boolean.TRUE);
            Result rst = reader.decode(bitmap1,hints);
            Log.e(TAG, "qrcode content:" + rst.getText());
            return rst;
        } catch (Exception e) {
            Log.e(TAG, "decodeQRCodeInImgFile failed.", e);
            return null;
        }
    }
}
