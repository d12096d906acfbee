/*
 * Wraps a MarkKanConfirmStateResponse in Ice.Holder, holding a value or starting empty.
 */
package KK;

import Ice.Holder;

public final class MarkKanConfirmStateResponseHolder extends Holder<MarkKanConfirmStateResponse >
{
    public
    MarkKanConfirmStateResponseHolder()
    {
    }

    public
    MarkKanConfirmStateResponseHolder(MarkKanConfirmStateResponse  value)
    {
        super(value);
    }
}
