package com.almetix.iapppdf.ui.viewer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;
import com.almetix.iapppdf.common.settings.SettingsManager;
import com.almetix.iapppdf.common.settings.types.BookRotationType;
import com.almetix.iapppdf.company.common.CommonMethodAndStringUtil;
import com.almetix.iapppdf.company.common.AlmetixConstant;
import com.almetix.iapppdf.company.imagecontrol.PDFEditManager;
import com.almetix.iapppdf.company.signature.SignTask;
import com.almetix.iapppdf.core.DecodeServiceBase;
import com.almetix.iapppdf.core.codec.OutlineLink;
import com.almetix.iapppdf.droids.mupdf.codec.MuPdfDocument;
import com.almetix.iapppdf.emdev.ui.AbstractActionActivity;
import com.almetix.iapppdf.ui.viewer.views.MyCombox;
import com.almetix.iapppdf.ui.viewer.views.MyRectView;
import com.almetix.pdfservice.Annotation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class IAppPDFActivity extends AbstractActionActivity<IAppPDFActivity, ViewerActivityController> implements AlmetixConstant {
	private Context context;
	public boolean canLockScreen = false;

	ActivityHandler helper = new ActivityHandler(this);

	private MyCombox comboBox;
	private boolean isReadOnly = false;

	/**
	 * The annotation time is stamped as yyyyMMddHHmmss in local time. A null annotation is a
	 * no-op.
	 */
	public void doSaveTextAnnot(Annotation baseAnnotVo, float fX, float fY) {
		if (isReadOnly) {
			Toast.makeText(context, "当前版本为只读版本...", Toast.LENGTH_SHORT).show();
			return;
		}

		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(this.getIntent(), this, this.getController());
		}
		if (baseAnnotVo != null) {
			Date myDate = new Date(System.currentTimeMillis());
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			final String mydatetimef = sdf.format(myDate);
			pdfEditManager.insertAnnotByPos(baseAnnotVo.getAuthorName(),
					baseAnnotVo.getAnnoContent(), insertPageNo, fX, fY, mydatetimef);
		}
	}

	/**
	 * In read-only mode this posts message 47 to the handler instead of toasting directly. The
	 * sound is inserted at insertPageNo, which must be set beforehand.
	 */
	public void doSaveSoundAnnot(Annotation annot, float fX, float fY) {
		if (isReadOnly) {
			Message msg = new Message();
			msg.what = 47;
			helper.sendMessage(msg);
			return;
		}

		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(this.getIntent(), this, this.getController());
		}

		pdfEditManager.insertSoundByPosNew(FILEDIR_PATH + "/tempsounds/" + annot.getUnType(), insertPageNo, fX, fY, annot.getAuthorName(), annot.getSoundData(),
				(int) annot.getSoundRate(), (int) annot.getSoundChannels(), (int) annot.getSoundBitspersample());
	}

	/**
	 * Updates the content only if an annotation still exists at the stored page and position. The
	 * update targets the handle carried by textAnnot, not the handle just looked up. getPageNo,
	 * getX and getY must be numeric strings, or parsing throws.
	 */
	public void doUpdateTextAnnotation(Annotation textAnnot) {
		if (textAnnot != null) {
			if (pdfEditManager == null) {
				pdfEditManager = new PDFEditManager(this.getIntent(), this, this.getController());
			}
			int pageNo = Integer.parseInt(textAnnot.getPageNo());
			float posXT = Float.parseFloat(textAnnot.getX());
			float posYT = Float.parseFloat(textAnnot.getY());
			long fieldHandle = pdfEditManager.getAnnotHandle(pageNo, posXT, posYT);
			if (pdfEditManager.existFieldInDocument(fieldHandle)) {
				pdfEditManager.updateAnnotContent(textAnnot.getAnnotHandle(), textAnnot.getAnnoContent());
			}
		}
	}

	/**
	 * Finds the annotation again by page and position, then deletes it and redraws the current
	 * page, not necessarily the annotation's own page.
	 */
	public void doDeleteTextAnnotation(Annotation textAnnot){
		if (textAnnot != null) {
			if (pdfEditManager == null) {
				pdfEditManager = new PDFEditManager(this.getIntent(), this, this.getController());
			}
			int nPageNo = Integer.parseInt(textAnnot.getPageNo());
			float fX = Float.parseFloat(textAnnot.getX());
			float fY = Float.parseFloat(textAnnot.getY());

			long fieldHandle = pdfEditManager.getAnnotHandle(nPageNo, fX, fY);
			if (pdfEditManager.existFieldInDocument(fieldHandle)) {
				pdfEditManager.deleteOneSignature(fieldHandle);
				pdfEditManager.refreshPage(this.getCurrentPageNo());
			}
		}
	}

	/**
	 * filePath must not be null; an empty path is skipped.
	 */
	public void doCloseSoundAnnot(String filePath){
		if (!filePath.equals("")) {
			File f = new File(filePath);
			if (f.exists()) {
				f.delete();
			}
		}
	}

	/**
	 * Removes the sound file only after the annotation has been found and deleted, so the file is
	 * kept if the lookup fails.
	 */
	public void doDeleteSoundAnnot(Annotation textAnnot, String filePath){
		if (textAnnot != null) {
			if (pdfEditManager == null) {
				pdfEditManager = new PDFEditManager(this.getIntent(), this, this.getController());
			}
			int nPageNo = Integer.parseInt(textAnnot.getPageNo());
			float fX = Float.parseFloat(textAnnot.getX());
			float fY = Float.parseFloat(textAnnot.getY());

			long fieldHandle = pdfEditManager.getAnnotHandle(nPageNo, fX, fY);
			if (pdfEditManager.existFieldInDocument(fieldHandle)) {
				pdfEditManager.deleteOneSignature(fieldHandle);
				pdfEditManager.refreshPage(this.getCurrentPageNo());
				if (!TextUtils.isEmpty(filePath)) {
					File f = new File(filePath);
					if (f.exists()) {
						f.delete();
					}
				}
			}
		}
	}

	public static int offset = 0;

	/**
	 * Hashes only the first size bytes of content. size must not exceed content.length.
	 */
	private static byte[] sha1Digest(byte[] content, int size) {
		MessageDigest sha1 = null;
		try {
			sha1 = MessageDigest.getInstance("SHA1");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		sha1.update(content, 0, size);
		return sha1.digest();
	}

	/**
	 * Replaces any existing file at path with dataBytes. I/O errors are only printed, so the
	 * caller cannot tell whether the write succeeded.
	 */
	private static void writeBytesToFile(byte[] dataBytes, String path) {
		File file;
		FileOutputStream fileOutputStream;
		try {
			file = new File(path);
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			fileOutputStream = new FileOutputStream(file);
			fileOutputStream.write(dataBytes);
			fileOutputStream.flush();
			fileOutputStream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Writes each byte as exactly two uppercase hex digits; the & 0xFF stops negative bytes from
	 * sign-extending. Example: (byte) 0x0A becomes "0A" and (byte) 0xF3 becomes "F3".
	 */
	private static String bytesToHex(byte[] src, int size) {
		StringBuffer buf = new StringBuffer();
		for (int index = 0; index < size; index++) {
			int value = src[index] & 0xFF; // byte to int
			String hv = Integer.toHexString(value);
			if (hv.length() == 1) {
				hv = '0' + hv;
			}
			buf.append(hv.toUpperCase());
		}
		return buf.toString();

	}

	/**
	 * Keeps the offset in a static so it outlives this call, then sends the SHA-1 of dataBytes
	 * upstream as uppercase hex inside a JSON object whose "id" is "bde". A 20-byte digest becomes
	 * 40 hex characters.
	 */
	public static void setPDFSignatureRangeMix(int offset, byte[] dataBytes) {
		IAppPDFActivity.offset = offset;
		// 使用SHA1算法摘要
		byte[] digestBytes = sha1Digest(dataBytes, dataBytes.length);
		try {
			JSONObject value = new JSONObject();
			value.put("id", "bde");
			value.put("digest", bytesToHex(digestBytes, digestBytes.length));
			sendDataToServer(value.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds the byte span a detached signature covers: the file minus the gap that holds the
	 * signature. range is {start1, length1, start2, length2}; each pair is an offset and a byte
	 * count, not an end index. Example: {0, 100, 300, 50} yields bytes 0..99 then 300..349, 150
	 * bytes in all. Needs at least four entries, and each pair must lie inside the file, or
	 * write() throws.
	 */
	public byte[] getByteFromRange(int[] range) {
		ByteArrayOutputStream result = new ByteArrayOutputStream(4096);

		try {
			// Reads the whole file into memory first, so every range pair is an offset into the
			// file as it is on disk. If the file cannot be opened or read, the method still
			// returns whatever was gathered, possibly an empty array.
			FileInputStream inputStream = new FileInputStream(this.getIntent().getData().getPath());

			ByteArrayOutputStream out = new ByteArrayOutputStream(4096);
			byte[] temp = new byte[1024 * 4];
			int size = 0;
			while ((size = inputStream.read(temp)) != -1) {
				out.write(temp, 0, size);
			}
			inputStream.close();
			out.close();

			byte[] dataBytes = out.toByteArray();
			result.write(dataBytes, range[0], range[1]);
			result.write(dataBytes, range[2], range[3]);
			result.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result.toByteArray();
	}

	private static SignTask signTask = new SignTask();

	/**
	 * signTask is static and shared, so the data and signature set here are seen by every
	 * instance. Two verifications running at once can overwrite each other's inputs before
	 * verifyP7SignData reads them.
	 */
	public int verifySignature(byte[] digestBytes, byte[] signatureBytes) {
		signTask.setFileData(digestBytes);
		signTask.setSignatureData(signatureBytes);
		return signTask.verifyP7SignData();
	}

	/**
	 * Restores free rotation only if the screen was locked, then clears the flag so a second call
	 * does nothing.
	 */
	public void unLockScreen() {
		if (canLockScreen) {
			SettingsManager.setBookRotation(this.getController().getBookSettings(), BookRotationType.UNSPECIFIED);
			canLockScreen = false;
		}
	}

	public void showToastText(int duration, int resId, Object... args) {
		Toast.makeText(getApplicationContext(), getResources().getString(resId, args), duration).show();
	}

	public void showToastText(int duration, String shortText) {
		Toast.makeText(getApplicationContext(), shortText, duration).show();
	}

	public OutlineLink getCurrentOutline() {
		return this.getController().getCurrentOutline();
	}

	public List<OutlineLink> getOutlineList() {
		List<OutlineLink> oulineLinkLis = ((DecodeServiceBase) this.getController().getDecodeService()).getOutline();
		return oulineLinkLis;
	}

	public void gotoOutlineItem(OutlineLink link) {
		this.getController().gotoOutlineItem(link);
	}

	/**
	 * Counts annotations matching type on every page, using 0-based page indexes.
	 */
	protected int getAnnotationCount(String type) {
		int pageNum = this.getController().getDocumentModel().getPageCount();
		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(this.getIntent(), this, this.getController());
		}
		int cnt = 0;
		for (int i = 0; i < pageNum; i++) {
			long ph = pdfEditManager.getPageHandle(i);
			long[] ah = MuPdfDocument.getAnnotations(ph, type);
			cnt += ah.length;

		}
		return cnt;
	}

	@SuppressLint("SimpleDateFormat")
	public boolean hasNewAnnotInPage(int pageNo, String signer, long checkTime) {
		boolean ret = false;
		Date referDate = new Date(checkTime);
		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(this.getIntent(), this, this.getController());
		}
		long ph = pdfEditManager.getPageHandle(pageNo - 1);
		long[] ah;
		if (signer.equals("")) {
			ah = MuPdfDocument.getAllAnnotations(ph);
		} else {
			ah = MuPdfDocument.getAnnotations(ph, signer);
		}
		for (int i = 0; i < ah.length; i++) {
			String strDate = "";
			try {
				strDate = CommonMethodAndStringUtil.formatDateTime(MuPdfDocument.getAnnotCreateTime(ah[i]));
				java.text.SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date thisDate = df.parse(strDate);
				ret = referDate.before(thisDate);
			} catch (ParseException e) {
				e.printStackTrace();
				ret = false;
			}
		}

		return ret;
	}

	@SuppressLint("SimpleDateFormat")
	public boolean hasNewAnnot(String signer, long checkTime) {
		boolean ret = false;
		Date referDate = new Date(checkTime);
		ArrayList<Annotation> AnnotationList = getAnnotationsForList(signer, "");

		Iterator<Annotation> annoIt = AnnotationList.iterator();
		while (annoIt.hasNext()) {
			Annotation at = annoIt.next();
			try {
				String strDate = at.getCreateTime();
				java.text.SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date thisDate = df.parse(strDate);
				ret = referDate.before(thisDate);
			} catch (ParseException e) {
				e.printStackTrace();
				ret = false;
				continue;
			}
		}

		return ret;
	}

	/**
	 * An empty signer with an empty subType lists every annotation, an empty signer with a subType
	 * filters by subType, and a non-empty signer ignores subType. Only Postil, Text, Sign, Stamp
	 * and Sound are kept. Page numbers stored on the results are 1-based.
	 */
	protected ArrayList<Annotation> getAnnotationsForList(String signer, String subType) {
		ArrayList<Annotation> annotArrayList = new ArrayList<Annotation>();
		int pageNum = this.getController().getDocumentModel().getPageCount();
		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(this.getIntent(), this, this.getController());
		}
		for (int i = 0; i < pageNum; i++) {
			long ph = pdfEditManager.getPageHandle(i);
			long[] ah;
			if (signer.equals("")) {
				if (subType.equals("")) {
					ah = MuPdfDocument.getAllAnnotations(ph);
				} else {
					ah = MuPdfDocument.getAllAnnotationsBySubType(ph, subType);
				}

			} else {
				ah = MuPdfDocument.getAnnotations(ph, signer);
			}
			Log.v("IAppPDFActivity", "getAnnotationsForList length = " + ah.length);
			for (int j = 0; j < ah.length; j++) {
				String strSubType = MuPdfDocument.getAnnotSubType(ah[j]);
				String info = MuPdfDocument.getAnnotInfo(ah[j]);
				Log.d("Kevin", "List getAnnotInfo : " + info + " , " + strSubType);
				String[] arrString = new String[3];
				String authorName = "";
				if (!TextUtils.isEmpty(info)) {
					if (pdfEditManager == null) {
						pdfEditManager = new PDFEditManager(this.getIntent(), this, this.getController());
					}
					arrString = pdfEditManager.parseAnnotInfo2String(info);
					// The author parsed from the info string takes priority; the annotation's own
					// author is the fallback when the info string is empty or its author part is
					// blank.
					authorName = arrString[1];
				}
				if (strSubType.equals("Postil") || strSubType.equals("Text") || strSubType.equals("Sign") || strSubType.equals("Stamp") || strSubType.equals("Sound")) {

					Annotation annot = new Annotation();
					if (strSubType.equals("Text")) {
						annot.setAnnoContent(MuPdfDocument.getAnnotText(ah[j]));
					}
					if (!authorName.equals("")) {
						annot.setAuthorName(authorName);
					} else {
						annot.setAuthorName(MuPdfDocument.getAnnotAuthor(ah[j]));
					}
					annot.setPageNo(String.valueOf(i + 1));
					annot.setStyleName(strSubType);
					annot.setCreateTime(CommonMethodAndStringUtil.formatDateTime(MuPdfDocument.getAnnotCreateTime(ah[j])));
					annot.setAnnotId(MuPdfDocument.getAnnotId(ah[j]));
					annotArrayList.add(annot);
				}
			}
		}

		return annotArrayList;
	}

	protected ArrayList<Annotation> getAnnotationNewList(int nAnnType) {
		return getAnnotationNewList(userName, nAnnType);
	}

	/**
	 * Types 1 to 4 map to Stamp, Text, Sign and Sound. Any other value leaves the filter empty,
	 * which means no subtype filtering.
	 */
	protected ArrayList<Annotation> getAnnotationNewList(String signer, int nAnnType) {
		String filterType = "";
		switch (nAnnType) {
		case 2: // 获取文本类型
			filterType = "Text";
			break;
		case 1: // 获取图章类型
			filterType = "Stamp";
			break;
		case 3: // 获取签名类型
			filterType = "Sign";
			break;
		case 4: // 获取语音
			filterType = "Sound";
			break;
		}
		return getAnnotationsForList(signer, filterType);
	}

	protected ArrayList<Annotation> getAnnotationList(int nAnnType) {
		return getAnnotationList(userName, nAnnType);
	}

	protected ArrayList<Annotation> getAnnotationList(String signer, int nAnnType) {
		String filterType = "";
		switch (nAnnType) {
		case 2: // 获取文本类型
			filterType = "Text";
			break;
		case 1: // 获取图章类型
			filterType = "Stamp";
			break;
		case 3: // 获取签名类型
			filterType = "Sign";
			break;
		case 4: // 获取语音
			filterType = "Sound";
			break;
		}
		return collectAnnotations(signer, filterType);
	}

	/**
	 * Synchronized so that lists built concurrently through the same pdfEditManager do not
	 * interleave. Unlike getAnnotationsForList, it also re-checks the subtype when a signer is
	 * given and fills in the rectangle, the handle and any sound or vector data.
	 */
	private synchronized ArrayList<Annotation> collectAnnotations(String signer, String subType) {
		MuPdfDocument dh = (MuPdfDocument) (((DecodeServiceBase) this.getController().getDecodeService()).document);
		ArrayList<Annotation> annotArrayList = new ArrayList<Annotation>();
		int pageNum = dh.getPageCount();
		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(this.getIntent(), this, this.getController());
		}
		for (int i = 0; i < pageNum; i++) {
			long ph = pdfEditManager.getPageHandle(i);
			long[] ah;
			if (signer.equals("")) {
				if (subType.equals("")) {
					ah = MuPdfDocument.getAllAnnotations(ph);
				} else {
					ah = MuPdfDocument.getAllAnnotationsBySubType(ph, subType);
				}

			} else {
				ah = MuPdfDocument.getAnnotations(ph, signer);
			}
			Log.v("IAppPDFActivity", "length = " + ah.length);
			for (int j = 0; j < ah.length; j++) {
				String strSubType = "";
				strSubType = MuPdfDocument.getAnnotSubType(ah[j]);

				if (subType.equals("") || strSubType.equals(subType)) {
					String info = MuPdfDocument.getAnnotInfo(ah[j]);
					Log.d("Kevin", "getAnnotInfo : " + info + " , " + strSubType);
					String authorName = "";
					if (!TextUtils.isEmpty(info)) {
						if (pdfEditManager == null) {
							pdfEditManager = new PDFEditManager(this.getIntent(), this, this.getController());
						}
						String[] arrString = pdfEditManager.parseAnnotInfo2String(info);
						authorName = arrString[1];
					}
					if (strSubType.equals("Postil") || strSubType.equals("Text") || strSubType.equals("Sign") || strSubType.equals("Stamp") || strSubType.equals("Sound")) {
						Annotation annot = new Annotation();
						if (strSubType.equals("Text")) {
							annot.setAnnoContent(MuPdfDocument.getAnnotText(ah[j]));
						} else if (strSubType.equals("Sound")) {
							annot.setSoundRate(MuPdfDocument.getAnnotSoundRate(ah[j]));
							annot.setSoundChannels(MuPdfDocument.getAnnotSoundChannels(ah[j]));
							annot.setSoundBitspersample(MuPdfDocument.getAnnotSoundBitspersample(ah[j]));
							byte[] bs = MuPdfDocument.getAnnotSoundRaw(ah[j]);
							annot.setSoundData(bs);
						} else {
							// Sign and Stamp entries use vector data when present. Otherwise the
							// content becomes a file path under signaturePath, built from the
							// annotation type.
							String vector = MuPdfDocument.getAnnotVerctorData(ah[j]);
							Log.v("Kevin", "vector = " + vector);
							if (!TextUtils.isEmpty(vector)) {
								annot.setAnnoContent(vector);
							} else {
								String strFilePath = MuPdfDocument.getAnnotType(ah[j]);
								annot.setAnnoContent(signaturePath + strFilePath);
								annot.annotSignature = null;
							}
						}

						if (!authorName.equals("")) {
							annot.setAuthorName(authorName);
						} else {
							annot.setAuthorName(MuPdfDocument.getAnnotAuthor(ah[j]));
						}
						annot.setCurDateTime(CommonMethodAndStringUtil.formatDateTime(MuPdfDocument.getAnnotModifyTime(ah[j])));
						annot.setPageNo(String.valueOf(i + 1));
						annot.setStyleName(strSubType);
						annot.setUnType(MuPdfDocument.getAnnotType(ah[j]));
						Log.d("Kevin", "getAnnotType : " + MuPdfDocument.getAnnotType(ah[j]));
						// The rectangle is taken as {x0, y0, x1, y1}, so width = x1 - x0 and
						// height = y1 - y0. Example: {10, 20, 110, 70} gives width 100 and height
						// 50.
						float[] mupdfRect = MuPdfDocument.getAnnotRectToUser(ph, ah[j]);
						annot.setX(String.valueOf(mupdfRect[0]));
						annot.setY(String.valueOf(mupdfRect[1]));
						annot.setWidth(String.valueOf(mupdfRect[2] - mupdfRect[0]));
						annot.setHeight(String.valueOf(mupdfRect[3] - mupdfRect[1]));
						annot.setAnnotHandle(ah[j]);
						annot.setAnnotId(MuPdfDocument.getAnnotId(ah[j]));
						annot.setAuthorId("");
						annot.setCreateTime(CommonMethodAndStringUtil.formatDateTime(MuPdfDocument.getAnnotCreateTime(ah[j])));
						annotArrayList.add(annot);
					}
				}
			}
		}

		return annotArrayList;
	}

	public static String signaturePath = FILEDIR_PATH + "/tempsignatures/";

	public static String userName = "admin";

	public int insertPageNo;

	static MessageHandler messageHandler;

	public PDFEditManager pdfEditManager;

	MyRectView rectView = null;

	/**
	 * Applies to every page using 0-based page indexes.
	 */
	protected void setAllAnnotationsVisible(boolean bVisible) {
		MuPdfDocument dh = (MuPdfDocument) (((DecodeServiceBase) this.getController().getDecodeService()).document);
		int pageNum = dh.getPageCount();
		for (int i = 0; i < pageNum; i++) {
			MuPdfDocument.setAllAnnotVisibleInPage(dh.getDocumentHandle(), i, bVisible);
		}
	}

	protected void setAllFieldVisibleInPage(String fieldType, boolean bVisible) {
		MuPdfDocument dh = (MuPdfDocument) (((DecodeServiceBase) this.getController().getDecodeService()).document);
		int pageNum = dh.getPageCount();
		for (int i = 0; i < pageNum; i++) {
			MuPdfDocument.setAllFieldVisibleInPage(dh.getDocumentHandle(), i, fieldType, bVisible);
		}
	}

	/**
	 * Flag 0 shows the annotation; bit 1 (value 2) hides it. Annotations with no author from
	 * either source are left unchanged. Each page is refreshed so the change appears.
	 */
	protected void setAnnotationsVisible(boolean bVisible, String signer) {
		MuPdfDocument dh = (MuPdfDocument) (((DecodeServiceBase) this.getController().getDecodeService()).document);
		int pageNum = dh.getPageCount();
		if (pdfEditManager == null) {
			pdfEditManager = new PDFEditManager(this.getIntent(), this, this.getController());
		}
		for (int i = 0; i < pageNum; i++) {
			long ph = pdfEditManager.getPageHandle(i);
			long[] ah = MuPdfDocument.getAnnotations(ph, signer);
			for (int j = 0; j < ah.length; j++) {
				String info = MuPdfDocument.getAnnotInfo(ah[j]);
				String authorName = "";
				if (!TextUtils.isEmpty(info)) {
					authorName = pdfEditManager.parseAnnotInfo2String(info)[1];
				}
				if (authorName.equals("")) {
					authorName = MuPdfDocument.getAnnotAuthor(ah[j]);
				}
				if (!authorName.equals("")) {
					if (bVisible) {
						MuPdfDocument.setAnnotFlag(ah[j], 0);
					} else {
						MuPdfDocument.setAnnotFlag(ah[j], (1 << 1));
					}

				}
			}
			pdfEditManager.updatePage(i);
		}
	}

}
