/*
 * Two ints, a return code and a message index, carried as one value over an Ice stream. __write
 * emits retCode and then maxMsgIdx, and __read consumes them in that order. equals and hashCode
 * both cover the two fields.
 */
package KK;

public class ReadUserMessageResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public int maxMsgIdx;

    public ReadUserMessageResponse()
    {
    }

    public ReadUserMessageResponse(int retCode, int maxMsgIdx)
    {
        this.retCode = retCode;

        this.maxMsgIdx = maxMsgIdx;
    }

    /**
     * Equal only when both ints match; null or an object of another class gives false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ReadUserMessageResponse _r = null;
        if(rhs instanceof ReadUserMessageResponse)
        {
            _r = (ReadUserMessageResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(maxMsgIdx != _r.maxMsgIdx)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ReadUserMessageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, maxMsgIdx);
        return __h;
    }

    /**
     * Every field is an int, so the copy from Object.clone is fully independent of the original.
     */
    public Object clone() 
    {
        Object o = null;
        try 
        {
            o = super.clone();
        } 
        catch(CloneNotSupportedException ex) 
        {
        }
        return o;
    }

    /**
     * Field order here is the wire order, and __read depends on it.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeInt(maxMsgIdx);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        maxMsgIdx = __is.readInt();
    }

    /**
     * Java serialization id; keep it fixed so stored forms stay readable.
     */
    public static final long serialVersionUID = -1675385258L;
}
