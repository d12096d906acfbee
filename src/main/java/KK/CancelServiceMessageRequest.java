/*
 * Plain data record of three strings (corpCode, serviceCode, cancelId) and an int type, with value
 * equality, hashing, shallow cloning and Ice stream marshalling. __write and __read handle the
 * strings and the int in one fixed order, and equals and hashCode cover all four fields.
 */
package KK;

public class CancelServiceMessageRequest implements java.lang.Cloneable, java.io.Serializable
{
    public String corpCode;

    public String serviceCode;

    public int type;

    public String cancelId;

    public CancelServiceMessageRequest()
    {
    }

    public CancelServiceMessageRequest(String corpCode, String serviceCode, int type, String cancelId)
    {
        this.corpCode = corpCode;
        this.serviceCode = serviceCode;
        this.type = type;
        this.cancelId = cancelId;
    }

    /**
     * Each string is checked by reference first, then with a null-safe equals. Two null corpCode
     * values are equal, but a null corpCode and "" are not, nor are "A" and "a". type must match
     * exactly.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CancelServiceMessageRequest _r = null;
        if(rhs instanceof CancelServiceMessageRequest)
        {
            _r = (CancelServiceMessageRequest)rhs;
        }

        if(_r != null)
        {
            if(corpCode != _r.corpCode)
            {
                if(corpCode == null || _r.corpCode == null || !corpCode.equals(_r.corpCode))
                {
                    return false;
                }
            }
            if(serviceCode != _r.serviceCode)
            {
                if(serviceCode == null || _r.serviceCode == null || !serviceCode.equals(_r.serviceCode))
                {
                    return false;
                }
            }
            if(type != _r.type)
            {
                return false;
            }
            if(cancelId != _r.cancelId)
            {
                if(cancelId == null || _r.cancelId == null || !cancelId.equals(_r.cancelId))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Seeded with 5381 and the type ID string, then corpCode, serviceCode, type and cancelId
        // in the same order that equals compares them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CancelServiceMessageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, corpCode);
        __h = IceInternal.HashUtil.hashAdd(__h, serviceCode);
        __h = IceInternal.HashUtil.hashAdd(__h, type);
        __h = IceInternal.HashUtil.hashAdd(__h, cancelId);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy; the String fields can be shared safely because Java strings are
            // immutable.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // cannot happen, the class is Cloneable
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // The stream order is corpCode, serviceCode, type, cancelId, and __read must match it.
        // Swapping corpCode and serviceCode would decode without error but put each string in the
        // other field.
        __os.writeString(corpCode);
        __os.writeString(serviceCode);
        __os.writeInt(type);
        __os.writeString(cancelId);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        corpCode = __is.readString();
        serviceCode = __is.readString();
        type = __is.readInt();
        cancelId = __is.readString();
    }

    public static final long serialVersionUID = -1340551126L;
}
