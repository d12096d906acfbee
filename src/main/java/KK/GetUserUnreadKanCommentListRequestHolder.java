/*
 * Ice Holder wrapping one GetUserUnreadKanCommentListRequest so that an operation can hand it back
 * as an out parameter.
 */
package KK;

import Ice.Holder;

public final class GetUserUnreadKanCommentListRequestHolder extends Holder<GetUserUnreadKanCommentListRequest>
{
    public GetUserUnreadKanCommentListRequestHolder()
    {
    }

    public GetUserUnreadKanCommentListRequestHolder(GetUserUnreadKanCommentListRequest value)
    {
        super(value);
    }
}
