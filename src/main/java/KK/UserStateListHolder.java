/*
 * Out-parameter holder for a UserState array, stored through the Holder base class.
 */
package KK;

public final class UserStateListHolder extends Ice.Holder<UserState[]>
{
    public UserStateListHolder()
    {
    }

    public UserStateListHolder(UserState[] value)
    {
        super(value);
    }
}
