/*
 * Ice holder for a CheckVersionNewResponse, letting an operation return one through an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class CheckVersionNewResponseHolder extends Holder<CheckVersionNewResponse>
{
    public
    CheckVersionNewResponseHolder()
    {
    }

    public
    CheckVersionNewResponseHolder(CheckVersionNewResponse value)
    {
        super(value);
    }
}
