/*
 * Mutable holder for a UserMessage array, used to pass one as an out parameter.
 */
package KK;

public final class UserMessageListHolder extends Ice.Holder<UserMessage[]>
{
    public UserMessageListHolder()
    {
    }

    public UserMessageListHolder(UserMessage[] value)
    {
        super(value);
    }
}
