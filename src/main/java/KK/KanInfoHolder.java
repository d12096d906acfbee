/*
 * Ice Holder carrying one KanInfo for an out parameter.
 */
package KK;

import Ice.Holder;

public final class KanInfoHolder extends Holder<KanInfo>
{
    public KanInfoHolder()
    {
    }

    public KanInfoHolder(KanInfo value)
    {
        super(value);
    }
}
