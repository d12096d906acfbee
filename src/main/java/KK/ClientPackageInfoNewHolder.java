/*
 * An Ice.Holder around one ClientPackageInfoNew, so it can be returned as an out parameter.
 */
package KK;

public final class ClientPackageInfoNewHolder extends Ice.Holder<ClientPackageInfoNew>
{
    public
    ClientPackageInfoNewHolder()
    {
    }

    public
    ClientPackageInfoNewHolder(ClientPackageInfoNew value)
    {
        super(value);
    }
}
