/*
 * Mutable Ice.Holder box for passing a ModifyKanContentResponse out through a parameter.
 */
package KK;

public final class ModifyKanContentResponseHolder extends Ice.Holder<ModifyKanContentResponse>
{
    public ModifyKanContentResponseHolder()
    {
    }

    public ModifyKanContentResponseHolder(ModifyKanContentResponse value)
    {
        super(value);
    }
}
