/*
 * Wraps a GroupSummary array in an Ice.Holder for use as an out parameter.
 */
package KK;




public final class GroupSummaryListHolder extends Ice.Holder<KK.GroupSummary[]>
{
    public GroupSummaryListHolder()
    {
    }
    
    public GroupSummaryListHolder(KK.GroupSummary[] value)
    {
        super(value);
    }
}
