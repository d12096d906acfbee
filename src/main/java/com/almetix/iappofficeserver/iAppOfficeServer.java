/*
 * Moves a document between a local folder and a server URL over HTTP, with each instance fixed to
 * one URL, record id, file type, save folder, user name and file name. Most methods read or write
 * the path savePath + fileName, so savePath needs its own trailing separator. The 2015 methods
 * pack the fields into one FormData field through MultipartKit. downloadOpen, upload,
 * uploadDocFileCustom and uploadPGFFile post an iMsgServer2000 message and parse the reply into
 * that same object, treating an empty MsgError as success. doUpload and download move raw bytes
 * with no message, and PGF downloads set the shared isPGF flag and write to sign/test.pgf, the
 * file that uploadPGFFile later sends.
 */
package com.almetix.iappofficeserver;

import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONObject;

public class iAppOfficeServer {
	
	/**
	 * Milliseconds used as both connect and read timeout; public and static, so a change applies
	 * to every instance, and uploadPGFFile sets no timeouts at all.
	 */
	public static int TIMEOUT=8000;
	
	private static final String tag = "iAppOfficeServer";
	private String url;
	private String recordId;
	private String savePath;
	private String fileType;
	private String fileName;
	/**
	 * Static, so one value is shared by all instances: every constructor resets it to false and
	 * downloadOpen sets it from the downloaded bytes, so building another instance clears what
	 * isPGFFile reports.
	 */
	private static boolean isPGF;
	private String userName = "";
	private String errorMessage = "";
	/**
	 * Uses an empty user name, which is still sent as the USERNAME field.
	 */
	public iAppOfficeServer(String url,String recordId,String fileType,String savePath){
		this(url, recordId, fileType, savePath, "");
	}
	
	/**
	 * The default file name is recordId followed directly by fileType, e.g. recordId "42" with
	 * fileType ".doc" gives "42.doc"; no separator is inserted.
	 */
	public iAppOfficeServer(String url,String recordId,String fileType,String savePath, String username){
		this(url, recordId, fileType, savePath, username, recordId + fileType);
	}
	
	public iAppOfficeServer(String url,String recordId,String fileType,String savePath,String username, String filename){
		this.url = url;
		this.recordId = recordId;
		this.savePath = savePath;
		this.fileType = fileType;
		this.fileName = filename;
		this.userName = username;
		isPGF = false;
		Log.v(tag, "iAppOfficeServer: recordId:" + recordId + ", fileName:" + fileName);
	}
	
	public  boolean isPGFFile(){
		return isPGF;
	}
	
	/**
	 * With an empty or null optionClass the five fields go through the kit's own message format;
	 * otherwise optionClass must parse as a JSON object (else JSONObject throws) and the fields
	 * are added to it. Success means msgError is empty, and then the whole reply body is written
	 * to savePath + fileName with no PGF check.
	 */
	public synchronized boolean downloadOpen2015(String optionClass) throws Exception
	{
		MultipartKit kit = new MultipartKit(this.url, "utf-8");
		kit.msgTextClear();
		String msg = null;
		if(TextUtils.isEmpty(optionClass)){			
			kit.setMsgByName("OPTION", "LOADFILE");
			kit.setMsgByName("FILENAME", this.fileName);
			kit.setMsgByName("RECORDID", this.recordId); 
			kit.setMsgByName("USERNAME", this.userName); 
			kit.setMsgByName("FILETYPE", this.fileType);
			msg = kit.getMessageString();
		}else{

			JSONObject json = new JSONObject(optionClass);
			
			// put replaces any caller keys with the same names, so these five values always win
			// over optionClass.
			json.put("OPTION", "LOADFILE");
			json.put("FILENAME", this.fileName); 
			json.put("RECORDID", this.recordId);		
			json.put("USERNAME", this.userName);		 
			json.put("FILETYPE", this.fileType);
			msg = json.toString();
			
		}
		Log.v(tag, "downloadOpen2015 msg = " + msg);
		kit.addFormField("FormData", msg);
		
		InputStream is = kit.finish();
		
		String error = kit.msgError();
		boolean result = true;
		if(error.equals(""))
		{
			byte[] filebody = kit.toByteArray(is);
			// FileOutputStream truncates an existing file, so a successful download overwrites the
			// previous local copy.
			File file =  new File(this.savePath + this.fileName); 
			FileOutputStream fos =  new FileOutputStream(file);
			fos.write(filebody);
			fos.close();
			is.close();
		}else
		{
			Log.d(tag, "download file fail!"+" error:" + error);
			result = false;
		}
		kit.close();
		return result;
	}
	
