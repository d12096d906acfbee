/*
 * Carries an int return code and a batch number string back over Ice. equals and hashCode compare
 * both fields, clone copies shallowly, and __write and __read move the int first, then the string.
 */
package KK;

/**
 * Response message for the client service.
 **/

public class PushServiceMessageResponse implements Cloneable, java.io.Serializable {
    /**
     * Leaves retCode at 0 and batchNo null.
     */
    public PushServiceMessageResponse() {
    }

    public PushServiceMessageResponse(int retCode,
                                      String batchNo) {
        this.retCode = retCode;
        this.batchNo = batchNo;
    }

    @Override
    public boolean equals(java.lang.Object rhs) {
        if (this == rhs) {
            return true;
        }
        PushServiceMessageResponse _r = null;
        if (rhs instanceof PushServiceMessageResponse) {
            _r = (PushServiceMessageResponse) rhs;
        }

        if (_r != null) {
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

            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Seeds with 5381 and folds in the type id, then retCode and batchNo in equals order.
        int _h = 5381;
        _h =
                IceInternal.HashUtil.hashAdd(_h,
                        "::KK::PushServiceMessageResponse");
        _h = IceInternal.HashUtil.hashAdd(_h, this.retCode);
        _h = IceInternal.HashUtil.hashAdd(_h, this.batchNo);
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
    }

    public void __read(IceInternal.BasicStream __is) {
        // Reads by position, matching __write's int-then-string order.
        this.retCode = __is.readInt();
        this.batchNo = __is.readString();
    }

    /**
     * Changing this value stops previously serialized instances from deserializing.
     */
    public static final long serialVersionUID = -2023253933L;

    public int retCode;

    public String batchNo;
}
