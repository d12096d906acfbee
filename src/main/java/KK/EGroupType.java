/*
 * Gives UserGroup the wire integer 0 and UserDiscards the integer 1, and marshals them on an Ice
 * stream. __read decodes with bound 1, and __validate uses valueOf to produce a constant or throw
 * MarshalException.
 */
package KK;

public enum EGroupType implements java.io.Serializable
{
    UserGroup(0),
    UserDiscards(1);

    public final int value()
    {
        return __value;
    }

    public static EGroupType valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return UserGroup;
        case 1:
            return UserDiscards;
        }
        return null;
    }

    private EGroupType(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(__value, 1);
    }

    public static EGroupType __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static EGroupType __validate(int __v)
    {
        // A value such as 2 maps to null here, which triggers the throw.
        EGroupType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
