/*
 * Boxes one EServiceState in an Ice Holder for use as an out parameter.
 */
package KK;

import Ice.Holder;

public final class EServiceStateHolder extends Holder<EServiceState>
{
    public
    EServiceStateHolder()
    {
    }

    public
    EServiceStateHolder(EServiceState value)
    {
        super(value);
    }
}
