/*
 * Wraps a FileServerInfo array in an Ice.Holder.
 */
package KK;

public final class FileServerInfoListHolder extends Ice.Holder<KK.FileServerInfo[]>
{
    public FileServerInfoListHolder()
    {
    }

    public FileServerInfoListHolder(KK.FileServerInfo[] value)
    {
        super(value);
    }
}
