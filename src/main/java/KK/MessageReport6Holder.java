/*
 * Mutable Ice.Holder box for passing a MessageReport6 out through a parameter.
 */
package KK;

public final class MessageReport6Holder extends Ice.Holder<MessageReport6>
{
    public MessageReport6Holder()
    {
    }

    public MessageReport6Holder(MessageReport6 value)
    {
        super(value);
    }
}