	/**
	 * Builds the same message as downloadOpen2015 with OPTION SAVEFILE, then attaches the local
	 * file as the FileData part. It returns false and records a message in errorMessage either
	 * when the server reports an error or when the local file is missing.
	 */
	public synchronized boolean upload2015(String optionClass) throws Exception
	{
		MultipartKit kit = new MultipartKit(this.url, "utf-8");
		kit.msgTextClear();
		String msg = null;
		if(TextUtils.isEmpty(optionClass)){
			kit.setMsgByName("OPTION", "SAVEFILE");
			kit.setMsgByName("FILENAME", this.fileName);
			kit.setMsgByName("RECORDID", this.recordId);	 
			kit.setMsgByName("FILETYPE", this.fileType);		 
			kit.setMsgByName("USERNAME", this.userName);
			msg = kit.getMessageString();
		}else{		
			JSONObject json = new JSONObject(optionClass);
			json.put("OPTION", "SAVEFILE");
			json.put("FILENAME", this.fileName);
			json.put("RECORDID", this.recordId);
			json.put("FILETYPE", this.fileType);
			json.put("USERNAME", this.userName);
			msg = json.toString();
		}
		Log.v(tag, "upload2015 msg = " + msg);
		kit.addFormField("FormData", msg);
		
		File file = new File(this.savePath + this.fileName);
		boolean result = true;
		// When the file is missing, finish is never called, so no request is sent and the kit is
		// only closed.
		if(file.exists()){
			kit.addFilePart("FileData", file);
			kit.finish();			
			String error = kit.msgError();
			
			Log.d(tag, "error:"+kit.msgError());
			if(error.equals("")){					
				Log.d(tag,"upload file success!");
			}else{
				Log.d(tag,"upload file fail1!"+"error:"+error);
				result = false;
				errorMessage = error;
			}
			kit.close();
		}else {
			Log.v(tag, "upload2015 errorMessage:" + "\u6587\u4ef6\u4e0d\u5b58\u5728\uff01");
			result = false;					
			errorMessage = "\u6587\u4ef6\u4e0d\u5b58\u5728\uff01";
			kit.close();
		}
		return result;
	}
	
