/*
 * Wraps a ModifyPwdResponse in an Ice.Holder for use as an out-parameter.
 */
package KK;

public final class ModifyPwdResponseHolder extends Ice.Holder<ModifyPwdResponse>
{
    public ModifyPwdResponseHolder()
    {
    }

    public ModifyPwdResponseHolder(ModifyPwdResponse value)
    {
        super(value);
    }
}
