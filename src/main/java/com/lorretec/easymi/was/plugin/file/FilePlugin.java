/*
 * Lets web apps in the was runtime work with files, view documents and pick files. doMethod
 * branches on the action string, turns the page's path into an OS path with
 * FilePathParser.createFullPath, and answers the page through sendResult or sendError keyed by
 * callbackID. The viewdoc, onlineReadFile and picker flows start activities through
 * PluginViewExecutor and reply only when the matching request code comes back. chooseFile and
 * chooseFileMulti are handed to aidlManager with the was app ID added to args, and doAIDLMethod
 * reads that same wasAppID key to build proxy URIs. The private helpers return a PluginOperBean in
 * which retCode 0 means success.
 */
package com.lorretec.easymi.was.plugin.file;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.crypto.Base64;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.UiUtil;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.webruntime.AppFileProxy;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.file.DownloadRecord;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.FileChooser;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portalUI.file.X5Activity;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件系统插件
 */
public class FilePlugin extends Plugin{
	
	private static final String TAG="Plugin";
	/**
	 * Shared by every listDir call to print lastModified as a 14-digit local stamp, year first and
	 * down to seconds.
	 */
	private static SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss");
	
	public FilePlugin() {
		// The plugin name, which is also passed as the name argument when chooseFile calls are
		// forwarded to aidlManager.
		name="file";
	}

