package KK;

/**
 * 申请激活码返回
 * 
 **/
public final class ApplyActiveCodeResponseHolder extends Ice.Holder<ApplyActiveCodeResponse>
{
    public ApplyActiveCodeResponseHolder()
    {
    }

    public ApplyActiveCodeResponseHolder(ApplyActiveCodeResponse __v)
    {
        super(__v);
    }
}
