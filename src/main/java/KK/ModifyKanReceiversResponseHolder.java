/*
 * Wraps a ModifyKanReceiversResponse in an Ice.Holder so it can be passed as an out-parameter.
 */
package KK;

public final class ModifyKanReceiversResponseHolder extends Ice.Holder<ModifyKanReceiversResponse>
{
    public ModifyKanReceiversResponseHolder()
    {
    }

    public ModifyKanReceiversResponseHolder(ModifyKanReceiversResponse value)
    {
        super(value);
    }
}
