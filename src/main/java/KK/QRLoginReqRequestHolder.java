/*
 * Ice out-parameter box for a QRLoginReqRequest; the value field stays null unless one is passed
 * in.
 */
package KK;

import Ice.Holder;

public final class QRLoginReqRequestHolder extends Holder<QRLoginReqRequest>
{
    public
    QRLoginReqRequestHolder()
    {
    }

    public
    QRLoginReqRequestHolder(QRLoginReqRequest value)
    {
        super(value);
    }
}
