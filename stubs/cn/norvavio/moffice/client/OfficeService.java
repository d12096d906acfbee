// Stand-in for the office app's service interface of the renamed mobile-office client SDK (not
// served). The office app hands it to the host once it has bound; the host uses it to control the
// open document.
package cn.norvavio.moffice.client;

import android.os.RemoteException;

public interface OfficeService {
	void dismissWriterDialog(DialogItem item) throws RemoteException;
}
