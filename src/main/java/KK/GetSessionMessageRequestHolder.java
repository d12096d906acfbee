/*
 * Wraps one GetSessionMessageRequest so a callee can hand it back through a parameter.
 */
package KK;

public final class GetSessionMessageRequestHolder extends Ice.Holder<GetSessionMessageRequest>
{
    public GetSessionMessageRequestHolder()
    {
    }

    public GetSessionMessageRequestHolder(GetSessionMessageRequest value)
    {
        super(value);
    }
}
