package com.almetix.iapppdf.ui.viewer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;
import com.almetix.iapppdf.common.settings.types.PageAlign;
import com.almetix.iapppdf.company.common.BitmapUtil;
import com.almetix.iapppdf.company.common.AlmetixConstant;
import com.almetix.iapppdf.company.imagecontrol.PDFEditManager;
import com.almetix.iapppdf.core.DecodeServiceBase;
import com.almetix.iapppdf.droids.mupdf.codec.MuPdfDocument;
import com.almetix.iapppdf.emdev.ui.AbstractActionActivity;
import com.almetix.iapppdf.ui.viewer.viewers.GLView;
import com.almetix.iapppdf.ui.viewer.views.AdjustableSizeEditText;
import com.almetix.iapppdf.ui.viewer.views.AreaView;
import com.almetix.iapppdf.ui.viewer.views.MyCombox;
import com.almetix.iapppdf.ui.viewer.views.MyRectView;
import com.almetix.pdfservice.Annotation;
import com.almetix.signature.commen.FileUtils;

@SuppressLint("NewApi")
public class IAppPDFActivity extends AbstractActionActivity<IAppPDFActivity, ViewerActivityController> implements AlmetixConstant {

	public PDFEditManager pdfEditManager;

	private ViewGroup parentView;
	private View overlayView;
	public IView view;
	private Button deleteButton;
	public MyRectView rectView;
	public long currAnnotation;
	public int insertPageNo;
	static UiHandler uiHandler;
	public static String userName = "admin";
	private Toast toast;
	private Toast promptToast;
	private PDFHandWriteView handWriteView;
	private LayoutInflater inflater;
	private AdjustableSizeEditText sizeEditText;
	private MyCombox combox;
	
	/** 页信息 */
	public static float densityCoefficient;//密度系数
	public static float imagezoom; // 缩放系数
	public static float actWidth;
	public static float actHeight;

