/*
 * Reply carrying a return code, a resource ID and a string-to-string extras map. __write emits the
 * two ints and then the map through ExtMapHelper, and __read reads them back in the same order.
 * equals compares ext by value and treats two null maps as equal.
 */
package KK;

@SuppressWarnings("unused")
public class CreateResDownTask6Response implements java.lang.Cloneable, java.io.Serializable {
	public int retCode;

	public int resourceID;

	public java.util.Map<String, String> ext;

	/**
	 * ext stays null until assigned or read.
	 */
	public CreateResDownTask6Response() {
		this.retCode = 0;
		this.resourceID = 0;
	}

	public CreateResDownTask6Response(int retCode, int resourceID, java.util.Map<String, String> ext) {
		this.retCode = retCode;
		this.resourceID = resourceID;
		this.ext = ext;
	}

	public boolean equals(java.lang.Object rhs) {
		if (this == rhs) {
			return true;
		}
		CreateResDownTask6Response _r = null;
		if (rhs instanceof CreateResDownTask6Response) {
			_r = (CreateResDownTask6Response) rhs;
		}

		if (_r != null) {
			if (retCode != _r.retCode) {
				return false;
			}
			if (resourceID != _r.resourceID) {
				return false;
			}
			// The identity test passes when both maps are null; otherwise a null on one side fails
			// and Map.equals compares entries.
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
		__h = IceInternal.HashUtil.hashAdd(__h, "::KK::CreateResDownTask6Response");
		__h = IceInternal.HashUtil.hashAdd(__h, retCode);
		__h = IceInternal.HashUtil.hashAdd(__h, resourceID);
		__h = IceInternal.HashUtil.hashAdd(__h, ext);
		return __h;
	}

	/**
	 * Shallow copy: the ext map is shared, so changing one instance's map changes the other's.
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
		__os.writeInt(resourceID);
		ExtMapHelper.write(__os, ext);
	}

	/**
	 * Must mirror __write: two ints first, then the map.
	 */
	public void __read(IceInternal.BasicStream __is) {
		retCode = __is.readInt();
		resourceID = __is.readInt();
		ext = ExtMapHelper.read(__is);
	}

	public static final long serialVersionUID = -778167578L;
}
