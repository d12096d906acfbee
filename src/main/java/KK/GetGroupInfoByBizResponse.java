/*
 * Carries a result code and a single GroupInfo6 back from a business-keyed group lookup. The
 * nested GroupInfo6 writes and reads itself inline right after the code, so both classes advance
 * one shared stream position.
 */
package KK;

public class GetGroupInfoByBizResponse implements Cloneable, java.io.Serializable
{
    /**
     * 结果码
     * 
     */
    public int retCode;

    /**
     * 群信息
     * 
     */
    public KK.GroupInfo6 groupInfo;

    public GetGroupInfoByBizResponse()
    {
    }

    public GetGroupInfoByBizResponse(int retCode, KK.GroupInfo6 groupInfo)
    {
        this.retCode = retCode;
        this.groupInfo = groupInfo;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetGroupInfoByBizResponse _r = null;
        if(rhs instanceof GetGroupInfoByBizResponse)
        {
            _r = (GetGroupInfoByBizResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // A null groupInfo equals only another null groupInfo. Otherwise GroupInfo6.equals
            // decides.
            if(groupInfo != _r.groupInfo && (groupInfo == null || _r.groupInfo == null || !groupInfo.equals(_r.groupInfo)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupInfoByBizResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, groupInfo);
        return __h;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // Shallow copy: the clone shares the same GroupInfo6 object.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        // groupInfo must be non-null here, since its own __write is called on it directly.
        groupInfo.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // A fresh GroupInfo6 is made on every read, replacing any earlier object rather than
        // filling it.
        groupInfo = new GroupInfo6();
        groupInfo.__read(__is);
    }

    public static final long serialVersionUID = 860754842L;
}
