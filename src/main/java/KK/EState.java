/*
 * Encodes account state as 0 valid, 1 invalid and 2 deleted for Ice streams. __read decodes the
 * integer, and __validate rejects numbers outside 0 to 2.
 */
package KK;

/**
 *
 * 帐号状态.
 *
 * <p>
 * @li <b>Valid:</b> 可用 </li>
 *
 * @li <b>InValid:</b> 不可用 </li>
 *
 * @li <b>Deleted:</b> 已删除 </li>
 *
 **/
public enum EState implements java.io.Serializable
{
    Valid(0),
    InValid(1),
    Deleted(2);

    public int value()
    {
        return __value;
    }

    public static EState valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return Valid;
        case 1:
            return InValid;
        case 2:
            return Deleted;
        default:
            // Returns null for values like 3 or -1; only __validate turns that into an exception.
            return null;
        }
    }

    private
    EState(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // 2 is the highest enumerator value and must match the bound in __read.
        __os.writeEnum(__value, 2);
    }

    public static EState __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(2);
        return __validate(__v);
    }

    private static EState __validate(int __v)
    {
        EState __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
