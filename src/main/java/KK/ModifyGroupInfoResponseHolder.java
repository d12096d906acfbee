/*
 * Mutable Ice.Holder box for passing a ModifyGroupInfoResponse out through a parameter.
 */
package KK;

public final class ModifyGroupInfoResponseHolder extends Ice.Holder<ModifyGroupInfoResponse>
{
    public ModifyGroupInfoResponseHolder()
    {
    }

    public ModifyGroupInfoResponseHolder(ModifyGroupInfoResponse value)
    {
        super(value);
    }
}
