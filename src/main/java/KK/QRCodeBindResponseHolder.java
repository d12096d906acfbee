/*
 * Mutable Ice Holder for one QRCodeBindResponse, letting an operation hand it back by
 * out-parameter.
 */
package KK;

import Ice.Holder;

public final class QRCodeBindResponseHolder extends Holder<QRCodeBindResponse>
{
    public
    QRCodeBindResponseHolder()
    {
    }

    public
    QRCodeBindResponseHolder(QRCodeBindResponse value)
    {
        super(value);
    }
}
