/*
 * Holder for passing a DirectDownloadResponse by reference, for example as an out-parameter.
 */
package KK;

public final class DirectDownloadResponseHolder extends Ice.Holder<DirectDownloadResponse>
{
    public DirectDownloadResponseHolder()
    {
    }

    public DirectDownloadResponseHolder(DirectDownloadResponse value)
    {
        super(value);
    }
}
