/*
 * Ice Holder that wraps one DownloadPackageResponse so a call can return it through an argument.
 */
package KK;

import Ice.Holder;

public final class DownloadPackageResponseHolder extends Holder<DownloadPackageResponse>
{
    public DownloadPackageResponseHolder()
    {
    }

    public DownloadPackageResponseHolder(DownloadPackageResponse value)
    {
        super(value);
    }
}
