/*
 * Keeps a process-wide in-memory cache of the user's collected stickers, custom stickers seen in
 * chat, sticker packages and their stickers, and recently used emoji. The caches are loaded from
 * EmoticonDAO and refreshed by worker threads that call EmoticonNetAccess. init must run first: it
 * stores the context, registers a connection-state receiver, starts the two download threads and
 * fills the caches; release clears them and stops the threads. collectionFaceMap and
 * collectEmojiPackage double as locks for the structures that worker threads touch. The outcomes
 * of several network operations are announced through EWeixinBroadcastSender, and the class also
 * builds the emoji keyboard's tabs and a reusable preview WebView.
 */
package com.lorretec.eweixin.portal.chat.emoticon;

import Ice.StringHolder;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorretec.common.crypto.MD5;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.BitmapUtil;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.MessageResEmoticon;
import com.lorretec.eweixin.portal.chat.emoji.FaceBean;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.chat.emoticon.BigEmoticonsAdapter;
import com.lorretec.eweixin.portalUI.chat.emoticon.EmojiPackagePreviewActivity;
import com.lorretec.eweixin.portalUI.chat.emoticon.EmoticonCache;
import com.lorretec.eweixin.portalUI.chat.emoticon.EmoticonGifManager;
import com.se.kkplus.R;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import sj.keyboard.adpater.EmoticonsAdapter;
import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.data.EmoticonPageSetEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.EmoticonDisplayListener;
import sj.keyboard.interfaces.PageViewInstantiateListener;
import sj.keyboard.widget.EmojiRecentPageView;
import sj.keyboard.widget.EmoticonPageView;

/**
 * 收藏表情管理类
 */

public class EmoticonModule {

	public static final String TAG = "EmoticonModule";

	/**
	 * Set names used as PageSetAdapter keys; EMOTICON_ADD_IDENTIFY is the identify of the
	 * placeholder bean that getCollectionFaceList puts first.
	 */
	public static final String EMOTICON_TYPE_DEFAULT = "default_emoji";
	public static final String EMOTICON_TYPE_COLLECTION = "collection_face";
	public static final String EMOTICON_ADD_IDENTIFY = "identify_add";

	/** emoticon action result : error : over count */
	private static final int COLLECT_ERROR_OVER_COUNT = 1001;
	/** emoticon action result : error : over size */
	private static final int COLLECT_ERROR_OVER_SIZE = 1002;
	/** emoticon action result : error exists */
	private static final int COLLECT_ERROR_EXISTS = 1003;
	/** emoticon action result : error : add */
	public static final int EMOTICON_ADD_ERROR = 1004;
	/** emoticon action result : error : remove */
	public static final int EMOTICON_REMOVE_ERROR = 1005;
	/** emoticon action result : error : sort */
	public static final int EMOTICON_SORT_ERROR = 1006;

	/**
	 * checkCollectionFace compares userCollectionFaceList.size() against this value, so with 200
	 * cached items the next add is rejected with COLLECT_ERROR_OVER_COUNT.
	 */
	public static final int COLLECT_EMOTICON_MAX_COUNT = 200;

	/**
	 * Static, but it is assigned by the private constructor. The eager singleton below runs that
	 * constructor during class initialisation, so the value is set before any instance method
	 * reads it as the fallback package tab icon.
	 */
	public static int EMOJI_PACKAGE_DEFAULT_ICON ;

	private static EmoticonModule instance = new EmoticonModule();
	private Context context;
	/**
	 * Created with no looper argument, so it posts to the looper of the thread that initialises
	 * this class; syncPackageEmojis delivers its completion broadcast through it.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Read once in init. When true, syncCollectionFaceList returns at once and getCommonAdapter
	 * leaves out the collection tab.
	 */
	private boolean disableCustomEmoji;
	/** 表情下载线程 */
	private EmoticonDownloadThread emoticonDownloadThread;
	/**
	 * Fetches package tab icons queued by downloadEmojiPackageIcon; it is woken by InnerReceiver
	 * on reconnect, like the sticker thread.
	 */
	private EmojiPackageDownloadThread packageIconDownloadThread;
	/** 用户添加的收藏表情，仅用于用户展示 */
	private List<EmoticonBean> userCollectionFaceList = new ArrayList<EmoticonBean>();
	/** 已缓存的收藏表情Map，key-identify */
	private Map<String, EmoticonBean> collectionFaceMap = new HashMap<String, EmoticonBean>();
	/**
	 * Keyed by identify and rebuilt from EmoticonDAO in initCache. addCustomFace writes only to
	 * the DAO, so a new entry shows up here after the next initCache.
	 */
	private Map<String, EmoticonBean> customFaceMap = new HashMap<String, EmoticonBean>();
	/** 最近使用的emoji */
	private ArrayList<FaceBean> recentEmojiList = new ArrayList<>();

	/** 所有表情包 */
	private List<EmojiPackage> allEmojiPackage = new ArrayList<EmojiPackage>();
	/**
	 * Subset of packages the user has collected. This list is also the monitor guarding
	 * allEmojiPackage, collectEmojiPackage and allPackageEmojiMap.
	 */
	private List<EmojiPackage> collectEmojiPackage = new ArrayList<EmojiPackage>();

	/**
	 * Passed with the package ID to sendEmojiPackageActionFinish so receivers can tell an add
	 * result from a remove result.
	 */
	public static final int EMOJI_PKG_ACTION_ADD = 0;
	public static final int EMOJI_PKG_ACTION_REMOVE = 1;

	/** 已缓存的所有表情包表情列表，key-pkgID */
	private Map<Integer, List<EmoticonBean>> allPackageEmojiMap = new HashMap<Integer, List<EmoticonBean>>();

	/** 表情点击的类别 - 经典表情 */
	public static final int EMOTICON_CLICK_EMOJI = 1;
	/** 表情点击的类别 - 自定义表情 */
	public static final int EMOTICON_CLICK_CUSTOM = EMOTICON_CLICK_EMOJI + 1;

	/**
	 * 表情包前缀
	 */
	public static final String EMOTICON_TYPE_PACKAGE = "package_";

