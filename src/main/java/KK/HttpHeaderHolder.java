/*
 * Mutable box that holds one HttpHeader for use as an Ice out-parameter.
 */
package KK;

public final class HttpHeaderHolder extends Ice.Holder<HttpHeader>
{
    public HttpHeaderHolder()
    {
    }

    public HttpHeaderHolder(HttpHeader __v)
    {
        super(__v);
    }
}
