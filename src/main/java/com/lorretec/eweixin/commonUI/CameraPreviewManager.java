/*
 * Drives a single android.hardware.Camera preview into a caller's SurfaceView and supports pinch
 * zoom. The public startPreView binds the view once, guarded by initFlag, then opens the requested
 * camera and sizes and starts its preview. Surface callbacks keep the camera in step with the
 * view: creation starts the back camera if none was requested, a change re-attaches the display,
 * and destruction releases the camera. The open Camera, the requested type and the zoom level are
 * shared across calls, and the zoom is re-applied every time a camera opens. release clears the
 * binding, so a new full startPreView must follow before the other calls act again.
 */
package com.lorretec.eweixin.commonUI;

import android.app.Activity;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;

import java.io.IOException;
import java.util.List;

/**
 * 相机管理器
 */
public class CameraPreviewManager implements SurfaceHolder.Callback,View.OnTouchListener{

    /**
     * Eager singleton; all screens share one camera state through it.
     */
    private static CameraPreviewManager instance = new CameraPreviewManager();
    /**
     * The one open camera; each release sets it to null, so null means no camera is held.
     */
    private Camera mCamera;
    /**
     * -1 means no camera type has been requested yet; surfaceCreated uses this to decide whether
     * to auto-start.
     */
    private int currentCameraType = -1;
    private static final String TAG = "CameraPreviewManager";
    private SurfaceView mSurfaceView;
    /**
     * Target preview width and height for getOptimalPreviewSize; a -1 argument is replaced by the
     * real screen size.
     */
    private int mWidth;
    private int mHeight;
    
    private SurfaceHolder mSurfaceHolder;
    //打开后置摄像头
    public static final int BACK = 2;
    //打开前置摄像头
    public static final int FRONT = 1;
    
    /**
     * Finger spacing at the last pointer-down or the last applied zoom step; setZoom measures
     * movement from here.
     */
    private float oldDist;
    /**
     * Kept across camera reopens and applied in startPreView when zoom is supported.
     */
    private int currCameraZoom = 0;
    
    /**
     * True between a successful initSurfaceView and release; while true, later views passed to
     * startPreView are ignored.
     */
    private boolean initFlag = false;

    private CameraPreviewManager(){}

    public static CameraPreviewManager getInstance(){
        return instance;
    }
    
    /**
     * Binds only once: a second call is a no-op until release resets initFlag, so the first
     * SurfaceView stays in use.
     */
    private void initSurfaceView(Activity activity, SurfaceView surfaceView ,int width,int height){
        if(initFlag){
            return;
        }
        this.mSurfaceView = surfaceView;
        this.mSurfaceHolder = mSurfaceView.getHolder();// 取得holder
        mSurfaceHolder.setFixedSize(width, height);
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);// 设置Surface不需要维护自己的缓冲区
        // From here, surfaceCreated, surfaceChanged and surfaceDestroyed of this holder call into
        // this object.
        mSurfaceHolder.addCallback(this); // 设置SurfaceView的SurfaceHolder的回调函数
        surfaceView.setOnTouchListener(this);
        Point point = AndroidUtil.getScreenRealSize(activity);
        int screenWidth = point.x;
        int screenHeight = point.y;
        // For example, width -1 on a 1080x1920 screen gives mWidth 1080, while height 800 is kept
        // as 800.
        this.mWidth = width != -1?width:screenWidth;
        this.mHeight = height != -1?height:screenHeight;
        
