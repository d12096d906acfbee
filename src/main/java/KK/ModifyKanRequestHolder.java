/*
 * Wraps a ModifyKanRequest in an Ice.Holder for use as an out-parameter.
 */
package KK;

public final class ModifyKanRequestHolder extends Ice.Holder<ModifyKanRequest>
{
    public ModifyKanRequestHolder()
    {
    }

    public ModifyKanRequestHolder(ModifyKanRequest value)
    {
        super(value);
    }
}
