/*
 * Wraps one native PDF document handle. Both constructors open the document natively, from a file
 * path or from an in-memory buffer, with a storage size taken from app settings, and pass the
 * returned handle to the base class, which keeps it as documentHandle. The instance methods add 1
 * to the reader's zero-based page indices because the native layer numbers pages from 1. The many
 * static native declarations take raw handles (document, page, annotation, field, signature)
 * explicitly, so the handle from getDocumentHandle is the state shared across them. freeDocument
 * passes that handle to the native free call.
 */
package com.almetix.iapppdf.droids.mupdf.codec;

import android.graphics.RectF;
import android.util.Log;

import com.almetix.iapppdf.common.settings.AppSettings;
import com.almetix.iapppdf.core.codec.AbstractCodecDocument;
import com.almetix.iapppdf.core.codec.CodecPage;
import com.almetix.iapppdf.core.codec.CodecPageInfo;
import com.almetix.iapppdf.core.codec.OutlineLink;
import com.almetix.pdfservice.Attachment;

import java.util.ArrayList;
import java.util.List;

public class MuPdfDocument extends AbstractCodecDocument
{
	/**
	 * This is the only format constant declared here, and it is meant for the format argument of
	 * open or openFromBuffer.
	 */
	public static final int FORMAT_PDF = 0;

	/**
	 * Opens by file path. The storage setting is shifted left 20 bits, so a setting of 64 becomes
	 * 67,108,864. The shifted value stays within int range only for settings below 2048.
	 */
	MuPdfDocument(MuPdfContext context, int format, String fileName, String password, String[] keys)
	{
		super(context, open(AppSettings.current().getPdfStorageSize() <<20, format, fileName, password, keys));
		// A null fileName is logged as the text "null", because string concatenation converts it.
		Log.d("pdf",AppSettings.current().getPdfStorageSize()+"");
		Log.d("pdf",format+"");
		Log.d("pdf",fileName+"");
	}

	/**
	 * Works like the path constructor but opens from a byte array, using the same shifted storage
	 * size.
	 */
	MuPdfDocument(MuPdfContext context, int format, byte[] buffer, String password, String[] keys)
	{
		super(context, openFromBuffer(AppSettings.current().getPdfStorageSize() <<20, format, buffer, password, keys));
	}

	/**
	 * 获取文档的目录信息
	 */
	@Override
	public List<OutlineLink> getOutline()
	{
		// A new MuPdfOutline is built on every call and reads the outline from the current handle,
		// so nothing is cached here.
		return new MuPdfOutline().getOutline(documentHandle);
	}


	/**获取页码对应的PDF页面
	 * @param pageIndex 页码,从0开始
	 */
	@Override
	public CodecPage getPage(int pageIndex)
	{
		// Native pages are numbered from 1, so index 0 requests native page 1.
		return MuPdfPage.createPage(documentHandle, pageIndex + 1);
	}

	/**获取PDF的页数
	 */
	@Override
	public int getPageCount()
	{
		return getPageCount(documentHandle);
	}

	@Override
	public CodecPageInfo getPageInfo(int pageIndex)
	{
		CodecPageInfo pageInfo = new CodecPageInfo();
		// The native call fills pageInfo and returns -1 on failure. In that case the caller gets
		// null instead of a partly filled object. The page index is shifted to one-based, as in
		// getPage.
		if (getPageInfo(documentHandle, pageIndex + 1, pageInfo) == -1)
		{
			return null;
		}
		// Adding 360 before the remainder folds rotations into 0 to 359. For example, -90 becomes
		// 270 and 450 becomes 90, while a value below -360 would still come out negative.
		pageInfo.rotation = (pageInfo.rotation + 360) % 360;
		return pageInfo;
	}

	@Override
	protected void freeDocument()
	{
		free(documentHandle);
	}

	/**
	 * Converts a point in page units into fractions of the page size, written back into rect. Only
	 * rect.left and rect.top are read, and all four edges are set from them, so the result is a
	 * zero-size rect at that point. page goes to the native getPageInfo unchanged, so it must
	 * already be the one-based number used there.
	 */
	static void normalizeRect(long document, int page, RectF rect, int sourceType)
	{
		// When the low four bits of sourceType are all clear, the rect is zeroed and no page
		// lookup happens. For example, 0x10 takes this path and 0x11 does not.
		if((sourceType & 0xF) == 0)
		{
			rect.left = 0;
			rect.right = 0;
			rect.top = 0;
			rect.bottom = 0;
			return;
		}

		CodecPageInfo pageInfo = new CodecPageInfo();
		// The rotation here is read raw, not folded into 0 to 359 as getPageInfo(int) does.
		getPageInfo(document, page, pageInfo);
		// left and top are copied first because rect.left and rect.top are overwritten before
		// rect.right and rect.bottom are computed from them.
		float left = rect.left;
		float top = rect.top;
		// For pages rotated by 90 or 270 degrees width and height are swapped.
		if (((pageInfo.rotation / 90) % 2) != 0)
		{
			// rotation / 90 is odd for 90 (1) and 270 (3) but even for 180 (2). A raw -90 gives
			// -1, which is also nonzero, so it takes the swapped path. With width 600, height 800,
			// rotation 90 and point (150, 200), x is 150 / 800 = 0.1875 and y is 1 - 200 / 600,
			// about 0.667.
			rect.left = left / (float)pageInfo.height;
			rect.right = left / (float)pageInfo.height;
			// Subtracting from 1 flips the vertical axis, so top 0 maps to 1.0 and a top equal to
			// the full page extent maps to 0.
			rect.bottom = 1.0f - top / (float)pageInfo.width;
			rect.top = 1.0f - top / (float)pageInfo.width;
		}
		else
		{
			// Unrotated example: width 600, height 800 and point (150, 200) give x = 0.25 and y =
			// 1 - 0.25 = 0.75.
			rect.left = left / (float)pageInfo.width;
			rect.right = left / (float)pageInfo.width;
			rect.bottom = 1.0f - top / (float)pageInfo.height;
			rect.top = 1.0f - top / (float)pageInfo.height;
		}
	}

