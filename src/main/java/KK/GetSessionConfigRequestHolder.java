/*
 * Wraps one GetSessionConfigRequest in an Ice holder so it can be passed as an out parameter.
 */
package KK;

public final class GetSessionConfigRequestHolder extends Ice.Holder<GetSessionConfigRequest>
{
    public GetSessionConfigRequestHolder()
    {
    }

    public GetSessionConfigRequestHolder(GetSessionConfigRequest value)
    {
        super(value);
    }
}
