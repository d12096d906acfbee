/*
 * Provides file helpers: isZip checks a stream's first four bytes against the ZIP signature,
 * compressFile wraps one file in a single-entry archive, and decompressFile unpacks an archive
 * under an output directory. decompressFile uses isWithinDirectory to drop entries that resolve
 * outside that directory. isZip uses byteArrayToInt to read the signature little-endian. All three
 * public methods log and swallow exceptions instead of throwing them.
 */
package com.almetix.iappoffice.utils;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class iAppOfficeUtil 
{
	public static boolean isZip(InputStream inputStream)
	{
		boolean hasZip = false;
		
		try 
		{
			// If available() reports fewer than four bytes, nothing is read and the result is
			// false. The four bytes that are read are consumed from the caller's stream.
			int size = inputStream.available();
			byte[] buffer = new byte[4];
			
			if(size >= 4)
				inputStream.read(buffer, 0, 4);
			
			//byte2int
			int result = byteArrayToInt(buffer, 0);
			Log.v("iappoffice", "result:"+Integer.toHexString(result));
			// Bytes 0x50, 0x4B, 0x03, 0x04, read in that order, assemble little-endian to
			// 0x04034b50, the ZIP local file header signature.
			if(result == 0x04034b50)
			{
				hasZip = true;
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return hasZip;
	}

	public static void compressFile(String srcFile, String dstFile)
	{       
	    Log.v("iappoffice", "compressFile, srcFile="+srcFile+", dstFile="+dstFile);
		File file = new File(srcFile);
		// The entry name is everything after the last '/', so /a/b.txt gives b.txt. With no '/',
		// lastIndexOf gives -1 and the whole path is used.
		String inZipFileName = srcFile.substring(srcFile.lastIndexOf("/")+1);
		try
        {
            ZipOutputStream zipouts = new ZipOutputStream(new FileOutputStream(dstFile));

            ZipEntry zipEntry = new ZipEntry(inZipFileName);

            FileInputStream fileInputStream = new FileInputStream(file);
            zipouts.putNextEntry(zipEntry);

            int length;
            byte[] buf = new byte[4096];

            while ((length = fileInputStream.read(buf)) != -1)
            {
                zipouts.write(buf, 0, length);
            }

            fileInputStream.close();
            zipouts.closeEntry();
            zipouts.close();
        }
        catch (Exception e)
        {
            // Failures are only logged, so callers cannot tell whether dstFile was written.
            Log.v("iappoffice", "Exception:"+e.toString());
            e.printStackTrace();
        }
	}

	public static String decompressFile(String zipFileName, String outpath)
	{
		// Holds the name of the last regular file extracted. It stays empty if the archive has no
		// file entries or cannot be opened.
		String retString = "";
		Log.i("iappoffice", "decompressFilee enter");
		File zipFile = new File(zipFileName);
		// A missing file is only logged; the FileInputStream below then throws, and the method
		// returns an empty string.
		if(!zipFile.exists())
			Log.i("iappoffice", "zipFile not exit");

		try
        {
            FileInputStream fileInputStream = new FileInputStream(zipFile);
            ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(fileInputStream));
            ZipEntry zipEntry = null;
            File baseDir = new File(outpath+"/");
            while ((zipEntry = zipInputStream.getNextEntry()) != null)
            {
                String fileName = zipEntry.getName();
                // An entry such as ../x resolves above outpath and is skipped rather than written.
                if(!isWithinDirectory(baseDir, new File(outpath+"/"+fileName)))
                {
                    Log.i("iappoffice", "skip entry outside output path: "+fileName);
                    continue;
                }
                File outFile = new File(outpath+"/"+fileName);
                if(zipEntry.isDirectory())
                {
                    outFile.mkdirs();
                    continue;
                }
                // Creates parent folders for entries whose directory entries are absent or appear
                // later in the archive.
                outFile.getParentFile().mkdirs();
                retString = fileName;

                int length;
                byte[] buf = new byte[4096];

                FileOutputStream fileouts = new FileOutputStream(outpath+"/"+fileName);

                BufferedOutputStream bout = new BufferedOutputStream(fileouts,4096);
                while((length = zipInputStream.read(buf,0,4096)) != -1)
                    bout.write(buf,0,length);
                bout.flush();
                bout.close();
            }
            zipInputStream.closeEntry();
            zipInputStream.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

		return retString;
	}

	private static boolean isWithinDirectory(File baseDir, File target) throws IOException
	{
		String basePath = baseDir.getCanonicalPath();
		if(!basePath.endsWith(File.separator))
			basePath += File.separator;
		// The separator appended above stops /data/out from matching /data/outside/f. A target
		// equal to baseDir fails the check because its canonical path lacks the trailing
		// separator.
		return target.getCanonicalPath().startsWith(basePath);
	}
	
	 // reads four bytes at nOffset as a little-endian int
	 private static int byteArrayToInt(byte[] bArr, int nOffset) {
	         int ret = 0;
	         for (int i = 0; i < 4; i++) {
	             ret <<= 8;
	             // Walks from byte nOffset+3 down to nOffset, so byte nOffset lands in the lowest
	             // eight bits; {1,0,0,0} gives 1.
	             ret |= (((byte) bArr[nOffset + 3 - i]) & 0xff);
	         }
	         return ret;
	     }
	
	/**
	 * Returns a new four-byte array holding b's first four bytes in reverse order; an array
	 * shorter than four throws ArrayIndexOutOfBoundsException.
	 */
	private static byte[] reverseByte(byte[] b)
	{
		byte[] newBy = new byte[4];
		newBy[0] = b[3];
		newBy[1] = b[2];
		newBy[2] = b[1];
		newBy[3] = b[0];	
		return newBy;	
	}
}
