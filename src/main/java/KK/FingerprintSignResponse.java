/*
 * Pairs a result code with a signature string and gives them value equality, hashing, shallow
 * cloning and marshalling. __read takes retCode and then signature, the order in which __write
 * sends them.
 */
package KK;

public class FingerprintSignResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public String signature;

    public FingerprintSignResponse()
    {
    }

    public FingerprintSignResponse(int retCode, String signature)
    {
        this.retCode = retCode;
        this.signature = signature;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        FingerprintSignResponse _r = null;
        if(rhs instanceof FingerprintSignResponse)
        {
            _r = (FingerprintSignResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Both null counts as equal through the reference check, while one null against a
            // non-null string is unequal.
            if(signature != _r.signature)
            {
                if(signature == null || _r.signature == null || !signature.equals(_r.signature))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        int __h = 5381;
        // Starting from 5381 and the type id, each field is folded in the order equals compares
        // them.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::FingerprintSignResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, signature);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow, so the clone holds the same signature String reference.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen, the class implements Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeString(signature);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        signature = __is.readString();
    }

    /**
     * Changing this makes instances serialized earlier through java.io fail to deserialize.
     */
    public static final long serialVersionUID = 77611793L;
}
