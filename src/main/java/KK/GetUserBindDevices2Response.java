/*
 * Holds the reply to a bound-devices request, a return code and an array of DeviceBindInfo
 * entries, written to and read from an Ice stream. __write puts retCode first and then hands the
 * array to DeviceBindInfoListHelper, and __read takes them back in that same order. equals matches
 * the return code and then the arrays element by element. hashCode starts from 5381, folds in the
 * class's name string, then folds in the same two fields in the same order as equals.
 */
package KK;

/** 获取用户绑定设备信息
 **/

public class GetUserBindDevices2Response implements Cloneable, java.io.Serializable
{
    public int retCode;

    public DeviceBindInfo[] deviceBindList;

    public GetUserBindDevices2Response()
    {
    }

    public GetUserBindDevices2Response(int retCode, DeviceBindInfo[] deviceBindList)
    {
        this.retCode = retCode;
        this.deviceBindList = deviceBindList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetUserBindDevices2Response r = null;
        if(rhs instanceof GetUserBindDevices2Response)
        {
            r = (GetUserBindDevices2Response)rhs;
        }

        if(r != null)
        {
            if(this.retCode != r.retCode)
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.deviceBindList, r.deviceBindList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserBindDevices2Response");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, deviceBindList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow, so the clone and the original share one deviceBindList array.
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
        DeviceBindInfoListHelper.write(__os, deviceBindList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        deviceBindList = DeviceBindInfoListHelper.read(__is);
    }

    public static final long serialVersionUID = -890877214L;
}
