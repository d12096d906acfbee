/*
 * Ice Holder carrying one LoginForMPResponse so a call can return it as an out parameter.
 */
package KK;

import Ice.Holder;

public final class LoginForMPResponseHolder extends Holder<LoginForMPResponse>
{
    public LoginForMPResponseHolder()
    {
    }

    public LoginForMPResponseHolder(LoginForMPResponse value)
    {
        super(value);
    }
}
