/*
 * Holder that lets an operation return a ResetAutoReplyRequest through an out parameter.
 */
package KK;

public final class ResetAutoReplyRequestHolder extends Ice.Holder<ResetAutoReplyRequest>
{
    public
    ResetAutoReplyRequestHolder()
    {
    }

    public
    ResetAutoReplyRequestHolder(ResetAutoReplyRequest value)
    {
        super(value);
    }
}
