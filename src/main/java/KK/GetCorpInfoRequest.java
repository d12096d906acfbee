/*
 * Holds a string code and a long lastUpdate, with field-wise equality, hashing, cloning and Ice
 * marshalling as a string then a long; its fields and layout match GetCorpInfoNewRequest, but the
 * two types hash with different type IDs and never compare equal to each other.
 */
package KK;

public class GetCorpInfoRequest implements java.lang.Cloneable,
        java.io.Serializable {
    public String corpCode;

    public long lastUpdate;

    public GetCorpInfoRequest() {
    }

    public GetCorpInfoRequest(String corpCode, long lastUpdate) {
        this.corpCode = corpCode;
        this.lastUpdate = lastUpdate;
    }

    /**
     * Two null corpCode values are equal through the reference check; a single null fails before
     * String.equals is reached.
     */
    public boolean equals(java.lang.Object rhs) {
        if (this == rhs) {
            return true;
        }
        GetCorpInfoRequest _r = null;
        if (rhs instanceof GetCorpInfoRequest) {
            _r = (GetCorpInfoRequest) rhs;
        }
        if (_r != null) {
            if (corpCode != _r.corpCode) {
                if (corpCode == null || _r.corpCode == null) {
                    return false;
                }
                if (!corpCode.equals(_r.corpCode)) {
                    return false;
                }
            }
            if (lastUpdate != _r.lastUpdate) {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode() {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetCorpInfoRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, corpCode);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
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
     * The string is written before the long, and __read must take them in that order.
     */
    public void __write(IceInternal.BasicStream __os) {
        __os.writeString(corpCode);
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is) {
        corpCode = __is.readString();
        lastUpdate = __is.readLong();
    }

    /**
     * Java serialization rejects serialized instances whose stored value differs from this one.
     */
    public static final long serialVersionUID = 257898132L;
}
