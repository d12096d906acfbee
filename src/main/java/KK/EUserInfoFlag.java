/*
 * Selects how much user information to return, encoded as 0, 1 or 2 on an Ice stream. __write
 * sends the stored integer, and __read decodes one and checks it through __validate.
 */
package KK;

/**
 *
 * 获取用户信息的类型.
 *
 * <p>
 * @li <b>SummaryInfo:</b> 返回简要信息 </li>
 *
 * @li <b>DetailInfo:</b> 返回详细信息 </li>
 *
 * @li <b>AllInfo:</b> 返回全部信息 </li>
 *
 **/
public enum EUserInfoFlag implements java.io.Serializable
{
    SummaryInfo(0),
    DetailInfo(1),
    AllInfo(2);

    public int value()
    {
        return __value;
    }

    public static EUserInfoFlag valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return SummaryInfo;
        case 1:
            return DetailInfo;
        case 2:
            return AllInfo;
        default:
            // Returns null here, not an exception, so direct callers must check the result.
            return null;
        }
    }

    private
    EUserInfoFlag(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // The bound 2 is the highest enumerator value and matches __read, so adding a level means
        // raising both.
        __os.writeEnum(__value, 2);
    }

    public static EUserInfoFlag __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(2);
        return __validate(__v);
    }

    private static EUserInfoFlag __validate(int __v)
    {
        EUserInfoFlag __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
