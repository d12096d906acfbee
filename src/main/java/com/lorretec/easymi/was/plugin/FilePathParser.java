package com.lorretec.easymi.was.plugin;

import android.os.Environment;

import com.lorretec.easymi.was.Constants;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Random;
import java.util.StringTokenizer;

public class FilePathParser {
	/**
	 * 错误的路径，用于返回
	 */
	public static final String KK_BAD_PATH = "KK_BAD_PATH";

	/**
	 * Renders lastModified as 14 digits, year through second, with no separators.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
	/**
	 * 生成文件最终路径
	 * 
	 * @param appId
	 *            应用Id
	 * @param targetSrc
	 *            目标路径，为空时根据opSrc生成
	 * @param opSrc
	 *            操作的源路径
	 * @param type
	 *            类型: unzip(解压目标),zip()压缩目标
	 * @return 目标路径
	 */
	public static String builderFullPath(String appId, String targetSrc, String opSrc, String type) {
		// With a target given, only its resolved parent directory is created; the caller's
		// targetSrc is returned unchanged.
		if (targetSrc == null || targetSrc.equals("")) {
			File file = new File(createFullPath(appId, opSrc));
			// A type other than zip or unzip leaves an empty target as it came in.
			if (type.equals("zip")) {
				Random rm = new Random();
				int r = rm.nextInt(1000);
				String date = System.currentTimeMillis() + "";
				String other = "";
				if (file.isFile()) {
					String name = opSrc.substring(opSrc.lastIndexOf("/") + 1);
					other = name.lastIndexOf(".") >= 0 ? name.substring(0, name.lastIndexOf(".")) : name;
					targetSrc = opSrc.substring(0, opSrc.lastIndexOf("/") + 1) + other + ".zip";
				} else {
					String tempSrc = opSrc;
					other = date + r;
					if (tempSrc.endsWith("/")) {
						tempSrc = tempSrc.substring(0, tempSrc.length() - 1);
						String tempOther = tempSrc.substring(0, tempSrc.lastIndexOf("/") + 1);
						targetSrc = tempOther + other + ".zip";
					} else {
						targetSrc = tempSrc.substring(0, tempSrc.lastIndexOf("/") + 1) + other + ".zip";
					}
				}

			} else if (type.equals("unzip")) {
				String other = opSrc.substring(opSrc.lastIndexOf("/") + 1, opSrc.lastIndexOf("."));
				targetSrc = opSrc.substring(0, opSrc.lastIndexOf("/") + 1) + other + "/";
			}
		} else {
			String fullPath = createFullPath(appId, targetSrc);
			createDirs(fullPath.substring(0, fullPath.lastIndexOf("/") + 1));
		}
		return targetSrc;
	}

	/**
	 * 在需要写sdcard文件系统的路径中(文件的路径中含有sdcard),创建文件夹
	 * 
	 * @param path
	 *            传递过来的路径
	 * @param ext
	 *            扩展名可能的来源（优先用ext里的扩展名）
	 * @return 使用的路径，非法时返回KK_BAD_PATH
	 */
	public static String builderSdcardPathIfNeed(String appId, String path, String ext) {
		if (path == null || path.equals("")) {
			Random rm = new Random();
			int r = rm.nextInt(1000);
			String date = System.currentTimeMillis() + "";
			String other = date + r;
			String extName = getFileExtension(appId, ext);
			if (extName.equals("")) {
				extName = ".tmp";
			}
			path = "sdcard://easymi/" + other + extName;
		}
		String fullPath = createFullPath(appId, path);
		// Checked before createDirs so no directories are made for a rejected path.
		if(fullPath.equals(FilePathParser.KK_BAD_PATH)){
			return FilePathParser.KK_BAD_PATH;
		}
		createDirs(fullPath.substring(0, fullPath.lastIndexOf("/") + 1));
		// Returns the prefixed path, not the resolved one.
		return path;
	}
	
	
	/**
	 * 获取扩展名
	 * @param appId 应用Id
	 * @param ext 扩展名，或用于取扩展名的文件路径
	 * @return 扩展名，取不到时为空串
	 */
	private static String getFileExtension(String appId,String ext){
		// A value starting with a dot is already an extension; anything else is resolved as a
		// path, and only an existing file yields one.
		if (ext == null) {
			return "";
		}
		if (ext.startsWith(".")) {
			return ext;
		}
		String srcFullPath = createFullPath(appId, ext);
		File file = new File(srcFullPath);
		if (file.isFile()) {
			int dot = srcFullPath.lastIndexOf(".");
			// The dot must follow the last slash, so a dotted directory such as a.b/file gives no
			// extension.
			if (dot > srcFullPath.lastIndexOf("/")) {
				return srcFullPath.substring(dot);
			}
		}
		return "";
	}

