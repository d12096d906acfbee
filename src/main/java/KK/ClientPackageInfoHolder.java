/*
 * Wraps one ClientPackageInfo in an Ice.Holder for passing as an out parameter.
 */
package KK;

public final class ClientPackageInfoHolder extends Ice.Holder<ClientPackageInfo>
{
    public
    ClientPackageInfoHolder()
    {
    }

    public
    ClientPackageInfoHolder(ClientPackageInfo value)
    {
        super(value);
    }
}
