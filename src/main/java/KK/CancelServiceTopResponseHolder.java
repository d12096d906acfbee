/*
 * Ice holder for a CancelServiceTopResponse, letting an operation return one through an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class CancelServiceTopResponseHolder extends Holder<CancelServiceTopResponse>
{
    public
    CancelServiceTopResponseHolder()
    {
    }

    public
    CancelServiceTopResponseHolder(CancelServiceTopResponse value)
    {
        super(value);
    }
}
