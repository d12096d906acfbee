/*
 * Ice holder for a CheckResValidResponse, letting an operation return one through an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class CheckResValidResponseHolder extends Holder<CheckResValidResponse>
{
    public
    CheckResValidResponseHolder()
    {
    }

    public
    CheckResValidResponseHolder(CheckResValidResponse value)
    {
        super(value);
    }
}
