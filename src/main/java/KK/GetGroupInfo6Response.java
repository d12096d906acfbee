/*
 * Carries a result code and an array of GroupInfo6 entries back from a group-information lookup.
 * __write sends the code, then the array through GroupInfo6ListHelper, and __read takes them back
 * in that order. equals compares the code and then the array element by element.
 */
package KK;

/**
 * 获取群信息响应包
 * 
 */
public class GetGroupInfo6Response implements Cloneable, java.io.Serializable
{
    /**
     * 结果码
     * 
     */
    public int retCode;

    /**
     * 返回群的列表
     * 
     */
    public KK.GroupInfo6[] groupList;

    public GetGroupInfo6Response()
    {
    }

    public GetGroupInfo6Response(int retCode, KK.GroupInfo6[] groupList)
    {
        this.retCode = retCode;
        this.groupList = groupList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetGroupInfo6Response _r = null;
        if(rhs instanceof GetGroupInfo6Response)
        {
            _r = (GetGroupInfo6Response)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals calls each GroupInfo6 element's equals in turn, and two null arrays
            // match.
            if(!java.util.Arrays.equals(groupList, _r.groupList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupInfo6Response");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, groupList);
        return __h;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // The copy is shallow: it shares the same array and the same GroupInfo6 objects.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * __read depends on this order, with the code first and the list second.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        KK.GroupInfo6ListHelper.write(__os, groupList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        groupList = KK.GroupInfo6ListHelper.read(__is);
    }

    /**
     * Changing this value breaks Java deserialization of instances serialized earlier.
     */
    public static final long serialVersionUID = 1275609418L;
}
