/*
 * Holder that lets an operation return a ResetAutoReplyResponse through an out parameter.
 */
package KK;

public final class ResetAutoReplyResponseHolder extends Ice.Holder<ResetAutoReplyResponse>
{
    public
    ResetAutoReplyResponseHolder()
    {
    }

    public
    ResetAutoReplyResponseHolder(ResetAutoReplyResponse value)
    {
        super(value);
    }
}
