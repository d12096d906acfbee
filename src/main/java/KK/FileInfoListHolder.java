/*
 * Wraps a DFSFileInfo array in an Ice.Holder.
 */
package KK;

public final class FileInfoListHolder extends Ice.Holder<KK.DFSFileInfo[]>
{
    public FileInfoListHolder()
    {
    }

    public FileInfoListHolder(KK.DFSFileInfo[] value)
    {
        super(value);
    }
}
