/*
 * Holds a device ID, an int array and a string map as a value struct. It is encoded on an Ice
 * stream as the int, then the int sequence, then the map, and __read must follow that same order.
 * equals compares the array by content and the map by Map.equals.
 */
package KK;

public class SetDeviceEraseBitRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    /**
     * Compared with Arrays.equals, so a null array and an empty array are treated as different
     * values.
     */
    public int[] eraseBit;

    public java.util.Map<String, String> ext;

    public SetDeviceEraseBitRequest()
    {
    }

    /**
     * Keeps the given array and map by reference; later changes by the caller show up in this
     * request.
     */
    public SetDeviceEraseBitRequest(int deviceID, int[] eraseBit, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.eraseBit = eraseBit;
        this.ext = ext;
    }

    /**
     * Checks deviceID first, then the array by content, then the map, returning false at the first
     * mismatch.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SetDeviceEraseBitRequest r = null;
        if(rhs instanceof SetDeviceEraseBitRequest)
        {
            r = (SetDeviceEraseBitRequest)rhs;
        }

        if(r != null)
        {
            if(this.deviceID != r.deviceID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.eraseBit, r.eraseBit))
            {
                return false;
            }
            if(this.ext != r.ext && (this.ext == null || r.ext == null || !this.ext.equals(r.ext)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Mixes the type-name string and then the three fields in the order equals checks them,
     * starting from 5381.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SetDeviceEraseBitRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, eraseBit);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    /**
     * The shallow copy from Object.clone shares eraseBit and ext with the original, so changing
     * either one through the copy also changes the original.
     */
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        Ice.IntSeqHelper.write(__os, eraseBit);
        KK.ExtMapHelper.write(__os, ext);
    }

    /**
     * Replaces each field with freshly read values in the same order __write emits them.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        eraseBit = Ice.IntSeqHelper.read(__is);
        ext = KK.ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -1343501253L;
}
