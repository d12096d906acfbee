/*
 * Answers the office client's callbacks as a Binder stub. Views are never hidden or forbidden,
 * package checks always return false, and every action except changing the comment user is
 * allowed. Opening streams a local file into the client's OfficeOutputStream, and saving drains
 * the client's OfficeInputStream into a local file. Both copies use a 64 KiB buffer and return 0
 * on success or -1 on an I/O error.
 */
package com.selnotix.office.wps;

import android.os.RemoteException;
import android.util.Log;

import cn.norvavio.moffice.client.ActionType;
import cn.norvavio.moffice.client.AllowChangeCallBack;
import cn.norvavio.moffice.client.OfficeEventListener;
import cn.norvavio.moffice.client.OfficeInputStream;
import cn.norvavio.moffice.client.OfficeOutputStream;
import cn.norvavio.moffice.client.ViewType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class OfficeEventListenerImpl extends OfficeEventListener.Stub {
    /**
     * 1024 * 64 = 65536 bytes per chunk; a 150 KiB file is copied as 64, 64 and 22 KiB.
     */
    private final static int BUFFER_SIZE = 1024*64;

    protected MOfficeClientService service = null;
	private boolean mIsValidPackage = true;

    public OfficeEventListenerImpl(MOfficeClientService service) {
        super();
        this.service = service;
    }

	@Override
	public void setAllowChangeCallBack(final AllowChangeCallBack callback)
			throws RemoteException {
    }

    @Override
    public boolean isViewInVisible(String arg0, ViewType arg1)
            throws RemoteException {
        return false;
    }

    @Override
    public boolean isViewForbidden(String arg0, ViewType arg1)
            throws RemoteException {
        return false;
    }

    @Override
	public boolean isValidPackage(String arg0, String arg1)
			throws RemoteException {
		return false;
	}

    /**
     * Only AT_CHANGE_COMMENT_USER returns false. A null action type throws NullPointerException
     * while building the log message.
     */
    @Override
    public boolean isActionAllowed(String arg0, ActionType arg1)
            throws RemoteException {
		Log.d("OfficeEventListener", "isActionAllowed" + arg1.toString());
        if (arg1.equals(ActionType.AT_CHANGE_COMMENT_USER)) {
        	return false;
        }
        return true;
    }

    @Override
    public String getMenuText(String arg0, String arg1) throws RemoteException {
        return null;
    }

    @Override
    public int onSaveFile(OfficeInputStream stream, String filepath)
            throws RemoteException {
		return normalSaveFile(stream, filepath);
    }

    @Override
    public int onOpenFile(String path, OfficeOutputStream stream) throws RemoteException {
		return normalOpenFile(path, stream);
    }

    @Override
    public int onCloseFile() throws RemoteException {
        return 0;
    }

    @Override
    public void onMenuAtion(String packgeName, String actionName)
            throws RemoteException {
    }

    @Override
    public int invoke(String arg0, String arg1) throws RemoteException {
        return 0;
    }

	/**
	 * Loops until read returns -1 at end of file, writing exactly the bytes read so the last
	 * partial buffer adds no stale data. An IOException while opening, reading, writing or closing
	 * returns -1.
	 */
	private static int normalOpenFile(String fn, OfficeOutputStream stream) throws RemoteException {
		int iReadLen = 0;
		byte[] szBuf  =  new byte[BUFFER_SIZE];

		try {
			File file = new File(fn);
			FileInputStream in = new FileInputStream(file);
			while ((iReadLen = in.read(szBuf)) > 0) {
				stream.write(szBuf, 0, iReadLen);
			}
			in.close();
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
        }
        return 0;
    }

	private static int normalSaveFile(OfficeInputStream stream, String fn)
			throws RemoteException {
		if (stream == null) {
			return -1;
		}
		FileOutputStream out = null;
		byte[] szBuf = new byte[BUFFER_SIZE];
		try {
			out = new FileOutputStream(fn);
			// The one-element array is an out parameter: read stores the byte count in iReadLen[0]
			// and uses its return value for status.
			int[] iReadLen = new int[1];

			// A negative status or a zero-byte chunk ends the copy.
			while ((stream.read(szBuf, iReadLen)) >= 0
					&& (iReadLen[0] > 0)) {
				out.write(szBuf, 0, iReadLen[0]);
			}
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
		return 0;
	}

}
