/*
 * Mutable box that holds an IMFile array as an Ice out-parameter.
 */
package KK;

public final class IMFileListHolder extends Ice.Holder<IMFile[]>
{
    public IMFileListHolder()
    {
    }

    public IMFileListHolder(IMFile[] __v)
    {
        super(__v);
    }
}
