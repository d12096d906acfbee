package KK;

/**
 * Holder for passing this request as an out-parameter.
 */
public final class AgreeApplyRequestHolder extends Ice.Holder<AgreeApplyRequest>
{
    public AgreeApplyRequestHolder()
    {
    }

    public AgreeApplyRequestHolder(AgreeApplyRequest value)
    {
        super(value);
    }
}
