/*
 * Wraps one GroupSummary in an Ice.Holder for use as an out parameter.
 */
package KK;




public final class GroupSummaryHolder extends Ice.Holder<KK.GroupSummary>
{
    public GroupSummaryHolder()
    {
    }
    
    public GroupSummaryHolder(KK.GroupSummary value)
    {
        super(value);
    }
}
