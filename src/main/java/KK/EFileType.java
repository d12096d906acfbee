/*
 * Tags files as Temp (0) or Forever (1) and moves that integer over an Ice stream. __read decodes
 * it with bound 1, and __validate resolves it via valueOf, throwing MarshalException for anything
 * unmapped.
 */
package KK;

public enum EFileType implements java.io.Serializable
{
    Temp(0),
    Forever(1);

    public final int value()
    {
        return __value;
    }

    public static EFileType valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return Temp;
        case 1:
            return Forever;
        }
        return null;
    }

    private EFileType(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(__value, 1);
    }

    public static EFileType __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static EFileType __validate(int __v)
    {
        // For example, a read of 5 gets null here and ends in the exception below.
        EFileType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
