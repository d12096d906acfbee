/*
 * Holds the reply to a bound-devices request as a return code and an array of DeviceInfo entries,
 * and moves it to and from an Ice stream. __write sends retCode, then the array through
 * DeviceInfoListHelper; __read reads them back in the same order, so the two must change together.
 * equals and hashCode both use retCode and deviceList, with the array compared by Arrays.equals,
 * so a clone counts as equal to its original.
 */
package KK;

/** 获取用户绑定设备信息
 **/

public class GetUserBindDevicesResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public DeviceInfo[] deviceList;

    public GetUserBindDevicesResponse()
    {
    }

    public GetUserBindDevicesResponse(int retCode, DeviceInfo[] deviceList)
    {
        this.retCode = retCode;
        this.deviceList = deviceList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetUserBindDevicesResponse r = null;
        if(rhs instanceof GetUserBindDevicesResponse)
        {
            r = (GetUserBindDevicesResponse)rhs;
        }

        if(r != null)
        {
            if(this.retCode != r.retCode)
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.deviceList, r.deviceList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserBindDevicesResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, deviceList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // super.clone copies fields only, so both objects point at the same deviceList array,
            // and a change to an element through one shows in the other.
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
        DeviceInfoListHelper.write(__os, deviceList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        deviceList = DeviceInfoListHelper.read(__is);
    }

    public static final long serialVersionUID = -958637199L;
}
