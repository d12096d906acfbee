/*
 * Ice Holder carrying one LoginForMPRequest for an out parameter.
 */
package KK;

import Ice.Holder;

public final class LoginForMPRequestHolder extends Holder<LoginForMPRequest>
{
    public LoginForMPRequestHolder()
    {
    }

    public LoginForMPRequestHolder(LoginForMPRequest value)
    {
        super(value);
    }
}
