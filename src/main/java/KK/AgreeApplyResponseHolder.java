/*
 * Ice.Holder carrying an AgreeApplyResponse back through an out parameter.
 */
package KK;

public final class AgreeApplyResponseHolder extends Ice.Holder<AgreeApplyResponse>
{
    public AgreeApplyResponseHolder()
    {
    }

    public AgreeApplyResponseHolder(AgreeApplyResponse value)
    {
        super(value);
    }
}
