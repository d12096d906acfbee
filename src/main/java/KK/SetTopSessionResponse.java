/*
 * Holds the reply to a top-session request: an int result code and a long setTopTime. __write
 * sends them in that order and __read reads them back the same way. equals compares both fields,
 * and hashCode hashes them after the type's scoped name.
 */
package KK;

public class SetTopSessionResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public long setTopTime;

    public SetTopSessionResponse()
    {
    }

    /**
     * Both arguments are primitives, so the response keeps its own copies of the values.
     */
    public SetTopSessionResponse(int retCode, long setTopTime)
    {
        this.retCode = retCode;
        this.setTopTime = setTopTime;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SetTopSessionResponse _r = null;
        if(rhs instanceof SetTopSessionResponse)
        {
            _r = (SetTopSessionResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // setTopTime is compared in full as a long, so values that differ only in their upper
            // 32 bits still make the replies unequal.
            if(setTopTime != _r.setTopTime)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SetTopSessionResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, setTopTime);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone cannot fail because the class implements Cloneable. Only primitives are
            // copied.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * @param __os Output stream to be written.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        // Eight bytes follow the four-byte retCode. __read must use readLong at the same point.
        __os.writeLong(setTopTime);
    }

    /**
     * @param __is Input stream to receive data.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        setTopTime = __is.readLong();
    }

    public static final long serialVersionUID = 337560109L;
}
