/*
 * Lets an Ice out parameter return a GetDeviceBindUsersRequest through the holder's value field.
 */
package KK;

public final class GetDeviceBindUsersRequestHolder extends Ice.Holder<GetDeviceBindUsersRequest>
{
    public GetDeviceBindUsersRequestHolder()
    {
    }

    public GetDeviceBindUsersRequestHolder(GetDeviceBindUsersRequest value)
    {
        super(value);
    }
}
