/*
 * Ice holder for a ClearSysNofiyResponse, letting an operation return one through an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class ClearSysNofiyResponseHolder extends Holder<ClearSysNofiyResponse>
{
    public
    ClearSysNofiyResponseHolder()
    {
    }

    public
    ClearSysNofiyResponseHolder(ClearSysNofiyResponse value)
    {
        super(value);
    }
}
