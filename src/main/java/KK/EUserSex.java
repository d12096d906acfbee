/*
 * Encodes user sex as 0, 1 or 2 (unknown) for Ice streams and rejects any other decoded integer
 * through __validate.
 */
package KK;

/**
 *
 * 用户性别.
 *
 * <p>
 * @li <b>Male:</b> 男 </li>
 *
 * @li <b>Female:</b> 女 </li>
 *
 * @li <b>UnKnown:</b> 未知 </li>
 *
 **/
public enum EUserSex implements java.io.Serializable
{
    Male(0),
    Female(1),
    UnKnown(2);

    public int value()
    {
        return __value;
    }

    public static EUserSex valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return Male;
        case 1:
            return Female;
        case 2:
            return UnKnown;
        default:
            // Out-of-range input such as 3 yields null, and __read relies on this null to raise
            // its MarshalException.
            return null;
        }
    }

    private
    EUserSex(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // The bound 2 equals the highest enumerator value and must stay equal to the one __read
        // passes.
        __os.writeEnum(__value, 2);
    }

    public static EUserSex __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(2);
        return __validate(__v);
    }

    private static EUserSex __validate(int __v)
    {
        EUserSex __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