	/**
	 * Each branch reads its own keys from args and must end in exactly one sendResult or sendError
	 * for callbackID. The only exceptions are viewdoc with useWebview, onlineReadFile and the
	 * chooser actions, which reply later from a callback or through the AIDL path.
	 */
	@Override
	@SuppressWarnings({ "deprecation", "unused" })
	public void doMethod(final String appId,String action, final Map<String, String> args, final String callbackID,
                         final WasWebview webview) {
		Log.debug(TAG, "FilePlugin.doMethod("+action+")");
		
		// deleteFile does the checks; retCode 0 sends its result bean and any other code is sent
		// as an error with its message.
		if("delete".equals(action)){
			String filePath=args.get("filepath");
			Log.debug(TAG,"delete a file:"+filePath);
			PluginOperBean operBean=deleteFile(appId, filePath);
			if(operBean.retCode==0){
				sendResult(callbackID, operBean.r, webview);
			}else{
				sendError(callbackID, operBean.retCode, operBean.errMsg, webview);
			}
		}else if("listDir".equals(action)){
        	String filePath = args.get("filepath");
			String ospath=FilePathParser.createFullPath(appId, filePath);
			// createFullPath returns this marker text for paths it rejects, such as "../" forms;
			// every branch maps it to error 990.
			if(ospath.equals("KK_BAD_PATH")){
				sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
				return;
			}
			Log.debug(TAG,"file:"+ospath);
			File dir=new File(ospath);
			if(!dir.exists()){
				sendError(callbackID, 1, "not exists.", webview);
				return;
			}
			if(!dir.isDirectory()){
				sendError(callbackID, 2, "not a dir.", webview);
				return;
			}
			
			// Matching is trimmed and case-insensitive, and an absent or unknown value falls back
			// to NAME, so " Size " selects SIZE and "date" sorts by name.
			String sortField=args.get("sortField");
			FileComparator.SortField sf=FileComparator.SortField.NAME;
			if(sortField!=null){
				if(sortField.trim().equalsIgnoreCase("lastModifyTime")){
					sf=FileComparator.SortField.LAST_MODIFY_TIME;
				}else if(sortField.trim().equalsIgnoreCase("size")){
					sf=FileComparator.SortField.SIZE;
				}
			}
			String sortType=args.get("sortType");
			FileComparator.SortType st=FileComparator.SortType.ASC;
			// Only "desc" (in any case) reverses the order; a missing or other value keeps
			// ascending.
			if(sortType!=null && sortType.trim().equalsIgnoreCase("desc")){
				st=FileComparator.SortType.DESC;
			}
			FileComparator fc=new FileComparator(sf,st);
			
			// listFiles can return null on an I/O error, and a thrown exception is reported the
			// same way, so both cases give error 3.
			File[] files = null;
			try {
				files = dir.listFiles();
			} catch (Exception e) {
				Log.error(TAG, "", e);
				sendError(callbackID, 3, e, webview);
				return;
			}
			
			if(files==null){
				sendError(callbackID, 3, "list dir failed.", webview);
				return;
			}
			// Copied into a list so Collections.sort can order it with the comparator built above.
			ArrayList<File> flist=new ArrayList<File>(files.length);
			for(File file:files){
				flist.add(file);
			}
			Collections.sort(flist, fc);
			boolean first=true;
			PluginResult r=new PluginResult();
			// Builds the listing as JavaScript-style object text with unquoted keys, e.g.
			// [{name:"a.txt",path:"…",isDir:0,size:12,lastModifyTime:"…"}], and sends it to the
			// page as one string.
			StringBuffer sb=new StringBuffer();
			sb.append('[');
			for(File file:flist){
				if(!first){
					sb.append(',');
				}
				sb.append("{name:\"");
				sb.append(file.getName());
				sb.append("\",path:\"");
				// The path is turned back into the app's own path form so the page can pass it to
				// later calls.
				sb.append(FilePathParser.convertOSPath2EasyMIPath(appId, file.getPath()));
				if(file.isDirectory()){
					// Directories always report size 0 instead of their file system length.
					sb.append("\",isDir:1,size:0");
				}else{
					sb.append("\",isDir:0");
					int size=(int)file.length();
					sb.append(",size:");
					sb.append(size);
				}
				sb.append(",lastModifyTime:\"");
				sb.append(sdf.format(file.lastModified()));
				sb.append('\"');
				sb.append('}');
				first=false;
			}
			sb.append(']');
			
			r.addParam("files", sb.toString());
	        sendResult(callbackID, r, webview);
		}else if("viewdoc".equals(action)){
			String filePath=args.get("filepath");
			if(Log.isDebugEnabled()){
				Log.debug(TAG, "orginal file:"+filePath);
			}
			//调用文档查看组件
			String ospath=FilePathParser.createFullPath(appId,filePath);
			// A null path from createFullPath is treated as a missing file and reported as -2
			// before the marker check below.
			if(ospath==null){
				Log.error(TAG, "file:["+filePath+"] not exists.");
				sendError(callbackID, -2, "Load file failed.", webview);
				return;
			}
			if(ospath.equals("KK_BAD_PATH")){
				sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
				return;
			}
			boolean useWebview=false;
			// useWebview is false unless the key is present and parses as "true".
			if(args.containsKey("useWebview")){
				useWebview=Boolean.parseBoolean(args.get("useWebview"));
			}
			Context context = webview.getWasEngine().getApplicationContext();
			if(FileUtil.x5Fileformat(FileUtil.getFileExtFromFilename(ospath)) && (filePath.startsWith("sdcard://") || filePath.startsWith("SDCARD://"))){
				Intent it = new Intent(context,X5Activity.class);
				it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// 文件绝对路径
				String filePathX5 = ospath;
				String fileName = FileUtil.parseName(filePathX5);
				android.util.Log.e("TAG","filePath:"+filePathX5);
				android.util.Log.e("TAG","fileName:"+fileName);
				it.putExtra("filePath",filePathX5);
				it.putExtra("fileName",fileName);
				context.startActivity(it);
				// The reply echoes the request arguments right after the viewer starts, without
				// waiting for it to close.
				PluginResult r=new PluginResult();
				for(String paramName:args.keySet()){
					r.addParam(paramName, args.get(paramName));
				}
				sendResult(callbackID, r, webview);
			}else if(useWebview){
				final String proxyUrl=ospath;
				final Activity aContext=(Activity)webview.getWasEngine().getActivityContext();
				final Intent i=new Intent(aContext,DocViewActivity.class);
				i.putExtra("filepath", proxyUrl);
				i.putExtra("otherButton", args.get("otherButton"));
				i.putExtra("fullScreen", args.get("fullScreen"));
				i.putExtra("title", args.get("title"));
				i.putExtra("UserAgent", webview.getWebview().getSettings().getUserAgentString());
				// This request code must match the check in onActivityResult, or the reply is
				// silently skipped.
				int reqCode=6;
				PluginViewCallback callback=new PluginViewCallback() {
					
					@Override
					public void onActivityResult(int requestCode, int resultCode, Intent data) {
						if(requestCode!=6){
							return;
						}
						// -1 is Activity.RESULT_OK. The reply echoes all request arguments plus
						// the buttonIndex extra from the viewer; any other result becomes error
						// -2.
						if(resultCode==-1){
							PluginResult r=new PluginResult();
							for(String paramName:args.keySet()){
								r.addParam(paramName, args.get(paramName));
							}
							r.addParam("buttonIndex", data.getStringExtra("buttonIndex"));
							sendResult(callbackID, r, webview);
						}else{
							sendError(callbackID, -2, "Load file failed.", webview);
						}
					}
				};
				PluginViewExecutor.getInstance().startPluginView(reqCode, i, callback);
			}else{
				// Files outside external storage are first copied to a temp file there; the MIME
				// type is then derived from the copy's name, which keeps the original extension.
				String destPath = copy2Temp(appId, ospath);
				String mime=args.get("mimeType");
				if(mime==null){
					mime=getFileMimeType(destPath);
				}
				if(Log.isDebugEnabled()){
					Log.debug(TAG, "viewdoc:"+destPath+",mime type:"+mime);
				}
				Intent intent = new Intent("android.intent.action.VIEW");
				intent.addCategory("android.intent.category.DEFAULT");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				File file=new File(destPath);
				// http(s) addresses go straight to the VIEW intent as a web URI.
				if(destPath.toLowerCase().startsWith("http://") || destPath.toLowerCase().startsWith("https://")){
					intent.setDataAndType(Uri.parse(destPath), mime);
				}else{
					if (Build.VERSION.SDK_INT >= 24) {
						Uri uri7 = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						intent.setData(uri7);
					}else{
						Uri uri = Uri.fromFile(file);
						intent.setData(uri);
						intent.setDataAndType(uri, mime);
					}
				}
				context.startActivity(intent);
				// Like the X5 branch, this replies with the echoed arguments as soon as the
				// external viewer is launched.
				PluginResult r=new PluginResult();
				for(String paramName:args.keySet()){
					r.addParam(paramName, args.get(paramName));
				}
				sendResult(callbackID, r, webview);
			}
		}else if("info".equals(action)){
			String filePath=args.get("filepath");
			String ospath=FilePathParser.createFullPath(appId,filePath);
			if(ospath.equals("KK_BAD_PATH")){
				sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
				return;
			}
			Log.debug(TAG,"file:"+ospath);
			PluginResult r=new PluginResult();
			File file=new File(ospath);
			if(!file.exists()){
				sendError(callbackID, 1, "not exists.", webview);
				return; 
			}else{
				// getFileInfo fills the given result with the file's details, and that result is
				// sent.
				sendResult(callbackID, FilePathParser.getFileInfo(ospath,r), webview);
			}
		}else if("exists".equals(action)){
			String filePath=args.get("filepath");
			String ospath=FilePathParser.createFullPath(appId,filePath);
			if("KK_BAD_PATH".equals(ospath)){
				sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
				return;
			}
			Log.debug(TAG,"file="+ospath);
			// Unlike info, a missing file is not an error here; the page gets exists set to false.
			boolean result=new File(ospath).exists();
			PluginResult r=new PluginResult();
			r.addParam("exists", result);
			sendResult(callbackID, r, webview);
		}else if("getFileOSPath".equals(action)){
			//文件路径参数,现在是easy mi路径
			String filePath=args.get("EasyMIPath");
			//返回文件路径,跟情况而定,有可能是proxy url,也可能是OSPath
			String retPath=filePath;
			//如果已经是proxy url
			if(retPath!=null && AppFileProxy.startWithKKProtocol(retPath.toLowerCase())){
				//不做任何操作
			}else{
				//把easymi路径转成OSPath
				String ospath=FilePathParser.createFullPath(appId,filePath);
				if(ospath.equals("KK_BAD_PATH")){
					sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
					return;
				}
				retPath=webview.generateProxyUrl("file://"+ospath);
			}
			
			PluginResult r=new PluginResult();
			r.addParam("OSPath", retPath);
			sendResult(callbackID, r, webview);
		}else if("getFileContent".equals(action)){
			String filePath=args.get("filepath");
			String filetype=args.get("filetype");//1为文本文件 2为二进制文件
			String ospath=FilePathParser.createFullPath(appId,filePath);
			if(ospath.equals("KK_BAD_PATH")){
				sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
				return;
			}
			if(!new File(ospath).exists()){
				sendError(callbackID, 1, "file not exists.", webview);
				return;
			}
			try {
				byte[] bytes=FileUtil.readFileContent(ospath);
				String content = null;
				// filetype "2" returns the raw bytes as Base64; any other value decodes them as
				// text in encode, which defaults to utf-8 when missing or blank.
				if("2".equals(filetype)){
					content=Base64.encodeBytes(bytes);
				}else{
					String encode=args.get("encode");
					if(encode==null || "".equals(encode.trim())){
						encode="utf-8";
					}
					content=new String(bytes,encode);
				}
				PluginResult r=new PluginResult();
				r.addParam("content", content, true);
				sendResult(callbackID, r, webview);
			} catch (UnsupportedEncodingException e) {
				sendError(callbackID, 9, e, webview);
			}  catch (IOException e) {
				sendError(callbackID, 9, e, webview);
			} catch(Exception e){
				sendError(callbackID, 9, e, webview);
			}
		}else if("saveFileContent".equals(action)){
			String filePath=args.get("filepath");
			// contentType defaults to 1 (text). An unparsable value becomes -1, which
			// saveFileContent rejects with retCode 2.
			int contentType=1;
			if(args.containsKey("contentType")){
				try{
					contentType=Integer.parseInt(args.get("contentType"));
				}catch(Exception e){
					Log.error(TAG, "", e);
					contentType=-1;
				}
			}
			String contentStr=args.get("content");
			String encode=args.get("encode");
			// Only a missing encode is defaulted here; the value is used by getBytes for text
			// content.
			if(encode==null){
				encode="utf-8";
			}
			// parseBoolean gives false for a missing key or anything but "true", so by default an
			// existing file is not overwritten.
			boolean override=Boolean.parseBoolean(args.get("override"));
			PluginOperBean operBean=saveFileContent(appId, filePath, contentType, contentStr, encode, override);
			sendPluginOperBean(operBean, callbackID, webview);
		}else if("copy".equals(action)){
			String source=args.get("source");
			String target=args.get("target");
			String sourceOSPath=FilePathParser.createFullPath(appId,source);
			String targetOSPath=FilePathParser.createFullPath(appId,target);
			// Both paths are resolved before either is checked, and a rejected source or target
			// gives 990.
			if(sourceOSPath.equals("KK_BAD_PATH") || targetOSPath.equals("KK_BAD_PATH")){
				sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
				return;
			}
			if(!new File(sourceOSPath).exists()){
				sendError(callbackID, 1, "source file not exists.", webview);
				return;
			}
			// Directories for the target path are prepared before the copy.
			FileUtil.checkAndCreateDirs(targetOSPath);
			File targetFile=new File(targetOSPath);
			// An existing target is deleted first, so copy always overwrites; if the delete fails,
			// nothing is copied and error 9 is sent.
			if(targetFile.exists()){
				boolean deleteResult=targetFile.delete();
				if(!deleteResult){
					sendError(callbackID, 9, "target file exists,but can't delete it.", webview);
					return;
				}
			}
			try {
				FileUtil.copyFile(sourceOSPath, targetOSPath);
			} catch (Exception e) {
				sendError(callbackID, 9, e, webview);
				return;
			}
			// Success sends a null result, so the page gets no parameters back.
			sendResult(callbackID, null, webview);
		}
		else if("chooseFile".equals(action)) {
			// The was app ID travels in args so doAIDLMethod can build proxy URIs for that app.
			args.put("wasAppID",webview.getWasEngine().getAppIDAssociateWithWas());
			webview.aidlManager.aidlPluginCall(this, callbackID, webview, appId, name, action, args);
		}
		else if("chooseFileMulti".equals(action)) {
			args.put("wasAppID",webview.getWasEngine().getAppIDAssociateWithWas());
			webview.aidlManager.aidlPluginCall(this, callbackID, webview, appId, name, action, args);
		}else if("onlineReadFile".equals(action)) {
			// A repeated tap returns at once and sends no reply for this callbackID.
			if(UiUtil.getInstance().isContinuousClick()){
				return;
			}
			final String fileName = args.get("fileName");
			final String url = args.get("url");
			final Activity aContext= (Activity)webview.getWasEngine().getActivityContext();
			Intent intent=new Intent(aContext,FileOnlineReaderPluginActivity.class);
			intent.putExtra("filename",fileName);
			intent.putExtra("filepath",url);
			// Request code 28 is checked again in the callback; RESULT_OK (-1) sends an empty
			// result and anything else sends -2.
			PluginViewExecutor.getInstance().startPluginView(28,intent,new PluginViewCallback() {
				@Override
				public void onActivityResult(int requestCode, int resultCode, Intent data) {
					Log.error(TAG, "GET_ONLINE_WEBVIEW resultCode:"+resultCode);
					if(requestCode != 28){
						return;
					}
					if(resultCode == -1){
						PluginResult r=new PluginResult();
						sendResult(callbackID, r, webview);
					}else{
						sendError(callbackID, -2, "Load file failed.", webview);
					}
				}
			});
		}
	}