	/**
	 * Created lazily by getPreviewWebView, reused across calls, and destroyed in release.
	 */
	private WebView previewWebView;

	/**
	 * Registered in init and unregistered in release, which reuses the context stored by init.
	 */
	private InnerReceiver innerReceiver;

	private EmoticonModule() {
		EMOJI_PACKAGE_DEFAULT_ICON = R.drawable.emoji_tab_icon;
	}

	public static EmoticonModule getInstance() {
		return instance;
	}

	/**
	 * Order matters: the download threads must exist before initCache(true), because
	 * downloadEmoticonRes drops tasks while the thread field is null. Calling init again kills the
	 * running threads before starting new ones, so only the newest pair stays referenced.
	 */
	public void init(Context context) {
		this.context = context;

		innerReceiver = new InnerReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.se.kkplus.easyMI.cmdConnStateChange");
		// The receiver only accepts this action from senders that hold the named permission.
		context.registerReceiver(innerReceiver, intentFilter, "kk.permission.bc_secure", null);

		disableCustomEmoji = ConfigManager.getInstance().getGlobalBooleanConfig("kk_config_disable_custom_emoji", false);

		if (null != emoticonDownloadThread) {
			emoticonDownloadThread.kill();
			emoticonDownloadThread = null;
		}
		emoticonDownloadThread = new EmoticonDownloadThread();
		emoticonDownloadThread.start();

		if( packageIconDownloadThread != null ){
			packageIconDownloadThread.kill();
			packageIconDownloadThread = null;
		}
		packageIconDownloadThread = new EmojiPackageDownloadThread();
		packageIconDownloadThread.start();

		// true makes initCache queue downloads for any cached sticker whose file is missing on
		// disk.
		initCache(true);

		EmoticonGifManager.getInstance().init();

		initRecentEmoji();
	}

	public boolean isDisableCustomEmoji() {
		return disableCustomEmoji;
	}

	/**
	 * 下载资源
	 *
	 * @param emoticonBean
	 */
	public void downloadEmoticonRes( EmoticonBean emoticonBean) {
		if (null != emoticonDownloadThread) {
			emoticonDownloadThread.addTask(emoticonBean);
		}
	}

	public void downloadEmojiPackageIcon( EmojiPackage pkg){
		if( packageIconDownloadThread != null ){
			packageIconDownloadThread.addTask(pkg);
		}
	}

	/**
	 * 刷新缓存
	 *
	 */
	public void refreshCache() {
		Log.debug(TAG, "refreshCache");
		initCache(false);
	}

	/**
	 * 初始化缓存
	 */
	private void initCache(boolean newModule) {
		Log.debug(TAG, "initCache");
		// 初始化用户自定义表情
		List<EmoticonBean> collectionFaceList = EmoticonDAO.getCollectionFaceListBySort();
		Log.debug(TAG, "CollectionFaceList.size >> " + collectionFaceList.size());
		// The list and the map are replaced together, so a sticker dropped from one is dropped
		// from both.
		userCollectionFaceList.clear();
		collectionFaceMap.clear();
		synchronized (collectionFaceMap) {
			for (EmoticonBean emoticonBean : collectionFaceList) {
				boolean exists = new File(emoticonBean.getSave_path()).exists();
				if (exists) {
					userCollectionFaceList.add(emoticonBean);
					collectionFaceMap.put(emoticonBean.getIdentify(), emoticonBean);
				} else {
					if (newModule) {
						Log.debug(TAG, "file not exists  >> " + emoticonBean.getSave_path());
						downloadEmoticonRes(emoticonBean);
					}
				}
			}
		}

		List<EmoticonBean> customFaceList = EmoticonDAO.getCustomFaceList();
		Log.debug(TAG, "customFaceList.size >> " + customFaceList.size());
		customFaceMap.clear();
		for (EmoticonBean emoticonBean : customFaceList) {
			customFaceMap.put(emoticonBean.getIdentify(), emoticonBean);
		}

		// Reloads the package lists first, so the loop below walks the freshly collected packages
		// and a package that is no longer collected loses its sticker entry.
		initEmojiPackageCache();
		synchronized ( collectEmojiPackage){
			allPackageEmojiMap.clear();
			for( EmojiPackage prg : collectEmojiPackage ){
				int pkgID = prg.getPackageID();
				ArrayList<EmoticonBean> pkgEmojiList = EmoticonDAO.getPackageEmojis(pkgID);
				for( EmoticonBean emoticonBean : pkgEmojiList){
					if( newModule && !new File(emoticonBean.getSave_path()).exists() && emoticonBean.getState() != EmoticonBean.EmoticonState.SUCCESS){
						Log.debug(TAG, "PackageEmoji file not exists  >> " + emoticonBean.getSave_path());
						downloadEmoticonRes(emoticonBean);
					}
				}
				allPackageEmojiMap.put(pkgID, pkgEmojiList);
			}
		}// end lock
	}

	/**
	 * 初始化表情包缓存
	 */
	private void initEmojiPackageCache(){
		synchronized ( collectEmojiPackage){
			allEmojiPackage.clear();
			allEmojiPackage.addAll(EmoticonDAO.getAllEmojiPackage());

			collectEmojiPackage.clear();
			collectEmojiPackage.addAll(EmoticonDAO.getCollectEmojiPackage());
		}
	}

	/**
	 * 获取收藏表情列表
	 *
	 * @return
	 */
	public ArrayList<EmoticonBean> getCollectionFaceList() {
		Log.debug(TAG, "getCollectionFaceList   size >> " + userCollectionFaceList.size());
		ArrayList<EmoticonBean> returnList = new ArrayList<EmoticonBean>();
		returnList.add(createEmoticonBean(EMOTICON_ADD_IDENTIFY, (String) null));
		for (EmoticonBean e : userCollectionFaceList) {
			returnList.add(e);
		}
		return returnList;
	}

	/**
	 * 获取收藏表情
	 *
	 * @param identify
	 * @return
	 */
	public EmoticonBean getCollectionFace(String identify) {
		synchronized (collectionFaceMap) {
			return collectionFaceMap.get(identify);
		}
	}

