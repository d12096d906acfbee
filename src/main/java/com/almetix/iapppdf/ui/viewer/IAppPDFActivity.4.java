package com.almetix.iapppdf.ui.viewer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;
import com.almetix.iapppdf.common.settings.types.PageAlign;
import com.almetix.iapppdf.company.common.AlmetixConstant;
import com.almetix.iapppdf.company.imagecontrol.PDFEditManager;
import com.almetix.iapppdf.company.signature.DigSignCallBack;
import com.almetix.iapppdf.company.signature.SignTask;
import com.almetix.iapppdf.core.DecodeServiceBase;
import com.almetix.iapppdf.droids.mupdf.codec.MuPdfDocument;
import com.almetix.iapppdf.emdev.ui.AbstractActionActivity;
import com.almetix.iapppdf.ui.viewer.viewers.GLView;
import com.almetix.iapppdf.ui.viewer.views.MyRectView;
import com.almetix.iappsignature.PFXUtil;
import com.almetix.iappsignature.SignatureTask;
import com.almetix.pdfservice.KGSignature;
import com.almetix.pdfservice.SignaturePosition;
import com.almetix.signature.commen.FileUtils;
import com.longmai.mtoken.k5.sof.SOF_K5AppLib;
import java.io.File;
import java.util.ArrayList;

@SuppressLint("NewApi")
public class IAppPDFActivity extends AbstractActionActivity<IAppPDFActivity, ViewerActivityController> implements AlmetixConstant
{
    private static final String TAG = "IAppPDFActivity";

	
	/**
	 * These statics are shared by all instances and are read by the coordinate conversion in
	 * saveVectorSignInField.
	 */
	public static float densityCoefficient; // DPI系数
	public static float actWidth = 0; // 实际宽高
	public static float actHeight = 0;
	public IView view;
	public PDFEditManager pdfEditManager;
	public boolean isVectorSign = false;
	
	public MyRectView rectView;
	private ViewGroup parentView;//父容器

    private Context context;

	ActivityMessageHandler helper = new ActivityMessageHandler(this);

	public boolean isSupportEbenT7Mode = false;
	protected String keySN;
	private boolean isReadOnly = false;
    private Toast toast2;
    /**
     * messageHandler is static, so it outlives any one activity instance.
     */
    static MessageHandler messageHandler;
	MyRectView previewRectView = null;
	
	private OnSignatureListener signatureListener;

