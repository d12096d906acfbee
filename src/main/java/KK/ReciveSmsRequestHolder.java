package KK;

/**
 * Out-parameter box for a ReciveSmsRequest.
 */
public final class ReciveSmsRequestHolder extends Ice.Holder<ReciveSmsRequest>
{
    public ReciveSmsRequestHolder()
    {
    }

    public ReciveSmsRequestHolder(ReciveSmsRequest value)
    {
        super(value);
    }
}
