/*
 * Holds the reply to a session-list request: a return code plus an array of SessionInfo entries.
 * __write sends retCode and then the array through SessionInfoListHelper, and __read restores them
 * in that order. equals and hashCode cover both fields.
 */
package KK;

public class GetSessionListResponse implements java.lang.Cloneable,
		java.io.Serializable {
	public int retCode;

	public SessionInfo[] sessionList;

	public GetSessionListResponse() {
	}

	public GetSessionListResponse(int retCode, SessionInfo[] sessionList) {
		this.retCode = retCode;
		this.sessionList = sessionList;
	}

	/**
	 * The arrays are compared by content with Arrays.equals, element by element through
	 * SessionInfo.equals. Two null arrays count as equal.
	 */
	public boolean equals(java.lang.Object rhs) {
		if (this == rhs) {
			return true;
		}
		GetSessionListResponse _r = null;
		if (rhs instanceof GetSessionListResponse) {
			_r = (GetSessionListResponse) rhs;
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
				"::KK::GetSessionListResponse");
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

	/**
	 * Reads retCode before the list, the same order __write uses.
	 */
	public void __read(IceInternal.BasicStream __is) {
		retCode = __is.readInt();
		sessionList = SessionInfoListHelper.read(__is);
	}

	public static final long serialVersionUID = -1837746000L;
}