	/*     find the MuPDFAnnot by x and y */
	public static native long getAnno(long doc, float x, float y);
	// get annot by rect
	public static native long getAnnoByRect(long doc, float x, float y,float annotWidth, float annotHeight);
	public static native void encryptionDocument(long document,String passwrod);
	/* find the MuPDFAnnot of a field */
	public static native long getAnnotInField(long page_indx, long field);

	/**
	 * 判断pdf文档是否修改过
	 */
	public static native int isDocumentModified(long doc);

	/**
	 * 判断pdf文档是否修复过
	 */
	public static native int isDocumentDamaged(long doc);

	/**
	 * Returns the handle the path constructor hands to the base class. storageSize arrives already
	 * shifted, as computed in the constructors.
	 */
	public static native long open(int storageSize, int format, String fileName, String password, String[] keyArray);
	/* get page count */
	private static native int getPageCount(long doc);
	/**
	 * Package-private so both getPageInfo(int) and normalizeRect can call it. It fills pageInfo
	 * for a one-based page number and signals failure with -1, as checked above.
	 */
	static native int getPageInfo(long doc, int pageNum, CodecPageInfo pageInfo);
	public static native long openPage(long doc, int pageNum);
	public static native void freePage(long pageIndex);
	/**
	 * This is the call freeDocument makes with documentHandle.
	 */
	public static native void free(long doc);
	public static native void updatePage(long doc, int page);
	public static native long[] getFieldsIndocument(long pageIndex);

	public static native void updateAnnot(long document, String annotInfo);

	public static native long openFromBuffer(int storageSize, int format, byte[] buffer, String password, String[]keyArray);

	/* modify the pdf*/
	public static native long save(long doc);
	public static native Object[] getDataNameArr(long pageIndex);
	public static native long[] getSignatureInRect(long pageIndex, int index,float x ,float y);

	public static native long[] getFieldsInPage(long pageIndex, String key);

	public static native int[] getPageNumbersWithFieldName(long doc, String fieldName);

	public static native long hasField(long doc, String key);

	public static native long hasFieldInDocument(long doc, String key);

	public static native long saveAs(long doc, String fileName);

	public static native long insertLineByPos(long doc, int page_num,long annotPageIndex,float x_offset, float y_offset, float isPdf, float width, String uuid, String author, String saveDate);
	public static native long insertRectByPos(long doc, int page_num,long annotPageIndex,float x_offset, float y_offset, float isPdf, float width, String uuid, String author, String saveDate);

	public static native String insertAnnotByPos(long doc, int xyisPdf, long annot, float width, float height, String uuid, String author, String saveDate, String annotType, String id, String text);
	public static native String insertVectorByPos(long doc, int page_num,long annotPageIndex,float x_offset, float y_offset, float isPdf, float width,String author,
												  String uuid, String data, String color, String saveDate, boolean isFillLine, String int_color);
	public static native String insertVectorByPosForNew(long doc, int page_num,long annotPageIndex,float x_offset, float y_offset, float isPdf, float width,String author,
												  String uuid, String data, String color, String saveDate, boolean isFillLine, String int_color);
	public static native String insertQuadpoints(long doc, int page_num, long annotPageIndex, String annotType, String uuid, String author, String saveDate,
												 float[] quadPoints, float red, float green, float blue);
	//插入mark（手写）数据
	public static native String insertImageByPos(long doc, int page_num,long annotPageIndex,float x_offset, float y_offset, float width, float height,String data,String author,String uuid,String color,String saveDate,String int_color);

	public static native String insertPNGImageByPos(long doc, int page_num, long annotPageIndex, float x_offset, float y_offset, float width, float height,
									   String data, String author, String uuid, String color, String saveDate, String int_color);
	public static native long insertImageByPosWithPNG(long doc, int page_num, long annotPageIndex, float x_offset, float y_offset, float width, float height, int right, int bottom, String data, String color, String saveDate, String int_color, byte[] m_data, int length, String int_color1);
	public static native void updateImageRect(long doc, long annotPageIndex,int page_num,float width,float height);
	public static native void updateVector(long doc, long annotPageIndex,int page_num,String annotInfo);
	public static native void updateVector(long doc, long annotPageIndex,int page_num,String annotInfo,String int_color);
	public static native void deleteAnnotWithAuthor(long doc, String uuid, String author);

