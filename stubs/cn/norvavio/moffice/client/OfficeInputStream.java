// Stand-in for cn.norvavio.moffice.client.OfficeInputStream (renamed mobile-office client SDK, not
// served): the document bytes the office app hands over when it saves.
package cn.norvavio.moffice.client;

import android.os.RemoteException;

public interface OfficeInputStream {
	/**
	 * Reads into buffer and puts the count read in readSize[0].
	 * @return 0 while data was read, a negative value at the end of the stream
	 */
	int read(byte[] buffer, int[] readSize) throws RemoteException;

	int close() throws RemoteException;
}
