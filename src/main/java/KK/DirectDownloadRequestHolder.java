/*
 * Holder for passing a DirectDownloadRequest by reference, for example as an out-parameter.
 */
package KK;

public final class DirectDownloadRequestHolder extends Ice.Holder<DirectDownloadRequest>
{
    public DirectDownloadRequestHolder()
    {
    }

    public DirectDownloadRequestHolder(DirectDownloadRequest value)
    {
        super(value);
    }
}
