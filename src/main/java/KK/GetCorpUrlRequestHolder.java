/*
 * Ice.Holder box whose value field lets a call return a GetCorpUrlRequest.
 */
package KK;

final public class GetCorpUrlRequestHolder extends Ice.Holder<GetCorpUrlRequest>
{
    public GetCorpUrlRequestHolder()
    {
    }

    public GetCorpUrlRequestHolder(GetCorpUrlRequest value)
    {
        super(value);
    }
}
