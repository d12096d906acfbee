/*
 * Carries a string code and a long lastUpdate value as a comparable, hashable, cloneable value
 * object that is marshalled through an Ice stream as a string followed by a long.
 */
package KK;

public class GetCorpInfoNewRequest implements java.lang.Cloneable,
        java.io.Serializable {
    public String corpCode;

    public long lastUpdate;

    public GetCorpInfoNewRequest() {
    }

    public GetCorpInfoNewRequest(String corpCode, long lastUpdate) {
        this.corpCode = corpCode;
        this.lastUpdate = lastUpdate;
    }

    /**
     * corpCode is compared by reference first, which also makes two null codes equal; otherwise
     * both must be non-null and equal by String.equals.
     */
    public boolean equals(java.lang.Object rhs) {
        if (this == rhs) {
            return true;
        }
        GetCorpInfoNewRequest _r = null;
        if (rhs instanceof GetCorpInfoNewRequest) {
            _r = (GetCorpInfoNewRequest) rhs;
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetCorpInfoNewRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, corpCode);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    /**
     * Both fields are a String and a long, and strings are immutable, so the shallow clone cannot
     * be changed through the original.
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
        __os.writeString(corpCode);
        __os.writeLong(lastUpdate);
    }

    /**
     * __read replaces both fields, reading the string before the long to match __write.
     */
    public void __read(IceInternal.BasicStream __is) {
        corpCode = __is.readString();
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = -224090200L;
}
