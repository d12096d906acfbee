/*
 * Bundles device and user ids, a voucher byte array, a QR string, user and password strings and an
 * int allowed value into one value that Ice streams field by field. equals compares every field,
 * checking the voucher bytes element by element, and hashCode folds in the same fields, so the two
 * agree. clone is shallow, so a copy shares the voucher array with its source. __read must consume
 * exactly what __write produced, in the same order and types.
 */
package KK;

public class QRLoginRspRequest
        implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public String QRString;

    public String user;

    public String password;

    public int allowed;

    public
    QRLoginRspRequest()
    {
    }

    public
    QRLoginRspRequest(int deviceID, int userID, byte[] userVoucher, String QRString, String user, String password, int allowed)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.QRString = QRString;
        this.user = user;
        this.password = password;
        this.allowed = allowed;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        QRLoginRspRequest _r = null;
        if(rhs instanceof QRLoginRspRequest)
        {
            _r = (QRLoginRspRequest)rhs;
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            if(userID != _r.userID)
            {
                return false;
            }
            // Arrays.equals compares contents, so two distinct arrays holding the same bytes
            // match, and two null vouchers match as well.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(QRString != _r.QRString &&
               (QRString == null || _r.QRString == null || !QRString.equals(_r.QRString)))
            {
                return false;
            }
            // Same null-safe test as for QRString: both null counts as equal.
            if(user != _r.user && (user == null || _r.user == null || !user.equals(_r.user)))
            {
                return false;
            }
            if(password != _r.password &&
               (password == null || _r.password == null || !password.equals(_r.password)))
            {
                return false;
            }
            if(allowed != _r.allowed)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QRLoginRspRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, QRString);
        __h = IceInternal.HashUtil.hashAdd(__h, user);
        __h = IceInternal.HashUtil.hashAdd(__h, password);
        __h = IceInternal.HashUtil.hashAdd(__h, allowed);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies field references, so userVoucher is shared, not duplicated; copy
            // the array before mutating either side.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // not reachable: the class implements Cloneable
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        // The byte array goes out through ByteSeqHelper as an Ice sequence, and the three strings
        // follow in declaration order.
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeString(QRString);
        __os.writeString(user);
        __os.writeString(password);
        __os.writeInt(allowed);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        // The reads mirror __write exactly; swapping user and password here, for example, would
        // put each value into the other's field without any error.
        userVoucher = Ice.ByteSeqHelper.read(__is);
        QRString = __is.readString();
        user = __is.readString();
        password = __is.readString();
        allowed = __is.readInt();
    }

    public static final long serialVersionUID = 1196912068L;
}
