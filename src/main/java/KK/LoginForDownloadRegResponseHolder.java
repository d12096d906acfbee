/*
 * Ice Holder carrying one LoginForDownloadRegResponse so a call can return it through an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class LoginForDownloadRegResponseHolder extends Holder<LoginForDownloadRegResponse>
{
    public LoginForDownloadRegResponseHolder()
    {
    }

    public LoginForDownloadRegResponseHolder(LoginForDownloadRegResponse value)
    {
        super(value);
    }
}
