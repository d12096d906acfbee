package KK;

import Ice.Holder;

/**
 * Ice Holder that wraps one DownloadPackageFinishResponse so a call can return it through an
 * argument.
 */
public final class DownloadPackageFinishResponseHolder extends Holder<DownloadPackageFinishResponse>
{
    public DownloadPackageFinishResponseHolder()
    {
    }

    public DownloadPackageFinishResponseHolder(DownloadPackageFinishResponse value)
    {
        super(value);
    }
}
