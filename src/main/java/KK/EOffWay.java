/*
 * Encodes the two ways of going offline, LOGOUT (0) and CLEANUP (1), as integers on an Ice stream.
 * __read decodes with bound 1, and __validate uses valueOf to return a constant or throw
 * MarshalException.
 */
package KK;

public enum EOffWay implements java.io.Serializable
{
    LOGOUT(0),
    CLEANUP(1);

    public final int value()
    {
        return __value;
    }

    public static EOffWay valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return LOGOUT;
        case 1:
            return CLEANUP;
        }
        return null;
    }

    private EOffWay(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(__value, 1);
    }

    public static EOffWay __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static EOffWay __validate(int __v)
    {
        // A number such as 2 maps to null here and is rejected.
        EOffWay __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
