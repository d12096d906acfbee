/*
 * Wraps one ForbidAutoReplyResponse in an Ice.Holder, optionally set through the constructor.
 */
package KK;

public final class ForbidAutoReplyResponseHolder extends Ice.Holder<ForbidAutoReplyResponse>
{
    public ForbidAutoReplyResponseHolder()
    {
    }

    public ForbidAutoReplyResponseHolder(ForbidAutoReplyResponse value)
    {
        super(value);
    }
}
