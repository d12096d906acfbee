/*
 * Maps the presence states Online, Leave, Busy and Offline to 0 through 3 and carries them over an
 * Ice stream. Writing and reading both use the bound 3. __validate converts the number read
 * through valueOf and throws MarshalException when no state matches.
 */
package KK;

public enum EPresence implements java.io.Serializable
{
    Online(0),
    Leave(1),
    Busy(2),
    Offline(3);

    public final int value()
    {
        return __value;
    }

    public static EPresence valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return Online;
        case 1:
            return Leave;
        case 2:
            return Busy;
        case 3:
            return Offline;
        }
        return null;
    }

    private EPresence(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // 3 is the largest declared value and matches the bound in __read.
        __os.writeEnum(__value, 3);
    }

    public static EPresence __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(3);
        return __validate(__v);
    }

    private static EPresence __validate(int __v)
    {
        EPresence __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
