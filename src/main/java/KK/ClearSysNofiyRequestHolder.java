/*
 * Ice holder for a ClearSysNofiyRequest, letting an operation return one through an out parameter.
 */
package KK;

import Ice.Holder;

public final class ClearSysNofiyRequestHolder extends Holder<ClearSysNofiyRequest>
{
    public
    ClearSysNofiyRequestHolder()
    {
    }

    public
    ClearSysNofiyRequestHolder(ClearSysNofiyRequest value)
    {
        super(value);
    }
}
