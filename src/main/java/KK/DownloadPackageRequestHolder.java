package KK;

import Ice.Holder;

/**
 * Ice Holder that wraps one DownloadPackageRequest so a call can return it through an argument.
 */
public final class DownloadPackageRequestHolder extends Holder<DownloadPackageRequest>
{
    public DownloadPackageRequestHolder()
    {
    }

    public DownloadPackageRequestHolder(DownloadPackageRequest value)
    {
        super(value);
    }
}
