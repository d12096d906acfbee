/*
 * Records a message's send state, Sending (0) or Sended (1), as an integer on an Ice stream.
 * __read uses bound 1 and passes the number to __validate, which resolves it via valueOf or throws
 * MarshalException.
 */
package KK;

public enum EMsgState implements java.io.Serializable
{
    Sending(0),
    Sended(1);

    public final int value()
    {
        return __value;
    }

    public static EMsgState valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return Sending;
        case 1:
            return Sended;
        }
        return null;
    }

    private EMsgState(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(__value, 1);
    }

    public static EMsgState __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static EMsgState __validate(int __v)
    {
        // An input such as -1 gets null here and then the exception below.
        EMsgState __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
