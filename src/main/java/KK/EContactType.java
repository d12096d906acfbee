/*
 * Encodes whether a contact is a user (0) or a group (1) as an integer on an Ice stream. __write
 * sends the value stored in each constant. __read takes that value back, and __validate maps it
 * through valueOf or fails.
 */
package KK;

public enum EContactType implements java.io.Serializable
{
    ContactUser(0),
    ContactGroup(1);

    public final int value()
    {
        return __value;
    }

    public static EContactType valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return ContactUser;
        case 1:
            return ContactGroup;
        }
        return null;
    }

    private EContactType(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(__value, 1);
    }

    public static EContactType __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static EContactType __validate(int __v)
    {
        // For example, an incoming 2 gets null here and then a MarshalException.
        EContactType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
