/*
 * Mutable holder for a UserMessage, used to pass one as an out parameter.
 */
package KK;

public final class UserMessageHolder extends Ice.Holder<UserMessage>
{
    public UserMessageHolder()
    {
    }

    public UserMessageHolder(UserMessage value)
    {
        super(value);
    }
}
