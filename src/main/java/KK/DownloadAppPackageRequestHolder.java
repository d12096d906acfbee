/*
 * Ice Holder that wraps one DownloadAppPackageRequest so a call can return it through an argument.
 */
package KK;

import Ice.Holder;

public final class DownloadAppPackageRequestHolder extends Holder<DownloadAppPackageRequest>
{
    public DownloadAppPackageRequestHolder()
    {
    }

    public DownloadAppPackageRequestHolder(DownloadAppPackageRequest value)
    {
        super(value);
    }
}
