/*
 * Ice.Holder box for one QueryCustomEmojiResponse, so a call can return it as an out parameter.
 */
package KK;

public final class QueryCustomEmojiResponseHolder extends Ice.Holder<QueryCustomEmojiResponse>
{
    public
    QueryCustomEmojiResponseHolder()
    {
    }

    public
    QueryCustomEmojiResponseHolder(QueryCustomEmojiResponse value)
    {
        super(value);
    }
}
