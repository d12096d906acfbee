/*
 * Ice holder for a CancelServiceMessageRequest, letting an operation return one through an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class CancelServiceMessageRequestHolder extends Holder<CancelServiceMessageRequest>
{
    public
    CancelServiceMessageRequestHolder()
    {
    }

    public
    CancelServiceMessageRequestHolder(CancelServiceMessageRequest value)
    {
        super(value);
    }
}
