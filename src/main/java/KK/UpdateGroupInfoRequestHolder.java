package KK;

/**
 * Holder for passing an UpdateGroupInfoRequest as an out parameter.
 */
public final class UpdateGroupInfoRequestHolder extends Ice.Holder<UpdateGroupInfoRequest>
{
    public UpdateGroupInfoRequestHolder()
    {
    }

    public UpdateGroupInfoRequestHolder(UpdateGroupInfoRequest value)
    {
        super(value);
    }
}
