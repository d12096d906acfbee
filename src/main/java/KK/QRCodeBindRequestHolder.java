/*
 * Ice Holder carrying one QRCodeBindRequest, for passing it as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class QRCodeBindRequestHolder extends Holder<QRCodeBindRequest>
{
    public
    QRCodeBindRequestHolder()
    {
    }

    public
    QRCodeBindRequestHolder(QRCodeBindRequest value)
    {
        super(value);
    }
}
