/*
 * Ice.Holder wrapper that lets an operation return a GetMessage6eRequest through an out parameter.
 */
package KK;

public final class GetMessage6eRequestHolder extends Ice.Holder<GetMessage6eRequest>
{
    public
    GetMessage6eRequestHolder()
    {
    }

    public
    GetMessage6eRequestHolder(GetMessage6eRequest value)
    {
        super(value);
    }
}
