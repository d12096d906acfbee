/*
 * Ice.Holder wrapper that lets an operation return a GetMessage6eResponse through an out
 * parameter.
 */
package KK;

public final class GetMessage6eResponseHolder extends Ice.Holder<GetMessage6eResponse>
{
    public
    GetMessage6eResponseHolder()
    {
    }

    public
    GetMessage6eResponseHolder(GetMessage6eResponse value)
    {
        super(value);
    }
}
