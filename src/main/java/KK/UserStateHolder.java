/*
 * Carries one UserState as an out-parameter value through the Ice Holder base.
 */
package KK;

public final class UserStateHolder extends Ice.Holder<UserState>
{
    public UserStateHolder()
    {
    }

    public UserStateHolder(UserState value)
    {
        super(value);
    }
}
