/*
 * Lets an Ice out parameter return a GetDeviceBindUsersResponse through the holder's value field.
 */
package KK;

public final class GetDeviceBindUsersResponseHolder extends Ice.Holder<GetDeviceBindUsersResponse>
{
    public GetDeviceBindUsersResponseHolder()
    {
    }

    public GetDeviceBindUsersResponseHolder(GetDeviceBindUsersResponse value)
    {
        super(value);
    }
}
