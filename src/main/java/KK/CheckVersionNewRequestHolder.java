/*
 * Ice holder for a CheckVersionNewRequest, letting an operation return one through an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class CheckVersionNewRequestHolder extends Holder<CheckVersionNewRequest>
{
    public
    CheckVersionNewRequestHolder()
    {
    }

    public
    CheckVersionNewRequestHolder(CheckVersionNewRequest value)
    {
        super(value);
    }
}
