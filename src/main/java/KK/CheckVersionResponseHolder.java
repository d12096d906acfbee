/*
 * Ice holder for a CheckVersionResponse, letting an operation return one through an out parameter.
 */
package KK;

import Ice.Holder;

public final class CheckVersionResponseHolder extends Holder<CheckVersionResponse>
{
    public
    CheckVersionResponseHolder()
    {
    }

    public
    CheckVersionResponseHolder(CheckVersionResponse value)
    {
        super(value);
    }
}
