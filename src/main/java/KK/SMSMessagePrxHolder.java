package KK;

/**
 * Mutable box for one SMSMessagePrx reference; value starts null.
 */
public final class SMSMessagePrxHolder
{
    public SMSMessagePrxHolder()
    {
    }

    public SMSMessagePrxHolder(SMSMessagePrx value)
    {
        this.value = value;
    }

    public SMSMessagePrx value;
}
