/*
 * Carries a result code and an array of GroupInfo entries back from a group-information lookup.
 * The code is written first and the array follows through GroupInfoListHelper, with __read taking
 * them back in that order. equals compares the code and then the array element by element.
 */
package KK;

/**
 * 获取群信息响应包
 * 
 */
public class GetGroupInfoResponse implements Cloneable, java.io.Serializable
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
    public KK.GroupInfo[] groupList;

    public GetGroupInfoResponse()
    {
    }

    public GetGroupInfoResponse(int retCode, KK.GroupInfo[] groupList)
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
        GetGroupInfoResponse _r = null;
        if(rhs instanceof GetGroupInfoResponse)
        {
            _r = (GetGroupInfoResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Each GroupInfo element is compared with its own equals, and arrays of different
            // length never match.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupInfoResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, groupList);
        return __h;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // The clone shares the groupList array with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // Swapping these two writes would break __read and any peer reading this layout.
        __os.writeInt(retCode);
        KK.GroupInfoListHelper.write(__os, groupList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        groupList = KK.GroupInfoListHelper.read(__is);
    }

    /**
     * Changing this value breaks Java deserialization of copies serialized earlier.
     */
    public static final long serialVersionUID = 134769884L;
}
