/*
 * Downloads one URL to a local file on its own worker thread. Data is written to a ".tmp" sibling
 * file and copied to the target path only after the stream ends with at least the expected number
 * of bytes. start() replaces any running worker. stop() sets ABORT, kills the worker and removes
 * the task from HttpDownloadModule's map, and every path out of the worker calls it before
 * notifying the callback. Status and callback are volatile because the caller's thread writes them
 * and the worker loop reads them. Results are reported through TransferCallBack with the id appID
 * + "_" + url, which is the rid HttpDownloadModule gives the download record.
 */
package com.lorretec.eweixin.portal.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;

import com.lorretec.common.http.HttpUtil;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.IOUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.net.ssl.SSLException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * <p>
 * 下载任务，一个下载任务对应一个URL的下载，由一个下载线程执行
 */
public class DownloadTask {
	private static final String TAG = "HttpDownload";
	private Context context;
	private String url;		//下载地址
	/**
	 * Expected byte count, or -1 when unknown; the worker also uses it as the minimum size a
	 * finished stream must reach.
	 */
	private long contentLength;
	private String filepath;
	private String filename;
	private String mimeType;
	/**
	 * When null, the worker fills it from the WebView CookieManager for the URL, so a restart
	 * reuses the value it looked up.
	 */
	private String cookie;
	private String appID;
	/**
	 * Current worker thread; start() replaces it and stop() clears it.
	 */
	private DownloadThread thread;


	public static enum Status {
		DOWNLOADING,
		PAUSE,
		FAILED,
		FINISHED,
		ABORT
	}

	/**
	 * Starts as PAUSE; start() sets DOWNLOADING and stop() sets ABORT.
	 */
	private volatile Status status;
	private volatile TransferCallBack callback;

	/**
	 * 构造下载任务。contentLength可以为-1，如果为-1，则无法计算下载进度
	 */
	public DownloadTask(Context context,String appID,String url, long contentLength,String filepath,String filename,String mimeType,String cookie){
		this.context=context.getApplicationContext();
		this.url=url;
		this.contentLength=contentLength;
		this.filepath=filepath;
		this.filename=filename;
		this.mimeType=mimeType;
		this.cookie=cookie;
		this.status=Status.PAUSE;
		this.appID = appID;
	}

	public void setCallback(TransferCallBack callback) {
		this.callback = callback;
	}

	/**
	 * Status is set before the new worker starts, so an ABORT left by an earlier stop() does not
	 * end the new loop at once. The old worker is only flagged through kill(); it is not joined
	 * and exits at its next loop check.
	 */
	public void start(){
		this.status=Status.DOWNLOADING;
		if(thread!=null){
			thread.kill();
			thread=null;
		}
		thread=new DownloadThread();
		thread.start();
	}

	/**
	 * Called by the worker itself on every end path, and from outside to cancel. An outside call
	 * sets both kill() and ABORT. The loop checks the kill flag first, so it closes its streams
	 * and returns without deleting the temp file and without a callback.
	 */
	public void stop(){
		this.status =Status.ABORT;
		if(thread!=null){
			thread.kill();
			thread=null;
		}
		HttpDownloadModule.getInstance().notifyTaskEnd(this);
	}

	public String getUrl() {
		return url;
	}
	public String getFilepath() {
		return filepath;
	}
	public Status getStatus() {
		return status;
	}

