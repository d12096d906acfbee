/*
 * Three actions with fixed wire values 0, 1 and 2, converted to and from an Ice stream.
 */
package KK;

public enum AppAction implements java.io.Serializable
{
    Proxy	(0),
    Upload	(1),
    Download	(2);

    private final int __value;

    public int
    value()
    {
        return __value;
    }

    /**
     * Any value other than 0, 1 or 2 returns null instead of throwing.
     */
    public static AppAction
    valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
        {
            return Proxy;
        }
        case 1:
        {
            return Upload;
        }
        case 2:
        {
            return Download;
        }
        default:
        {
            break;
        }
        }
        return null;
    }

    private
    AppAction(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream os)
    {
        // 2 matches the largest enumerator value, Download.
        os.writeEnum(value(), 2);
    }

    public static AppAction
    __read(IceInternal.BasicStream is)
    {
        int __v = is.readEnum(2);
        return __validate(__v);
    }

    private static AppAction
    __validate(int __v)
    {
        // Reading 3 gives null here, so it fails with "enumerator value 3 is out of range".
        AppAction __r = valueOf(__v);
        if(__r == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __r;
    }
}
