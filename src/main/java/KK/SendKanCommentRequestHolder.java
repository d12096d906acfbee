/*
 * Holds a SendKanCommentRequest in an Ice Holder so it can be passed as an out parameter.
 */
package KK;

import Ice.Holder;

/**
 *
 * 评论
 * 
 * 
 **/
public final class SendKanCommentRequestHolder extends Holder<SendKanCommentRequest>
{
    public SendKanCommentRequestHolder()
    {
    }

    public SendKanCommentRequestHolder(SendKanCommentRequest __v)
    {
        super(__v);
    }
}
