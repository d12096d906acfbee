/*
 * Out-parameter box built on Ice's Holder for a QRLoginRspResponse; it is empty by default.
 */
package KK;

import Ice.Holder;

public final class QRLoginRspResponseHolder extends Holder<QRLoginRspResponse>
{
    public
    QRLoginRspResponseHolder()
    {
    }

    public
    QRLoginRspResponseHolder(QRLoginRspResponse value)
    {
        super(value);
    }
}
