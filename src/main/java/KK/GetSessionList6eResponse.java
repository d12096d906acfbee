/*
 * Holds the reply to a paged session-list request: a return code and an array of SessionInfo6e
 * entries. __write sends retCode and then the array through SessionInfo6eListHelper, and __read
 * restores them in that order. equals and hashCode cover both fields.
 */
package KK;

public class GetSessionList6eResponse implements java.lang.Cloneable,
		java.io.Serializable {
	public int retCode;

	public SessionInfo6e[] sessionList;

	public GetSessionList6eResponse() {
	}

	public GetSessionList6eResponse(int retCode, SessionInfo6e[] sessionList) {
		this.retCode = retCode;
		this.sessionList = sessionList;
	}

	/**
	 * The arrays are compared element by element through SessionInfo6e.equals. Two null arrays
	 * count as equal.
	 */
	public boolean equals(java.lang.Object rhs) {
		if (this == rhs) {
			return true;
		}
		GetSessionList6eResponse _r = null;
		if (rhs instanceof GetSessionList6eResponse) {
			_r = (GetSessionList6eResponse) rhs;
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
				"::KK::GetSessionList6eResponse");
		__h = IceInternal.HashUtil.hashAdd(__h, retCode);
		__h = IceInternal.HashUtil.hashAdd(__h, sessionList);
		return __h;
	}

	/**
	 * The copy shares the sessionList array and its elements with the original.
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
		SessionInfo6eListHelper.write(__os, sessionList);
	}

	/**
	 * Reads retCode first, matching __write, then the whole list.
	 */
	public void __read(IceInternal.BasicStream __is) {
		retCode = __is.readInt();
		sessionList = SessionInfo6eListHelper.read(__is);
	}

	public static final long serialVersionUID = -967317405L;
}
