/*
 * Maps five send-or-discard dispositions to fixed integer codes 0 to 4 and moves them across an
 * Ice stream. __write sends the code, and __read turns it back into a constant through __validate,
 * which rejects any code valueOf cannot map.
 */
package KK;

public enum AcceptType implements java.io.Serializable
{
    OnlineSend(0),
    MailSend(1),
    OfflineSend(2),
    Discard(3),
    SMSSend(4);

    public int value()
    {
        return __value;
    }

    /**
     * Unknown codes return null rather than throwing; for example, valueOf(5) is null. Only
     * __validate turns that null into a MarshalException.
     */
    public static AcceptType valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return OnlineSend;
        case 1:
            return MailSend;
        case 2:
            return OfflineSend;
        case 3:
            return Discard;
        case 4:
            return SMSSend;
        default:
            return null;
        }
    }

    private
    AcceptType(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // 4 is the highest enumerator code, and __read passes the same bound, so the two calls
        // must change together if a constant is added.
        __os.writeEnum(value(), 4);
    }

    public static AcceptType __read(IceInternal.BasicStream __is)
    {
        return __validate(__is.readEnum(4));
    }

    private static AcceptType __validate(int val)
    {
        AcceptType __e = valueOf(val);
        if ( __e == null )
        {
            throw new Ice.MarshalException("enumerator value " + val + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
