/*
 * Wraps one ForbidAutoReplyRequest in an Ice.Holder, optionally set through the constructor.
 */
package KK;

public final class ForbidAutoReplyRequestHolder extends Ice.Holder<ForbidAutoReplyRequest>
{
    public ForbidAutoReplyRequestHolder()
    {
    }

    public ForbidAutoReplyRequestHolder(ForbidAutoReplyRequest value)
    {
        super(value);
    }
}
