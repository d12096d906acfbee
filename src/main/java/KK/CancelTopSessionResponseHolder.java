/*
 * Ice holder for a CancelTopSessionResponse, letting an operation return one through an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class CancelTopSessionResponseHolder extends Holder<CancelTopSessionResponse>
{
    public
    CancelTopSessionResponseHolder()
    {
    }

    public
    CancelTopSessionResponseHolder(CancelTopSessionResponse value)
    {
        super(value);
    }
}
