package KK;

/**
 * Ice holder that carries an UpdateGroupInfoResponse through its value field.
 */
public final class UpdateGroupInfoResponseHolder extends Ice.Holder<UpdateGroupInfoResponse>
{
    public UpdateGroupInfoResponseHolder()
    {
    }

    public UpdateGroupInfoResponseHolder(UpdateGroupInfoResponse value)
    {
        super(value);
    }
}
