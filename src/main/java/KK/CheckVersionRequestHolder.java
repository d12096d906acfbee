/*
 * Ice holder for a CheckVersionRequest, letting an operation return one through an out parameter.
 */
package KK;

import Ice.Holder;

public final class CheckVersionRequestHolder extends Holder<CheckVersionRequest>
{
    public
    CheckVersionRequestHolder()
    {
    }

    public
    CheckVersionRequestHolder(CheckVersionRequest value)
    {
        super(value);
    }
}
