/*
 * Mutable Ice.Holder box for passing a ModifyGroupInfo6Request out through a parameter.
 */
package KK;

public final class ModifyGroupInfo6RequestHolder extends Ice.Holder<ModifyGroupInfo6Request>
{
    public ModifyGroupInfo6RequestHolder()
    {
    }

    public ModifyGroupInfo6RequestHolder(ModifyGroupInfo6Request value)
    {
        super(value);
    }
}
