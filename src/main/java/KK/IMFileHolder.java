/*
 * Mutable box that holds one IMFile as an Ice out-parameter.
 */
package KK;

public final class IMFileHolder extends Ice.Holder<IMFile>
{
    public IMFileHolder()
    {
    }

    public IMFileHolder(IMFile __v)
    {
        super(__v);
    }
}
