/*
 * Wraps one ApplyActiveCodeRequest so an Ice call can pass it as an out-parameter.
 */
package KK;

/**
 * 申请激活码
 * 
 **/
public final class ApplyActiveCodeRequestHolder extends Ice.Holder<ApplyActiveCodeRequest>
{
    public ApplyActiveCodeRequestHolder()
    {
    }

    public ApplyActiveCodeRequestHolder(ApplyActiveCodeRequest __v)
    {
        super(__v);
    }
}
