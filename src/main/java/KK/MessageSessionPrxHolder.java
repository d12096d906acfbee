/*
 * Plain mutable box that lets a call hand a MessageSessionPrx back through a parameter.
 */
package KK;

public final class MessageSessionPrxHolder
{
    public MessageSessionPrxHolder()
    {
    }

    public MessageSessionPrxHolder(MessageSessionPrx value)
    {
        this.value = value;
    }

    public MessageSessionPrx value;
}
