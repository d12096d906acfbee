// Stand-in for cn.norvavio.moffice.client.OfficeEventListener (renamed mobile-office client SDK,
// an AIDL interface, not served). The office app calls the host through it; the host implements
// Stub. No office app is installed here, so no call ever arrives over the binder.
package cn.norvavio.moffice.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface OfficeEventListener extends IInterface {

	int onOpenFile(String path, OfficeOutputStream output) throws RemoteException;

	int onSaveFile(OfficeInputStream input, String path) throws RemoteException;

	int onCloseFile() throws RemoteException;

	boolean isActionAllowed(String path, ActionType type) throws RemoteException;

	boolean isViewForbidden(String path, ViewType type) throws RemoteException;

	boolean isViewInVisible(String path, ViewType type) throws RemoteException;

	boolean isValidPackage(String pkgName, String hashcode) throws RemoteException;

	String getMenuText(String path, String menuKey) throws RemoteException;

	void onMenuAtion(String path, String menuKey) throws RemoteException;

	int invoke(String actionId, String actionValue) throws RemoteException;

	void setAllowChangeCallBack(AllowChangeCallBack callback) throws RemoteException;

	int printFileSave(String path, String target) throws RemoteException;

	boolean hasText() throws RemoteException;

	void setText(CharSequence text) throws RemoteException;

	CharSequence getText() throws RemoteException;

	/**
	 * onTransact is not overridden, so a call that arrives over the binder reaches none of these
	 * methods; an AIDL-generated Stub unmarshals each call and dispatches it.
	 */
	abstract class Stub extends Binder implements OfficeEventListener {
		private static final String DESCRIPTOR = "cn.norvavio.moffice.client.OfficeEventListener";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public IBinder asBinder() {
			return this;
		}

		/** Printing to a file is not handled unless the host overrides it: -1. */
		public int printFileSave(String path, String target) throws RemoteException {
			return -1;
		}

		/** The host offers no clipboard text unless it overrides these. */
		public boolean hasText() throws RemoteException {
			return false;
		}

		public void setText(CharSequence text) throws RemoteException {
		}

		public CharSequence getText() throws RemoteException {
			return null;
		}
	}
}
