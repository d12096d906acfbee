/*
 * Names three delivery channels (SMS, email, or both) with wire codes 0 to 2 and reads and writes
 * them through an Ice stream. __read passes the raw code through __validate, so a code outside the
 * range fails instead of yielding null.
 */
package KK;

public enum ActiveCodeSendMode implements java.io.Serializable
{
    SendThruSms(0),
    SendThruEmail(1),
    SendThruSmsAndEmail(2);

    public int value()
    {
        return __value;
    }

    /**
     * Returns null for unmapped codes such as 3. Callers outside __validate must handle that null
     * themselves.
     */
    public static ActiveCodeSendMode valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return SendThruSms;
        case 1:
            return SendThruEmail;
        case 2:
            return SendThruSmsAndEmail;
        default:
            return null;
        }
    }

    private
    ActiveCodeSendMode(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // 2 matches the highest enumerator, and __read uses the same bound, so the two must stay
        // equal.
        __os.writeEnum(value(), 2);
    }

    public static ActiveCodeSendMode __read(IceInternal.BasicStream __is)
    {
        return __validate(__is.readEnum(2));
    }

    private static ActiveCodeSendMode __validate(int val)
    {
        ActiveCodeSendMode __e = valueOf(val);
        if ( __e == null )
        {
            throw new Ice.MarshalException("enumerator value " + val + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
