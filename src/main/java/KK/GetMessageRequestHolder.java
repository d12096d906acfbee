/*
 * Ice.Holder wrapper for returning a GetMessageRequest through an out parameter.
 */
package KK;

public final class GetMessageRequestHolder extends Ice.Holder<GetMessageRequest>
{
    public
    GetMessageRequestHolder()
    {
    }

    public
    GetMessageRequestHolder(GetMessageRequest value)
    {
        super(value);
    }
}
