package KK;

/**
 * Holds one DFSFileInfo in Ice.Holder's value field, for use as an out parameter.
 */
public final class DFSFileInfoHolder extends Ice.Holder<DFSFileInfo>
{
    public DFSFileInfoHolder()
    {
    }

    public DFSFileInfoHolder(DFSFileInfo value)
    {
        super(value);
    }
}
