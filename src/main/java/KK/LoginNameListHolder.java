/*
 * Wraps a String[] in Ice.Holder, its value field empty or pre-filled.
 */
package KK;

import Ice.Holder;

public final class LoginNameListHolder extends Holder<String[] >
{
    public
    LoginNameListHolder()
    {
    }

    public
    LoginNameListHolder(String[]  value)
    {
        super(value);
    }
}
