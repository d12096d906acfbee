/*
 * Boxes one EState in an Ice Holder for use as an out parameter.
 */
package KK;

import Ice.Holder;

public final class EStateHolder extends Holder<EState>
{
    public
    EStateHolder()
    {
    }

    public
    EStateHolder(EState value)
    {
        super(value);
    }
}
