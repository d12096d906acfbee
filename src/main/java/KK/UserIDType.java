/*
 * Enumerates three ways of selecting users, each tied to a fixed integer code from 0 to 2 that is
 * written to the stream. Reading goes through __validate, so an unknown code fails with a marshal
 * exception instead of yielding null.
 */
package KK;

public enum UserIDType implements java.io.Serializable
{
    UserID(0),
    UserAccount(1),
    AllUser(2);

    public int value()
    {
        return __value;
    }

    /**
     * Maps a code back to its constant and returns null for anything outside 0 to 2; __validate
     * depends on that null.
     */
    public static UserIDType valueOf(int __v)
    {
        switch (__v)
        {
        case 0:
            return UserID;
        case 1:
            return UserAccount;
        case 2:
            return AllUser;
        }
        return null;
    }

    private UserIDType(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // 2 is the largest code; the stream uses it to size the encoded value, and __read must
        // pass the same bound.
        __os.writeEnum(__value, 2);
    }

    public static UserIDType __read(IceInternal.BasicStream __is)
    {
        return __validate(__is.readEnum(2));
    }

    private static UserIDType __validate(int __v)
    {
        final UserIDType e = valueOf(__v);
        if(e == null)
        {
            // For example, a decoded 3 gives null from valueOf and ends here with "enumerator
            // value 3 is out of range".
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return e;
    }

    private final int __value;
}
