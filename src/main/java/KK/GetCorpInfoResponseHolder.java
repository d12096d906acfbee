/*
 * Ice.Holder box whose value field lets a call return a GetCorpInfoResponse.
 */
package KK;

final public class GetCorpInfoResponseHolder extends Ice.Holder<GetCorpInfoResponse>
{
    public GetCorpInfoResponseHolder()
    {
    }

    public GetCorpInfoResponseHolder(GetCorpInfoResponse value)
    {
        super(value);
    }
}
