/*
 * Ice Holder that wraps one DownloadAppPackageResponse so a call can return it through an
 * argument.
 */
package KK;

import Ice.Holder;

public final class DownloadAppPackageResponseHolder extends Holder<DownloadAppPackageResponse>
{
    public DownloadAppPackageResponseHolder()
    {
    }

    public DownloadAppPackageResponseHolder(DownloadAppPackageResponse value)
    {
        super(value);
    }
}