	@SuppressWarnings("deprecation")
	private void showNoteEditRect(final PDFEditManager pdfEditManager, final int pageNo, float[] rect) {
		final float width = rect[2] - rect[0];
		final float height = rect[3] - rect[1];
		float[] rectPage = mapToPageRect(pageNo, rect);

		float rectLeft;
		float rectTop;
		float rectRight;
		float rectBottom;


		if (!getController().getBookSettings().pageAlign.equals(PageAlign.HEIGHT)) {
			// The frame is padded by 5 pixels on every side and its top-left is kept at or above
			// zero; with height alignment the horizontal page margin is also subtracted so the
			// frame lines up with the page.
			rectLeft = (rectPage[0] - 5 >= 0) ? rectPage[0] - 5 : 0;
		}
		else {
			rectLeft = (rectPage[0] - 5 - this.getHorizontalMargin() >= 0) ? rectPage[0] - 5 - this.getHorizontalMargin() : 0;
		}

		rectTop = (rectPage[1] - 5 >= 0) ? rectPage[1] - 5 : 0;
		rectRight = rectPage[2] + 5;
		rectBottom = rectPage[3] + 5;

		final float left = rectLeft;
		final float top = rectTop;
		final float right = rectRight;
		final float bottom = rectBottom;

		this.noteRectView = new MyRectView(IAppPDFActivity.this, left, top, right, bottom, false, ((GLView)this.view).getWidth(),
				((GLView)this.view).getHeight());
		parentView.addView(this.noteRectView);
		parentView.addView(overlayView);
		overlayView.setVisibility(View.VISIBLE);
		// The action buttons sit two 32-pixel widths left of the frame's right edge, pinned to 2
		// when that would go negative and to the view's right edge when the frame overflows it.
		float offsetLeft = right - 2 * 32;
		if (offsetLeft < 0) {
			offsetLeft = 2;
		}
		else if (right > this.view.getWidth()) {
			offsetLeft = this.view.getWidth() - 2 * 32;
		}
		// The buttons go three 48-pixel rows above the frame when that fits; otherwise they go
		// just below its top, for example a top of 100 gives bottom - 86.
		float offsetTop = (top - 3 * 48) >= 0 ? top - 3 * 48 : bottom - 2 * 48 + 10;
		this.setActionViewPosition(false, offsetLeft, offsetTop);

		this.noteRectView.setClickable(true);
		deleteButton.bringToFront();

		final float anchorTop = rectTop;
		View.OnTouchListener onTouchListener = new View.OnTouchListener() {
			private int lastRawX;//触点初始x位置
			private int lastRawY = 0;//触点初始y位置
			private int startX;
			private int startY;
			int tp = 0, bm = 0, lt = 0, rt = 0;

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					this.lastRawX = (int) motionEvent.getRawX();//获取触点x坐标
					this.lastRawY = (int) motionEvent.getRawY();//获取触点y坐标
					this.startX = this.lastRawX;
					this.startY = this.lastRawY;
					break;
				case MotionEvent.ACTION_MOVE:
					int moveX = (int) motionEvent.getRawX();
					int moveY = (int) motionEvent.getRawY();
					int dx = moveX - this.lastRawX;
					int dy = moveY - this.lastRawY;
					// The view is moved by the delta since the last event, then the last position
					// is stored, so the drag follows the finger step by step.
					tp = view.getTop() + dy;
					bm = view.getBottom() + dy;
					lt = view.getLeft() + dx;
					rt = view.getRight() + dx;
					view.layout(lt, tp, rt, bm);
					// 保存坐标
					this.lastRawX = (int) motionEvent.getRawX();
					this.lastRawY = (int) motionEvent.getRawY();
					break;
				case MotionEvent.ACTION_UP:
					// The preview and action overlay are removed before the position is committed,
					// so each drag ends with no rectangle left on screen.
					IAppPDFActivity.this.parentView.removeView(IAppPDFActivity.this.noteRectView);
					IAppPDFActivity.this.parentView.removeView(IAppPDFActivity.this.overlayView);
					IAppPDFActivity.this.hideOverlay();
					// The drop point is the rectangle's original left/top plus the finger's total
					// travel, converted to page coordinates; getInsertXY also sets insertPageNo to
					// the page under the drop point.
					float[] xy = IAppPDFActivity.this.getInsertXY(this.lastRawX + left - this.startX, this.lastRawY + anchorTop - this.startY, true,
							pageNo);
					// A note may only move within its own page; a drop on another page is refused
					// with a prompt and nothing is updated.
					if (insertPageNo == pageNo) {
						// Clamps the new origin so the whole annotation stays on the page, for
						// example with actWidth 600 and width 50 an x of 580 becomes 550.
						if (xy[0] <= 0) {
							xy[0] = 0;
						}
						else if (xy[0] + width > actWidth) {
							xy[0] = actWidth - width;
						}
						if (xy[1] <= 0) {
							xy[1] = 0;
						}
						else if (xy[1] + height > actHeight) {
							xy[1] = actHeight - height;
						}
						pdfEditManager.updateAnnotRect(currAnnotation, pageNo, xy[0], xy[1]);
					}
					else {
						Toast.makeText(IAppPDFActivity.this, getString(getResId("move_note_propmt", "string")), Toast.LENGTH_SHORT).show();
					}
				}
				// Returning false lets the click handling of the clickable rectangle still see the
				// events.
				return false;
			}
		};

		this.noteRectView.setOnTouchListener(onTouchListener);
	}
	
	@SuppressLint("NewApi") 
	private void setActionViewPosition(boolean isHide, float left,
			float top) {
		if (!isHide) {
			this.overlayView.setVisibility(View.VISIBLE);
			this.overlayView.setX(left);
			this.overlayView.setY(top);
		}
	}
	public void showAnnotRect(Annotation annotInfo) {
		// Any earlier highlight is removed first, so only one annotation frame is shown at a time.
		removeAnnotRect();
		float[] rect = MuPdfDocument.getAnnotRect(annotInfo.getAnnotHandle());
		// getPageNo is 1-based while mapToPageRect takes a 0-based index.
		float[] rectPage = mapToPageRect(Integer.valueOf(annotInfo.getPageNo()) - 1, rect);
		float rectLeft, rectTop, rectRight, rectBottom;
		rectLeft = rectPage[0];
		rectTop = rectPage[1];
		rectRight = rectPage[2];
		rectBottom = rectPage[3];

		String annotSubType = MuPdfDocument.getAnnotSubType(annotInfo.getAnnotHandle());
		// Only Text and Sound annotations get the 5 pixel padding; other annotations are framed at
		// their exact rectangle.
		if (annotSubType.equals("Text") || annotSubType.equals("Sound")) {
			if (!getController().getBookSettings().pageAlign.equals(PageAlign.HEIGHT)) {
				rectLeft = (rectPage[0] - 5 >= 0) ? rectPage[0] - 5 : 0;
			}
			else {
				rectLeft = (rectPage[0] - 5 - this.getHorizontalMargin() >= 0) ? rectPage[0] - 5 - this.getHorizontalMargin() : 0;
			}

			rectTop = (rectPage[1] - 5 >= 0) ? rectPage[1] - 5 : 0;
			rectRight = rectPage[2] + 5;
			rectBottom = rectPage[3] + 5;
		}

		rectView = new MyRectView(IAppPDFActivity.this, rectLeft, rectTop, rectRight, rectBottom, false, ((GLView)this.view).getWidth(),
				((GLView)this.view).getHeight());
		parentView.addView(rectView);
	}

	public void removeAnnotRect() {
		if (rectView != null) {
			parentView.removeView(rectView);
			rectView = null;
		}
	}

	@SuppressWarnings("deprecation")
	private void showSignRect(final PDFEditManager pdfEditManager, final int pageNo, float[] rect, boolean isMove) {

		final float width = rect[2] - rect[0];
		final float height = rect[3] - rect[1];
		float[] rectPage = mapToPageRect(pageNo, rect);

		float rectLeft, rectTop, rectRight, rectBottom;
		rectLeft = rectPage[0];
		rectTop = rectPage[1];
		rectRight = rectPage[2];
		rectBottom = rectPage[3];

		this.previewRectView = new MyRectView(IAppPDFActivity.this, rectLeft, rectTop, rectRight, rectBottom, true, ((GLView)this.view).getWidth(),
				((GLView)this.view).getHeight());
		parentView.addView(this.previewRectView);
		isShowRectView = true;

		parentView.addView(overlayView);
		overlayView.setVisibility(View.VISIBLE);
		float offsetLeft = rectRight - 2 * 32;
		if (offsetLeft < 0) {
			offsetLeft = 2;
		}
		else if (rectRight > this.view.getWidth()) {
			offsetLeft = this.view.getWidth() - 2 * 32;
		}
		float offsetTop = (rectTop - 3 * 48) >= 0 ? rectTop - 3 * 48 : rectBottom - 2 * 48 + 10;
		this.setActionViewPosition(false, offsetLeft, offsetTop);

		this.previewRectView.setClickable(true);
		deleteButton.bringToFront();
		View.OnTouchListener onTouchListener = new View.OnTouchListener() {
			private int lastRawX;//触点初始x位置
			private int lastRawY;//触点初始y位置
			private int startX, startY;
			private int upRawX;
			private int upRawY = 0;
			int tp = 0, bm = 0, lt = 0, rt = 0;
			boolean isAction = false;

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					this.lastRawX = (int) motionEvent.getRawX();//获取触点x坐标
					this.lastRawY = (int) motionEvent.getRawY();//获取触点y坐标
					Log.d("rect", "lastX : " + this.lastRawX + ", lastY : " + this.lastRawY);
					this.startX = this.lastRawX;
					this.startY = this.lastRawY;
					break;
				case MotionEvent.ACTION_MOVE:
					// When isMove is false the signature frame is only a preview: dragging does
					// nothing and release just dismisses it.
					if (isMove) {
						int moveX = (int) motionEvent.getRawX();
						int moveY = (int) motionEvent.getRawY();
						int dx = moveX - this.lastRawX;
						int dy = moveY - this.lastRawY;
						tp = view.getTop() + dy;
						bm = view.getBottom() + dy;
						lt = view.getLeft() + dx;
						rt = view.getRight() + dx;
						view.layout(lt, tp, rt, bm);
						// 保存坐标
						this.lastRawX = (int) motionEvent.getRawX();
						this.lastRawY = (int) motionEvent.getRawY();
					}
					break;
				case MotionEvent.ACTION_UP:
					this.upRawX = (int) motionEvent.getRawX();
					this.upRawY = (int) motionEvent.getRawY();
					Log.d("rect", "lastX1 : " + this.upRawX + ", lastY1 : " + this.upRawY);
					// Total distance from press to release; under 3 pixels it counts as a tap, and
					// a tap never moves the signature.
					float d = (float) Math.sqrt(Math.abs(this.upRawX - this.startX) * Math.abs(this.upRawX - this.startX)
							+ Math.abs(this.upRawY - this.startY) * Math.abs(this.upRawY - this.startY));
					if (d < 3.0) {
						this.isAction = false;
					}
					else {
						this.isAction = true;
					}
					Log.d("rect", "d : " + d);
					IAppPDFActivity.this.previewRectView.setVisibility(View.GONE);
					IAppPDFActivity.this.hideOverlay();
					if (isMove) {
						// Uses the saved last move position rather than the release point, so the
						// committed position matches where the frame was last drawn.
						float[] xy = IAppPDFActivity.this.getInsertXY(this.lastRawX + rectLeft - this.startX, this.lastRawY + rectTop - this.startY,
								true, pageNo);
						if (insertPageNo == pageNo) {
							if (this.isAction) {
								if (xy[0] <= 0) {
									xy[0] = 0;
								}
								else if (xy[0] + width > actWidth) {
									xy[0] = actWidth - width;
								}
								if (xy[1] <= 0) {
									xy[1] = 0;
								}
								else if (xy[1] + height > actHeight) {
									xy[1] = actHeight - height;
								}
								pdfEditManager.updateSignatureRect(currAnnotation, pageNo, xy[0], xy[1]);
								this.isAction = false;
							}
						}
						else {
							Toast.makeText(IAppPDFActivity.this, getString(getResId("move_note_propmt", "string")), Toast.LENGTH_SHORT).show();
						}
					}
					IAppPDFActivity.this.parentView.removeView(IAppPDFActivity.this.overlayView);
					IAppPDFActivity.this.parentView.removeView(IAppPDFActivity.this.previewRectView);
					isShowRectView = false;
				}
				return false;
			}
		};

		this.previewRectView.setOnTouchListener(onTouchListener);
	}

   /**
    * Walks every page and sets or clears the read-only bit on each matching annotation.
    * Synchronized so two calls cannot interleave flag reads and writes on the same annotations.
    */
   private synchronized void setAnnotationsReadOnlyFlag(boolean isReadOnly, String annotSubType, String annotType) {
		MuPdfDocument doc = (MuPdfDocument)((DecodeServiceBase) getController().getDecodeService()).document;
		int pageCount = getController().getDocumentModel().getPageCount();
		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(this.getIntent(), this, getController());
		}

		for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
			// 根据页索引获取页句柄
			long curPageHandle = pdfEditManager.getPageHandle(pageIndex);
			// 获取批注长度
			long[] paraAnnotations;
			// An empty subtype and empty type select every annotation on the page; a non-empty
			// subtype takes priority over the type filter.
			if (annotSubType.equals("")) {
				if (annotType.equals("")) {
					paraAnnotations = MuPdfDocument.getAllAnnotations(curPageHandle);
				} else {
					paraAnnotations = MuPdfDocument.getAllAnnotationsBySubType(curPageHandle, annotType);
				}
			} else {
				paraAnnotations = MuPdfDocument.getAnnotations(curPageHandle, annotSubType);
			}

			for (int i = 0; i < paraAnnotations.length; ++i) {
				// 根据页句柄以及属性下标获取批注句柄
				long annoHandle = paraAnnotations[i];
				// 获取批注标志
				int flag = MuPdfDocument.getAnnotFlag(annoHandle);
				if (isReadOnly) {
					// 只读标志
					if ((flag & 1 << 7) == 0) {
						// 设置批注标志
						MuPdfDocument.setAnnotFlag(annoHandle, flag | 1 << 7);
						MuPdfDocument.updatePage(doc.getDocumentHandle(), pageIndex);
					}
				} else {
					if ((flag & 1 << 7) == 1 << 7) {
						// XOR clears bit 7 only because the branch above has just proven it is
						// set; on an unset bit XOR would set it instead.
						MuPdfDocument.setAnnotFlag(annoHandle, flag ^ 1 << 7);
						MuPdfDocument.updatePage(doc.getDocumentHandle(), pageIndex);
					}
				}
			}
		}
	}

	public void setAllAnnotationsOnlyRead(boolean isReadOnly) {
		setAnnotationsReadOnlyFlag(isReadOnly, "", "");
	}

	public void setAnnotationsOnlyRead(boolean isReadOnly, String annotSubType) {
		setAnnotationsReadOnlyFlag(isReadOnly, annotSubType, "");
	}

	/**
	 * Codes 1 to 4 map to annotation type names; any other code leaves the type empty, which makes
	 * the call apply to all annotations.
	 */
	public void setAnnotationsOnlyRead(boolean isReadOnly, int annotType) {
		String type = "";
		switch (annotType){
			case 1:
				type = "Stamp";
				break;
			case 2:
				type = "Text";
				break;
			case 3:
				type = "Sign";
				break;
			case 4:
				type = "Sound";
				break;
			default:
				break;
		}
		setAnnotationsReadOnlyFlag(isReadOnly, "", type);
	}
	
	///////////////////////// 手写面板相关方法
	private Context context;
	private AreaView areaView;
	
	/**
	 * 打开区域手写
	 */
	 public void openAreaHandwrite(Context context) {
		 this.openAreaHandwrite(context, null, null, null, null, 0, 0);
	 }
	 
	 public void openAreaHandwrite(Context context, Drawable leftHandle, Drawable topHandle, Drawable rightHandle, Drawable bottomHandle, int handleWidth, int handleHeight) {
		 // A read-only session refuses to open the handwriting area.
		 if (this.isReadOnly) {
	    		Toast.makeText(context, "当前版本为只读版本...", Toast.LENGTH_SHORT).show();
	    		return;
	    	}
		 
		 // Only one area view is kept; an earlier one is detached before it is replaced.
		 if (this.areaView != null) {
			 this.parentView.removeView(this.areaView);
		 }
		 this.areaView = new AreaView(context, this.view.getView(), this.view.getWidth(), this.view.getHeight());
		 
		 // Custom resize handles apply only when all four are given, and a custom size only when
		 // both dimensions are non-zero.
		 if (leftHandle != null && topHandle != null && rightHandle != null && bottomHandle != null) {
			 this.areaView.setResizeDrawable(leftHandle, topHandle, rightHandle, bottomHandle);
		 }
		 if (handleWidth != 0 && handleHeight != 0) {
			 this.areaView.setResizeDrawableSize(handleWidth, handleHeight);
		 }
		 
		 this.parentView.addView(this.areaView);
	 }
	 
	 private void saveHandWriteArea(PDFHandWriteView mHandWriteView, boolean isSign, boolean hasText, EditText editText) {
			RectF arearect = this.areaView.getFloatFrameRect();
			RectF recf = mHandWriteView.getAdjustiveCoordinatesRect(1);
			if (this.pdfEditManager == null) {
				this.pdfEditManager = new PDFEditManager(this.getIntent(), this, getController());
			}
			this.updatePageInfo();// 获取PDF信息
			// The 4-pixel offset compensates for the area frame border; page index 0 is only a
			// start value, and insertPageNo ends up as the page under the point.
			float[] xy = this.getInsertXY(arearect.left - 4, arearect.top - 4, true, 0);
			// 矫正坐标
			float zoomW = actWidth / this.view.getWidth();
			float tempW = arearect.width() * zoomW;
			float tempH = arearect.height() * zoomW;

			// Writing is saved as a vector only in vector or EBEN T7 mode with pen type 0 and no
			// text or signature; every other case saves a JPEG image.
			if ((!this.isVectorSign && !this.isSupportEbenT7Mode) || hasText || isSign || mHandWriteView.getPenType() != 0) {
				String imagePath = FileUtils.getPdfWriteImagePath();
				Bitmap mBmpImage = mHandWriteView.exportToBitmapArea(recf);
				boolean isSuccess = false;
				if (hasText && editText != null) {
					Bitmap mBmpText = BitmapUtil.getTextBitmap(editText);
					// Text is combined with the watermarked handwriting into one image; the text
					// field is cleared after saving so it is not inserted twice.
					mBmpImage = BitmapUtil.addWaterMark(mBmpImage);
					Bitmap mBmpGroup = BitmapUtil.groupBitmap(mBmpImage, mBmpText);
					isSuccess = FileUtils.saveImage(mBmpGroup, imagePath, Bitmap.CompressFormat.JPEG, null);
					BitmapUtil.recycle(mBmpGroup);
					editText.setText(""); // 清空文本
				}
				else {
					isSuccess = FileUtils.saveImage(mBmpImage, imagePath, Bitmap.CompressFormat.JPEG, null);
				}
				// Nothing is inserted if the image could not be written.
				if (isSuccess) {
					if (isSign) {
						this.pdfEditManager.insertImageToSignature(imagePath, insertPageNo, xy[0], xy[1], tempW / imagezoom, tempH
								/ imagezoom, userName);
					}
					else {
						this.pdfEditManager.insertImageByPos(imagePath, insertPageNo, xy[0], xy[1], tempW / imagezoom, tempH
								/ imagezoom, userName);
					}
				}
			}
			else {
				float vectorW = recf.width() * zoomW;
				float vectorH = recf.height() * zoomW;
				String vInfo = mHandWriteView.getVertorInfo(this.view.getWidth(), densityCoefficient,
						imagezoom, actWidth,
						recf.left, recf.bottom, 0,
						0, Math.max(vectorW / tempW, vectorH / tempH), 0);
				this.pdfEditManager.insertVectorByPos(vInfo, insertPageNo, xy[0], xy[1], tempW / imagezoom, tempH / imagezoom,
						userName, "");
				this.pdfEditManager.refreshPage(insertPageNo);
			}
			// Handwriting is cleared after every save attempt, including a failed image save.
			mHandWriteView.doClearHandwriteInfo();
		}

	  /**
	    * 关闭区域手写离
	    */
	   public void closeAreaHandwrite(){
		   if (this.areaView == null) {
			   return;
		   }
		   this.parentView.removeView(this.areaView);
	   }
	   /**
	    * 保存区域位置
	    */
	   public void closeAreaHandwrite(PDFHandWriteView view, boolean isSign, EditText etSign){
		   if (this.areaView == null) {
			   return;
		   }
		   // Empty handwriting is discarded without saving, and this variant saves only when the
		   // text field is non-empty.
		   if (!view.isEmpty()) {
			   if (etSign != null && etSign.getText().length() != 0) {
				   this.saveHandWriteArea(view, isSign, true, etSign);
			   }
		   }
		 this.parentView.removeView(this.areaView);
	   }

	   /**
	    * 保存区域位置
	    */
	   public void closeAreaHandwrite(PDFHandWriteView view, boolean isSign){
		   if (this.areaView == null) {
			   return;
		   }
		   if (!view.isEmpty()) {
			   this.saveHandWriteArea(view, isSign, false, null);
		   }
		 this.parentView.removeView(this.areaView);
	   }

	public boolean hasFieldInDocument(String fieldName) {
		if (this.pdfEditManager == null) {
			this.pdfEditManager = new PDFEditManager(this.getIntent(), this, getController());
		}

		long handle = this.pdfEditManager.hasFieldInDocument(fieldName);
		return this.pdfEditManager.existFieldInDocument(handle);
	}
	   
       private void saveImageSignInField(PDFHandWriteView handWriteView, String signFieldName){
    	   String path = FileUtils.getPdfWriteImagePath();
    	   if (FileUtils.savePdfWriteImage(handWriteView, path)) {
   			this.pdfEditManager.insertImageInField(path, signFieldName, false);
   		}
       }

       public void doSaveImageSignByHandle(Bitmap bitmap, String signFieldName) {
   		if (this.pdfEditManager == null) {
   			this.pdfEditManager = new PDFEditManager(this.getIntent(), this, getController());
   		}
   		// Page size values are refreshed before the field is looked up and the image inserted.
   		this.pdfEditManager.setActWAndH();
   		long signatureHandle = this.pdfEditManager.hasFieldInDocument(signFieldName);
   		if (this.pdfEditManager.existFieldInDocument(signatureHandle)) {
   			String imgPath = FileUtils.getPdfWriteImagePath();
   			FileUtils.saveImage(bitmap, imgPath, Bitmap.CompressFormat.JPEG, null);
   			this.pdfEditManager.insertImageInField(imgPath, signFieldName, false);
   		}
   	}
	   
   private void saveVectorSignInField(PDFHandWriteView handWriteView, long handle, String signFieldName){
	   float[] fieldValues = this.pdfEditManager.getFieldRect(handle);

       float width =  (fieldValues[2] - fieldValues[0]);
       float height =  (fieldValues[3] - fieldValues[1]);
       float sw, sh;
		RectF rectF = handWriteView.getAdjustiveCoordinatesRect(1);

		// Scale of the drawing, converted from screen to page units, relative to the field size;
		// the larger of the two ratios keeps the vector inside the field.
		sw = rectF.width() * actWidth / this.view.getWidth() / width;
		sh = rectF.height() * actHeight / this.view.getHeight() / height;

		String vectorsign = handWriteView.getVertorInfo(this.view.getWidth(), densityCoefficient, this.getController().getZoomModel().getZoom(), actWidth, rectF.left,
		rectF.bottom,
				0, 0, Math.max(sw, sh), 0);
		this.pdfEditManager.insertVector(signFieldName, vectorsign);
		this.pdfEditManager.refreshDocument();
   }

	public void doSaveSignByFieldName(PDFHandWriteView handWriteView, String signFieldName) {
		if (this.isReadOnly) {
			Toast.makeText(context, "当前版本为只读版本...", Toast.LENGTH_SHORT).show();
			return;
		}
		if (handWriteView.isEmpty()) {
			return;
		}
		if (this.pdfEditManager == null) {
			this.pdfEditManager = new PDFEditManager(this.getIntent(), this, getController());
		}
		this.pdfEditManager.setActWAndH();
		// The signature is inserted only when the named field exists; otherwise the call does
		// nothing.
		long handle = this.pdfEditManager.hasFieldInDocument(signFieldName);
		if (this.pdfEditManager.existFieldInDocument(handle)) {
			// Vector saving applies only to pen type 0 in vector or EBEN T7 mode; all other pens
			// save an image into the field.
			if ((this.isSupportEbenT7Mode || this.isVectorSign) && handWriteView.getPenType() == 0) {
				saveVectorSignInField(handWriteView, handle, signFieldName);
			}
			else {
				saveImageSignInField(handWriteView, signFieldName);
			}
		}
	}
	   
	   public boolean isVectorSign = false;
	   ActivityHandler  helper = new ActivityHandler(this);
	   public boolean isSupportEbenT7Mode = false; // 判断当前是否为EBENT7环境
	   private boolean isReadOnly = false;
	   
	   ImageView imageView = null;
	   MyRectView previewRectView = null;
	   MyRectView noteRectView = null;
	   public boolean isShowRectView = false;
}
