/*
 * Ice.Holder box whose value field lets a call return a GetCorpUrlResponse.
 */
package KK;

final public class GetCorpUrlResponseHolder extends Ice.Holder<GetCorpUrlResponse>
{
    public GetCorpUrlResponseHolder()
    {
    }

    public GetCorpUrlResponseHolder(GetCorpUrlResponse value)
    {
        super(value);
    }
}
