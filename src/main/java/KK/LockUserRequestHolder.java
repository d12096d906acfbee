/*
 * Ice Holder carrying one LockUserRequest for an out parameter.
 */
package KK;

import Ice.Holder;

public final class LockUserRequestHolder extends Holder<LockUserRequest>
{
    public LockUserRequestHolder()
    {
    }

    public LockUserRequestHolder(LockUserRequest value)
    {
        super(value);
    }
}
