/*
 * Pairs each use mode with a fixed wire integer (ForceUse 0, NormalUse 1) and marshals it on an
 * Ice stream. __read decodes the integer, and __validate rejects any value that valueOf cannot
 * map.
 */
package KK;

public enum EAppUseType implements java.io.Serializable
{
    ForceUse(0),
    NormalUse(1);

    public final int value()
    {
        return __value;
    }

    public static EAppUseType valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return ForceUse;
        case 1:
            return NormalUse;
        }
        return null;
    }

    private EAppUseType(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // The 1 passed here is the highest declared value, the same bound that __read uses.
        __os.writeEnum(__value, 1);
    }

    public static EAppUseType __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static EAppUseType __validate(int __v)
    {
        EAppUseType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
