/*
 * Ice holder for a CancelServiceTopRequest, letting an operation return one through an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class CancelServiceTopRequestHolder extends Holder<CancelServiceTopRequest>
{
    public
    CancelServiceTopRequestHolder()
    {
    }

    public
    CancelServiceTopRequestHolder(CancelServiceTopRequest value)
    {
        super(value);
    }
}