	/**
	 * 从文件系统插件调用到的path生成完整的绝对路径
	 * 
	 * @param appId
	 *            应用Id
	 * @param path
	 *            ABS://表示自己是绝对路径
	 * @return 规范化后的绝对路径，非法时返回KK_BAD_PATH
	 */
	public static String createFullPath(String appId, String path) {
		
		//本身是http开头的 ,直接返回
		if(path.startsWith("http://") || path.startsWith("https://")){
			return path ;
		}
		
		String tempSrc = "";
		// The absolute path is first turned back into a prefixed path and resolved again, so an OS
		// path outside the four roots becomes KK_BAD_PATH.
		if (path.startsWith("ABS://")) {
			//绝对路径同样只能落在应用可用的空间内
			String easyMIPath = convertOSPath2EasyMIPath(appId, path.substring(6));
			tempSrc = easyMIPath.equals("") ? KK_BAD_PATH : createFullPath(appId, easyMIPath);
		} else {
			if (path.trim().substring(0, 1).equals("/")) {
				path.trim().substring(1);
			} else {
				path.trim();
			}
			// Every prefixed resolution creates the transfer root as a side effect.
			File appFile = new File(Constants.APPTRANSFILE);
			if (!appFile.exists()) {
				appFile.mkdirs();
			}
			String curPath = "";
			// Prefixes match only all lower or all upper case; any other path is taken relative to
			// the app's private space.
			if (path.startsWith("public://") || path.startsWith("PUBLIC://")) {
				curPath = Constants.APPTRANSFILE + "common/";
				path = path.substring(9);
			} else if (path.startsWith("private://") || path.startsWith("PRIVATE://")) {
				curPath = Constants.APPTRANSFILE + appId + "/";
				path = path.substring(10);
			} else if (path.startsWith("app://") || path.startsWith("APP://")) {
				curPath = Constants.APPDIR + appId + "/";
				path = path.substring(6);
			} else if (path.startsWith("sdcard://") || path.startsWith("SDCARD://")) {
				curPath = Environment.getExternalStorageDirectory() + "/";
				path = path.substring(9);
			} else {
				curPath = Constants.APPTRANSFILE + appId + "/";
			}
			// The chosen root is created even if the final path later fails the check.
			File curFile = new File(curPath);
			if (!curFile.exists()) {
				curFile.mkdirs();
			}
			String testSrc = "";
			try {
				File tempFile = new File(curPath + path);
				testSrc = tempFile.getCanonicalPath();
			} catch (IOException e) {

			}
			//路径合法性检查（空间的根目录本身也在空间内）
			String checkSrc = testSrc + File.separator;
			// A path is accepted under any of the four roots, not only the one its prefix named.
			if(checkSrc.startsWith(Constants.APPTRANSFILE+"common"+File.separator) 
					|| checkSrc.startsWith(Constants.APPTRANSFILE+appId+File.separator) 
					|| checkSrc.startsWith(Constants.APPDIR+appId+File.separator) 
					|| checkSrc.startsWith(Environment.getExternalStorageDirectory()+File.separator)){
				tempSrc = testSrc ;
			}else{
				tempSrc = KK_BAD_PATH;
			}
		}

		return tempSrc;
	}

	/**
	 * 将系统使用路径转换成为easyMI中本地文件路径格式
	 * @param appId 应用Id
	 * @param path 系统路径
	 * @return easyMI格式的路径，无法转换时为空串
	 */
	public static String convertOSPath2EasyMIPath(String appId, String path) {
		// Null yields null; a path under no known root yields an empty string.
		String tempSrc ="";
		if(path==null){
			return null;
		}
		String pub = Constants.APPTRANSFILE + "common/";
		String pri =  Constants.APPTRANSFILE + appId + "/";
		String app =  Constants.APPDIR + appId + "/";
		String sdcard =  Environment.getExternalStorageDirectory() + "/";
		
		// The first matching root wins, tested in this order.
		if (path.startsWith(pub)) {
			tempSrc = "public://"+ path.substring(pub.length());
		}else if (path.startsWith(pri)) {
			tempSrc = "private://"+ path.substring(pri.length());
		}else if (path.startsWith(app)) {
			tempSrc = "app://"+ path.substring(app.length());
		}else if (path.startsWith(sdcard)) {
			tempSrc = "sdcard://"+ path.substring(sdcard.length());
		}else if ( path.startsWith("/sdcard/")) {//android系统默认的可以使用sdcard根目录
			tempSrc = "sdcard://" + path.substring("/sdcard/".length());
		}
		return tempSrc;
	}
	
	
	/**
	 * Files get size and lastModifyTime; directories get only isDir. The same PluginResult is
	 * returned.
	 */
	public static PluginResult getFileInfo(String file, PluginResult pr) {
		File f = new File(file);
		if (f.isDirectory()) {
			pr.addParam("isDir", "1");
		} else {
			pr.addParam("isDir", "0");
			pr.addParam("size", "" + (int) f.length());
			pr.addParam("lastModifyTime", sdf.format(f.lastModified()));
		}
		return pr;
	}

	public static void createDirs(String ABSdirPath) {
		// Splitting on slash skips empty segments, and each level is created in turn with mkdir
		// when missing.
		StringTokenizer tokenizer = new StringTokenizer(ABSdirPath, "/");
		String appTransfile = tokenizer.nextToken() + "/";
		while (tokenizer.hasMoreTokens()) {
			String other = tokenizer.nextToken() + "/";
			String newpath = appTransfile + other;
			File newFile = new File(newpath);
			if (!newFile.exists()) {
				newFile.mkdir();
			}
			appTransfile = newpath;
		}
	}

}
