/*
 * Holds the reply to a session-info request: a return code plus an array of SessionInfo entries.
 * __write sends retCode and then the array through SessionInfoListHelper, and __read restores them
 * in that order. equals and hashCode compare and hash both fields.
 */
package KK;

public class GetSessionInfoResponse implements java.lang.Cloneable,
		java.io.Serializable {
	public int retCode;

	public SessionInfo[] sessionList;

	public GetSessionInfoResponse() {
	}

	public GetSessionInfoResponse(int retCode, SessionInfo[] sessionList) {
		this.retCode = retCode;
		this.sessionList = sessionList;
	}

	/**
	 * The session arrays are compared element by element with Arrays.equals. That calls each
	 * SessionInfo's equals and treats two null arrays as equal.
	 */
	public boolean equals(java.lang.Object rhs) {
		if (this == rhs) {
			return true;
		}
		GetSessionInfoResponse _r = null;
		if (rhs instanceof GetSessionInfoResponse) {
			_r = (GetSessionInfoResponse) rhs;
		}

		if (_r != null) {
			if (retCode != _r.retCode) {
				return false;
			}
			if (!java.util.Arrays.equals(sessionList, _r.sessionList)) {
				return false;
			}

			return true;
		}

		return false;
	}

	public int hashCode() {
		int __h = 5381;
		__h = IceInternal.HashUtil.hashAdd(__h,
				"::KK::GetSessionInfoResponse");
		__h = IceInternal.HashUtil.hashAdd(__h, retCode);
		__h = IceInternal.HashUtil.hashAdd(__h, sessionList);
		return __h;
	}

	/**
	 * The copy shares the sessionList array and its SessionInfo elements with the original.
	 */
	public java.lang.Object clone() {
		java.lang.Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void __write(IceInternal.BasicStream __os) {
		__os.writeInt(retCode);
		SessionInfoListHelper.write(__os, sessionList);
	}

	public void __read(IceInternal.BasicStream __is) {
		retCode = __is.readInt();
		sessionList = SessionInfoListHelper.read(__is);
	}

	public static final long serialVersionUID = -1933013124L;
}
