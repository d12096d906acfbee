/*
 * Maps five app types to the ints 0 to 4 and converts back with valueOf(int). It writes and reads
 * them on Ice streams with 4 as the largest value, and an unknown number read from a stream raises
 * Ice.MarshalException.
 */
package KK;

/**
 ** app的类型
 **/
public enum EAppType implements java.io.Serializable
{
    /**
     ** 混合应用
     **/
    Hybrid(0),
    /**
     ** 本地应用
     **/
    Native(1),
    /**
     ** web应用
     **/
    WebOnline(2),
    /**
     ** hashscheme应用
     **/
    Implicit(3),
    /**
     ** PC端应用
     **/
    PCApp(4);

    private final int __value;

    public int
    value()
    {
        return __value;
    }

    /**
     * Overloads the built-in valueOf(String): this one takes the numeric value and returns null
     * outside 0 to 4, so 5 gives null.
     */
    public static EAppType
    valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return Hybrid;
        case 1:
            return Native;
        case 2:
            return WebOnline;
        case 3:
            return Implicit;
        case 4:
            return PCApp;
        default:
            return null;
        }
    }

    private EAppType(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // The bound 4 is the highest enumerator value; it must match readEnum's bound and rise if
        // a higher number is added.
        __os.writeEnum(value(), 4);
    }

    public static EAppType
    __read(IceInternal.BasicStream __is)
    {
        return __validate(__is.readEnum(4));
    }

    private static EAppType
    __validate(int __v)
    {
        final EAppType __e = valueOf(__v);
        // A stream value such as 7 ends here in a MarshalException instead of a null type reaching
        // the caller.
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }
}
