/*
 * Wraps an UpdateUserInfoRequest6 in an Ice.Holder so an operation can return it through a
 * parameter.
 */
package KK;

public final class UpdateUserInfoRequest6Holder extends Ice.Holder<UpdateUserInfoRequest6>
{
    public
    UpdateUserInfoRequest6Holder()
    {
    }

    public
    UpdateUserInfoRequest6Holder(UpdateUserInfoRequest6 value)
    {
        super(value);
    }
}
