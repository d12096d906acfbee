/*
 * Ice.Holder wrapper that lets an operation return a GetMessageResponse through an out parameter.
 */
package KK;

public final class GetMessageResponseHolder extends Ice.Holder<GetMessageResponse>
{
    public
    GetMessageResponseHolder()
    {
    }

    public
    GetMessageResponseHolder(GetMessageResponse value)
    {
        super(value);
    }
}
