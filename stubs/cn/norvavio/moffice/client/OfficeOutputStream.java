// Stand-in for cn.norvavio.moffice.client.OfficeOutputStream (renamed mobile-office client SDK, not
// served): where the host writes a document's bytes for the office app to open.
package cn.norvavio.moffice.client;

import android.os.RemoteException;

public interface OfficeOutputStream {
	/** @return 0 on success */
	int write(byte[] buffer, int offset, int count) throws RemoteException;

	int close() throws RemoteException;
}
