/*
 * Maps the three areas to the ints 1 to 3 and moves them through Ice streams as those ints,
 * rejecting any other value on read.
 */
package KK;

/**
 ** app所处的界面区域
 **/
public enum EAppArea implements java.io.Serializable
{
    Workspace(1),
    Discover(2),
    My(3);

    private final int __value;

    public int
    value()
    {
        return __value;
    }

    /**
     * Returns null for anything but 1, 2 or 3, e.g. 0 or 4; __validate turns that null into an
     * exception.
     */
    public static EAppArea
    valueOf(int __v)
    {
        switch(__v)
        {
        case 1:
            return Workspace;
        case 2:
            return Discover;
        case 3:
            return My;
        default:
            return null;
        }
    }

    private EAppArea(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // The 3 is the largest enumerator value and must equal the bound __read passes to
        // readEnum.
        __os.writeEnum(value(), 3);
    }

    public static EAppArea
    __read(IceInternal.BasicStream __is)
    {
        return __validate(__is.readEnum(3));
    }

    private static EAppArea
    __validate(int __v)
    {
        // A stream value of 2 gives Discover; 4 makes valueOf return null, so this throws
        // Ice.MarshalException.
        final EAppArea __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }
}
