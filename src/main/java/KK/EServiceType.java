/*
 * Holds the single service type, encoded as 0, and marshals it on an Ice stream.
 */
package KK;

/**
 *
 * 服务类型.</p>
 *
 * <p>
 * @li <b>NormalService:</b> 普通服务. </li>
 *
 **/
public enum EServiceType implements java.io.Serializable
{
    NormalService(0);

    public int value()
    {
        return __value;
    }

    public static EServiceType valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return NormalService;
        default:
            return null;
        }
    }

    private
    EServiceType(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // With one enumerator the bound is 0, so the only legal wire value is 0; __read uses the
        // same bound.
        __os.writeEnum(__value, 0);
    }

    public static EServiceType __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(0);
        return __validate(__v);
    }

    private static EServiceType __validate(int __v)
    {
        EServiceType __e = valueOf(__v);
        if(__e == null)
        {
            // Any other decoded number, such as 1, ends here because valueOf returns null for it.
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