	/**
	 * 40 KiB (40960 bytes), used both as the BufferedInputStream size and as the read chunk size.
	 */
	private static final int DOWNLOAD_BUFFER=1024*40;
	/**
	 * Milliseconds (40 s), applied to both the connect timeout and the socket read timeout.
	 */
	private static final int timeout = 40000;
	/**
	 * Builds a new client on each run. It registers http on port 80 and https on port 443 with the
	 * factory from SSLTrustSocketFactoryUtil, and sets HTTP/1.1, UTF-8 and the 40 s timeouts. If
	 * getFactory throws, it returns a plain client that has only the timeouts. Any later setup
	 * exception returns a client with default parameters and no timeouts.
	 */
	private HttpClient wrapHttpClient(){
		try {
			SSLSocketFactory sslSocketFactory=null;
			try {
				sslSocketFactory=SSLTrustSocketFactoryUtil.getFactory();
			} catch (Throwable e) {
				BasicHttpParams params = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(params,timeout);
				HttpConnectionParams.setSoTimeout(params,timeout);
				return new DefaultHttpClient(params);
			}
			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			registry.register(new Scheme("https", sslSocketFactory, 443));
						
			HttpParams params = new BasicHttpParams();  
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1); 
			HttpProtocolParams.setContentCharset(params, "UTF-8");
			HttpConnectionParams.setConnectionTimeout(params,timeout);
			HttpConnectionParams.setSoTimeout(params, timeout);
			
			ThreadSafeClientConnManager result = new ThreadSafeClientConnManager(params,registry);
			return new DefaultHttpClient(result, params);
		} catch (Exception e) {
			return new DefaultHttpClient();
		}
	}
	
	private class DownloadThread extends Thread{
		/**
		 * Volatile so that kill() called from another thread is seen by the read loop.
		 */
		private volatile boolean exeFlag=true;

		public DownloadThread() {
			super();
		}

		public void kill() {
			this.exeFlag=false;
		}
		
		@Override
		public void run() {
			// Same id as the rid of the record that HttpDownloadModule.startDownload creates.
			String taskID = appID+"_"+url;
			DownloadRecordManager.getInstance().startDownload(taskID,
					DownloadTask.this.filepath, null);

			// Paths containing "../" fail before any network or file work; the record has already
			// been marked as started at this point.
			if(DownloadTask.this.filepath.contains("../")){
				Log.error(TAG,"文件路径包好../这种非法相对路径，直接下载失败");
				DownloadTask.this.stop();
				if(DownloadTask.this.callback!=null){
					DownloadTask.this.callback.onFailed(taskID, -1, "文件路径包好../这种非法相对路径，直接下载失败");
				}
				return;
			}
			HttpResponse response=null;
			InputStream inputStream=null;
			FileOutputStream outputStream=null;
			// For example, "/x/report.pdf" downloads into "/x/report.pdf.tmp", so the target file
			// appears only after a complete download.
			String tempFilePath=DownloadTask.this.filepath+".tmp";
			try {
				HttpClient client = wrapHttpClient();

				String reqUrl=DownloadTask.this.url;
				Log.error(TAG, "reqUrl:"+reqUrl);
				reqUrl=HttpUtil.convert2JavaURI(reqUrl);
				Log.error(TAG, "convertUrl:"+reqUrl);
				HttpGet request=new HttpGet(reqUrl);
				HttpParams params = request.getParams();
				HttpClientParams.setRedirecting(params, true);
				HttpProtocolParams.setUserAgent(params,"ekp-i-android-kk5 Mozilla/5.0 (Linux; U; Android 4.1.2; zh-cn; GT-I9300 Build/JZO54K) AppleWebKit/534.0 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.0");
				// Writes the outer cookie field, not a local variable, so the looked-up value
				// persists on the task.
				if(DownloadTask.this.cookie==null){
					CookieManager cookieManager=CookieManager.getInstance();
		    		cookie=cookieManager.getCookie(DownloadTask.this.url);
				}
	    		Log.error(TAG, "cookie:"+DownloadTask.this.cookie);
	    		request.addHeader("Cookie", DownloadTask.this.cookie);
				response = client.execute(request);
				int statusCode = response.getStatusLine().getStatusCode();
				Log.error(TAG, "statusCode:"+statusCode+",statusText:"+response.getStatusLine().getReasonPhrase());
				// Only exactly 200 is accepted, because redirects are followed by the client; any
				// other code, such as 206 or 404, fails with a message like "statusCode:404".
				if(statusCode==200){
					HttpEntity entity = response.getEntity();
					Header[] allHeaders = response.getAllHeaders();
					for (Header header : allHeaders) {
						Log.error(TAG, header.getName()+":"+header.getValue());
					}
					inputStream=new BufferedInputStream(entity.getContent(), DOWNLOAD_BUFFER);
					FileUtil.checkAndCreateDirs(DownloadTask.this.filepath);
					
					new File(tempFilePath).delete();
					outputStream=new FileOutputStream(tempFilePath);

					if(DownloadTask.this.callback!=null){
						// Reports 0 before the first chunk arrives, so listeners see the download
						// begin.
						DownloadTask.this.callback.onProgress(taskID, 0);
					}
				}else{
					DownloadTask.this.stop();
					if(DownloadTask.this.callback!=null){
						DownloadTask.this.callback.onFailed(taskID, -1, "statusCode:"+statusCode);
					}
					return;
				}
			}catch (Exception e) {
				Log.error(TAG, "", e);
				if(e instanceof SSLException){
					// The worker has no looper, so the SSL error toast is posted to mainHandler to
					// run on the UI thread.
					mainHandler.post(new Runnable() {
						
						@Override
						public void run() {
							Context ctx = EasyMIApplication.getInstance().getApplicationContext();
							CustemToast.showToast(ctx, ctx.getString(R.string.m01_str_common_not_conn_ssl_error)) ;
						}
					});
				}
				IOUtil.closeInputStream(inputStream);
				IOUtil.closeOutputStream(outputStream);

				DownloadTask.this.stop();
				if(DownloadTask.this.callback!=null){
					DownloadTask.this.callback.onFailed(taskID, -1, e.getMessage());
				}
				return;
			}
			long progress = 0;
			boolean completed = false;
			// Snapshot of the expected size, used in the completion check after the loop.
			long filesize=contentLength;
			byte[] data = new byte[DOWNLOAD_BUFFER];
			while(true){
				// The kill check runs before the ABORT check, so a superseded worker exits
				// silently, while an ABORT seen first deletes the temp file and falls through to
				// the failure report.
				if(!exeFlag){
					//线程已经被要求废弃，直接退出
					IOUtil.closeInputStream(inputStream);
					IOUtil.closeOutputStream(outputStream);
					return;
				}
				if(status==Status.ABORT){
					new File(tempFilePath).delete();
					break;
				}
				int count;
				try {
					count = inputStream.read(data);
					// read returns -1 only at end of stream; this is the one way the loop ends
					// with completed set.
					if(count==-1){		//到达了文件末尾
						completed=true;
						break;
					}
					outputStream.write(data, 0, count);
					// Flushed after every chunk, so the temp file on disk always holds everything
					// read so far.
					outputStream.flush();
				} catch (Exception e) {
					Log.error(TAG, "", e);
					break;
				}
				progress+=count;
				// With a known length the callback gets a percentage: 20480 of 81920 bytes gives
				// 0.25, reported as 25. With length -1 it gets the raw byte count instead.
				if(DownloadTask.this.contentLength!=-1){
					float percent=(float)progress/DownloadTask.this.contentLength;
					if(callback!=null){
						callback.onProgress(taskID, (int)(percent*100));
					}
				}
				else if(callback!=null){
					callback.onProgress(taskID, (int)progress);
				}
			}
			IOUtil.closeInputStream(inputStream);
			IOUtil.closeOutputStream(outputStream);
			//判断是否正确下载完成
			if(completed && progress>=filesize){
				//下载完成，将临时文件拷贝到目标文件路径
				try {
					// If the copy fails, the temp file is left in place and the task reports a
					// failure.
					FileUtil.copyFile(tempFilePath, DownloadTask.this.filepath);
				} catch (IOException e) {
					Log.error(TAG, "", e);
					DownloadTask.this.stop();
					if(DownloadTask.this.callback!=null){
						DownloadTask.this.callback.onFailed(taskID, -1, e.getMessage());
					}
					return;
				}
				new File(tempFilePath).delete();
				// stop() runs before onFinish, so the task is already out of the module map when
				// the callback runs.
				DownloadTask.this.stop();
				if(DownloadTask.this.callback!=null){
					DownloadTask.this.callback.onFinish(taskID, DownloadTask.this.filepath);
				}
			}
			else{
				DownloadTask.this.stop();
				if(DownloadTask.this.callback!=null){
					DownloadTask.this.callback.onFailed(taskID, -1, "未知原因");
				}
			}
		}
	}
	/**
	 * Bound to the main looper, so the Runnables posted from the worker run on the UI thread.
	 */
	private static Handler mainHandler = new Handler(Looper.getMainLooper());
}
