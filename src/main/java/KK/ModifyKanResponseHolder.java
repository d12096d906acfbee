/*
 * Wraps a ModifyKanResponse in an Ice.Holder for use as an out-parameter.
 */
package KK;

public final class ModifyKanResponseHolder extends Ice.Holder<ModifyKanResponse>
{
    public ModifyKanResponseHolder()
    {
    }

    public ModifyKanResponseHolder(ModifyKanResponse value)
    {
        super(value);
    }
}
