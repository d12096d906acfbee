/*
 * Ice Holder carrying a KanReportInfo array for an out parameter.
 */
package KK;

import Ice.Holder;

public final class KanReportInfoListHolder extends Holder<KanReportInfo[]>
{
    public KanReportInfoListHolder()
    {
    }

    public KanReportInfoListHolder(KanReportInfo[] value)
    {
        super(value);
    }
}
