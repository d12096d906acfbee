/*
 * Ice Holder that carries one KanCommentInfo as an out-parameter value.
 */
package KK;

import Ice.Holder;

public final class KanCommentInfoHolder extends Holder<KanCommentInfo>
{
    public KanCommentInfoHolder()
    {
    }

    public KanCommentInfoHolder(KanCommentInfo value)
    {
        super(value);
    }
}
