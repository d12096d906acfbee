/*
 * Ice holder for a CancelServiceMessageResponse, letting an operation return one through an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class CancelServiceMessageResponseHolder extends Holder<CancelServiceMessageResponse>
{
    public
    CancelServiceMessageResponseHolder()
    {
    }

    public
    CancelServiceMessageResponseHolder(CancelServiceMessageResponse value)
    {
        super(value);
    }
}