	/**
	 * Clears the caches, destroys the preview WebView and kills both download threads;
	 * customFaceMap and recentEmojiList are not cleared here.
	 */
	public void release() {
		Log.debug(TAG, "Emoticon.release");
		userCollectionFaceList.clear();
		collectionFaceMap.clear();

		allEmojiPackage.clear();
		collectEmojiPackage.clear();
		allPackageEmojiMap.clear();

		if( null != previewWebView ){
			previewWebView.destroy();
			previewWebView = null;
		}

		// 停止表情下载线程
		if (null != emoticonDownloadThread) {
			emoticonDownloadThread.kill();
			emoticonDownloadThread = null;
		}
		if ( null != packageIconDownloadThread ){
			packageIconDownloadThread.kill();
			packageIconDownloadThread = null;
		}
		if( innerReceiver != null){
			context.unregisterReceiver(innerReceiver);
		}
	}

	// --------- NET-- -----------//

	public void syncCollectionFaceList() {

		if (disableCustomEmoji) {
			return;
		}

		new Thread() {
			@Override
			public void run() {
				synchronized (collectionFaceMap) {
					EmoticonNetAccess.getInstance().syncCollectionList();
				}// end lock
			}
		}.start();
	}

	/**
	 * 由用户选择，直接上传服务器 图片路径
	 *
	 * @param path
	 */
	public void addCollectionFace(String path) {
		addCollectionFace(createEmoticonBean(createIdentify(path), path));
	}

	/**
	 * 图片已保存在本地，直接使用路径，上传保存。
	 *
	 * @param
	 */
	public void addCollectionFace(final EmoticonBean emoticonBean) {
		Log.debug(TAG, "addCollectionFace (" + emoticonBean.getIdentify() + ")");
		new Thread() {
			@Override
			public void run() {
				// Checked against the original picked file, before any copy is made.
				int retCode = checkCollectionFace(emoticonBean.getSave_path(), emoticonBean.getIdentify());
				if (retCode != 0) {
					EWeixinBroadcastSender.getInstance().sendCollectFaceAddComplete(retCode);
					return;
				}

				// 保存文件到自定义路径
				String localPath = null;
				try {
					String fileExt = BitmapUtil.getBitmapFileExt(emoticonBean.getSave_path());
					// "x." plus the extension is passed as a fake url only so createLocaPath can
					// pull the extension out of it; the path becomes
					// ROOTDIR/<userid>/emoticon/<identify>.<ext>.
					localPath = EmoticonModule.getInstance().createLocaPath(emoticonBean.getIdentify(), "x." + fileExt);
					File localFile = new File(localPath);
					// An existing copy for this identify is kept as is and not rewritten.
					if (!localFile.exists()) {
						// GIFs are copied byte for byte so the animation survives. Other images
						// are decoded, passed through zoomBitmap with 600, and saved as PNG when
						// the extension is png, otherwise as JPEG, at quality 100.
						if( "gif".equalsIgnoreCase(fileExt)){
							FileUtil.copyFile(emoticonBean.getSave_path(),localPath);
						}else{
							Bitmap zoomBitmap = com.lorretec.common.util.BitmapUtil.zoomBitmap(BitmapFactory.decodeFile(emoticonBean.getSave_path()), 600);
							Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
							if ("png".equalsIgnoreCase(fileExt)) {
								format = Bitmap.CompressFormat.PNG;
							}
							com.lorretec.common.util.BitmapUtil.saveBitmap2File(zoomBitmap, localPath, format, 100);
						}
					}
				} catch (Exception e) {
					Log.error(TAG, "", e);
					EWeixinBroadcastSender.getInstance().sendCollectFaceAddComplete(EMOTICON_ADD_ERROR);
					return;
				}
				// From here on the bean points at the local copy, and that copy is what gets
				// uploaded.
				emoticonBean.setSave_path(localPath);

				// case ：网络上的文件，为了去重，需要检查是否已存在
				String checkHasImage = checkServerEmoticonExists(emoticonBean.getIdentify());
				String serverUri = "";
				if (TextUtils.isEmpty(checkHasImage)) {

					StringHolder strHolder = new StringHolder();
					String appid = AppModule.getInstance().getDefaultAppID();
					String bucketname = "0";
					// Uploads to the default app's bucket "0"; a non-zero return aborts with
					// EMOTICON_ADD_ERROR.
					int ret = TransferManager.getInstance().uploadAppRes(appid, bucketname, emoticonBean.getSave_path(), true, strHolder, true);
					if (ret != 0) {
						Log.error(TAG, "上传资源失败 retCode >> " + ret);
						EWeixinBroadcastSender.getInstance().sendCollectFaceAddComplete(EMOTICON_ADD_ERROR);
						return;
					}
					// 返回实际保存的文件url；
					serverUri = strHolder.value;
					Log.info(TAG, "上传成功后 返回实际保存的 url >> " + serverUri);
				} else {
					serverUri = checkHasImage;
				}

				// 添加记录
				emoticonBean.setUri(serverUri);
				EmoticonNetAccess.getInstance().saveEmoticon(emoticonBean);
			}// end run
		}.start();
	}

	/**
	 * Runs on the caller's thread and passes the identifies straight to EmoticonNetAccess.
	 */
	public void removeCollectionFace(final String... identifys) {
		Log.debug(TAG, "removeCollectionFace (" + identifys.toString() + ")");
		EmoticonNetAccess.getInstance().removeEmoticon(identifys);
	}

	/**
	 * Builds the order on a new thread under collectionFaceMap. The EmoticonCache order comes
	 * first, then any cached local identify missing from it, in local order. For example, a cache
	 * of [b, a] and local items [a, b, c] produce [b, a, c].
	 */
	public void sortCollectionFace() {
		new Thread() {
			@Override
			public void run() {
				synchronized (collectionFaceMap) {
					ArrayList<String> netList = EmoticonCache.getInstance().getEmoticonCache();
					Log.debug(TAG, "sortCollectionFace >> " + netList.size());
					ArrayList<String> sortData = new ArrayList<String>();
					sortData.addAll(netList);
					for (EmoticonBean emoticonBean : userCollectionFaceList) {
						if (emoticonBean.getIdentify() != EMOTICON_ADD_IDENTIFY) {    // add
							boolean isAppend = true;
							// A linear scan per local item, so the cost grows with the product of
							// both list sizes, which the 200-item cap keeps small.
							for (String ident : netList) {
								if (ident.equals(emoticonBean.getIdentify())) {
									isAppend = false;
									break;
								}
							}
							if (isAppend) {
								sortData.add(emoticonBean.getIdentify());
							}
						}
					}
					EmoticonNetAccess.getInstance().sortCollectionFace(sortData.toArray(new String[sortData.size()]));
				}// end lock
			}
		}.start();
	}

