/*
 * Wraps an int[] in Ice.Holder, either empty or with a given value.
 */
package KK;

import Ice.Holder;

public final class MemberIDListHolder extends Holder<int[] >
{
    public
    MemberIDListHolder()
    {
    }

    public
    MemberIDListHolder(int[]  value)
    {
        super(value);
    }
}
