/*
 * Converts a subscription state between the enum and the integers 0 (subscribed) and 1
 * (unsubscribed) for Ice marshaling, with valueOf as the shared lookup for reading and checking.
 */
package KK;

/**
 *
 * 用户设置服务的状态.
 *
 * <p>
 * @li <b>Subscription:</b> 订阅 </li>
 *
 * @li <b>UnSubscription:</b> 退订 </li>
 *
 **/
public enum EServiceState implements java.io.Serializable
{
    Subscription(0),
    UnSubscription(1);

    public int value()
    {
        return __value;
    }

    public static EServiceState valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return Subscription;
        case 1:
            return UnSubscription;
        default:
            return null;
        }
    }

    private
    EServiceState(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(__value, 1);
    }

    public static EServiceState __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static EServiceState __validate(int __v)
    {
        EServiceState __e = valueOf(__v);
        if(__e == null)
        {
            // Reached when the stream holds a number with no enumerator, for example 2, which
            // valueOf maps to null.
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
