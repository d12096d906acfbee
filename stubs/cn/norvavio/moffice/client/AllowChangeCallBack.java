// Stand-in for cn.norvavio.moffice.client.AllowChangeCallBack (renamed mobile-office client SDK,
// not served): the office app's callback for the host to say that allowed actions changed.
package cn.norvavio.moffice.client;

import android.os.RemoteException;

public interface AllowChangeCallBack {
	void onAllowChange() throws RemoteException;
}
