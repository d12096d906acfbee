/*
 * Wraps a MarkKanCommentReadStateResponse in Ice.Holder; the two constructors leave its value
 * field empty or set it.
 */
package KK;

import Ice.Holder;

public final class MarkKanCommentReadStateResponseHolder extends Holder<MarkKanCommentReadStateResponse >
{
    public
    MarkKanCommentReadStateResponseHolder()
    {
    }

    public
    MarkKanCommentReadStateResponseHolder(MarkKanCommentReadStateResponse  value)
    {
        super(value);
    }
}
