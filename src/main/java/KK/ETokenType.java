/*
 * Encodes the token kind, temporary as 0 and normal as 1, for Ice marshaling, with valueOf doing
 * the integer lookup shared by callers and __validate.
 */
package KK;

/**
 *
 * <b>Token类型:
 *
 * <p>
 * @li <b>TempToken:</b> 临时Token </li>
 *
 * @li <b>NormalToken:</b> 正常Token </li>
 *
 **/
public enum ETokenType implements java.io.Serializable
{
    TempToken(0),
    NormalToken(1);

    public int value()
    {
        return __value;
    }

    public static ETokenType valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return TempToken;
        case 1:
            return NormalToken;
        default:
            return null;
        }
    }

    private
    ETokenType(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(__value, 1);
    }

    public static ETokenType __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static ETokenType __validate(int __v)
    {
        // A null lookup means the stream carried an unknown token type, for example 2, so the read
        // fails with a MarshalException instead of returning null.
        ETokenType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
