/*
 * Encodes a message as Common (0) or System (1) on an Ice stream. __read decodes with bound 1, and
 * __validate maps the number through valueOf, throwing MarshalException when neither constant
 * matches.
 */
package KK;

public enum EMessageType implements java.io.Serializable
{
    Common(0),
    /**
     * Inside this enum the simple name System means this constant, so java.lang.System must be
     * written in full here.
     */
    System(1);

    public final int value()
    {
        return __value;
    }

    public static EMessageType valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return Common;
        case 1:
            return System;
        }
        return null;
    }

    private EMessageType(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(__value, 1);
    }

    public static EMessageType __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static EMessageType __validate(int __v)
    {
        EMessageType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
