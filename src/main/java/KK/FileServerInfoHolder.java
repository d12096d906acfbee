/*
 * Wraps one FileServerInfo in an Ice.Holder, optionally set through the constructor.
 */
package KK;

public final class FileServerInfoHolder extends Ice.Holder<KK.FileServerInfo>
{
    public FileServerInfoHolder()
    {
    }

    public FileServerInfoHolder(KK.FileServerInfo value)
    {
        super(value);
    }
}
