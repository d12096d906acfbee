/*
 * Marks a department member as a user (0) or a group (1) and carries that integer over an Ice
 * stream. __write and __read share the bound 1. __validate turns the integer read into a constant
 * via valueOf and throws for anything else.
 */
package KK;

public enum EDeparmentMemberType implements java.io.Serializable
{
    MemberUser(0),
    MemberGroup(1);

    public final int value()
    {
        return __value;
    }

    /**
     * Returns null for unmapped input such as -1 or 2.
     */
    public static EDeparmentMemberType valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return MemberUser;
        case 1:
            return MemberGroup;
        }
        return null;
    }

    private EDeparmentMemberType(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(__value, 1);
    }

    public static EDeparmentMemberType __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static EDeparmentMemberType __validate(int __v)
    {
        EDeparmentMemberType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
