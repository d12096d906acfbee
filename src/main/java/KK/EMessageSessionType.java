package KK;

/**
 * Values are not contiguous: 0..7, then 998 and 999.
 */
public enum EMessageSessionType implements java.io.Serializable
{
    P2P(0),
    Group(1),
    Discuss(2),
    Service(3),
    Broadcast(4),
    App(5),
    SMS(6),
    SigService(7),
    FeaturePlugin(998),
    UnSupported(999);

    public final int value()
    {
        return __value;
    }

    /**
     * 0..7, 998 and 999 are mapped; every other integer returns null.
     */
    public static EMessageSessionType valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return P2P;
        case 1:
            return Group;
        case 2:
            return Discuss;
        case 3:
            return Service;
        case 4:
            return Broadcast;
        case 5:
            return App;
        case 6:
            return SMS;
        case 7:
            return SigService;
        case 998:
            return FeaturePlugin;
        case 999:
            return UnSupported;
        }
        return null;
    }

    private EMessageSessionType(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // The stream is told the largest value is 999, so every enumerator is within its declared range.
        __os.writeEnum(__value, 999);
    }

    public static EMessageSessionType __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(999);
        return __validate(__v);
    }

    /**
     * Any number valueOf leaves unmapped ends in MarshalException, so
     * __read only ever returns a declared enumerator.
     */
    private static EMessageSessionType __validate(int __v)
    {
        EMessageSessionType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