	/**
	 * Posts a LOADFILE message carrying no FILETYPE field and parses the whole reply back into the
	 * same message object. Extra headers come in pairs by index, so headerValue needs at least as
	 * many entries as headerName, or get throws IndexOutOfBoundsException.
	 */
	public synchronized boolean downloadOpen(List<String> headerName,List<String> headerValue) throws Exception{
		iMsgServer2000 msg;
		byte[] filebody = null;
		String error = "";
		msg = new iMsgServer2000();
		URL urlTest = new URL(this.url);
		Log.d(tag,"download file begin");
		HttpURLConnection urlConn = (HttpURLConnection)urlTest.openConnection();
		Log.d(tag,"download file ......1");
		urlConn.setRequestMethod("POST");
		if (!headerName.isEmpty()) {
			for (int i = 0; i < headerName.size(); i++) {
				urlConn.addRequestProperty(headerName.get(i), headerValue.get(i));
			}
		}		
		// Timeouts must be set before connect to take effect on this connection.
		urlConn.setConnectTimeout(TIMEOUT); 
		urlConn.setReadTimeout(TIMEOUT);
		urlConn.setDoInput(true);
		urlConn.setDoOutput(true);
		urlConn.connect();
		Log.d(tag,"download file......2");
		OutputStream os = urlConn.getOutputStream();  
		
		msg.SetMsgByName("DBSTEP", "DBSTEP");
		msg.SetMsgByName("OPTION", "LOADFILE");
		msg.SetMsgByName("FILENAME", fileName);
		msg.SetMsgByName("RECORDID", recordId); 
		
		msg.SetMsgByName("USERNAME", userName); 
		
		Log.d("aaaa",""+msg.MsgTextBody());
		byte[] xx = msg.MsgVariant();
		os.write(xx, 0, xx.length);
		os.flush();
		// HttpURLConnection.getInputStream throws IOException on an error status, so such a reply
		// ends in an exception rather than a false result.
		InputStream is = urlConn.getInputStream();
		
		Log.d(tag,"download file......3");
		byte[] bodyfile = readStream(is);
		// Text, error and file parts are cleared so the fields sent in the request do not mix with
		// those parsed from the reply.
		msg.MsgTextClear();
		msg.MsgErrorClear();
		msg.MsgFileClear();
		msg.MsgVariant(bodyfile); 
		String textbody = "";
		textbody   = new String("utf-8");
		error = msg.MsgError();
		boolean result = true;
		if(msg.MsgError().equals(""))
		{
			filebody = msg.MsgFileBody();
			File file = null;
			// PGF documents are unpacked and their raw bytes kept as sign/test.pgf
			if (FileUtil.isPGFBytes(filebody)) {
				Log.v(tag, "This is PGF file!");
				isPGF = true;
				FileUtil.loadFile(filebody, this.fileName, this.savePath);
				file =  new File(savePath + "sign/test.pgf");
			}else {
				Log.v(tag, "This is not PGF file!");
				isPGF = false;
				file =  new File(this.savePath + this.fileName);
			}					
			// In both branches the undecoded reply bytes are written, and an existing file at the
			// target is overwritten.
			FileOutputStream fos =  new FileOutputStream(file);
			fos.write(filebody);
			fos.close();
			Log.d(tag,"download file success!");
		}else
		{
			Log.d(tag, "download file fail1!" + error);
			result = false;
		}
		urlConn.disconnect();
		return result;
	}
	
	/**
	 * Posts a SAVEFILE message with FILESIZE set from the local file's length and the file loaded
	 * into the message. A server error returns false but leaves errorMessage unchanged; only a
	 * missing file records a message there.
	 */
	public synchronized boolean upload(List<String> headerName,List<String> headerValue) throws Exception
	{
		iMsgServer2000 msg;
		msg = new iMsgServer2000();
		URL urlTest = new URL(this.url);
		Log.d(tag,"upload file ready!");
		HttpURLConnection urlConn = (HttpURLConnection)urlTest.openConnection();
		urlConn.setRequestMethod("POST");
		// Added before the caller's headers, so a caller-supplied Content-Type is added alongside
		// it.
		urlConn.addRequestProperty("Content-Type", "appliction/octet-stream");
		if (!headerName.isEmpty()) {
			for (int i = 0; i < headerName.size(); i++) {
				urlConn.addRequestProperty(headerName.get(i), headerValue.get(i));
			}
		}
		urlConn.setConnectTimeout(TIMEOUT); 
		urlConn.setReadTimeout(TIMEOUT);
		urlConn.setDoInput(true);
		urlConn.setDoOutput(true);
		urlConn.connect();
		OutputStream os = urlConn.getOutputStream();  
		msg.SetMsgByName("DBSTEP", "DBSTEP");
		msg.SetMsgByName("OPTION", "SAVEFILE");
		msg.SetMsgByName("FILENAME", fileName);
		msg.SetMsgByName("RECORDID", recordId); 
		msg.SetMsgByName("FILETYPE", fileType);
		
		msg.SetMsgByName("USERNAME", userName); 
		
		// The connection is already open and its output stream obtained before this check, so a
		// missing file returns without writing any request body.
		File file = new File(this.savePath + fileName);
		boolean result = true;
		if(file.exists())
		{
			msg.SetMsgByName("FILESIZE", String.valueOf(file.length()));
			msg.MsgFileLoad(this.savePath + fileName);
			byte[] xx = msg.MsgVariant();
			Log.d(tag, "uoload filename: " + fileName);
			os.write(xx); 
			os.close();
			InputStream is = urlConn.getInputStream();
			byte[] bodyfile = readStream(is);
			msg.MsgTextClear();
			msg.MsgErrorClear();
			msg.MsgFileClear();
			msg.MsgVariant(bodyfile); 
			Log.d(tag,"msg1"+msg.MsgError()+".");
			if(msg.MsgError().equals(""))
			{
				Log.d(tag,"upload file success!");
			}else{
				Log.d(tag,"upload file fail1!");
				result = false;
			}
			urlConn.disconnect();
		}else
		{
			Log.d(tag,"file not exit!");
			errorMessage = "\u6587\u4ef6\u4e0d\u5b58\u5728\uff01";
			return result = false;					
		}
		return result;
	}
	
