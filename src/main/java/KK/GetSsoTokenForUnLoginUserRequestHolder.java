/*
 * Wraps a GetSsoTokenForUnLoginUserRequest in an Ice.Holder so an operation can hand one back
 * through an out parameter.
 */
package KK;

public final class GetSsoTokenForUnLoginUserRequestHolder extends Ice.Holder<GetSsoTokenForUnLoginUserRequest>
{
    public GetSsoTokenForUnLoginUserRequestHolder()
    {
    }

    public GetSsoTokenForUnLoginUserRequestHolder(GetSsoTokenForUnLoginUserRequest value)
    {
        super(value);
    }
}
