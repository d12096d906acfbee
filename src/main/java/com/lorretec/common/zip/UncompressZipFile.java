/*
 * Builds zip archives from local files. fileZip packs two or four given files, flat, into one
 * archive named from an employee id and user name. zipFolder writes listed files and folders into
 * one java.util.zip archive, with zipFiles walking folders recursively so entry names stay
 * relative to each item's parent.
 */
package com.lorretec.common.zip;

import android.util.Log;

import com.lorretec.common.util.IOUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class UncompressZipFile {
	public static void fileZip(String userEmp, String userName, String imageFileMain, String audioFilePath, String fileMainName, 
			String fileAuditName, String imageZipPath) { 
		File[] file;
		ZipOutputStream zos = null;
		BufferedInputStream if_signature = null;
		byte[] buf;
		try {
			// imageZipPath is joined with no separator added, so it must end with one; e.g.
			// "/data/zip/", "E01" and "u1" give "/data/zip/E01_u1.zip".
			zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(
						imageZipPath + userEmp + "_" + userName + ".zip")));
			// If either optional name is null, only the image and audio files are packed.
			if(fileMainName == null || fileAuditName == null){
				file = new File[]{new File(imageFileMain),new File(audioFilePath)};
			}else {
				file = new File[]{new File(imageFileMain),new File(audioFilePath), new File(fileMainName), new File(fileAuditName)};
			}
			for (int i = 0; i < file.length; i++) {
				// The buffer is sized to the whole file, so each file is copied in one piece.
				buf = new byte[(int) file[i].length()];
				FileInputStream fis = new FileInputStream(file[i]);
				if_signature = new BufferedInputStream(fis);
				try {
					// Entries take the bare file name, so source folders are dropped.
					zos.putNextEntry(new ZipEntry(file[i].getName()));
					// reading zero bytes never returns -1, so empty files are skipped
					if ((int) file[i].length() != 0) {
						while (if_signature.read(buf, 0, (int) file[i].length()) != -1) {
							zos.write(buf, 0, (int) file[i].length());
						}
					}

				} finally {
					if_signature.close();
				}
			}

		} catch (IOException e) {
			Log.e("UncompressZipFile", "fileZip failed", e);
			// I/O failures are logged and rethrown unchecked; the finally still closes the
			// archive.
			throw new RuntimeException(e);
		} finally {
			// Close errors are ignored, so they never replace an exception thrown above.
			try {
				if (zos != null)
					zos.close();
			} catch (IOException e) {
			}
		}
	}
	
	/**
	 * 压缩文件夹
	 * @param fileList
	 * 			fileList = new ArrayList();
	 *			fileList.add(new File(basePath+File.separator+"test1"+File.separator+"2.txt"));
	 *			fileList.add(new File(basePath+File.separator+"test1"+File.separator+"3.txt"));
	 *			fileList.add(new File(basePath+File.separator+"2.txt"));                  
	 *			fileList.add(new File(basePath+File.separator+"3.txt"));
	 *			fileList.add(new File(basePath+File.separator+"test"));//文件夹包括子目录
	 *
	 * @param outFile
	 *            输出的压缩文件路径
	 * @throws Exception
	 */
	public static void zipFolder(ArrayList<File> fileList,String outFile) throws Exception{
		java.util.zip.ZipOutputStream zipOut = null;
		try {
			zipOut = new java.util.zip.ZipOutputStream(new FileOutputStream(outFile));
			for(File file:fileList){
				String parentPath = file.getParent();
				// The separator lets zipFiles rebuild the path as parentPath + name; e.g.
				// "/base/test" gives parent "/base/" and entries under "test/".
				parentPath = parentPath + File.separator;
				zipFiles(parentPath, file.getName(), zipOut);
			}
			zipOut.finish();
		}finally{
			IOUtil.closeOutputStream(zipOut);
		}
	}
	
	

	/**
	 * @param parentPath
	 *            父目录路径（以分隔符结尾）
	 * @param fileName
	 *            压缩包中的文件实体名
	 * @param zipOut
	 *            ZipOutputStream对象
	 * @throws Exception
	 */
	private static void zipFiles(String parentPath, String fileName,
			java.util.zip.ZipOutputStream zipOut) throws Exception {
		if (zipOut == null) {
			Log.e("DD", "zipOut Is null");
			return;
		}
		File file = new File(parentPath + fileName);
		if (file.isFile()) {
			FileInputStream input = null;
			try {
				java.util.zip.ZipEntry zipEntry = new java.util.zip.ZipEntry(
						fileName);
				input = new FileInputStream(file);
				zipOut.putNextEntry(zipEntry);
				int temp = 0;
				byte[] buf = new byte[4096];
				while ((temp = input.read(buf)) != -1) {
					zipOut.write(buf, 0, temp);
				}
				zipOut.closeEntry();
			} finally {
				IOUtil.closeInputStream(input);
			}
		} else {
			// Folders with children get no entry of their own; only their files and empty
			// subfolders appear.
			String fileList[] = file.list();
			// 如果没有子文件，则添加进去即可
			if (fileList.length <= 0) {
				// The trailing separator marks an empty folder entry.
				java.util.zip.ZipEntry zipEntry = new java.util.zip.ZipEntry(
						fileName + File.separator);
				zipOut.putNextEntry(zipEntry);
				zipOut.closeEntry();
			}
			for (int i = 0; i < fileList.length; i++) {
				// fileName grows one level per call, keeping entry names relative to the original
				// parent.
				zipFiles(parentPath, fileName + File.separator + fileList[i],
						zipOut);
			}
		}
	}
}
