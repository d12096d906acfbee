/*
 * Defines four device actions with fixed wire values 0 to 3 and converts between those values and
 * the constants when an Ice stream writes or reads them.
 */
package KK;

/**
设备操作
**/
public enum DeviceAction implements java.io.Serializable
{
    /**
    锁定
    **/
    Lock(0),
    /**
    解锁
    **/
    UnLock(1),
    Init(2),
    Clear(3);

    public int value()
    {
        return __value;
    }

    /**
     * Overloads the enum's built-in valueOf(String) with a lookup by wire value, returning null
     * for any value other than 0 to 3.
     */
    public static DeviceAction valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return Lock;
        case 1:
            return UnLock;
        case 2:
            return Init;
        case 3:
            return Clear;
        }
        return null;
    }

    private DeviceAction(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // Passes 3, the largest enumerator value, together with the value itself.
        __os.writeEnum(value(), 3);
    }

    public static DeviceAction __read(IceInternal.BasicStream __is)
    {
        return __validate(__is.readEnum(3));
    }

    /**
     * Turns an unknown value into a MarshalException: reading 4, for example, gets null from
     * valueOf and throws "enumerator value 4 is out of range".
     */
    private static DeviceAction __validate(int __v)
    {
        final DeviceAction __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
