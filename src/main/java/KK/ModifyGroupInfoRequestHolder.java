/*
 * Mutable Ice.Holder box for passing a ModifyGroupInfoRequest out through a parameter.
 */
package KK;

public final class ModifyGroupInfoRequestHolder extends Ice.Holder<ModifyGroupInfoRequest>
{
    public ModifyGroupInfoRequestHolder()
    {
    }

    public ModifyGroupInfoRequestHolder(ModifyGroupInfoRequest value)
    {
        super(value);
    }
}