	/**
	 * Sends the raw file bytes with no message wrapper. Any exception inside is printed and then
	 * rethrown to the caller.
	 */
	public synchronized void doUpload() throws Exception
	{
		URL urlTest = new URL(this.url);
		try {
			HttpURLConnection urlConn = (HttpURLConnection)urlTest.openConnection(); 
			// Sends an empty Cookie header on this request.
			urlConn.setRequestProperty("Cookie","");
			urlConn.setRequestMethod("POST");
			urlConn.setConnectTimeout(TIMEOUT); 
			urlConn.setReadTimeout(TIMEOUT);
			urlConn.setDoInput(true);
			urlConn.setDoOutput(true);
			urlConn.connect();
			// A missing file makes FileInputStream throw FileNotFoundException, which the catch
			// below prints and rethrows.
			File file = new File(this.savePath + this.fileName);
			OutputStream outStrm = urlConn.getOutputStream();
			InputStream in = new FileInputStream(file);
			// Copies in 1024-byte chunks until read returns -1, so the whole file is sent without
			// being held in memory.
			byte[] buf = new byte[1024];
			int count = 0;
			while((count=in.read(buf))!=-1){
				outStrm.write(buf,0,count);
			}
			outStrm.close();
			in.close();
			urlConn.disconnect();
		} catch (Exception e) {
			System.out.println(e.toString());
			throw e;
		} 
	}
	
	/**
	 * Plain GET of the URL whose body is streamed into savePath + fileName, overwriting any
	 * existing file. The response code is only printed; an error status surfaces as an IOException
	 * from getInputStream.
	 */
	public synchronized void download() throws Exception
	{
		URL urlTest = new URL(url);
		HttpURLConnection urlConn = (HttpURLConnection)urlTest.openConnection();
		urlConn.setConnectTimeout(TIMEOUT); 
		urlConn.setReadTimeout(TIMEOUT);
		urlConn.setRequestMethod("GET");
		urlConn.setRequestProperty("Cookie","");
		urlConn.connect();
		System.out.println("connection.getResponseCode()="+ urlConn.getResponseCode());
		InputStream in = urlConn.getInputStream();
		FileOutputStream out = new FileOutputStream(savePath + fileName);
		byte[] buf = new byte[1024];
		int count = 0;
		while((count=in.read(buf))!=-1){
			out.write(buf,0,count);
		}
		out.close();
		in.close();
		urlConn.disconnect();
	}

