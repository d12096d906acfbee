/*
 * Bundles an int result code and a string-to-string map into one value that Ice streams can write
 * and read. __write puts the int first and then the map through ExtMapHelper, and __read takes
 * them back in that same order, so the two methods must change together. equals and hashCode both
 * cover the two fields, and clone copies references only.
 */
package KK;

public class EndResDownTask6Response implements java.lang.Cloneable, java.io.Serializable {
	public static final long serialVersionUID = 2112015117;

	/** 结果码. */
	public int retCode;
	
	/** 扩展参数列表. */
	public java.util.Map<String, String> ext;
	
	public EndResDownTask6Response() {
	}
	
	public EndResDownTask6Response(final int retCode,final java.util.Map<String, String> ext) {
		this.retCode = retCode;
		this.ext = ext;
	}
	
	@Override
	public boolean equals(final java.lang.Object rhs) {
		if(this == rhs) {
			return true;
		}
		EndResDownTask6Response _EndResDownTask6Response = null;
		if(rhs instanceof EndResDownTask6Response) {
			_EndResDownTask6Response = (EndResDownTask6Response)rhs;
		}
		
		if(_EndResDownTask6Response != null) {
			if(this.retCode != _EndResDownTask6Response.retCode) {
				return false;
			}
			// Two null maps count as equal and a null map never equals a non-null one; otherwise
			// Map.equals decides by entries.
			if(this.ext != _EndResDownTask6Response.ext && (this.ext == null || _EndResDownTask6Response.ext == null || !this.ext.equals(_EndResDownTask6Response.ext))) {
				return false;
			}
		} else {
			return false;
		}
	
		return true;
	}
	
	@Override
	public int hashCode() {
		int __h = 5381;
		// The scoped type name is folded in before any field, so the hash is seeded by this type
		// and not only by retCode and ext.
		__h = IceInternal.HashUtil.hashAdd(__h, "::KK::EndResDownTask6Response");
		__h = IceInternal.HashUtil.hashAdd(__h, this.retCode);
		__h = IceInternal.HashUtil.hashAdd(__h, this.ext);
		return __h;
	}
	
	@Override
	public Object clone() {
		Object o = null;
		try {
			// Object.clone copies field by field, so the copy shares the same ext map instance
			// with the original.
			o = super.clone();
		}
		catch(CloneNotSupportedException ex) {
			// cannot happen, the class implements Cloneable
		}
		return o;
	}
	
	public void __write(IceInternal.BasicStream __os) {
		__os.writeInt(this.retCode);
		ExtMapHelper.write(__os, this.ext);
	}
	
	public void __read(IceInternal.BasicStream __is) {
		this.retCode = __is.readInt();
		this.ext = ExtMapHelper.read(__is);
	}
}
