/*
 * Ice.Holder wrapper so an UpdateUserInfoResponse can be handed back through a parameter.
 */
package KK;

public final class UpdateUserInfoResponseHolder extends Ice.Holder<UpdateUserInfoResponse>
{
    public
    UpdateUserInfoResponseHolder()
    {
    }

    public
    UpdateUserInfoResponseHolder(UpdateUserInfoResponse value)
    {
        super(value);
    }
}
