/*
 * Mutable holder for a UserDetail array, used to pass one as an out parameter.
 */
package KK;

public final class UserDetailListHolder extends Ice.Holder<UserDetail[]>
{
    public UserDetailListHolder()
    {
    }

    public UserDetailListHolder(UserDetail[] value)
    {
        super(value);
    }
}
