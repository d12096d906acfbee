/*
 * Carries the reply to a notification list request: a return code and an array of SysNotify
 * entries. __write and __read encode both fields in that order, and equals, hashCode and clone
 * cover both.
 */
package KK;

/**
 * 获取系统通知列表的响应包
 **/
public class GetSysNotifyResponse implements Cloneable, java.io.Serializable
{
    public GetSysNotifyResponse()
    {
    }

    public GetSysNotifyResponse(int retCode, SysNotify[] notifyList)
    {
        this.retCode = retCode;
        this.notifyList = notifyList;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if (this == rhs)
        {
            return true;
        }
        GetSysNotifyResponse _r = null;
        if (rhs instanceof GetSysNotifyResponse)
        {
            _r = (GetSysNotifyResponse)rhs;
        }

        if (_r != null)
        {
            if (retCode != _r.retCode)
            {
                return false;
            }
            // notifyList arrays are equal when both are null, or when they hold equal SysNotify
            // entries in the same order.
            if (!java.util.Arrays.equals(this.notifyList, _r.notifyList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSysNotifyResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, notifyList);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // This is a shallow copy, so the clone refers to the same notifyList array.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            // cannot happen, the class is Cloneable
        }
        return o;
    }

    /**
     * SysNotifyListHelper writes the list after the return code, which matches the read order
     * below.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        SysNotifyListHelper.write(__os, notifyList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        notifyList = SysNotifyListHelper.read(__is);
    }

    /** 返回码 **/
    public int retCode;

    /** 系统通知详情列表 **/
    public SysNotify[] notifyList;

    public static final long serialVersionUID = -225604309L;
}
