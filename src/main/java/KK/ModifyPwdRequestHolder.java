/*
 * Wraps a ModifyPwdRequest in an Ice.Holder for use as an out-parameter.
 */
package KK;

public final class ModifyPwdRequestHolder extends Ice.Holder<ModifyPwdRequest>
{
    public ModifyPwdRequestHolder()
    {
    }

    public ModifyPwdRequestHolder(ModifyPwdRequest value)
    {
        super(value);
    }
}
