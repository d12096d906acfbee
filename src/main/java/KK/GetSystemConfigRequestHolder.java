/*
 * Wraps a GetSystemConfigRequest in an Ice.Holder so a call can return it through a parameter.
 */
package KK;

public final class GetSystemConfigRequestHolder extends Ice.Holder<GetSystemConfigRequest>
{
    public
    GetSystemConfigRequestHolder()
    {
    }

    public
    GetSystemConfigRequestHolder(GetSystemConfigRequest value)
    {
        super(value);
    }
}
