/*
 * Maps the operating systems Windows, Android, IOS, MAC and Linux to 0 through 4 for an Ice
 * stream. __write and __read both pass 4 as the bound. __validate resolves each number through
 * valueOf, so anything outside 0..4 raises MarshalException.
 */
package KK;

public enum EOSPlatform implements java.io.Serializable
{
    Windows(0),
    Android(1),
    IOS(2),
    MAC(3),
    Linux(4);

    public final int value()
    {
        return __value;
    }

    public static EOSPlatform valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return Windows;
        case 1:
            return Android;
        case 2:
            return IOS;
        case 3:
            return MAC;
        case 4:
            return Linux;
        }
        return null;
    }

    private EOSPlatform(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // 4 is the highest declared value; a new platform above it must raise this bound and the
        // one in __read.
        __os.writeEnum(__value, 4);
    }

    public static EOSPlatform __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(4);
        return __validate(__v);
    }

    private static EOSPlatform __validate(int __v)
    {
        EOSPlatform __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
