/*
 * Mutable box that holds an HttpHeader array as an Ice out-parameter.
 */
package KK;

public final class HttpHeaderListHolder extends Ice.Holder<HttpHeader[]>
{
    public HttpHeaderListHolder()
    {
    }

    public HttpHeaderListHolder(HttpHeader[] __v)
    {
        super(__v);
    }
}
