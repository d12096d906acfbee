/*
 * Ice.Holder wrapper that lets an UpdateUserInfoRequest travel as an out parameter.
 */
package KK;

public final class UpdateUserInfoRequestHolder extends Ice.Holder<UpdateUserInfoRequest>
{
    public
    UpdateUserInfoRequestHolder()
    {
    }

    public
    UpdateUserInfoRequestHolder(UpdateUserInfoRequest value)
    {
        super(value);
    }
}
