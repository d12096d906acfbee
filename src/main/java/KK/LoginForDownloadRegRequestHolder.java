/*
 * Ice Holder carrying one LoginForDownloadRegRequest so a call can fill it as an out parameter.
 */
package KK;

import Ice.Holder;

public final class LoginForDownloadRegRequestHolder extends Holder<LoginForDownloadRegRequest>
{
    public LoginForDownloadRegRequestHolder()
    {
    }

    public LoginForDownloadRegRequestHolder(LoginForDownloadRegRequest value)
    {
        super(value);
    }
}
