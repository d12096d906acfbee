/*
 * Ice.Holder box whose value field lets a call return a GetCustomEmojiListResponse.
 */
package KK;

final public class GetCustomEmojiListResponseHolder extends Ice.Holder<GetCustomEmojiListResponse>
{
    public GetCustomEmojiListResponseHolder()
    {
    }

    public GetCustomEmojiListResponseHolder(GetCustomEmojiListResponse value)
    {
        super(value);
    }
}
