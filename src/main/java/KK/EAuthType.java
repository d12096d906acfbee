/*
 * Pairs each authentication kind with a wire integer (LocalAuth 0, CorpAuth 1) and marshals it on
 * an Ice stream. Each decoded integer goes through valueOf, and __validate throws for any integer
 * it cannot map.
 */
package KK;

public enum EAuthType implements java.io.Serializable
{
    LocalAuth(0),
    CorpAuth(1);

    public final int value()
    {
        return __value;
    }

    /**
     * Integers other than 0 and 1 yield null here; only __validate turns that null into a
     * MarshalException.
     */
    public static EAuthType valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return LocalAuth;
        case 1:
            return CorpAuth;
        }
        return null;
    }

    private EAuthType(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(__value, 1);
    }

    public static EAuthType __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static EAuthType __validate(int __v)
    {
        EAuthType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
