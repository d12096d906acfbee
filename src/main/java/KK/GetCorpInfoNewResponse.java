/*
 * Pairs an int return code with one nested CorpInfoNew and marshals both through an Ice stream,
 * the code first and then the nested struct's own fields.
 */
package KK;

public class GetCorpInfoNewResponse implements java.lang.Cloneable,
        java.io.Serializable {
    public int retCode;

    public CorpInfoNew corp;

    public GetCorpInfoNewResponse() {
    }

    public GetCorpInfoNewResponse(int retCode, CorpInfoNew corp) {
        this.retCode = retCode;
        this.corp = corp;
    }

    public boolean equals(java.lang.Object rhs) {
        if (this == rhs) {
            return true;
        }
        GetCorpInfoNewResponse _r = null;
        if (rhs instanceof GetCorpInfoNewResponse) {
            _r = (GetCorpInfoNewResponse) rhs;
        }
        if (_r != null) {
            if (retCode != _r.retCode) {
                return false;
            }
            // A reference match, including both being null, counts as equal; otherwise a null on
            // either side fails and CorpInfoNew.equals decides.
            if (corp != _r.corp) {
                if (corp == null || _r.corp == null) {
                    return false;
                }
                if (!corp.equals(_r.corp)) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int hashCode() {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetCorpInfoNewResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, corp);
        return __h;
    }

    /**
     * The clone refers to the same CorpInfoNew object.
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
     * corp must be non-null before writing, since its __write is called directly.
     */
    public void __write(IceInternal.BasicStream __os) {
        __os.writeInt(retCode);
        corp.__write(__os);
    }

    /**
     * A new CorpInfoNew is created on every read, so objects referenced before the read are left
     * unchanged.
     */
    public void __read(IceInternal.BasicStream __is) {
        retCode = __is.readInt();
        corp = new CorpInfoNew();
        corp.__read(__is);
    }

    public static final long serialVersionUID = -143251646L;
}
