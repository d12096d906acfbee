/*
 * Carries a QR string, a timeout and a return code as one value that Ice marshals field by field.
 * equals and hashCode cover all three fields, and clone gives a shallow copy. __write and __read
 * must keep the same field order, so that a stream written by one side decodes on the other.
 */
package KK;

public class QRLoginReqResponse
        implements java.lang.Cloneable, java.io.Serializable
{
    public String QRString;

    public int timeout;

    public int retCode;

    public
    QRLoginReqResponse()
    {
    }

    public
    QRLoginReqResponse(String QRString, int timeout, int retCode)
    {
        this.QRString = QRString;
        this.timeout = timeout;
        this.retCode = retCode;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        QRLoginReqResponse _r = null;
        if(rhs instanceof QRLoginReqResponse)
        {
            _r = (QRLoginReqResponse)rhs;
        }

        if(_r != null)
        {
            // Null-safe string test: two nulls match, but a null against a non-null does not.
            if(QRString != _r.QRString &&
               (QRString == null || _r.QRString == null || !QRString.equals(_r.QRString)))
            {
                return false;
            }
            if(timeout != _r.timeout)
            {
                return false;
            }
            if(retCode != _r.retCode)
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
        // The hash is seeded with 5381 and the type id string, then takes each field in
        // declaration order, so objects that are equal by equals get the same hash.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QRLoginReqResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, QRString);
        __h = IceInternal.HashUtil.hashAdd(__h, timeout);
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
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
        __os.writeString(QRString);
        __os.writeInt(timeout);
        __os.writeInt(retCode);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        QRString = __is.readString();
        timeout = __is.readInt();
        retCode = __is.readInt();
    }

    public static final long serialVersionUID = -14687798L;
}
