/*
 * Wraps a MarkKanCommentReadStateRequest in Ice.Holder; the two constructors leave its value field
 * empty or set it.
 */
package KK;

import Ice.Holder;

public final class MarkKanCommentReadStateRequestHolder extends Holder<MarkKanCommentReadStateRequest >
{
    public
    MarkKanCommentReadStateRequestHolder()
    {
    }

    public
    MarkKanCommentReadStateRequestHolder(MarkKanCommentReadStateRequest  value)
    {
        super(value);
    }
}
