/*
 * Mutable holder for a UserState6, used to pass one as an out parameter.
 */
package KK;

public final class UserState6Holder extends Ice.Holder<UserState6>
{
    public UserState6Holder()
    {
    }

    public UserState6Holder(UserState6 value)
    {
        super(value);
    }
}
