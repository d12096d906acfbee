/*
 * Ice Holder wrapping a QRLoginRspRequest; the one-argument constructor stores the given object.
 */
package KK;

import Ice.Holder;

public final class QRLoginRspRequestHolder extends Holder<QRLoginRspRequest>
{
    public
    QRLoginRspRequestHolder()
    {
    }

    public
    QRLoginRspRequestHolder(QRLoginRspRequest value)
    {
        super(value);
    }
}