        initFlag = true;
    }
    
    /**
     * Full entry point: binds the view if needed, then opens the camera of openType (BACK or
     * FRONT).
     */
    public void startPreView(int openType, Activity activity, SurfaceView surfaceView ,int width,int height){
        initSurfaceView(activity,surfaceView,width,height);
        startPreView(openType);
    }
    
    /**
     * Opens the back camera; does nothing until a view has been bound.
     */
    public void startPreView(){
        startPreView(BACK);
    }
    /**
     * 开启预览
     * @param openType 相机类型
     * BACK：后置摄像头
     * FRONT：前置摄像头
     */
    private void startPreView(int openType){
        // Nothing opens until a surface is bound, because the preview needs mSurfaceHolder.
        if(!initFlag){
            return;
        }
        Log.debug(TAG, "startPreView: opentype = " + openType);
        // -1 is the unset type, so restartPreview before any camera was chosen does nothing.
        if(openType == -1) return;
        
        int cameraCount = 0;
        int cameraId = 0;
        int cameraBackId = -1;
        int cameraFrontId = -1;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        cameraCount = Camera.getNumberOfCameras();
        // The last camera of each facing wins; with back cameras at ids 0 and 2, cameraBackId ends
        // as 2.
        for(int i = 0; i < cameraCount; i++){
            Camera.getCameraInfo(i, cameraInfo);
            if(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT){
                cameraFrontId = i;
            }else if(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK){
                cameraBackId = i;
            }
        }
        // Stored before opening, so restartPreview and surface callbacks see the requested type
        // even if the open fails.
        currentCameraType = openType;
        // If the requested facing is absent, cameraId stays 0 and camera 0 is opened.
        if((openType == FRONT) && (cameraFrontId != -1)){
            cameraId = cameraFrontId;
        }else if((openType == BACK) && (cameraBackId != -1)){
            cameraId = cameraBackId;
        }
        
        // The previous camera is released first, because a camera can be held by only one client
        // at a time.
        if(mCamera != null){
            mCamera.release();
            mCamera = null;
        }
        // Camera.open throws at runtime if the camera is in use; the preview is then not started.
        try {
            mCamera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            // On failure mCamera stays null, so later zoom and surface calls skip the camera.
            Log.error(TAG, "", e);
            return;
        }
        if (mCamera != null) {
            try {
                // Rotates only the on-screen preview by 90 degrees for portrait display; the frame
                // data is unchanged.
                mCamera.setDisplayOrientation(90);
                mCamera.setPreviewDisplay(mSurfaceHolder);
                //获取摄像头参数
                Camera.Parameters mParams = mCamera.getParameters();
                
                List<Size> previewSize = mParams.getSupportedPreviewSizes();
                // Picks a supported size close to mWidth x mHeight; see getOptimalPreviewSize.
                Size s = getOptimalPreviewSize(previewSize, mWidth, mHeight);
                Log.debug(TAG, "s.width = " + s.width +"; s.height = " + s.height);
                mParams.setPreviewSize(s.width, s.height);
                
                //后置摄像头使用连续视频对焦模式
                if(cameraId == cameraBackId){
                    // Only reached when the back camera was really opened; a FRONT open, or a BACK
                    // fallback to id 0 with no back camera, skips focus setup.
                    List<String> focusModes = mParams.getSupportedFocusModes();
                    if (focusModes != null) {
                        for (String mode : focusModes) {
                            // Any mode containing the text selects the exact "continuous-video"
                            // mode.
                            if (mode.contains("continuous-video")) {
                                mParams.setFocusMode("continuous-video");
                            }
                        }
                    }
                }
                
                // Re-applies the last pinch zoom, so switching or reopening keeps the zoom level.
                if(mParams.isZoomSupported()){
                    mParams.setZoom(currCameraZoom);
                }
                
                // Parameters must be set before startPreview for the size and focus to apply to
                // this preview.
                mCamera.setParameters(mParams);
                //启动摄像头预览
                mCamera.startPreview();
            } 
            catch (IOException e) {}
        }
    }
    
    /**
     * Re-adds the callback, which surfaceDestroyed removes, then reopens the camera type last
     * requested.
     */
    public void restartPreview(){
        if(!initFlag){
            return;
        }
        mSurfaceHolder.addCallback(this);
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        startPreView(currentCameraType);
    }
    
    /**
     * Frees the camera but keeps initFlag and the holder, so restartPreview can reopen it later.
     */
    public void stopPreview(){
        if(mCamera != null){
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * 关闭Surface
     */
    public void release(){
        // Clearing initFlag first makes later startPreView and restartPreview calls no-ops until a
        // new view is bound.
        initFlag = false;
        if(mCamera != null){
            Log.debug(TAG, "onDestroy : mCamera");
            // The callback is removed and the holder cleared only when a camera is open; otherwise
            // just the flag and view are reset.
            mSurfaceHolder.removeCallback(this);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
            mSurfaceHolder = null;
        }
        if(mSurfaceView != null){
            mSurfaceView = null;
        }
    }

    /**
     * 更换相机(前后置摄像头)
     */
    private void changeCamera(){
        // Toggles between FRONT and BACK by reopening through startPreView; any other type reopens
        // nothing.
        if(mCamera == null){
            return;
        }
        mSurfaceHolder.removeCallback(this);
        mCamera.release();
        if(currentCameraType == FRONT){
            startPreView(BACK);
        }else if(currentCameraType == BACK){
            startPreView(FRONT);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.debug(TAG, "surfaceCreated");
        // Keeps the live holder, which startPreView passes to setPreviewDisplay.
        this.mSurfaceHolder = holder;
        // Auto-starts only before any type was requested; later surface creations rely on
        // restartPreview.
        if(currentCameraType == -1){
            startPreView(BACK);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {
        Log.debug(TAG, "surfaceChanged");
        // Skips the re-attach when the surface is gone or no camera is open.
        if(holder.getSurface() == null || mCamera == null){
            Log.debug(TAG, "surfaceChanged  null");
            return;
        }
        
        // The preview must be stopped before the display is reset, then restarted on the new
        // surface.
        mCamera.stopPreview();//停止预览
        try {
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
        mCamera.startPreview();// 开始预览
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.debug(TAG, "surfaceDestroyed");
        if(mCamera != null){
            Log.debug(TAG, "surfaceDestroyed: mCamera");
            // After this, surface events no longer reach this object until restartPreview adds the
            // callback again.
            holder.removeCallback(this);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //多指触控时处理缩放
        if(event.getPointerCount()>1){
            // ACTION_MASK strips the pointer-index bits, so a second finger going down matches
            // ACTION_POINTER_DOWN.
            switch (event.getAction()&MotionEvent.ACTION_MASK) {  
            case MotionEvent.ACTION_POINTER_DOWN:  
                oldDist = getFingerSpacing(event);  
                break;  
            case MotionEvent.ACTION_MOVE: 
                float newDist = getFingerSpacing(event);
                setZoom(newDist);
                break;
            }
        }

        // Returns true for every event, so the view consumes all touches, including single-finger
        // ones.
        return true;
    }
    

    /**
     * Pixels of finger travel spread over the whole zoom range; setZoom divides it by maxZoom to
     * get the step threshold.
     */
    private static final int DAMPING = 300;
    private boolean isRecording = false;
    /** 
     * 返回两手指间距
     * @param event 触摸事件
     * @return 两手指间距
     */  
    private float getFingerSpacing(MotionEvent event) {  
        int index1 = 0;
        int index2 = 1;
        int pointerCount = event.getPointerCount();
        // When isRecording is true and three or more fingers are down, spacing is measured between
        // the second and third pointers.
        if(isRecording && pointerCount > 2){
            Log.debug(TAG, "pointerCount = " + pointerCount);
            index1 = 1;
            index2 = 2;
        }
        float x = event.getX(index1) - event.getX(index2);  
        float y = event.getY(index1) - event.getY(index2);  
        // Straight-line distance; fingers at (0,0) and (30,40) give 50.
        return (float)Math.sqrt(x * x + y * y);  
    }  

    public void setZoom(float newDist){
        if(mCamera == null){
            Log.error(TAG, "mCamera == null");
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        
        if(!parameters.isZoomSupported()){
            Log.error(TAG, "zoom not supported");
            return;
        }
        int maxZoom = parameters.getMaxZoom();

        // The usable top level is getMaxZoom() - 1, and all limits below use this reduced value.
        maxZoom = maxZoom - 1;
        
        float dampingZoom = 1f;
        float dampingDist;
        
        // With getMaxZoom 31, maxZoom is 30, so each step needs 10 px of travel and moves 1 level;
        // with 99, maxZoom 98 gives about 3.06 px and 2.45 levels per step. With getMaxZoom 1,
        // maxZoom 0 makes dampingDist Infinity, so no step ever fires.
        dampingDist = DAMPING/(float)maxZoom;
        if(maxZoom > 40){
            dampingZoom = maxZoom/40f;
        }
        
        Log.debug(TAG, "DAMPING = " + dampingDist + " ; zoomGap = " + dampingZoom);
        
        float deltaDist = Math.abs(oldDist - newDist);
        if(deltaDist > dampingDist){
            boolean isZoomIn = newDist > oldDist;
            float currZoom = 0 + parameters.getZoom();
            // Pinching further at either limit changes nothing and leaves oldDist in place.
            if(!(isZoomIn && currZoom == maxZoom) && 
                    !(!isZoomIn && currZoom == 0)){
                if(isZoomIn && currZoom < maxZoom){
                    currZoom += dampingZoom;
                    if(currZoom > maxZoom) currZoom = maxZoom;
                }else if(currZoom > 0){
                    currZoom -= dampingZoom;
                    if(currZoom < 0) currZoom = 0;
                }
                // Truncation drops the fraction: level 5 plus 2.45 gives 7, and the next step
                // starts from 7 read back from the parameters.
                currCameraZoom = (int)currZoom;
                parameters.setZoom(currCameraZoom);
                mCamera.setParameters(parameters);
                // Resets the base, so each further step needs another dampingDist of finger
                // travel.
                oldDist = newDist;
            }
        }
    }
    
    /**
     * Ratios are long side over short side, so the orientation of the target and of each size does
     * not matter. A null or empty list gives null.
     */
    private Size getOptimalPreviewSize(List<Size> sizes, int width, int height) {
        final double ASPECT_TOLERANCE = 0.1;
        double targetRatio = 0;
        if(width > height){
            targetRatio = width*1.0 / height;
        }else{
            targetRatio = height*1.0 / width;
        }
        if (sizes == null)
            return null;
        

        Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;
        
        // Candidates are compared by their height against the longer target side.
        int targetHeight = height > width ? height:width;

        for (Size size : sizes) {
            double ratio;
            if(size.width > size.height){
                ratio = size.width*1.0 / size.height;
            }else{
                ratio = size.height*1.0 / size.width;
            }
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
                continue;
            // Strict < keeps the first of equally close sizes. For a 1080x1920 target, 1920x1080
            // (diff 840) beats 1280x720 (diff 1200).
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }

        // If no size is within 0.1 of the target ratio, the aspect ratio is ignored and the
        // closest height wins.
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Size size : sizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }
        return optimalSize;
    }
}
