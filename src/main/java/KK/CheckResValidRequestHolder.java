/*
 * Ice holder for a CheckResValidRequest, letting an operation return one through an out parameter.
 */
package KK;

import Ice.Holder;

public final class CheckResValidRequestHolder extends Holder<CheckResValidRequest>
{
    public
    CheckResValidRequestHolder()
    {
    }

    public
    CheckResValidRequestHolder(CheckResValidRequest value)
    {
        super(value);
    }
}
