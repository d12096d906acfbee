/*
 * Mutable Ice.Holder box for passing a ModifyKanContentRequest out through a parameter.
 */
package KK;

public final class ModifyKanContentRequestHolder extends Ice.Holder<ModifyKanContentRequest>
{
    public ModifyKanContentRequestHolder()
    {
    }

    public ModifyKanContentRequestHolder(ModifyKanContentRequest value)
    {
        super(value);
    }
}
