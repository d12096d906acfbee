/*
 * Wraps a GetUserConfigRequest in an Ice.Holder so a call can return it through a parameter.
 */
package KK;

public final class GetUserConfigRequestHolder extends Ice.Holder<GetUserConfigRequest>
{
    public
    GetUserConfigRequestHolder()
    {
    }

    public
    GetUserConfigRequestHolder(GetUserConfigRequest value)
    {
        super(value);
    }
}
