/*
 * Maps the device kinds PC, Phone and Pad to 0, 1 and 2 for an Ice stream. Values are written and
 * read with the bound 2. __validate then resolves them with valueOf and throws MarshalException
 * when a number has no constant.
 */
package KK;

public enum EDeviceType implements java.io.Serializable
{
    PC(0),
    Phone(1),
    Pad(2);

    public final int value()
    {
        return __value;
    }

    /**
     * An input such as 3 returns null here, so direct callers must check for it.
     */
    public static EDeviceType valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return PC;
        case 1:
            return Phone;
        case 2:
            return Pad;
        }
        return null;
    }

    private EDeviceType(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(__value, 2);
    }

    public static EDeviceType __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(2);
        return __validate(__v);
    }

    private static EDeviceType __validate(int __v)
    {
        EDeviceType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
