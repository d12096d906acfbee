/*
 * Carries the unread-count reply: a return code and the number of unread notifications, both ints.
 * __write and __read encode them in that order, and equals and hashCode compare both values.
 */
package KK;

/**
 * 获取系统通知未读数的响应包
 **/
public class GetSysNotifyUnReadResponse implements Cloneable, java.io.Serializable
{
    public GetSysNotifyUnReadResponse()
    {
    }

    public GetSysNotifyUnReadResponse(int retCode, int count)
    {
        this.retCode = retCode;
        this.count = count;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if (this == rhs)
        {
            return true;
        }
        GetSysNotifyUnReadResponse _r = null;
        if (rhs instanceof GetSysNotifyUnReadResponse)
        {
            _r = (GetSysNotifyUnReadResponse)rhs;
        }

        if (_r != null)
        {
            if (retCode != _r.retCode)
            {
                return false;
            }
            // Both fields are primitives, so equality is a plain value comparison with no null
            // cases.
            if (count != _r.count)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSysNotifyUnReadResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // With only int fields, the shallow Object.clone copy is fully independent of the
            // original.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            // cannot happen, the class is Cloneable
        }
        return o;
    }

    /**
     * The return code goes first and the count second; swapping them on one side only would
     * exchange the values read.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeInt(count);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        count = __is.readInt();
    }

    /** 返回码 **/
    public int retCode;

    /** 未读条数 **/
    public int count;

    public static final long serialVersionUID = 96186272L;
}
