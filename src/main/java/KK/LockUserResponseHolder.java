/*
 * Ice Holder carrying one LockUserResponse for an out parameter.
 */
package KK;

import Ice.Holder;

public final class LockUserResponseHolder extends Holder<LockUserResponse>
{
    public LockUserResponseHolder()
    {
    }

    public LockUserResponseHolder(LockUserResponse value)
    {
        super(value);
    }
}
