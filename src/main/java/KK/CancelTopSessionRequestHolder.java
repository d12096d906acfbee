/*
 * Ice holder for a CancelTopSessionRequest, letting an operation return one through an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class CancelTopSessionRequestHolder extends Holder<CancelTopSessionRequest>
{
    public
    CancelTopSessionRequestHolder()
    {
    }

    public
    CancelTopSessionRequestHolder(CancelTopSessionRequest value)
    {
        super(value);
    }
}
