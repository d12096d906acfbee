/*
 * Assigns the control commands DeviceLock, DeviceUnLock, ClearDeviceData and ClearUserData the
 * integers 0 to 3 and marshals them on an Ice stream. Reading runs __read, then __validate, then
 * valueOf. So any integer outside 0..3 raises MarshalException instead of coming back as null.
 */
package KK;

public enum EControlType implements java.io.Serializable
{
    DeviceLock(0),
    DeviceUnLock(1),
    ClearDeviceData(2),
    ClearUserData(3);

    public final int value()
    {
        return __value;
    }

    public static EControlType valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return DeviceLock;
        case 1:
            return DeviceUnLock;
        case 2:
            return ClearDeviceData;
        case 3:
            return ClearUserData;
        }
        return null;
    }

    private EControlType(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // 3 is the highest declared value and matches the bound in __read.
        __os.writeEnum(__value, 3);
    }

    public static EControlType __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(3);
        return __validate(__v);
    }

    private static EControlType __validate(int __v)
    {
        EControlType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