	/* find the signature and modify the field*/
	public static native long getSignature(long doc);

	public static native long[] getAnnotSignatures(long doc, String key);

	//获取文档中所有的注释
	public static native long[] getAllAnnotations(long doc);
	//按子类型获取文档中所有的注释
	public static native long[] getAllAnnotationsBySubType(long doc, String subType);

	//获取注释
	public static native long[] getAnnotations(long doc, String key);
	//获取注释
	public static native long[] getAnnotationsByRect(long doc, float x, float y,float annotWidth, float annotHeight);
    //根据文档和页码获取相应位置的注释数组
	public static native long[] getAnnoInArea(long page, float x, float y,float width,float height);

	public static native String getAnnotInfo(long annot);

	public static native void setAnnotFlag(long annot, int flag);
	public static native int getAnnotFlag(long annot);

	public static native String getAnnotText(long annot);

	public static native int getAnnotSoundChannels(long annot);
	public static native int getAnnotSoundBitspersample(long annot);
	public static native int getAnnotSoundRate(long annot);
	public static native byte[] getAnnotSoundRaw(long annot);
	public static native String getAnnotSubType(long annot);
	public static native String getAnnotSoundData(long annot);
	public static native float[] getAnnotRectToUser(long annot,long pageIndex);
	public static native float[] getAnnotRect(long annot);
	public static native void updateAnnotRect(long annot,long pageIndex,int page_num,float width, float height);
	public static native String getAnnotCreateTime(long annot);
	public static native String getAnnotModifyTime(long annot);
	public static native String getAnnotType(long annot);
	public static native String getAnnotId(long annot);
	public static native String getAnnotAuthor(long annot);
	public static native String getAnnotVerctorData(long annot);

	/**
	 * 解析矢量数据
	 * @param annot
	 */
	public static native byte[] getAnnotVerctorDataByte(long annot);
	public static native void setAllAnnotVisibleInPage(long doc, int page_num, boolean isVisible);
	public static native void setAllFieldVisibleInPage(long doc, int page_num, String fieldName, boolean isVisible);
	public static native void deleteImage(long doc, String id);
	public static native void deleteOneImage(long annot);

	//签章
	public static native int getSignatureByteRange(long doc)[];
	public static native String getSignatureSubfilter(long doc);
	public static native byte[] getSignatureContent(long doc);
	public static native void addAttachment(long doc, byte[] data, String fileName);//追加附件
	public static native void deleteAttachment(long doc, int index);//删除附件
	public static native ArrayList<Attachment> getAttachments(long doc);//获取附件
	public static native int getPageRotate(long signature);
	public static native String getAnnotProtectedContent(long annot);
	public static native int getCheckFieldState(long signature);
	/**
	 * 是否已签名
	 */
	public static native int hasSigned(long signature);
	/**
	 * 删除签名
	 */
	public static native void deleteSignature(long doc,long signature);
	/**
	 * 插入声音注释
	 */
	public static native long insertSoundByPosNew(long doc,int page_index, long annot, float x, float y, String annotId, String uuid, byte[] soundFilePath, int channel, int bitspersample, int rate, String author,
			String saveDate);
	/**
	 * 设置域内容
	 */
	public static native long setFieldContentNew(long doc, String fieldName, String fieldValue);
	public static native boolean getSignFlag(long signature);

	public static native long getFieldInRect(long doc, int page_num, float x, float y);
	public static native float[] getFieldRect(long annot);
	public static native int getFieldType(long annot);
	public static native long[] getSignatureFieldInPage(long doc,int index);
	public static native int getFieldContentType(long annot);
	public static native String getFieldContent(long annot);
	public static native String getFieldContentFormat(long annot);
	public static native void setSignatureInvalid(long doc, long signature, int n);
	public static native void setFieldContent(long doc,long annot,String content);

	public static native void setFieldEditContent(long signature,long annot,String content,int count);
	public static native void setCheckFieldState(long doc, int index,long annot);

	public static native boolean isLastSignature(long doc, long signature);
	public static native long   insertSignature(long doc,int page_num,long annotPageIndex,float x_offset, float y_offset, float isPdf, float width, String  uuid, String author, String saveDate,String id,
			String insertImagePath,String imageType,byte[]image,int length,String fieldName);

	public static native long insertKGSignatureByPos(long doc,int page_num,	float x_offset,float y_offset,float width,float height,String description,String saveDate,String annot_style,String signatureFieldName);
	public static native long insertImageToSignature(long doc,int page_num,long annot, float x_offset,float y_offset,float width,float height,String imgPath,String description,String saveDate,String signatureFieldName,String annotStyle);

	//插入空白页的方法
	public static native long insertBlankPage(long doc, int pageNum);

	/**
	 * Exposes the raw handle so callers can pass it to the static native methods above. It is the
	 * same handle that freeDocument passes to free.
	 */
	public long getDocumentHandle()
    {
        return documentHandle;
    }

}
