/*
 * Reply to a Kan creation, holding a return code, the resulting KanInfo and a string-to-string
 * extras map. __write and __read process these in that order. They delegate the KanInfo to its own
 * __write and __read and the map to ExtMapHelper. equals treats result and ext as equal when both
 * are null, otherwise compares them with equals.
 */
package KK;

@SuppressWarnings("unused")
public class CreateKanResponse implements java.lang.Cloneable, java.io.Serializable {
	public int retCode;

	public KanInfo result;

	public java.util.Map<String, String> ext;

	/**
	 * result and ext stay null until assigned or read.
	 */
	public CreateKanResponse() {
		this.retCode = 0;
	}

	public CreateKanResponse(int retCode, KanInfo result, java.util.Map<String, String> ext) {
		this.retCode = retCode;
		this.result = result;
		this.ext = ext;
	}

	public boolean equals(java.lang.Object rhs) {
		if (this == rhs) {
			return true;
		}
		CreateKanResponse _r = null;
		if (rhs instanceof CreateKanResponse) {
			_r = (CreateKanResponse) rhs;
		}

		if (_r != null) {
			if (retCode != _r.retCode) {
				return false;
			}
			if (result != _r.result) {
				if (result == null || _r.result == null || !result.equals(_r.result)) {
					return false;
				}
			}
			if (ext != _r.ext) {
				if (ext == null || _r.ext == null || !ext.equals(_r.ext)) {
					return false;
				}
			}

			return true;
		}

		return false;
	}

	public int hashCode() {
		int __h = 5381;
		__h = IceInternal.HashUtil.hashAdd(__h, "::KK::CreateKanResponse");
		__h = IceInternal.HashUtil.hashAdd(__h, retCode);
		__h = IceInternal.HashUtil.hashAdd(__h, result);
		__h = IceInternal.HashUtil.hashAdd(__h, ext);
		return __h;
	}

	/**
	 * Shallow copy: the clone shares the same KanInfo and ext map.
	 */
	public java.lang.Object clone() {
		java.lang.Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * result has to be non-null before writing, since its own __write is called on it directly.
	 */
	public void __write(IceInternal.BasicStream __os) {
		__os.writeInt(retCode);
		result.__write(__os);
		ExtMapHelper.write(__os, ext);
	}

	public void __read(IceInternal.BasicStream __is) {
		retCode = __is.readInt();
		// A new KanInfo is allocated on every read, so a KanInfo held earlier is replaced rather
		// than updated in place.
		result = new KanInfo();
		result.__read(__is);
		ext = ExtMapHelper.read(__is);
	}

	public static final long serialVersionUID = -337713087L;
}
