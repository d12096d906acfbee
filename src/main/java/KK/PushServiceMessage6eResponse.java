/*
 * Carries an int return code, a batch number string and a string map back over Ice. equals and
 * hashCode compare these three fields, and clone copies shallowly, so the map is shared with the
 * original. __write and __read move the fields in one fixed order: int, string, then map.
 */
package KK;

/**
 * Response message for the client service for 6e.
 **/

public class PushServiceMessage6eResponse implements Cloneable, java.io.Serializable {
    /**
     * Leaves retCode at 0 and batchNo and ext null.
     */
    public PushServiceMessage6eResponse() {
    }

    public PushServiceMessage6eResponse(int retCode,
                                        String batchNo,
                                        java.util.Map<String, String> ext) {
        this.retCode = retCode;
        this.batchNo = batchNo;
        this.ext = ext;
    }

    @Override
    public boolean equals(java.lang.Object rhs) {
        if (this == rhs) {
            return true;
        }
        PushServiceMessage6eResponse _r = null;
        if (rhs instanceof PushServiceMessage6eResponse) {
            _r = (PushServiceMessage6eResponse) rhs;
        }

        if (_r != null) {
            // retCode is a primitive and compared by value.
            if (this.retCode != _r.retCode) {
                return false;
            }
            // Identical references, both null included, pass; otherwise both must be non-null and
            // equal.
            if (this.batchNo != _r.batchNo
                    && (this.batchNo == null
                    || _r.batchNo == null
                    || !this.batchNo.equals(_r.batchNo))) {
                return false;
            }
            // Map.equals holds when both maps have the same key-value pairs, regardless of order.
            if (this.ext != _r.ext
                    && (this.ext == null
                    || _r.ext == null
                    || !this.ext.equals(_r.ext))) {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Mixes in the type id, then the fields in equals order, so equal responses hash alike.
        int _h = 5381;
        _h =
                IceInternal.HashUtil.hashAdd(_h,
                        "::KK::PushServiceMessage6eResponse");
        _h = IceInternal.HashUtil.hashAdd(_h, this.retCode);
        _h = IceInternal.HashUtil.hashAdd(_h, this.batchNo);
        _h = IceInternal.HashUtil.hashAdd(_h, this.ext);
        return _h;
    }

    @Override
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os) {
        __os.writeInt(this.retCode);
        __os.writeString(this.batchNo);
        ExtMapHelper.write(__os, this.ext);
    }

    public void __read(IceInternal.BasicStream __is) {
        // Reads by position in the order __write emits; changing one order without the other
        // misaligns the fields.
        this.retCode = __is.readInt();
        this.batchNo = __is.readString();
        this.ext = ExtMapHelper.read(__is);
    }

    /**
     * Changing this value stops previously serialized instances from deserializing.
     */
    public static final long serialVersionUID = -769765682L;

    public int retCode;

    public String batchNo;

    public java.util.Map<String, String> ext;
}