	/**
	 * Same SAVEFILE upload as upload, but with the extra fields isDoc set to "true" and
	 * moduleType, no caller headers, and caching disabled. A server error is stored in
	 * errorMessage.
	 */
	public synchronized boolean uploadDocFileCustom(String moduleType) throws Exception
	{
		iMsgServer2000 msg;
		msg = new iMsgServer2000();
		URL urlTest = new URL(this.url);
		Log.d(tag,"upload file ready!  isDoc is true , moduleType is " + moduleType);
		HttpURLConnection urlConn = (HttpURLConnection)urlTest.openConnection();
		urlConn.setRequestMethod("POST");
		urlConn.addRequestProperty("Content-Type", "appliction/octet-stream");
		urlConn.setConnectTimeout(TIMEOUT); 
		urlConn.setReadTimeout(TIMEOUT);
		urlConn.setDoInput(true);
		urlConn.setDoOutput(true);
		urlConn.setUseCaches(false);
		urlConn.connect();
		OutputStream os = urlConn.getOutputStream();  
		msg.SetMsgByName("DBSTEP", "DBSTEP");
		msg.SetMsgByName("OPTION", "SAVEFILE");
		msg.SetMsgByName("FILENAME", this.fileName);
		msg.SetMsgByName("RECORDID", this.recordId);
		msg.SetMsgByName("FILETYPE", this.fileType);			
		msg.SetMsgByName("isDoc", "true");
		msg.SetMsgByName("moduleType",moduleType);
		msg.SetMsgByName("USERNAME", this.userName);
		File file = new File(this.savePath + this.fileName);
		boolean result = true;
		if(file.exists())
		{
			msg.SetMsgByName("FILESIZE", String.valueOf(file.length()));
			msg.MsgFileLoad(savePath + this.fileName);
			byte[] xx = msg.MsgVariant();
			Log.d(tag, "databytes =  " +xx.length);
			os.write(xx); 
			os.close();
			
			// Only the text part is cleared before the reply is parsed into the same object.
			msg.MsgTextClear();
			InputStream is = urlConn.getInputStream(); 
			msg.MsgVariant(readStream(is));
			Log.d(tag,"upload doc result"+msg.MsgError()+"=");
			if(msg.MsgError().equals(""))
			{
				Log.d(tag,"upload doc file success!");
			}else{
				Log.d(tag,"upload doc file fail1!");
				result = false;
				errorMessage = msg.MsgError();
			}
			is.close();
			urlConn.disconnect();
		}else
		{
			Log.d(tag,"upload doc file fail1, "+"\u6587\u4ef6\u4e0d\u5b58\u5728\uff01");
			result = false;					
			errorMessage = "\u6587\u4ef6\u4e0d\u5b58\u5728\uff01";
			return result;
		}
		return result;
	}
	
	/**
	 * Uploads savePath + "sign/test.pgf", the file downloadOpen writes for PGF documents, instead
	 * of fileName. Header pairs follow the same index rule as downloadOpen, and a server error or
	 * missing file is stored in errorMessage.
	 */
	public synchronized boolean uploadPGFFile(List<String> headerName,List<String> headerValue) throws Exception
	{
		iMsgServer2000 msg;
	
		msg = new iMsgServer2000();
		URL urlTest = new URL(this.url);
		
		HttpURLConnection urlConn = (HttpURLConnection)urlTest.openConnection();
		urlConn.setRequestMethod("POST");
		urlConn.addRequestProperty("Content-Type", "appliction/octet-stream");
		if (!headerName.isEmpty()) {
			for (int i = 0; i < headerName.size(); i++) {
				urlConn.addRequestProperty(headerName.get(i), headerValue.get(i));
			}
		}
		urlConn.setDoInput(true);
		urlConn.setDoOutput(true);
		urlConn.setUseCaches(false);
		urlConn.connect();
		OutputStream os = urlConn.getOutputStream();  
		msg.SetMsgByName("DBSTEP", "DBSTEP");
		msg.SetMsgByName("OPTION", "SAVEFILE");
		msg.SetMsgByName("FILENAME", this.fileName);
		msg.SetMsgByName("RECORDID", this.recordId);
		msg.SetMsgByName("FILETYPE", this.fileType);
		msg.SetMsgByName("USERNAME", this.userName);					
		File file = new File(this.savePath + "sign/test.pgf");
		boolean result = true;
		if(file.exists())
		{
			Log.v("zxg", "file size:" + file.length());
			msg.SetMsgByName("FILESIZE", String.valueOf(file.length()));
			msg.MsgFileLoad(savePath + "sign/test.pgf");
			byte[] xx = msg.MsgVariant();
			os.write(xx, 0, xx.length); 
			os.close();			
			msg.MsgTextClear();
			msg.MsgErrorClear();
			msg.MsgFileClear();
			InputStream is = urlConn.getInputStream();
			msg.MsgVariant(readStream(is));
			Log.d(tag,"upload pgf result"+msg.MsgError()+"=");
			if(msg.MsgError().equals(""))
			{
				Log.d(tag,"upload pgf file success!");
			}else{
				Log.d(tag,"upload pgf file fail1!");
				result = false;
				errorMessage = msg.MsgError();
			}
			is.close();
			urlConn.disconnect();
			// Clears the message again after the exchange, leaving it holding no reply data.
			msg.MsgTextClear();
			msg.MsgErrorClear();
			msg.MsgFileClear();
		}else
		{
			Log.d(tag,"upload doc file fail1, "+"\u6587\u4ef6\u4e0d\u5b58\u5728\uff01");
			result = false;					
			errorMessage = "\u6587\u4ef6\u4e0d\u5b58\u5728\uff01";
			return result;
		}
		return result;
	}
	