    private String lastFilePath;

	
	/************************************************************************************
	 * 																					*
	 * 							手写签章及数字签名								    *
	 * 																					*
	 ************************************************************************************/
	public void doSaveSignByFieldNameInPage(final PDFHandWriteView view, final String fieldName, final int pageNo) {
		// The read-only build shows a toast and writes nothing.
		if (isReadOnly){
            Toast.makeText(context,"当前版本为只读版本...",Toast.LENGTH_SHORT).show();
            return;
        }
		// An empty drawing is ignored, so no blank stamp is ever inserted.
		if (view.isEmpty()) {
			return;
		}

		// pdfEditManager is created lazily here and in every other entry point, so these methods
		// can be called in any order.
		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(getIntent(), this,
					getController());
		}
		// Actual width and height are refreshed before the page handle is looked up, because
		// saveVectorSignInField reads the static actWidth and actHeight.
		pdfEditManager.setActWAndH();
		long pageHandle = pdfEditManager.getPageHandle(pageNo-1);
		// The signature is written only when hasField returns 0 for this page handle; any other
		// value just logs and leaves the document untouched.
		if (MuPdfDocument.hasField(pageHandle, fieldName) == 0) {
			long fieldHandle = pdfEditManager.hasFieldInDocument(fieldName);
			// The vector path is taken only for pen type 0 and only when T7 mode or vector signing
			// is on. Every other case is stored as an image.
			if (isSupportEbenT7Mode || isVectorSign){
				if (view.getPenType() == 0){//矢量签章
					saveVectorSignInField(view, fieldHandle,fieldName,pageNo);
				}else{//其他图片类型
					saveImageSignInField(view,fieldName,pageNo);
				}

			}else{
				saveImageSignInField(view,fieldName,pageNo);
			}
		}else{
			Log.d("tbz","no field in page");
		}
	}

	private void saveVectorSignInField(final PDFHandWriteView view, long fieldHandle,String fieldName,int pageNo){
		float[] rect = pdfEditManager.getFieldRect(fieldHandle);
		float fieldW = rect[2] - rect[0];
		float fieldH = rect[3] - rect[1];

		RectF rectF = view.getAdjustiveCoordinatesRect(1.0f);
		// The drawn stroke size is converted from view pixels to page units and then divided by
		// the field size. For example, a 200 px wide stroke with actWidth 600 on a 1200 px view is
		// 100 units; in a 100-unit field that gives a scale of 1.0.
		float scaleW = rectF.width() * IAppPDFActivity.actWidth / this.view.getWidth() / fieldW;
		float scaleH = rectF.height() * IAppPDFActivity.actHeight / this.view.getHeight() / fieldH;

		// The anchor is the bottom-left corner of the drawn area, with left as x and bottom as y.
		float dx = rectF.left;
		float dy = rectF.bottom;

		// 获取坐标信息
		String vector = view.getVertorInfo(this.view.getWidth(),
				IAppPDFActivity.densityCoefficient, getController().getZoomModel().getZoom(),
				IAppPDFActivity.actWidth, dx, dy, 0, 0, Math.max(scaleW, scaleH), 0);
		pdfEditManager.insertVectorInPage(fieldName,vector,pageNo);
		pdfEditManager.refreshDocument();
	}

	private void saveImageSignInField(final PDFHandWriteView view, String fieldName,int pageNo){
		String path = FileUtils.getPdfWriteImagePath();
		if (FileUtils.savePdfWriteImage(view, path)) {
			pdfEditManager.insertImageByFieldInPage(path,
					fieldName, false,pageNo);
		}
	}

	/************************************************************************************
	 * 																					*
	 * 							手写签章 通过位置								    *
	 * 																					*
	 ************************************************************************************/
	public void doSaveSignByPosition(PDFHandWriteView view, ArrayList<SignaturePosition> signaturePositions,float scale) {
		String path;
		if (view.isEmpty()) {
			return;
		}
		path = FileUtils.getPdfWriteImagePath();
		if (FileUtils.savePdfWriteImage(view, path)) {
			if (pdfEditManager == null) {
				pdfEditManager = new PDFEditManager(getIntent(), this,
						getController());
			}
			// Positions and scale are passed to the manager as given, and the document is
			// refreshed only after a successful image save.
			pdfEditManager.insertImageByPos(path, scale,
					signaturePositions);
			pdfEditManager.refreshDocument();
		}
	}
	
	/************************************************************************************
	 * 																					*
	 * 							手写签章 通过关键字								    *
	 * 																					*
	 ************************************************************************************/
	public void doSaveSignByText(PDFHandWriteView view, String text, float sp) {
		String path;
		if (view.isEmpty()) {
			return;
		}
		path = FileUtils.getPdfWriteImagePath();
		if (FileUtils.savePdfWriteImage(view, path)) {
			insertSignatureInText(path, text, sp);
		}
	}
	/************************************************************************************
	 * 																					*
	 * 							手写签章 通过服务器								    	*
	 * 																					*
	 ************************************************************************************/
	public void doSaveSignByServer(PDFHandWriteView view, String abbre) {
		String path;
		if (view.isEmpty()) {
			return;
		}
	
		path = FileUtils.getPdfWriteImagePath();
		if (FileUtils.savePdfWriteImage(view, path)) {
			if (pdfEditManager == null) {
				pdfEditManager = new PDFEditManager(getIntent(), this,
						getController());
			}
			// The final argument is true here, while the field-based image insert in
			// saveImageSignInField passes false.
			pdfEditManager.insertImageInField(path, abbre, true);
		}
	}

		
	public void showSignatureRect(KGSignature signature){
		// Any earlier highlight is removed first, so only one rectangle is shown at a time.
		removeAnnotRect();
		if (pdfEditManager == null){
			pdfEditManager = new PDFEditManager(getIntent(), this,
					getController());
		}
		
		float[] rect = pdfEditManager.getFieldRect(signature.getFieldHandle());
		// KGSignature page numbers are 1-based, but mapToPageRect takes a 0-based index.
		float[] l_t_r_b = mapToPageRect(signature.getPageNo() - 1, rect);
		float L = l_t_r_b[0];
		float T = l_t_r_b[1];
		float R = l_t_r_b[2];
		float B = l_t_r_b[3];
		
		// The highlight is padded by 5 on each side, and left and top are clamped at 0. With
		// HEIGHT alignment the horizontal margin is also subtracted from left before clamping.
		float left = (l_t_r_b[0] - 5) >= 0 ? l_t_r_b[0] - 5 : 0;
		if (getController().getBookSettings().pageAlign.equals(PageAlign.HEIGHT)) {
			left = (l_t_r_b[0] - 5 - getHorizontalMargin()) >= 0 ? l_t_r_b[0] - 5 - getHorizontalMargin() : 0;
		}
		float top = (l_t_r_b[1] - 5) >= 0 ? l_t_r_b[1] - 5 : 0;
		
		float right = l_t_r_b[2] + 5;
		float bottom = 5 + l_t_r_b[3];
		// This cast requires the viewer to be a GLView; another IView type throws
		// ClassCastException here.
		rectView = new MyRectView(this, left, top, right, bottom, false, ((GLView) view).getWidth(), ((GLView) view).getHeight());
		parentView.addView(rectView);
	}
	
	public ArrayList<KGSignature> getSignatures(int pageNo){
		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(getIntent(), this,
					getController());
		}
		ArrayList<KGSignature> signatureDetails = new ArrayList<KGSignature>();
		// A pageNo of -1 means scan every page. Page indexes passed to pdfEditManager are 0-based,
		// while KGSignature stores pageNo + 1.
		if (pageNo == -1){
			int pageCount = ((MuPdfDocument) ((DecodeServiceBase) getController().getDecodeService()).document).getPageCount();
			
			for (int i=0; i<pageCount; i++){
				long[] signatureFiles = pdfEditManager.getSignatureFieldInPage(i);
				 if (signatureFiles != null) {
						for (int j = 0; j < signatureFiles.length; j++) {
							long sig = MuPdfDocument.getSignature(signatureFiles[j]);
							// Only fields with a non-zero signature handle and the
							// adbe.pkcs7.detached subfilter are reported. Other signature types
							// are skipped silently.
							if(sig!=0&&pdfEditManager.getSignatureSubfilter(sig).equals("adbe.pkcs7.detached")){
								KGSignature signature = new KGSignature();
								signature.setFieldHandle(signatureFiles[j]);
								signature.setSignatureHandle(sig);
								signature.setPageNo(i + 1);
								float[] rect = pdfEditManager.getFieldRect(signatureFiles[j]);
								float[] l_t_r_b = mapToPageRect(i, rect);
								signature.setX(l_t_r_b[0]);
								signature.setY(l_t_r_b[1]);
								signature.setWidth(l_t_r_b[2] - l_t_r_b[0]);
								signature.setHeight(l_t_r_b[3] - l_t_r_b[1]);
								long widget = pdfEditManager.getAnnotInField(signatureFiles[j], i);
								String annotInfo = pdfEditManager.getAnnotInfo(widget);
								if (!TextUtils.isEmpty(annotInfo)){
									String[] split = pdfEditManager.parseAnnotInfo2String(annotInfo);
									// The key serial is read from the fourth element of the parsed
									// annotation info. It is left unset when there is no
									// annotation info.
									signature.setKeySN(split[3]);
							    }
								int[] byteRanges = pdfEditManager.getSignatureByteRange(sig);
								byte[] digest = pdfEditManager.getSignatureContent(sig);
								byte[] fileData = getByteFromRange(byteRanges);
								byte[] data = signTask.digest(fileData,fileData.length);
								// The stored content is checked against both the raw byte-range
								// data and its digest. Either check returning 0 marks the
								// signature valid and loads its certificate info.
								int originsign = verifySignature(fileData, digest);
								int digestsign = verifySignature(data, digest);
								if (originsign == 0 || digestsign == 0){
									signature.setCertInfo(signTask.getSignatureCertficateInfo(digest));
									signature.setVaild(true);
								}
								// Signatures that fail both checks are still added to the list,
								// with the valid flag left unset.
								signatureDetails.add(signature);
							}
							
						}
					}
				}
		}else{
			long[] signatureFiles = pdfEditManager.getSignatureFieldInPage(pageNo);
			 if (signatureFiles != null) {
					for (int j = 0; j < signatureFiles.length; j++) {
						long sig = MuPdfDocument.getSignature(signatureFiles[j]);
						if(sig!=0&&pdfEditManager.getSignatureSubfilter(sig).equals("adbe.pkcs7.detached")){
							KGSignature signature = new KGSignature();
							signature.setFieldHandle(signatureFiles[j]);
							signature.setSignatureHandle(sig);
							signature.setPageNo(pageNo + 1);
							float[] rect = pdfEditManager.getFieldRect(signatureFiles[j]);
							float[] l_t_r_b = mapToPageRect(pageNo, rect);
							signature.setX(l_t_r_b[0]);
							signature.setY(l_t_r_b[1]);
							signature.setWidth(l_t_r_b[2] - l_t_r_b[0]);
							signature.setHeight(l_t_r_b[3] - l_t_r_b[1]);
							long widget = pdfEditManager.getAnnotInField(signatureFiles[j], pageNo);
							String annotInfo = pdfEditManager.getAnnotInfo(widget);
							if (!TextUtils.isEmpty(annotInfo)){
								String[] split = pdfEditManager.parseAnnotInfo2String(annotInfo);
								signature.setKeySN(split[3]);
						    }
							int[] byteRanges = pdfEditManager.getSignatureByteRange(sig);
							byte[] digest = pdfEditManager.getSignatureContent(sig);
							byte[] fileData = getByteFromRange(byteRanges);
							byte[] data = signTask.digest(fileData,fileData.length);
							int originsign = verifySignature(fileData, digest);
							int digestsign = verifySignature(data, digest);
							if (originsign == 0 || digestsign == 0){
								signature.setCertInfo(signTask.getSignatureCertficateInfo(digest));
								signature.setVaild(true);
							}
							signatureDetails.add(signature);
						}
						
					}
				}
		}
			 
			return signatureDetails;
		}
	
	public void deleteSignature(long fieldHandle){
		if (pdfEditManager == null){
			pdfEditManager = new PDFEditManager(getIntent(), this, getController());
		}
		long sig = MuPdfDocument.getSignature(fieldHandle);
		// Only the last signature in the document may be deleted. Otherwise the listener gets
		// false with code 1 and nothing is removed.
		if (pdfEditManager.isLastSignature(sig)){
			int ret = pdfEditManager.deleteSignature(fieldHandle);
       	// Listener codes: 0 with true on success, -1 with false on failure. Other return values
       	// produce no callback.
       	if (signatureListener != null){
			if (ret == 0){
				signatureListener.onDelete(true, 0);
			}else if(ret == -1){
				signatureListener.onDelete(false, -1);
			}
		}
       }else{
    	   if (signatureListener != null){
    		   signatureListener.onDelete(false, 1);
    	   }
       }
      
	}
	
	public void verifySignature(int pageNo){
		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(getIntent(), this, getController());
		}
		long[] signatureFields = pdfEditManager.getSignatureFieldInPage(pageNo);
		if (signatureFields != null) {
			for (int j = 0; j < signatureFields.length; j++) {
				long sig = MuPdfDocument.getSignature(signatureFields[j]);
				if(sig!=0&&pdfEditManager.getSignatureSubfilter(sig).equals("adbe.pkcs7.detached")){
					int[] byteRanges = pdfEditManager.getSignatureByteRange(sig);
					byte[] digest =pdfEditManager.getSignatureContent(sig);
					byte[] fileData = getByteFromRange(byteRanges);
					byte[] data = signTask.digest(fileData,fileData.length);
					int originsign = verifySignature(fileData, digest);
					int digestsign = verifySignature(data, digest);
					// A field is marked invalid only when both the raw-data check and the digest
					// check fail. The display is then refreshed: the whole document for pageNo -1,
					// otherwise just that page.
					if (originsign != 0 && digestsign != 0){
						pdfEditManager.setSignatureInvalid(signatureFields[j], 1);
						if (pageNo == -1){
							pdfEditManager.refreshDocument();
						}else{
							pdfEditManager.refreshPage(pageNo);
						}
					}
				}
				
			}
		}
	}
	
	public void doSaveDigSignByPos(final String pfxPath, final String password, final String text, final int pageIndex, final float x, final float y, final float w, final float h, final DigSignCallBack callBack) {
		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(getIntent(), this,
					getController());
		}
		showSigningDialog();
		
		// Signing runs off the UI thread with the screen locked. Message 44 is sent only after a
		// successful insert, and 46 is sent on every path before unlocking.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				lockScreen();
				SignatureTask.getInstance().setMode(SignatureTask.SignMode.SOF);
				PFXUtil.getInstance(context).setPFXInfo(pfxPath, password);
				byte[] data = "123".getBytes();
				// The test signature only decides whether to continue; its bytes are not passed to
				// the insert call.
				byte[] result = SignatureTask.getInstance().sign(data);
				if (result != null){
					// This path assumes the activity was started with a data URI. A null intent
					// data throws inside the thread.
					String path = IAppPDFActivity.this.getIntent().getData().getPath();
					Message message = new Message();
					message.what = 44;
					pdfEditManager.insertSignatureSM2(text, pageIndex , x, y, w, h, path, "123456", null, 1,"", keySN);
					// The callback is invoked on the worker thread, not the UI thread.
					callBack.onFinish(true, null);
					helper.sendMessage(message);
				}else{
					callBack.onFinish(false, "签名失败");
				}

				helper.sendEmptyMessage(46);
				unLockScreen();
			}
		}).start();
	}
	
	public void doSaveDigSignByField(final String pfxPath, final String password, final String fieldName, final Bitmap bitmap,
			final DigSignCallBack callBack) {
		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(getIntent(), this,
					getController());
		}
		long fieldHandle = pdfEditManager.hasFieldInDocument(fieldName);
		// Without a matching field no thread starts and the callback reports failure at once.
		if (pdfEditManager.existFieldInDocument(fieldHandle)) {
			showSigningDialog();
			
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					lockScreen();
					SignatureTask.getInstance().setMode(SignatureTask.SignMode.SOF);
					PFXUtil.getInstance(context).setPFXInfo(pfxPath, password);
					byte[] data = "123".getBytes();
					byte[] result = SignatureTask.getInstance().sign(data);
					if (result != null) {
						String path = IAppPDFActivity.this.getIntent().getData().getPath();
						Message message = new Message();
						message.what = 44;
						String signpath = FileUtils.getPdfWriteImagePath();
						// The stamp bitmap is written as JPEG first; if saving fails, the callback
						// reports failure and nothing is inserted.
						if (FileUtils.saveImage(bitmap, signpath,
								Bitmap.CompressFormat.JPEG, null)) {
							pdfEditManager.insertSignature(signpath, fieldName, path , "123456", null, 1, keySN);
							callBack.onFinish(true, null);
							helper.sendMessage(message);
						}else {
							callBack.onFinish(false, "盖章图片保存失败");
						}
					}else{
						callBack.onFinish(false, "签名失败");
					}
				
					helper.sendEmptyMessage(46);
					unLockScreen();
				}
			}).start();
		}else{
			callBack.onFinish(false, "该文档没有签名域");
		}
	}
	
	public void doSaveDigitallySign(final String path , final String fieldName, 
			 final SOF_K5AppLib app_lib, final String appName) {
		// Below KitKat this method does nothing and gives no feedback.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			String pin = "123456";
			// 检查签名域
			if (pdfEditManager == null) {
				pdfEditManager = new PDFEditManager(getIntent(), this,
						getController());
			}
			long fieldHandle = pdfEditManager.hasFieldInDocument(fieldName);
			if (pdfEditManager.existFieldInDocument(fieldHandle)) {
				// When the image file at path is missing, nothing happens and no progress layout
				// is shown.
				if (new File(path).exists()) {
					showProgressLayout();
					new Thread(new Runnable() {
						@Override
						public void run() {
							lockScreen();
							byte[] data = "test".getBytes();
							byte[] sig = signTask.getP7SignatureDataByKey(app_lib, appName,data);
							if (sig != null) {
								String docPath = getIntent().getData()
										.getPath();
								Message message = new Message();
								message.what = 44;
								pdfEditManager.insertSignature(path, fieldName,
										docPath, pin, null, 1,keySN);
								helper.sendMessage(message);
							}else{
					        	Log.e(TAG, "getP7SignatureDataByKey is null");
							}
							helper.sendEmptyMessage(46);
							unLockScreen();
						}
					}).start();
				}
			}
		}
	}

	public void doSaveTFDigitallySign(final String text, final int page, final float x, final float y, final float signatureWidth, final float signatureHeight,
			final String userPwd, final String userName) {
		if(pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(getIntent(), this, getController());
		}
		showSigningDialog();

		new Thread(new Runnable() {

			@Override
			public void run() {
				lockScreen();
				// Debug mode is switched on for the shared SignatureTask instance, so it also
				// affects later signing calls.
				SignatureTask.getInstance().setDebug(true);
				byte[] data = "test".getBytes();
				byte[] sig = SignatureTask.getInstance().getTFSignData(data,userName,userPwd);
				if (sig != null) {
					String path = IAppPDFActivity.this.getIntent().getData().getPath();
					Message message = new Message();
					message.what = 44;
					pdfEditManager.insertSignatureSM2(text, page, x, y, signatureWidth, signatureHeight, path, "123456", null, 1,"", keySN);
					helper.sendMessage(message);
				}else {
					Log.e(TAG, "getTFSignData is null");
				}

				helper.sendEmptyMessage(46);
				unLockScreen();
			}
		}).start();
	}

	public void doSaveTFDigitallySign(final Bitmap bitmap, final String fieldName,
			final String userPwd, final String userName) {
		if(pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(getIntent(), this, getController());
		}
		long fieldHandle = pdfEditManager.hasFieldInDocument(fieldName);
		if (pdfEditManager.existFieldInDocument(fieldHandle)) {
			showSigningDialog();

			new Thread(new Runnable() {

				@Override
				public void run() {
					lockScreen();
					SignatureTask.getInstance().setDebug(true);
					byte[] data = "test".getBytes();
					byte[] sig = SignatureTask.getInstance().getTFSignData(data,userName,userPwd);
					if (sig != null) {
						String path = IAppPDFActivity.this.getIntent().getData().getPath();
						Message message = new Message();
						message.what = 44;
						String signpath = FileUtils.getPdfWriteImagePath();
						// If the image cannot be saved, no error is reported beyond the missing
						// message 44.
						if (FileUtils.saveImage(bitmap, signpath,
								Bitmap.CompressFormat.JPEG, null)) {
							pdfEditManager.insertSignature(signpath, fieldName, path , "123456", null, 1, keySN);
							helper.sendMessage(message);
						}
					}else{
						Log.e(TAG, "getTFSignData is null");
					}

					helper.sendEmptyMessage(46);
					unLockScreen();
				}
			}).start();
		}
	}

	
	// 保存手写签章   返回boolean
	public boolean doSavePDFHandWriteViewImage(PDFHandWriteView view, String savePath){
		boolean result = false;
		// An empty drawing returns false without writing any file.
		if (view.isEmpty()) {
			return false;
		}
		 result = FileUtils.savePdfWriteImage(view, savePath);
		return result;
	}

	/**
	 * signTask is static and shared by all instances, and it is also used by the verify paths
	 * above.
	 */
	private static SignTask signTask = new SignTask();

	/**
	 * The SignatureTask mode chooses the signer: SOF mode uses SignatureTask, any other mode uses
	 * the static signTask.
	 */
	public static  byte[] pdfSignature(byte[] data){
		if (SignatureTask.getInstance().getMode() == SignatureTask.SignMode.SOF){
			byte[] sig = SignatureTask.getInstance().sign(data);
			return sig;
		}
		byte[] sig = signTask.getP7SignatureData(data);
		return sig;
	}

	/**
	 * The length must follow the same mode rule as pdfSignature, so the reserved size matches
	 * whichever signer produces the data.
	 */
	public static int getPDFSignatureLength(){
		if (SignatureTask.getInstance().getMode() == SignatureTask.SignMode.SOF){
			return SignatureTask.getInstance().getLength();

		}
		return signTask.getLength();
	}

	public void doSaveBDESign(PDFHandWriteView view) {
		if (view.isEmpty()) {
			return ;
		}
		// The image is saved first; the path is kept in lastFilePath and getCertificate is called
		// only if saving succeeds.
		if (FileUtils.savePdfWriteImage(view, FileUtils.getPdfWriteImagePath())) {
			lastFilePath = FileUtils.getPdfWriteImagePath();
			getCertificate();
		}
	}
}
