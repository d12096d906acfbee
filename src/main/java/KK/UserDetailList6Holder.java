/*
 * Mutable holder for a UserDetail6 array, used to pass one as an out parameter.
 */
package KK;

public final class UserDetailList6Holder extends Ice.Holder<UserDetail6[]>
{
    public UserDetailList6Holder()
    {
    }

    public UserDetailList6Holder(UserDetail6[] value)
    {
        super(value);
    }
}
