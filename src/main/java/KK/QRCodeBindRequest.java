/*
 * Carries two int ids, a voucher byte array and a QR code string for transfer over Ice. equals and
 * hashCode compare all four fields, and clone copies shallowly, so the voucher array is shared.
 * __write and __read move the fields in one fixed order: the two ints, the bytes, then the string.
 */
package KK;

public class QRCodeBindRequest implements Cloneable, java.io.Serializable {

    public int deviceID;

    public int userID;

    /**
     * Compared by content in equals, so distinct arrays holding the same bytes count as equal;
     * null matches only null.
     */
    public byte[] userVoucher;

    public String qrCode;

    /**
     * Leaves both ids at 0 and userVoucher and qrCode null.
     */
    public QRCodeBindRequest() {
    }

    public QRCodeBindRequest(int deviceID,
                             int userID,
                             byte[] userVoucher,
                             String qrCode) {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.qrCode = qrCode;
    }

    @Override
    public boolean equals(java.lang.Object rhs) {
        if (this == rhs) {
            return true;
        }
        QRCodeBindRequest _r = null;
        if (rhs instanceof QRCodeBindRequest) {
            _r = (QRCodeBindRequest) rhs;
        }

        if (_r != null) {
            // The ids are primitives and compared by value; for example, deviceID 7 against 8
            // returns false at once.
            if (this.deviceID != _r.deviceID) {
                return false;
            }
            if (this.userID != _r.userID) {
                return false;
            }
            if (!java.util.Arrays.equals(this.userVoucher, _r.userVoucher)) {
                return false;
            }
            // Identical references, both null included, pass; otherwise both must be non-null and
            // String.equals must hold.
            if (this.qrCode != _r.qrCode
                    && (this.qrCode == null
                    || _r.qrCode == null
                    || !this.qrCode.equals(_r.qrCode))) {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Seeds with 5381, folds in the type id, then the four fields in equals order; a new field
        // belongs in both methods.
        int _h = 5381;
        _h =
                IceInternal.HashUtil.hashAdd(_h, "::KK::QRCodeBindRequest");
        _h = IceInternal.HashUtil.hashAdd(_h, this.deviceID);
        _h = IceInternal.HashUtil.hashAdd(_h, this.userID);
        _h = IceInternal.HashUtil.hashAdd(_h, this.userVoucher);
        _h = IceInternal.HashUtil.hashAdd(_h, this.qrCode);
        return _h;
    }

    @Override
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            // Object.clone copies references only, so the copy shares userVoucher with the
            // original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os) {
        __os.writeInt(this.deviceID);
        __os.writeInt(this.userID);
        Ice.ByteSeqHelper.write(__os, this.userVoucher);
        __os.writeString(this.qrCode);
    }

    public void __read(IceInternal.BasicStream __is) {
        // Reads by position in the same order __write emits; swapping the two int reads alone
        // would silently exchange deviceID and userID.
        this.deviceID = __is.readInt();
        this.userID = __is.readInt();
        this.userVoucher = Ice.ByteSeqHelper.read(__is);
        this.qrCode = __is.readString();
    }

    /**
     * Changing this value stops previously serialized instances from deserializing.
     */
    public static final long serialVersionUID = 59838067L;
}
