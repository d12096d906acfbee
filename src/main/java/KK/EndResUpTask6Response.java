/*
 * Holds an int result code plus a string-to-string map as one value for Ice streams, with the same
 * two fields and wire order as EndResDownTask6Response. __write sends retCode and then the map via
 * ExtMapHelper, and __read restores them in that order. equals, hashCode and clone treat the two
 * fields as the whole value.
 */
package KK;

public class EndResUpTask6Response implements java.lang.Cloneable, java.io.Serializable {
	public static final long serialVersionUID = 328801274;

	/** 结果码. */
	public int retCode;
	
	/** 扩展参数列表. */
	public java.util.Map<String, String> ext;
	
	public EndResUpTask6Response() {
	}
	
	public EndResUpTask6Response(final int retCode,final java.util.Map<String, String> ext) {
		this.retCode = retCode;
		this.ext = ext;
	}
	
	@Override
	public boolean equals(final java.lang.Object rhs) {
		if(this == rhs) {
			return true;
		}
		EndResUpTask6Response _EndResUpTask6Response = null;
		if(rhs instanceof EndResUpTask6Response) {
			_EndResUpTask6Response = (EndResUpTask6Response)rhs;
		}
		
		if(_EndResUpTask6Response != null) {
			if(this.retCode != _EndResUpTask6Response.retCode) {
				return false;
			}
			// Equal when both maps are the same reference or both null, or when Map.equals matches
			// them entry by entry.
			if(this.ext != _EndResUpTask6Response.ext && (this.ext == null || _EndResUpTask6Response.ext == null || !this.ext.equals(_EndResUpTask6Response.ext))) {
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
		// Seeding with this type's scoped name keeps its hash chain apart from
		// EndResDownTask6Response, whose fields are identical.
		__h = IceInternal.HashUtil.hashAdd(__h, "::KK::EndResUpTask6Response");
		__h = IceInternal.HashUtil.hashAdd(__h, this.retCode);
		__h = IceInternal.HashUtil.hashAdd(__h, this.ext);
		return __h;
	}
	
	@Override
	public Object clone() {
		Object o = null;
		try {
			// The copy shares the ext map with the original, so putting an entry into one shows in
			// the other.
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