	/**
	 * Starts empty and is only ever assigned on failure; no method resets it, so a later success
	 * still returns an earlier message.
	 */
	public String getErrorMessage() { 
		return errorMessage;		
	}
	
	/**
	 * Runs FileUtil over fileName inside savePath, then reads that local file whole and hands it
	 * to FileUtil.loadFile under a name rebuilt with the decoded file type. Unlike the transfer
	 * methods it is not synchronized and does not read or change isPGF.
	 */
	public void decodePGFFile() throws Exception {		
		FileUtil fileUtil = new FileUtil();
		// The folders are set first, then deleteAllFiles and the page-info flag, then decodeFile;
		// getFileType is only read after decoding.
		fileUtil.setDir(this.savePath, this.savePath + "sign/");
		fileUtil.deleteAllFiles(); 
		fileUtil.setIsPageInfoDecoded(true);
		fileUtil.decodeFile(this.fileName);
		String fileType = fileUtil.getFileType();
		
		String localFile = this.savePath + this.fileName;
		// fileName is opened under savePath, where the download saved it.
		byte[] buffer = readStream(new FileInputStream(localFile));
		String filename = "";
		// The name keeps the text between the last separator and the last dot and appends
		// fileType. For example "/data/42.pgf" with a file type of ".doc" gives "42.doc". With no
		// dot, or with no separator of either kind, filename stays "". If the last dot lies before
		// the last separator, substring throws StringIndexOutOfBoundsException.
		if(localFile.indexOf(".") != -1)
		{
			if(localFile.indexOf("/") != -1)
			{
				filename = localFile.substring(localFile.lastIndexOf("/") + 1, localFile.lastIndexOf("."));
				filename += fileType;
			}
			else if(localFile.indexOf("\\") != -1)
			{
				filename = localFile.substring(localFile.lastIndexOf("\\") + 1, localFile.lastIndexOf("."));
				filename += fileType;
			}							
		}			
		FileUtil.loadFile(buffer, filename, this.savePath);
	}
	
	// Reads the whole stream into a byte array and closes it.
	private byte[] readStream(InputStream inStream) throws IOException {
		int count = 0;
		byte[] buffer = new byte[1024];
		ByteArrayOutputStream outStream = new ByteArrayOutputStream(); 
		// Reads in 1024-byte chunks until read returns -1; an empty stream yields a zero-length
		// array.
		while((count=inStream.read(buffer))!=-1){
			outStream.write(buffer, 0, count);
		}
		count = inStream.read(buffer);//EOF
		inStream.close();
		byte[] data = outStream.toByteArray();
		return data;
	}
	
}
