/*
 * Holds an int deviceID, an EControlType action and an int array eraseBit. equals compares the
 * array by content, hashCode folds in all three fields, and clone is shallow. __write/__read
 * encode deviceID, then action, then the array.
 */
package KK;

public class ControlDeviceRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public EControlType action;

    public int[] eraseBit;

    /**
     * Sets deviceID to 0, action to DeviceLock and leaves eraseBit null.
     */
    public ControlDeviceRequest()
    {
        this.action = KK.EControlType.DeviceLock;
    }

    /**
     * Keeps the caller's eraseBit array itself, so later edits to it change this request.
     */
    public ControlDeviceRequest(int deviceID, EControlType action, int[] eraseBit)
    {
        this.deviceID = deviceID;
        this.action = action;
        this.eraseBit = eraseBit;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ControlDeviceRequest _r = null;
        try
        {
            _r = (ControlDeviceRequest)rhs;
        }
        catch(ClassCastException ex)
        {
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            if(action != _r.action)
            {
                if(action == null || _r.action == null || !action.equals(_r.action))
                {
                    return false;
                }
            }
            // Compares contents: two distinct arrays {1, 2} and {1, 2} are equal, but {1, 2} and
            // {2, 1} are not.
            if(!java.util.Arrays.equals(eraseBit, _r.eraseBit))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ControlDeviceRequest");
        // Folds in the type id, then deviceID, action and eraseBit in that order.
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, action);
        __h = IceInternal.HashUtil.hashAdd(__h, eraseBit);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares the same eraseBit array with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * The int, the enum and then the int sequence; __read must follow this order.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        action.__write(__os);
        Ice.IntSeqHelper.write(__os, eraseBit);
    }

    /**
     * Decodes the fields in the order __write produced them.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        action = EControlType.__read(__is);
        eraseBit = Ice.IntSeqHelper.read(__is);
    }

    /**
     * Java serialization version; unrelated to the stream encoding.
     */
    public static final long serialVersionUID = -1722149482L;
}
