/*
 * Ice.Holder box whose value field lets a call return a GetCustomEmojiListRequest.
 */
package KK;

final public class GetCustomEmojiListRequestHolder extends Ice.Holder<GetCustomEmojiListRequest>
{
    public GetCustomEmojiListRequestHolder()
    {
    }

    public GetCustomEmojiListRequestHolder(GetCustomEmojiListRequest value)
    {
        super(value);
    }
}
