/*
 * Classifies a group member as a user (0) or a department (1) and sends that integer over an Ice
 * stream. __write and __read both use the bound 1. __validate maps the number read through valueOf
 * and throws MarshalException when it matches neither constant.
 */
package KK;

public enum EGroupMemberType implements java.io.Serializable
{
    GroupUser(0),
    GroupDepartment(1);

    public final int value()
    {
        return __value;
    }

    /**
     * Null for any value but 0 or 1; only __validate converts that null into an error.
     */
    public static EGroupMemberType valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return GroupUser;
        case 1:
            return GroupDepartment;
        }
        return null;
    }

    private EGroupMemberType(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(__value, 1);
    }

    public static EGroupMemberType __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static EGroupMemberType __validate(int __v)
    {
        EGroupMemberType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
