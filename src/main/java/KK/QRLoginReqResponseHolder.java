/*
 * Holds one QRLoginReqResponse in the Holder's value field so it can travel as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class QRLoginReqResponseHolder extends Holder<QRLoginReqResponse>
{
    public
    QRLoginReqResponseHolder()
    {
    }

    public
    QRLoginReqResponseHolder(QRLoginReqResponse value)
    {
        super(value);
    }
}
