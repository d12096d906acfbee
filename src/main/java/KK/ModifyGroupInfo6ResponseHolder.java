/*
 * Mutable Ice.Holder box for passing a ModifyGroupInfo6Response out through a parameter.
 */
package KK;

public final class ModifyGroupInfo6ResponseHolder extends Ice.Holder<ModifyGroupInfo6Response>
{
    public ModifyGroupInfo6ResponseHolder()
    {
    }

    public ModifyGroupInfo6ResponseHolder(ModifyGroupInfo6Response value)
    {
        super(value);
    }
}
