/*
 * Holds the reply for a single session: a return code followed by one SessionInfo encoded inline.
 * equals, hashCode and clone treat the struct as a value. __write and __read keep retCode before
 * the session.
 */
package KK;

public class GetSessionInfoResponse6 implements java.lang.Cloneable,
		java.io.Serializable {
	public int retCode;

	public SessionInfo session;

	public GetSessionInfoResponse6() {
	}

	public GetSessionInfoResponse6(int retCode, SessionInfo session) {
		this.retCode = retCode;
		this.session = session;
	}

	public boolean equals(java.lang.Object rhs) {
		if (this == rhs) {
			return true;
		}
		GetSessionInfoResponse6 _r = null;
		if (rhs instanceof GetSessionInfoResponse6) {
			_r = (GetSessionInfoResponse6) rhs;
		}

		if (_r != null) {
			if (retCode != _r.retCode) {
				return false;
			}
			// Sessions match when they are the same reference, both null, or equal by
			// SessionInfo.equals.
			if (this.session != _r.session
					&& (this.session == null || _r.session == null || !this.session
							.equals(_r.session))) {
				return false;
			}

			return true;
		}

		return false;
	}

	public int hashCode() {
		int __h = 5381;
		__h = IceInternal.HashUtil
				.hashAdd(__h, "::KK::GetSessionInfoResponse6");
		__h = IceInternal.HashUtil.hashAdd(__h, retCode);
		__h = IceInternal.HashUtil.hashAdd(__h, session);
		return __h;
	}

	public java.lang.Object clone() {
		java.lang.Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * The session is written directly with no null marker, so it has to be set before writing.
	 */
	public void __write(IceInternal.BasicStream __os) {
		__os.writeInt(retCode);
		session.__write(__os);
	}

	/**
	 * Builds a new SessionInfo and fills it from the stream, so whatever object session held
	 * before is left untouched.
	 */
	public void __read(IceInternal.BasicStream __is) {
		retCode = __is.readInt();
		session = new SessionInfo();
		session.__read(__is);
	}

	public static final long serialVersionUID = -1375898392L;
}
