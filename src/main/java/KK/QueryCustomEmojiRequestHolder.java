/*
 * Box for one QueryCustomEmojiRequest, letting an Ice call fill it as an out parameter.
 */
package KK;

public final class QueryCustomEmojiRequestHolder extends Ice.Holder<QueryCustomEmojiRequest>
{
    public
    QueryCustomEmojiRequestHolder()
    {
    }

    public
    QueryCustomEmojiRequestHolder(QueryCustomEmojiRequest value)
    {
        super(value);
    }
}
