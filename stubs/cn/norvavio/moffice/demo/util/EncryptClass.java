// Stand-in for cn.norvavio.moffice.demo.util.EncryptClass (demo code of the renamed mobile-office
// client SDK, not served). It moves a document between a file and the office app's streams, either
// as it is or encrypted at rest. The demo's methods take no context or key, so the encrypted form
// uses one fixed demo key: AES in CTR mode with a random 16-byte IV written before the data.
package cn.norvavio.moffice.demo.util;

import cn.norvavio.moffice.client.OfficeInputStream;
import cn.norvavio.moffice.client.OfficeOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import android.os.RemoteException;

public class EncryptClass {
	private static final int BUFFER_SIZE = 1024 * 64;
	private static final int IV_SIZE = 16;
	private static final String DEMO_KEY_SEED = "moffice-demo-file-key";

	/** Streams the file as it is. @return 0 on success, -1 on a read error */
	public static int normalOpenFile(String path, OfficeOutputStream output) throws RemoteException {
		FileInputStream in = null;
		try {
			in = new FileInputStream(new File(path));
			copyToOffice(in, output, null);
			return 0;
		} catch (IOException e) {
			return -1;
		} finally {
			closeQuietly(in);
		}
	}

	/** Stores what the office app saves as it is. @return 0 on success, -1 on failure */
	public static int normalSaveFile(OfficeInputStream input, String path) throws RemoteException {
		if (input == null) {
			return -1;
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(path);
			copyFromOffice(input, out, null);
			return 0;
		} catch (IOException e) {
			return -1;
		} finally {
			closeQuietly(out);
		}
	}

	/** Decrypts a file written by encryptSaveFile and streams the plain document. */
	public static int encryptOpenFile(String path, OfficeOutputStream output) throws RemoteException {
		FileInputStream in = null;
		try {
			in = new FileInputStream(new File(path));
			byte[] iv = new byte[IV_SIZE];
			int got = 0;
			while (got < IV_SIZE) {
				int n = in.read(iv, got, IV_SIZE - got);
				if (n < 0) {
					return -1;
				}
				got += n;
			}
			copyToOffice(in, output, cipher(Cipher.DECRYPT_MODE, iv));
			return 0;
		} catch (IOException e) {
			return -1;
		} catch (GeneralSecurityException e) {
			return -1;
		} finally {
			closeQuietly(in);
		}
	}

	/** Encrypts what the office app saves: IV first, then the AES-CTR data. */
	public static int encryptSaveFile(OfficeInputStream input, String path) throws RemoteException {
		if (input == null) {
			return -1;
		}
		FileOutputStream out = null;
		try {
			byte[] iv = new byte[IV_SIZE];
			new SecureRandom().nextBytes(iv);
			Cipher cipher = cipher(Cipher.ENCRYPT_MODE, iv);
			out = new FileOutputStream(path);
			out.write(iv);
			copyFromOffice(input, out, cipher);
			return 0;
		} catch (IOException e) {
			return -1;
		} catch (GeneralSecurityException e) {
			return -1;
		} finally {
			closeQuietly(out);
		}
	}

	private static Cipher cipher(int mode, byte[] iv) throws GeneralSecurityException {
		byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(DEMO_KEY_SEED.getBytes()), 16);
		Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
		cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
		return cipher;
	}

	private static void copyToOffice(InputStream in, OfficeOutputStream output, Cipher cipher)
			throws IOException, RemoteException {
		byte[] buf = new byte[BUFFER_SIZE];
		int len;
		while ((len = in.read(buf)) > 0) {
			byte[] data = cipher == null ? buf : cipher.update(buf, 0, len);
			if (data != null && data.length > 0) {
				output.write(data, 0, cipher == null ? len : data.length);
			}
		}
		if (cipher != null) {
			try {
				byte[] last = cipher.doFinal();
				if (last.length > 0) {
					output.write(last, 0, last.length);
				}
			} catch (GeneralSecurityException e) {
				throw new IOException(e);
			}
		}
		output.close();
	}

	private static void copyFromOffice(OfficeInputStream input, FileOutputStream out, Cipher cipher)
			throws IOException, RemoteException {
		byte[] buf = new byte[BUFFER_SIZE];
		int[] readLen = new int[1];
		while (input.read(buf, readLen) >= 0 && readLen[0] > 0) {
			if (cipher == null) {
				out.write(buf, 0, readLen[0]);
			} else {
				byte[] data = cipher.update(buf, 0, readLen[0]);
				if (data != null) {
					out.write(data);
				}
			}
		}
		if (cipher != null) {
			try {
				out.write(cipher.doFinal());
			} catch (GeneralSecurityException e) {
				throw new IOException(e);
			}
		}
	}

	private static void closeQuietly(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException ignored) {
			}
		}
	}
}
