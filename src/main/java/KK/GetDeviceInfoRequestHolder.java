/*
 * Lets an Ice out parameter return a GetDeviceInfoRequest through the holder's value field.
 */
package KK;

public final class GetDeviceInfoRequestHolder extends Ice.Holder<GetDeviceInfoRequest>
{
    public GetDeviceInfoRequestHolder()
    {
    }

    public GetDeviceInfoRequestHolder(GetDeviceInfoRequest value)
    {
        super(value);
    }
}