	/**
	 * 创建表情bean
	 *
	 * @param identify
	 * @param path
	 * @return
	 */
	private EmoticonBean createEmoticonBean(String identify, String path) {
		Log.debug(TAG, "createEmoticonBean (" + identify + ")");
		EmoticonBean addItem = new EmoticonBean();
		addItem.setIdentify(identify);
		addItem.setTimestamp(System.currentTimeMillis());
		addItem.setType(0);
		if (!TextUtils.isEmpty(path)) {
			BitmapFactory.Options outBitmap = new BitmapFactory.Options();
			outBitmap.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, outBitmap);
			File localFile = new File(path);
			addItem.setSave_path(path);
			addItem.setWidth(outBitmap.outWidth);
			addItem.setHeight(outBitmap.outHeight);
			addItem.setSize(Long.valueOf(localFile.length()).intValue());
		}
		return addItem;
	}

	/**
	 * identify = 文件首尾各100字节的MD5 + 文件长度
	 *
	 * @param filePath
	 * @return
	 */
	private String createIdentify(String filePath) {
		Log.debug(TAG, "createIdentify (" + filePath + ")");
		int iDummySize = 100;

		File checkedFile = new File(filePath);
		if (!checkedFile.exists()) {
			return null;
		}

		RandomAccessFile raf = null;
		String MD5Str = "";
		long fileSize = 0;
		byte[] dummy = new byte[iDummySize * 2];
		try {
			raf = new RandomAccessFile(checkedFile, "r");
			fileSize = raf.length();
			raf.seek(0);
			raf.read(dummy, 0, iDummySize);
			raf.seek(fileSize - iDummySize);
			raf.read(dummy, iDummySize, iDummySize);

			MD5Str = MD5.getHexMD5Str(dummy);
			Log.debug(TAG, "MD5Str >> " + MD5Str);
		} catch (Exception e) {
			closeRaf(raf);
		} finally {
			closeRaf(raf);
		}
		return MD5Str + fileSize;
	}

	/**
	 * Errors from close are ignored, so a close failure never replaces the identify result.
	 */
	private void closeRaf(RandomAccessFile raf) {
		try {
			if (null != raf) {
				raf.close();
			}
		} catch (IOException e) {
		}
	}

	/**
	 * 检查是否满足收藏条件
	 *
	 * @param identify
	 * @return
	 */
	private int checkCollectionFace(String path, String identify) {
		if (userCollectionFaceList.size() >= COLLECT_EMOTICON_MAX_COUNT) {
			return COLLECT_ERROR_OVER_COUNT;
		}
		if (checkCollectionFaceExists(identify)) {
			return COLLECT_ERROR_EXISTS;
		}
		String ext = FileUtil.getFileExtFromUrl(path);
		if ("gif".equals(ext)) {
			if (com.lorretec.common.log.FileUtil.getFileSize2(path) >= 1 * 1024 * 1024) {
				return COLLECT_ERROR_OVER_SIZE;
			}
		} else {
			int[] bitmapSize = com.lorretec.common.util.BitmapUtil.getBitmapSize(path);
			if (bitmapSize[0] >= 4096 || bitmapSize[1] >= 4096) {
				return COLLECT_ERROR_OVER_SIZE;
			}
		}
		return 0;
	}

	/**
	 * 检查是否已经收藏过
	 *
	 * @param identify
	 * @return
	 */
	private boolean checkCollectionFaceExists(String identify) {
		EmoticonBean bean = getCollectionFace(identify);
		return bean != null;
	}

	/**
	 * 检查服务器上是否已存储该表情
	 *
	 * @param identify
	 * @return 如果存储，返回服务器文件的uri，
	 */
	private String checkServerEmoticonExists(String identify) {
		return EmoticonNetAccess.getInstance().queryEmoticon(identify);
	}

	/**
	 * Builds ROOTDIR/<userid>/emoticon/package/<pkgID>/<identify>.<emoticonType> for the current
	 * user and runs FileUtil.checkAndCreateDirs on it before returning it.
	 */
	public String createEmojiPackagePath(String pkgID, String identify,
										 String emoticonType) {
		int userid = UserManager.getInstance().getCurrUserID();
		String filePath = Constants.ROOTDIR + userid + "/emoticon/package/"+pkgID+"/" + identify
				+ "." + emoticonType;
		Log.debug(TAG, "createEmojiPackagePath (" + filePath + ")");
		FileUtil.checkAndCreateDirs(filePath);
		return filePath;
	}
	/**
	 * 创建本地文件路径
	 *
	 * @param identify
	 * @param url
	 * @return
	 */
	public String createLocaPath(String identify, String url) {
		String extFromUrl = FileUtil.getFileExtFromUrl(url);
		int userid = UserManager.getInstance().getCurrUserID();
		String filePath = Constants.ROOTDIR + userid + "/emoticon/" + identify
				+ "." + extFromUrl; // "/emoticon/"
		Log.debug(TAG, "createLocaPath (" + filePath + ")");
		FileUtil.checkAndCreateDirs(filePath);
		return filePath;
	}

	/** 实时更新自定义表情缓存 */
	public void addCustomFace(MessageResEmoticon faceBean) {
		EmoticonBean result = getCustomFace(faceBean.identify);
		if (result != null) {
			return;
		}
		EmoticonBean bean = new EmoticonBean();
		bean.setUri(faceBean.serverURL);
		bean.setIdentify(faceBean.identify);
		bean.setSave_path(faceBean.savePath);
		bean.setState(EmoticonBean.EmoticonState.NORMAL);
		bean.setType(faceBean.emoticonType);
		bean.setSize((int) faceBean.dataSize);
		bean.setWidth(faceBean.width);
		bean.setHeight(faceBean.height);
		EmoticonDAO.addCustomFace(bean);
	}

	/**
	 * The map is keyed by identify (see initCache), so callers must pass an identify whatever the
	 * parameter is called.
	 */
	public EmoticonBean getCustomFace(String faceUri) {
		return customFaceMap.get(faceUri);
	}

	/**
	 * 根据返回code代码，返回tip
	 *
	 * @param retCode
	 * @return
	 */
	public String getErrorTip(int retCode) {
		String errorTip = "";
		switch (retCode) {
			case 0:
				errorTip = context.getResources().getString(R.string.m02_collection_face_add_complete);
				break;
			case COLLECT_ERROR_OVER_COUNT:
				errorTip = context.getResources().getString(R.string.m02_collection_face_tip_over_count);
				break;
			case COLLECT_ERROR_OVER_SIZE:
				errorTip = context.getResources().getString(R.string.m02_collection_face_tip_over_size);
				break;
			case COLLECT_ERROR_EXISTS:
				errorTip = context.getResources().getString(R.string.m02_collection_face_tip_already_collect);
				break;
			case EMOTICON_ADD_ERROR:
				errorTip = context.getResources().getString(R.string.m02_collection_face_add_fail);
				break;
			case EMOTICON_REMOVE_ERROR:
				errorTip = context.getResources().getString(R.string.m02_collection_face_action_fail);
				break;
			case EMOTICON_SORT_ERROR:
				errorTip = context.getResources().getString(R.string.m02_collection_face_action_fail);
				break;

		}
		return errorTip;
	}

	// ------- - util ------ //	
	/**
	 * 带缓存
	 *
	 * @param context
	 * @return
	 */
	public PageSetAdapter getCommonAdapter(Context context, EmoticonClickListener onEmoticonClickListener) {
		PageSetAdapter pageSetAdapter = new PageSetAdapter();
		addEmojiPageSetEntity(pageSetAdapter, context, onEmoticonClickListener);
		if (!isDisableCustomEmoji() && context instanceof KKChatMessageActivity) {
			addCollectFacePageSetEntity(pageSetAdapter, context, onEmoticonClickListener);
		}

		List<EmojiPackage> collectPackage = getCollectEmojiPackages();
		Log.debug(TAG, "collectPackage.size : " + collectPackage.size());
		for( EmojiPackage prg : collectPackage ){
			addCollectEmojiPackagePageSetEntity(pageSetAdapter, onEmoticonClickListener, prg, false);
		}
		return pageSetAdapter;
	}

	/** 更新表情集内容 */
	public void updatePageSetEntity(PageSetAdapter pageSetAdapter, String setName, ArrayList<EmoticonBean> data) {

		int position = pageSetAdapter.indexOf(setName);
		if (position == -1) {
			return;
		}
		EmoticonPageSetEntity emoticonPageSetEntity = (EmoticonPageSetEntity) pageSetAdapter.get(position);
		// renew
		if (emoticonPageSetEntity != null && emoticonPageSetEntity.getSetName().equals(setName)) {
			emoticonPageSetEntity.updateEmoticonList(data);
		}

		// notify ui
		pageSetAdapter.notifyData();
	}

	/**
	 * getRow supplies the grid's column count (see instantiateItem), so this tab shows 3 lines of
	 * 7 emoji, 21 cells per page, with the delete button in the last cell; the recent list is a
	 * snapshot taken now.
	 */
	private void addEmojiPageSetEntity(PageSetAdapter pageSetAdapter, final Context context, final EmoticonClickListener onEmoticonClickListener) {
		EmoticonPageSetEntity<Object> defaultPageSetEntity = new EmoticonPageSetEntity.Builder()
				.setLine(3)
				.setRow(7)
				.setSetName(EMOTICON_TYPE_DEFAULT)
				.setEmoticonList(getEmojiArray())
				.setIPageViewInstantiateItem(getDefaultEmoticonPageViewInstantiateItem(getEmojiDisplayListener(onEmoticonClickListener)))
				.setRecentEmojiList(getRecentEmoji())
				.setRecentPageViewInstantiateItem(getRecentEmojiPageViewInstantiateItem(getEmojiDisplayListener(onEmoticonClickListener)))
				.setShowDelBtn(EmoticonPageEntity.DelBtnStatus.LAST)
				.setIconUri(R.drawable.emoji_tab_icon).build();

		pageSetAdapter.add(defaultPageSetEntity);
	}

	/**
	 * b marks the delete cell. A null bean is drawn only when it is the delete cell, and both
	 * kinds forward clicks as EMOTICON_CLICK_EMOJI with the delete flag.
	 */
	private EmoticonDisplayListener<Object> getEmojiDisplayListener(final EmoticonClickListener onEmoticonClickListener) {
		return new EmoticonDisplayListener<Object>() {
			@Override
			public void onBindView(int i, ViewGroup viewGroup,
								   EmoticonsAdapter.ViewHolder viewHolder, final Object o, boolean b) {
				final FaceBean emojiBean = (FaceBean) o;
				if (emojiBean == null && !b) {
					return;
				}

				viewHolder.ly_root.setBackgroundResource(R.drawable.iv_face);
				if (b) {
					viewHolder.iv_emoticon.setVisibility(View.VISIBLE);
					viewHolder.tv_emoji.setVisibility(View.GONE);
					viewHolder.iv_emoticon.setImageResource(R.drawable.face_delete);
				} else {
					viewHolder.iv_emoticon.setVisibility(View.GONE);
					viewHolder.tv_emoji.setVisibility(View.VISIBLE);
					// faceHexInt is treated as a Unicode code point; toChars gives two UTF-16
					// chars for values above the basic plane.
					String emoji = new String(Character.toChars(emojiBean.faceHexInt));
					viewHolder.tv_emoji.setText(emoji);
				}
				final boolean isDelBtn = b;
				viewHolder.rootView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (onEmoticonClickListener != null) {
							onEmoticonClickListener.onEmoticonClick(emojiBean, EmoticonModule.EMOTICON_CLICK_EMOJI, isDelBtn);
						}
					}
				});

			}
		};
	}

	/**
	 * Collection tab of 2 lines by 4 columns using BigEmoticonsAdapter; its first item is the add
	 * placeholder from getCollectionFaceList.
	 */
	private void addCollectFacePageSetEntity(PageSetAdapter pageSetAdapter, final Context context, final EmoticonClickListener onEmoticonClickListener) {
		final ArrayList<EmoticonBean> collecFaceList = getCollectionFaceList();
		Log.debug(TAG, "collecFaceList.size >> " + collecFaceList.size());
		EmoticonPageSetEntity<EmoticonBean> collectionFacePageSetEntity = new EmoticonPageSetEntity.Builder()
				.setLine(2).setRow(4).setSetName(EMOTICON_TYPE_COLLECTION).setEmoticonList(collecFaceList).
						setIPageViewInstantiateItem(getEmoticonPageViewInstantiateItem(BigEmoticonsAdapter.class, onEmoticonClickListener))
				.setIconUri(R.drawable.collcetion_face_tab_icon).build();

		pageSetAdapter.add(collectionFacePageSetEntity);
	}

	/**
	 * Tab names are "package_" plus the ID, so an existing tab is not added twice. update true
	 * notifies the adapter at once, while getCommonAdapter passes false because it is still
	 * building.
	 */
	public void addCollectEmojiPackagePageSetEntity( PageSetAdapter adapter, EmoticonClickListener onEmoticonClickListener, EmojiPackage pkg, boolean update){

		if( adapter.indexOf(EMOTICON_TYPE_PACKAGE + pkg.getPackageID()) != -1 ){
			return;
		}

		ArrayList<EmoticonBean> collectPkgList = getPackageEmojis(pkg.getPackageID());
		Log.debug(TAG,"pkgID:"+pkg.getPackageID()+" - collectPkgList.size >> " + collectPkgList.size());
		EmoticonPageSetEntity.Builder pkgBuilder = new EmoticonPageSetEntity.Builder().setLine(2).setRow(4).setSetName(EMOTICON_TYPE_PACKAGE + pkg.getPackageID()).setEmoticonList(collectPkgList).
				setIPageViewInstantiateItem(getEmoticonPageViewInstantiateItem(BigEmoticonsAdapter.class, onEmoticonClickListener));

		// Falls back to the default icon and queues a download when the icon file is not on disk
		// yet.
		File iconFile = new File(pkg.getIconPath());
		if( iconFile.exists() ){
			pkgBuilder.setIconUri("file://"+pkg.getIconPath());
		}
		else{
			pkgBuilder.setIconUri(EMOJI_PACKAGE_DEFAULT_ICON);
			downloadEmojiPackageIcon(pkg);
		}

		EmoticonPageSetEntity pkgSetEntity = pkgBuilder.build();
		adapter.add(pkgSetEntity);
		if( update ){
			adapter.notifyData();
		}
	}

	public void removeCollectEmojiPackagePageSetEntity( PageSetAdapter pageSetAdapter, int pkgID){
		pageSetAdapter.remove(pageSetAdapter.indexOf(EMOTICON_TYPE_PACKAGE + pkgID));
	}

	/**
	 * 获取默认的表情adapter
	 *
	 * @param emoticonDisplayListener
	 * @return
	 */
	private PageViewInstantiateListener getDefaultEmoticonPageViewInstantiateItem(EmoticonDisplayListener<Object> emoticonDisplayListener) {
		return getEmoticonPageViewInstantiateItem(EmoticonsAdapter.class, null, emoticonDisplayListener, false);
	}

	/**
	 * @param adapterClass
	 * @return
	 */
	private PageViewInstantiateListener<EmoticonPageEntity> getEmoticonPageViewInstantiateItem(final Class adapterClass, final EmoticonClickListener onEmoticonClickListener) {
		return getEmoticonPageViewInstantiateItem(adapterClass, onEmoticonClickListener, null, false);
	}

	@SuppressWarnings("unchecked")
	private PageViewInstantiateListener getRecentEmojiPageViewInstantiateItem(EmoticonDisplayListener<Object> emoticonDisplayListener) {
		return getEmoticonPageViewInstantiateItem(EmoticonsAdapter.class, null, emoticonDisplayListener, true);
	}

	/**
	 * @param adapterClass
	 * @return
	 */
	private PageViewInstantiateListener<EmoticonPageEntity> getEmoticonPageViewInstantiateItem(final Class adapterClass, final EmoticonClickListener onEmoticonClickListener, final EmoticonDisplayListener<Object> emoticonDisplayListener, final boolean isRecentView) {
		return new PageViewInstantiateListener<EmoticonPageEntity>() {
			@Override
			public View instantiateItem(ViewGroup container, int position, EmoticonPageEntity pageEntity) {
				if (pageEntity.getRootView() == null) {
					EmoticonPageView pageView = new EmoticonPageView(container.getContext());
					if (isRecentView) {
						pageView = new EmojiRecentPageView(container.getContext());
					}

					pageView.setNumColumns(pageEntity.getRow());
					pageEntity.setRootView(pageView);
					try {
						// The arguments must match, in order, the constructor newInstance picks:
						// Context, page entity, click listener, boolean.
						final EmoticonsAdapter adapter = (EmoticonsAdapter) newInstance(adapterClass, container.getContext(), pageEntity, onEmoticonClickListener, false);
						if (emoticonDisplayListener != null) {
							adapter.setOnDisPlayListener(emoticonDisplayListener);
						}
						pageView.getEmoticonsGridView().setAdapter(adapter);
						if (pageView instanceof EmojiRecentPageView) {
							EmoticonsAdapter recentAdapter = (EmoticonsAdapter) newInstance(adapterClass, container.getContext(), pageEntity, onEmoticonClickListener, true);
							if (emoticonDisplayListener != null) {
								recentAdapter.setOnDisPlayListener(emoticonDisplayListener);
							}
							((EmojiRecentPageView) pageView).setRecentAdapter(recentAdapter);
						}
					} catch (Exception e) {
					}
				}
				return pageEntity.getRootView();
			}
		};
	}

	private Object newInstance(Class clazz, Object... initArgs) throws Exception {
		return newInstance(clazz, 0, initArgs);
	}

	// 利用反射创建对象
	private Object newInstance(Class clazz, int constructorId, Object... initArgs) throws Exception {
		Constructor[] allConstructors = clazz.getConstructors();
		Constructor ctor = allConstructors[constructorId];
		return ctor.newInstance(initArgs);
	}

	private ArrayList<FaceBean> getEmojiArray() {
		return FaceModule.getEmojiArray();
	}

	/**
	 * The stored string holds hex code points separated by ';'. For example "1f600;263a" becomes
	 * two FaceBeans, 0x1F600 and 0x263A, kept in stored order (newest first).
	 */
	private void initRecentEmoji() {
		recentEmojiList.clear();
		String recentEmoji = EmoticonDAO.getRecentEmoji();
		if( !TextUtils.isEmpty(recentEmoji)) {
			String[] realEmoji = recentEmoji.split(";");
			for (String aReal : realEmoji) {
				FaceBean faceBean = new FaceBean();
				faceBean.faceHexInt = Integer.parseInt(aReal, 16);
				recentEmojiList.add(faceBean);
			}
		}
	}

	/**
	 * Returns a copy so the keyboard's list can't change the cache.
	 */
	public ArrayList<FaceBean> getRecentEmoji() {
		return new ArrayList<FaceBean>(recentEmojiList);
	}

	/**
	 * No-op when the emoji is already first. Otherwise any earlier occurrence is removed, the
	 * emoji goes to the front, the list is cut to 9 and saved. For example, [A, B, C] plus B gives
	 * [B, A, C].
	 */
	public void addRecentEmoji(FaceBean emoji) {
		if (!recentEmojiList.isEmpty() && recentEmojiList.get(0).faceHexInt == emoji.faceHexInt) {
			return;
		}

		if (containsEmoji(recentEmojiList, emoji)) {
			Log.debug(TAG, "!!! contains > " + emoji.faceHexInt);
		}
		recentEmojiList.add(0, emoji);
		if (recentEmojiList.size() > 9) {
			recentEmojiList.subList(9, recentEmojiList.size()).clear();
		}
		// Each entry is prefixed with ';' and substring(1) drops the first one; the list can't be
		// empty here because an emoji was just inserted.
		StringBuffer emojiIDs = new StringBuffer();
		for (FaceBean recentEmoji : recentEmojiList) {
			emojiIDs.append(";");
			emojiIDs.append(Integer.toHexString(recentEmoji.faceHexInt));
		}
		EmoticonDAO.updateRecentEmoji(emojiIDs.substring(1));
	}

	/**
	 * Removes the first element equal to emoji and reports whether one was removed, so the caller
	 * can re-insert it at the front without a duplicate.
	 */
	private boolean containsEmoji(ArrayList<FaceBean> recentEmojiList, FaceBean emoji) {
		if (recentEmojiList.contains(emoji)) {
			recentEmojiList.remove(emoji);
			return true;
		}
		for (Iterator<FaceBean> iterator = recentEmojiList.iterator(); iterator.hasNext(); ) {
			FaceBean bean = iterator.next();
			if (bean.equals(emoji)) {
				iterator.remove();
				return true;
			}
		}
		return false;
	}

	/**
	 * On success it reloads only allEmojiPackage from the DAO; the finish broadcast is sent either
	 * way with the result.
	 */
	public void syncEmojiPackage( final int packageID){
		new Thread() {
			@Override
			public void run() {
				final boolean suc = EmoticonNetAccess.getInstance().syncEmojiPackage(packageID);
				if (suc) {
					// update cache
					List<EmojiPackage> allEmojiPackages = EmoticonDAO.getAllEmojiPackage();
					synchronized (collectEmojiPackage) {
						allEmojiPackage.clear();
						allEmojiPackage.addAll(allEmojiPackages);
					}
				}

				EWeixinBroadcastSender.getInstance().sendEmojiPackageSyncFinish(packageID, suc);
			}
		}.start();
	}

	/**
	 * 获取所有表情包信息
	 * @return
	 */
	public List<EmojiPackage> getAllEmojiPackage(){
		List<EmojiPackage> newList = new ArrayList<EmojiPackage>();
		synchronized ( collectEmojiPackage){
			newList.addAll(allEmojiPackage);
		}
		return newList;
	}

	/**
	 * 查询表情包信息
	 * @param pkgID
	 * @return
	 */
	public EmojiPackage getEmojiPackage( int pkgID){
		// Reads the DAO directly, not the cache, so it also finds packages that are not collected.
		return EmoticonDAO.getEmojiPackage(pkgID);
	}

	/**
	 * 添加表情包 自动同步表情列表
	 * @param pkgID
	 */
	public void addEmojiPackage( final int pkgID){
		new Thread() {
			@Override
			public void run() {
				final boolean suc = EmoticonNetAccess.getInstance().addEmojiPackage(pkgID);
				if (suc ) {
					// update cache
					synchronized (collectEmojiPackage) {
						initEmojiPackageCache();
					}

					// auto sync emoji
					syncPackageEmojis(pkgID);
				}
				EWeixinBroadcastSender.getInstance().sendEmojiPackageActionFinish(pkgID, EMOJI_PKG_ACTION_ADD, suc);
			}
		}.start();
	}

	/**
	 * 删除表情包
	 * @param pkgID
	 */
	public void removeEmojiPackage( final int pkgID){
		new Thread() {
			@Override
			public void run() {
				final boolean suc = EmoticonNetAccess.getInstance().removeEmojiPackage(pkgID);
				if (suc ) {
					// update cache
					synchronized (collectEmojiPackage) {
						initEmojiPackageCache();
					}
				}
				EWeixinBroadcastSender.getInstance().sendEmojiPackageActionFinish(pkgID, EMOJI_PKG_ACTION_REMOVE, suc);
			}
		}.start();
	}

	/**
	 * 同步服务器收藏的表情包信息
	 */
	public void syncCollectEmojiPackage(){
		new Thread() {
			@Override
			public void run() {
				final ArrayList<Integer> collectPackage = EmoticonNetAccess.getInstance().syncCollectEmojiPackage();
				// The size is -1 when the sync returned null and 0 when it returned an empty list.
				// Only a positive size replaces the cache and starts per-package sticker syncs;
				// the broadcast carries the size and the list, which may be null.
				final int size = collectPackage == null ? -1 : collectPackage.size() ;
				if( size > 0 ){
					// update cache
					List<EmojiPackage> allEmojiPackages = EmoticonDAO.getCollectEmojiPackage();
					synchronized (collectEmojiPackage) {
						collectEmojiPackage.clear();
						collectEmojiPackage.addAll(allEmojiPackages);
					}

					// auto sync emoji
					for( Integer makeup : collectPackage ){
						syncPackageEmojis(makeup);
					}
				}
				EWeixinBroadcastSender.getInstance().sendCollectEmojiPackageSyncFinish(size, collectPackage);
			}
		}.start();
	}

	/**
	 * sync package emoji list
	 */
	public void syncPackageEmojis(final int pkgID){
		final List<Boolean> suc = new ArrayList<Boolean>();
		new Thread(){
			@Override
			public void run() {
				boolean success = false;
				success = EmoticonNetAccess.getInstance().syncPackageEmojis(pkgID);
				suc.add(success);

				if( success ){
					// update cache
					ArrayList<EmoticonBean> packageEmojis = EmoticonDAO.getPackageEmojis(pkgID);
					synchronized ( collectEmojiPackage){
						// Replaces only this package's entry, under the same lock the getters use.
						allPackageEmojiMap.put(pkgID, packageEmojis);
					}
				}

				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						boolean success = false;
						if( suc.size() > 0 ){
							success = suc.get(0);
						}
						EWeixinBroadcastSender.getInstance().sendCollectPkgEmojiSyncFinish(success, pkgID);
					}
				}, 300);
			}
		}.start();
	}

	/**
	 * 获取收藏的表情包信息
	 * @return
	 */
	public List<EmojiPackage> getCollectEmojiPackages(){
		List<EmojiPackage> newList = new ArrayList<EmojiPackage>();
		synchronized ( collectEmojiPackage){
			newList.addAll(collectEmojiPackage);
		}
		return newList;
	}

	/**
	 * Get package emojis
	 * @param pkgID
	 * @return
	 */
	public ArrayList<EmoticonBean> getPackageEmojis(int pkgID ){
		ArrayList<EmoticonBean> newList = new ArrayList<EmoticonBean>();
		synchronized ( collectEmojiPackage){
			List<EmoticonBean> pkgEmoji = allPackageEmojiMap.get(pkgID);
			if( pkgEmoji != null){
				newList.addAll(pkgEmoji);
			}
		}
		return newList;
	}

	/**
	 * The view is created once with the first activity passed in; later calls reuse it and only
	 * load the new url. An SSL error cancels the load.
	 */
	public WebView getPreviewWebView(Activity activity, String originalUrl) {
		if( previewWebView == null ){

			previewWebView = new WebView(activity);
			previewWebView.setWebViewClient( new WebViewClient(){
				@Override
				public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
					Log.error(TAG, "onReceivedSslError >> " + error.toString());
					handler.cancel();
				}
				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
				}
			});

			// A hardware layer on API 11 and above; below that, the vertical scrollbar is hidden
			// instead.
			if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
				previewWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			}
			if( Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB){
				previewWebView.setVerticalScrollBarEnabled(false);
			}

			WebSettings webSettings = previewWebView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webSettings.setSupportZoom(true);
			webSettings.setBuiltInZoomControls(true);
			webSettings.setDisplayZoomControls(false);
			webSettings.setTextSize(WebSettings.TextSize.NORMAL);
			webSettings.setAllowFileAccess(true);
			webSettings.setPluginState(WebSettings.PluginState.ON);
			webSettings.setDomStorageEnabled(true);
			webSettings.setDatabaseEnabled(true);
			// DOM storage and the web database live in the app-private "localstorage" directory.
			String dbPath = context.getDir("localstorage", Context.MODE_PRIVATE).getPath();
			Log.debug(TAG, "localstorage path:" + dbPath);
			webSettings.setDatabasePath(dbPath);
			webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
			webSettings.setUseWideViewPort(true);
			webSettings.setLoadWithOverviewMode(true);
		}
		previewWebView.loadUrl(originalUrl);
		return previewWebView;
	}

	/**
	 * Removes one trailing '/' from the configured web server base and appends the package's
	 * preview path, so a base ending in '/' joined to a path starting with '/' keeps a single
	 * slash. The result is passed with the package ID to the preview activity.
	 */
	public void startEmojiPackagePreview( Context context, EmojiPackage prg ){
		String url = prg.getPreviewUrl();
		String httpurl = ConfigManager.getInstance().getGlobalConfig("kk_config_webserver_http_url", "");
		if (httpurl.endsWith("/")) {
			httpurl = httpurl.substring(0, httpurl.length() - 1);
		}
		final String prefix = httpurl;
		final String suffix = url;
		String previewUrl = prefix + suffix;

		Intent intent = new Intent( context, EmojiPackagePreviewActivity.class);
		intent.putExtra("pkgID", prg.getPackageID());
		intent.putExtra("previewUrl", previewUrl);
		context.startActivity(intent);
	}

	/**
	 * When the connection state becomes CONNECT, it wakes both download threads so that queued
	 * downloads resume.
	 */
	public class InnerReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			if( intent.getAction().equals("com.se.kkplus.easyMI.cmdConnStateChange") ){
				CommunicatorManagerInterface.ConnState state = (CommunicatorManagerInterface.ConnState) intent.getSerializableExtra("easyMI.cmdConnState");
				if( state == CommunicatorManagerInterface.ConnState.CONNECT ){
					if( emoticonDownloadThread != null ){
                        emoticonDownloadThread.notifyToWork();
                    }
					if( packageIconDownloadThread != null ){
						packageIconDownloadThread.notifyToWork();
					}
				}
			}
		}
	}

}
