/*
 * Ice Holder wrapping one GetUserGroupResponse for out-parameter use.
 */
package KK;

import Ice.Holder;

public final class GetUserGroupResponseHolder extends Holder<GetUserGroupResponse>
{
    public GetUserGroupResponseHolder()
    {
    }

    public GetUserGroupResponseHolder(GetUserGroupResponse value)
    {
        super(value);
    }
}
