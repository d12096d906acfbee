/*
 * Wraps a ModifyKanReceiversRequest in an Ice.Holder so it can be passed as an out-parameter.
 */
package KK;

public final class ModifyKanReceiversRequestHolder extends Ice.Holder<ModifyKanReceiversRequest>
{
    public ModifyKanReceiversRequestHolder()
    {
    }

    public ModifyKanReceiversRequestHolder(ModifyKanReceiversRequest value)
    {
        super(value);
    }
}
