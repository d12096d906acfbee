package com.lorretec.eweixin.portal.chat;
import android.content.Context;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.BitmapUtil;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatModule {

	Context context;

	private String checkFileNameExist(String conversationID, int msgID, String fileName) {
		String baseDir = context.getExternalFilesDir(null).getAbsolutePath()+"/";
		//判断是否存在相同名称、同一用户(同一会话)
		File f = new File(baseDir+conversationID+"/"+fileName);
		List<String> list = ChatDAO.queryFilePathInMessageRes(conversationID,f.getAbsolutePath());
		// A null result means no message resource in this conversation already records this path.
		if(list.size()==0){
			return null;
		}
		String tmpStr = null;
		int lastIndex = 0;
		//去后缀
		if(fileName.lastIndexOf(".")!=-1){
			lastIndex = fileName.lastIndexOf(".");
			tmpStr = fileName.substring(0,lastIndex);
		}else{
			tmpStr = fileName.substring(0,fileName.length());
		}
		//找出以该名称开头的文件名称 tmpList
		ArrayList<String> tmpList = new ArrayList<String>();
		for(String filePath:list){
			// Only the last path segment is compared, so the match is by file name within this
			// conversation's records.
			String tmpFilePath = filePath.substring(filePath.lastIndexOf("/") + 1);
			if(tmpFilePath.startsWith(tmpStr)){
				tmpList.add(tmpFilePath);
			}
		}
		// No stored name starts with the base name, so no rename is needed; a single match is
		// taken to be the unnumbered original, so " (1)" is used.
		if(tmpList.size()==0){
			return null;
		}else if(tmpList.size()==1){
			lastIndex = fileName.lastIndexOf(".");
			if(lastIndex==-1){
				return baseDir+fileName+" (1)";
			}else{
				String a =  fileName.substring(0,lastIndex);
				String b = fileName.substring(lastIndex);
				return baseDir+a+" (1)"+b;
			}
		}else{
			//得到最大序列号
			ArrayList<Integer> listNo = new ArrayList<Integer>();
			for(String str:tmpList){
				int startIndex = str.indexOf(" (");
				int endIndex = str.lastIndexOf(")");
				if(startIndex!=-1&&endIndex!=-1){
					listNo.add(Integer.parseInt(str.substring(startIndex+2,endIndex)));
				}
			}
			Collections.sort(listNo);
			// Sorting puts the highest existing number last; the new name takes one more, e.g.
			// stored "a.txt", "a (1).txt" and "a (2).txt" give "a (3).txt".
			int maxNo = listNo.get(listNo.size()-1)+1;
			lastIndex = fileName.lastIndexOf(".");
			if(lastIndex==-1){
				return baseDir+fileName+" ("+maxNo+")";
			}else{
				String a =  fileName.substring(0,lastIndex);
				String b = fileName.substring(lastIndex);
				return baseDir+a+" ("+maxNo+")"+b;
			}
		}
	}

	/**
	 * 文件保存路径
     */
	public String buildMessageResSavePath(String conversationID,int msgID,int resIndex,EContentType contentType,String fileName,boolean isSource){
		int userID = UserManager.getInstance().getCurrUserID();
		String returnPath = null;
		if (contentType == EContentType.Picture || contentType == EContentType.PicText||contentType == EContentType.Reply) {
			if(isSource){
				returnPath = Constants.ROOTDIR+"messageRes/"+userID+"/"+conversationID+"/img_source/"+msgID+"_"+resIndex+".png";
			}else{
				returnPath = Constants.ROOTDIR+"messageRes/"+userID+"/"+conversationID+"/img/"+msgID+"_"+resIndex+".png";
			}

		} else if (contentType == EContentType.Sound) {
			returnPath = Constants.ROOTDIR+"messageRes/"+userID+"/"+conversationID+"/sound/"+msgID+"_"+resIndex+".amr";

		}  else if (contentType == EContentType.File) {
			// The millisecond prefix keeps two files with the same name in one conversation apart,
			// e.g. "1700000000000_a.txt".
			String savePath = System.currentTimeMillis() +"_"+ new File(fileName).getName();
			String typePath = context.getExternalFilesDir(null).getAbsolutePath() + "/imFiles/" + conversationID + "/";
			//如果文件名没有后缀,创建文件夹
			if(fileName.lastIndexOf(".") == -1){
				FileUtil.checkAndCreateDirs(typePath); 
			}else{
				FileUtil.checkAndCreateDirs(typePath + savePath);
				
			} 
			returnPath= typePath + savePath;

		} else if(contentType == EContentType.SrvPicText) {
			returnPath = Constants.ROOTDIR+"messageRes/"+userID+"/"+conversationID+"/publicSrvImg/"+msgID+"_"+resIndex+".png";

		}else if(contentType == EContentType.Location) {
			returnPath = Constants.ROOTDIR+"messageRes/"+userID+"/"+conversationID+"/location/"+msgID+"_"+resIndex+".png";

		} else if(contentType == EContentType.UrlCard){
			returnPath = Constants.ROOTDIR+"messageRes/"+userID+"/"+conversationID+"/urlcard/"+msgID+"_"+resIndex+".png";

		} else if(contentType == EContentType.ChatMsgCustomEmoji) {
			// 自定义表情文件地址
			returnPath = Constants.ROOTDIR + "messageRes/" + userID + "/emoticon/" + new File(fileName).getName()
					+ ".emoticon";

		} else if(contentType == EContentType.ChatRecord){//聊天记录缩略图
			returnPath = Constants.ROOTDIR+"messageRes/"+userID+"/"+conversationID+"/record_img/"+msgID+"_"+resIndex+".png";

		}else if(contentType == EContentType.BizMsg) {
			returnPath = Constants.ROOTDIR+"bizRes/"+userID+"/"+conversationID+"/"+msgID+"_"+resIndex+".png";

		}else if(contentType == EContentType.Video) {
			String temp = msgID+"_"+resIndex;
			String asp = FileUtil.getMimeTypeByFilename(fileName);
			// A picture sent as video gets an "_image" suffix so it does not share a name with the
			// clip of the same message and index.
			if("image/*".equals(asp)){
				temp+="_image";
			}
			String extension = FileUtil.getFileExtFromFilename(fileName);
			String fileNameDir = Constants.ROOTDIR+"messageRes/"+userID+"/"+conversationID+"/video/";
			returnPath = fileNameDir + temp + "." + extension;

		}
		FileUtil.checkAndCreateDirs(returnPath);
		return returnPath;
	}
	
	/**
	 * 自定义表情获取实际文件--经过校验的文件位置
     */
	public String getEmoticonResRealPath(String srcPath, String targetPath) throws IOException{
		String realFileExt = BitmapUtil.getBitmapFileExt(srcPath);
		int dotIndex = targetPath.lastIndexOf(".");
		// The stored extension is swapped for the one read from the bitmap, e.g. "x.emoticon"
		// becomes "x.png" when the source is PNG.
		String realTargetFileName = dotIndex != -1 ? targetPath.substring(0, dotIndex) : targetPath;
		realTargetFileName += "." + realFileExt;
		FileUtil.copyFile(srcPath, realTargetFileName);
		return realTargetFileName;
	}
	
}
