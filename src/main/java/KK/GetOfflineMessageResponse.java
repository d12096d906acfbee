/*
 * Carries a return code and an array of AppMessage results, encoded as retCode followed by the
 * list written by AppMessageListHelper. __read must decode in that exact order to mirror __write.
 * equals compares both fields by value, and hashCode mixes a fixed type string with them. clone
 * yields a shallow copy that shares msgList.
 */
package KK;

public class GetOfflineMessageResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public AppMessage[] msgList;

    public GetOfflineMessageResponse()
    {
    }

    public GetOfflineMessageResponse(int retCode, AppMessage[] msgList)
    {
        this.retCode = retCode;
        this.msgList = msgList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetOfflineMessageResponse _r = null;
        if(rhs instanceof GetOfflineMessageResponse)
        {
            _r = (GetOfflineMessageResponse)rhs;
        }
        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // For example, two responses with retCode 0 and msgList both null are equal, while
            // null against an empty array is not.
            if(!java.util.Arrays.equals(msgList, _r.msgList))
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
        // Seeding the hash with the type name makes instances of different message types with the
        // same field values less likely to collide.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetOfflineMessageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, msgList);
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
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        AppMessageListHelper.write(__os, msgList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        msgList = AppMessageListHelper.read(__is);
    }

    public static final long serialVersionUID = 1135954273L;
}
