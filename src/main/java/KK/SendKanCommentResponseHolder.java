/*
 * Holds a SendKanCommentResponse in an Ice Holder so a callee can return it through an out
 * parameter.
 */
package KK;

import Ice.Holder;

/**
 *
 * 评论
 * 
 * 
 **/
public final class SendKanCommentResponseHolder extends Holder<SendKanCommentResponse>
{
    public SendKanCommentResponseHolder()
    {
    }

    public SendKanCommentResponseHolder(SendKanCommentResponse __v)
    {
        super(__v);
    }
}
