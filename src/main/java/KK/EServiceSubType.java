/*
 * Represents the subscription policy, forced or normal, as the integers 0 and 1 and reads and
 * writes it on an Ice stream. Decoding goes through valueOf, and __validate rejects anything
 * valueOf returns null for.
 */
package KK;

/**
 *
 * 服务订阅策略.</p>
 *
 * <p>
 * @li <b>ForceSub:</b> 强订阅 </li>
 *
 * @li <b>NormalSub:</b> 普通订阅 </li>
 *
 **/
public enum EServiceSubType implements java.io.Serializable
{
    ForceSub(0),
    NormalSub(1);

    public int value()
    {
        return __value;
    }

    public static EServiceSubType valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return ForceSub;
        case 1:
            return NormalSub;
        default:
            return null;
        }
    }

    private
    EServiceSubType(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // Writes the stored integer with 1, the highest enumerator value, as the bound; __read
        // relies on the same bound.
        __os.writeEnum(__value, 1);
    }

    public static EServiceSubType __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static EServiceSubType __validate(int __v)
    {
        EServiceSubType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
