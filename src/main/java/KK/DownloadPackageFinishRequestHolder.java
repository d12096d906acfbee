package KK;

import Ice.Holder;

/**
 * Ice Holder that wraps one DownloadPackageFinishRequest so a call can return it through an
 * argument.
 */
public final class DownloadPackageFinishRequestHolder extends Holder<DownloadPackageFinishRequest>
{
    public DownloadPackageFinishRequestHolder()
    {
    }

    public DownloadPackageFinishRequestHolder(DownloadPackageFinishRequest value)
    {
        super(value);
    }
}