	@Override
	public void doAIDLMethod(Context context, String appID, final String callbackID, String action, final Map<String, String> args) {

		final String wasAppID = args.get("wasAppID");
		final Activity curAct = ActivityManager.getInstance().getCurrActivity();

		if (action.equals("chooseFile")) {
			FileChooser.chooseFileActivity(curAct, new FileChooser.OnFileChooseListener() {
				@Override
				public void onFileChoose(final KKFile kkFile) {
					// A null choice, for example when nothing was picked, is reported as error -1
					// with an empty message.
					if (kkFile == null) {
						sendAIDLError(callbackID, -1, "");
						return;
					}
					//检查文件是否存在  如果不存在则表示 文件需要从服务器上下载
                    if(!FileUtil.exist(kkFile.path)){
                        //检查文件是否再下载记录中
                        String openapi = AppModule.getInstance().getPlatformInnerAppID();
                        // The download task ID is the source value for files from an app,
                        // otherwise the platform inner app ID, then "_" and the URL. For example
                        // fromValue 12 and url "u" give "12_u", so the same file maps to the same
                        // record.
                        String taskID =  kkFile.formType ==  KKFile.FROM_TYPE.APP ? (""+kkFile.fromValue):openapi;
                        taskID+="_"+kkFile.url;
                        DownloadRecord localRecord = DownloadRecordManager.getInstance().getDownloadRecord(taskID);
                        // A successful earlier download whose saved file still exists is returned
                        // at once without downloading again.
                        if (localRecord != null && localRecord.state == DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS) {
                            if(FileUtil.exist(localRecord.savePath)){
                                Log.error(TAG, "localRecord.savePath:" + localRecord.savePath);
                                PluginResult r = new PluginResult();
                                r.addParam("filePath", "ABS://" + localRecord.savePath);
                                String fileUri =Was.getInstance().convertProxyUri(wasAppID,"file://"+ localRecord.savePath);
                                r.addParam("fileUri",fileUri);
                                r.addParam("fileName", kkFile.name);
                                r.addParam("size", ""+kkFile.size);
                                sendAIDLResult(callbackID, r);
                                return ;
                            }else{
                                // The record or its file is gone, so a new save path is built and
                                // the download below is started again.
                                kkFile.path= ChatModule.getInstance().buildMessageResSavePath("0",0, 0, EContentType.File,kkFile.name,false);
                            }
                        }else {
                            kkFile.path= ChatModule.getInstance().buildMessageResSavePath("0",0, 0, EContentType.File,kkFile.name,false);
                        }
                        Log.error(TAG, "FIle Plugin kkFile.path:" + kkFile.path);
                        // The file entry is saved and the download record is created before the
                        // bridge activity starts, so the bridge finds both by taskID and savePath.
                        KKFileManager.getInstance().saveKKFile(kkFile);
                        Intent i = new Intent(curAct, UriDownloadBridgeActivity.class);
                        DownloadRecord record = new DownloadRecord();
                        record.rid = taskID;
                        if(kkFile.url != null){
                            // URLs starting with "http" are marked as webview tasks; other record
                            // types keep DownloadRecord's default.
                            if(kkFile.url.startsWith("http") || kkFile.url.startsWith("https")){
                                record.recordType = DownloadRecord.DOWNLOAD_RECORD_TYPE.WEBVIEW_TASK;
                            }
                        }
                        record.savePath = kkFile.path;
                        record.name = kkFile.name;
                        record.createTime = System.currentTimeMillis();
                        record.mineType = KKFile.getMineTypeFromName(kkFile.name);
                        record.size = kkFile.size;
                        DownloadRecordManager.getInstance().createDownloadRecord(record);
                        i.putExtra("taskID", taskID);
                        i.putExtra("savePath", kkFile.path);
                        // Request code 777 must match the check below. On RESULT_OK the file is at
                        // kkFile.path and is returned the same way as a local file.
                        PluginViewExecutor.getInstance().startPluginView(777, i, new PluginViewCallback() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                if (requestCode != 777) {
                                    return;
                                }
                                if (resultCode == -1) {
                                    PluginResult r = new PluginResult();
                                    r.addParam("filePath", "ABS://" + kkFile.path);

                                    String fileUri = Was.getInstance().convertProxyUri(wasAppID, "file://" + kkFile.path);
                                    r.addParam("fileUri",fileUri);
                                    r.addParam("fileName", kkFile.name);
                                    r.addParam("size", ""+kkFile.size);
                                    sendAIDLResult(callbackID, r);
                                } else {
                                    sendAIDLError(callbackID, -1, "");
                                }
                            }
                        });
                    }else{
                        // The file is already on the device, so it is returned directly with no
                        // download.
                        PluginResult r = new PluginResult();
                        r.addParam("filePath", "ABS://" + kkFile.path);

                        String fileUri = Was.getInstance().convertProxyUri(wasAppID, "file://" + kkFile.path);
                        r.addParam("fileUri",fileUri);
                        r.addParam("fileName", kkFile.name);
                        r.addParam("size", ""+kkFile.size);
                        sendAIDLResult(callbackID, r);
                    }
				}

				// Single-file mode never uses this callback.
				@Override
				public void onFileMultiChoose(List<KKFile> list) {

				}
			});
		}
		else if (action.equals("chooseFileMulti")) {
			// Multi-select uses only onFileMultiChoose.
			FileChooser.chooseFileMultiActivity(curAct, new FileChooser.OnFileChooseListener() {
				@Override
				public void onFileChoose(KKFile kkFile) {

				}

				@Override
				public void onFileMultiChoose(List<KKFile> list) {
					// A null or empty selection is reported as error -1.
					if(list == null || list.size() == 0){
						sendAIDLError(callbackID, -1, "");
					}else{
						List<Map<String,Object>> mapList = new ArrayList<>();
						Map<String,Object> map = null;
						for(KKFile file:list){
							map  = new HashMap<>();
							// A file that is not on the device still adds an empty map, so the
							// output array keeps one entry per chosen file in the same order.
							if(FileUtil.exist(file.path)){
								map.put("filePath", "ABS://" + file.path);
								String fileUri = Was.getInstance().convertProxyUri(wasAppID, "file://" + file.path);
								map.put("fileUri",fileUri);
								map.put("fileName", file.name);
								map.put("size", ""+file.size);
							}
							mapList.add(map);
						}
						// The maps are passed as an Object array under the files key.
						Object[] objects = mapList.toArray(new Object[mapList.size()]);
						PluginResult r = new PluginResult();
						r.addParam("files", objects);
						sendAIDLResult(callbackID, r);
						Log.debug(TAG, "" + r.toString());
					}
				}
			});
		}
	}

	/**
	 * Returns the path to hand to a viewer. http(s) URLs, paths already under external storage,
	 * devices without an SD card and failed copies all return ospath unchanged. Otherwise the file
	 * is copied to <storage>/easymi/temp/<appid>/<millis><ext>, so "…/a.pdf" becomes
	 * "…/easymi/temp/app1/<millis>.pdf".
	 */
	private static String copy2Temp(String appid,String ospath){
    	if(ospath.toLowerCase().startsWith("http://") || ospath.toLowerCase().startsWith("https://")){
    		//网络地址直接返回
    	}else{
    		if(DeviceUtil.checkSDcard()){
    			String sdcardPath=Environment.getExternalStorageDirectory().getAbsolutePath();
    			Log.debug(TAG, "sdcardPath:"+sdcardPath);
    			//如果文名中有以sdcard路径开头
    			if(ospath.startsWith(sdcardPath)){
    				return ospath;
    			}
    			String time = String.valueOf(System.currentTimeMillis());
    			String tempFile = sdcardPath + "/easymi/temp/"+appid+"/";
    			FileUtil.checkAndCreateDirs(tempFile);
    			// The extension is taken from the last dot in the full path, so the copy keeps the
    			// suffix that getFileMimeType reads.
    			tempFile = tempFile + time + ospath.substring(ospath.lastIndexOf("."));
    			try {
					FileUtil.copyFile(ospath, tempFile);
				} catch (Exception e) {
					Log.error(TAG, "", e);
					//复制失败, 直接用源文件
					return ospath;
				}
    			return tempFile;
    		}else{
    			return ospath;
    		}
    	}
    	return ospath;
    }
	
	/**
	 * Picks a MIME type from the lowercased name's ending, checked in this order. "Report.PDF"
	 * gives application/pdf and "x.docx" gives application/msword; no match returns an empty
	 * string.
	 */
	private static String getFileMimeType(String f){
        String tf = f.toLowerCase();
        if (tf.endsWith("pdf")) {
            return "application/pdf";
        } else if (tf.endsWith("doc") || tf.endsWith("docx")) {
            return "application/msword";
        } else if (tf.endsWith("xls") || tf.endsWith("xlsx")) {
            return "application/vnd.ms-excel";
        } else if (tf.endsWith("ppt") || tf.endsWith("pptx")) {
            return "application/vnd.ms-powerpoint";
        } else if (tf.endsWith("html") || tf.endsWith("htm")) {
            return "text/html";
        } else if (tf.endsWith("txt")) {
            return "text/plain";
        }else if (tf.endsWith("3gp") || tf.endsWith("mp4") || tf.endsWith("amr") || tf.startsWith("http://") || tf.startsWith("https://")) {
            return "video/*";
        } else if(tf.endsWith("png")||tf.endsWith("gif") || tf.endsWith("jpg") || tf.endsWith("jpeg")
			|| tf.endsWith("bmp")){
        	return "image/*";
        }
        return "";
    }
	
	/**
	 * Turns content into bytes, resolves the path, prepares directories and writes the bytes.
	 * Every exit sets retCode: 0 saved, 1 file exists with override off, 2 bad contentType, 9
	 * exception, 990 rejected path.
	 */
	private PluginOperBean saveFileContent(String appId,String filepath,int contentType,String content,String encode,boolean override){
		PluginOperBean operBean=new PluginOperBean();
		byte[] bytes;
		try {
			// Type 1 encodes text in encode, and a missing content writes an empty file; type 2
			// decodes Base64; any other type is refused before the path is even resolved.
			if(contentType==1){
				bytes=(content==null?"":content).getBytes(encode);//空内容时页面不传content
			}else if(contentType==2){
				bytes=Base64.decode(content);
			}else{
				operBean.retCode=2;
				operBean.errMsg="invalid contentType.";
				return operBean;
			}
			String ospath=FilePathParser.createFullPath(appId,filepath);
			if(ospath.equals("KK_BAD_PATH")){
				operBean.retCode=990;
				return operBean;
			}else{
				Log.debug(TAG, "saveFileContent ospath:"+ospath);
			}
			File file = new File(ospath);
			// Directories are prepared only when the file does not exist yet.
			if(!file.exists()){
				Log.error(TAG, " 创建 saveFileContent ospath:"+ospath);
				FileUtil.checkAndCreateDirs(ospath);
			}
			// With override off, an existing file is left untouched and retCode 1 is returned.
			if(!override){
				file=new File(ospath);
				//save failed,file exits.
				if(file.exists()){
					operBean.retCode=1;
					operBean.errMsg="file exists.";
					return operBean;
				}
			}
			FileUtil.saveFileContent(ospath, bytes);
		} catch (Exception e) {
			Log.error(TAG, "", e);
			operBean.retCode=9;
			operBean.errMsg=e.getMessage();
			return operBean;
		}
		operBean.retCode=0;
		return operBean;
	}

	private PluginOperBean deleteFile(String appId,String filepath){
		PluginOperBean operBean=new PluginOperBean();
		if(filepath==null || filepath.toLowerCase().startsWith("app://")){
			operBean.retCode=1;
			return operBean;
		}
		try {
			String ospath=FilePathParser.createFullPath(appId,filepath);
			if(ospath.equals("KK_BAD_PATH")){
				operBean.retCode=990;
				return operBean;
			}
			Log.debug(TAG, "ospath:"+ospath);
			File file=new File(ospath);
			//删除对象不存在
			if(!file.exists()){
				operBean.retCode=2;
				operBean.errMsg="file not exists.";
				return operBean;
			}
			//删除的是文件
			if(file.isFile()){
				boolean result=file.delete();
				if(result){
					operBean.retCode=0;
				}else{
					operBean.retCode=9;
					operBean.errMsg="delete failed.";
				}
			}else if(file.isDirectory()){
				//删除的是目录
				boolean result=FileUtil.deleteDir(ospath);
				if(result){
					operBean.retCode=0;
				}else{
					operBean.retCode=9;
					operBean.errMsg="delete failed.";
				}
			}else{
				operBean.retCode=9;
				operBean.errMsg="delete failed.";
			}
		} catch (Exception e) {
			Log.error(TAG, "Exception", e);
			operBean.retCode=0;
			operBean.errMsg=e.getMessage();
		}
		return operBean;
	}
	
	/**
	 * 文件比较器  用于文件排序
	 * 
	 * 当前用于listDir
	 *
	 */
	private static class FileComparator implements Comparator<File>{
		
		public enum SortType{
			ASC,//升序
			DESC//降序
		}
		
		public enum SortField{
			NAME,//按名称排序
			SIZE,//按文件大小排序
			LAST_MODIFY_TIME//按最后修改时间排序
		}

		/**
		 * Multiplies the ascending result by 1 or -1. With sizes 10 and 20, SIZE gives -1, so DESC
		 * turns it into 1 and the 20-byte file sorts first.
		 */
		private int sortI;
		
		private SortField sortField;

		public FileComparator(SortField sortField,SortType sortType){
			this.sortField = sortField;
			if(sortType==SortType.DESC){
				this.sortI=-1;
			}else{
				this.sortI=1;
			}
		}

		@Override
		public int compare(File f1, File f2) {
			if(sortField==SortField.NAME){
				// String.compareTo is case-sensitive, so "B.txt" sorts before "a.txt" in ascending
				// order.
				return f1.getName().compareTo(f2.getName())*sortI;
			}else if(sortField==SortField.SIZE){
				// The long values are compared explicitly instead of subtracted and cast to int,
				// which could overflow or lose the sign for large differences.
				return (f1.length()<f2.length()?-1:(f1.length()==f2.length()?0:1))*sortI;
			}else if(sortField==SortField.LAST_MODIFY_TIME){
				// Same three-way comparison for modification times in milliseconds, so equal times
				// compare as 0.
				return (f1.lastModified()<f2.lastModified()?-1:(f1.lastModified()==f2.lastModified()?0:1))*sortI;
			}else{
				return 0;
			}
		}
	}
}
