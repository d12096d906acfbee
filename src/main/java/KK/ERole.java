/*
 * Maps the two account roles to the wire integers 0 and 1 and marshals them through an Ice stream.
 * __read decodes an integer, and __validate turns any value without an enumerator into a
 * MarshalException.
 */
package KK;

/**
 *
 * 角色.
 *
 * <p>
 * @li <b>Admin:</b> 管理员 </li>
 *
 * @li <b>Member:</b> 普通成员 </li>
 *
 **/
public enum ERole implements java.io.Serializable
{
    Admin(0),
    Member(1);

    public int value()
    {
        return __value;
    }

    public static ERole valueOf(int __v)
    {
        // Unknown integers give null rather than an exception, so callers outside __read must
        // check the result.
        switch(__v)
        {
        case 0:
            return Admin;
        case 1:
            return Member;
        default:
            return null;
        }
    }

    private
    ERole(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(__value, 1);
    }

    public static ERole __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static ERole __validate(int __v)
    {
        ERole __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
