/*
 * Mutable Ice.Holder box for one CreateGroupRequest, created empty or around a value.
 */
package KK;

public final class CreateGroupRequestHolder extends Ice.Holder<CreateGroupRequest>
{
    public CreateGroupRequestHolder()
    {
    }

    public CreateGroupRequestHolder(CreateGroupRequest value)
    {
        super(value);
    }
}
