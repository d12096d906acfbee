/*
 * Ice Holder carrying a KanInfo array for an out parameter.
 */
package KK;

import Ice.Holder;

public final class KanInfoListHolder extends Holder<KanInfo[]>
{
    public KanInfoListHolder()
    {
    }

    public KanInfoListHolder(KanInfo[] value)
    {
        super(value);
    }
}
