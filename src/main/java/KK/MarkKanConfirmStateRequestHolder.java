/*
 * Wraps a MarkKanConfirmStateRequest in Ice.Holder, holding a value or starting empty.
 */
package KK;

import Ice.Holder;

public final class MarkKanConfirmStateRequestHolder extends Holder<MarkKanConfirmStateRequest >
{
    public
    MarkKanConfirmStateRequestHolder()
    {
    }

    public
    MarkKanConfirmStateRequestHolder(MarkKanConfirmStateRequest  value)
    {
        super(value);
    }
}
