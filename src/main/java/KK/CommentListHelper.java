/*
 * Encodes a KanCommentInfo array as a size-prefixed sequence and decodes it back, with each
 * element handling its own fields.
 */
package KK;

public final class CommentListHelper
{
    public static void
    write(IceInternal.BasicStream __os, KK.KanCommentInfo[] __v)
    {
        // A null array is written as size 0, so read gives back an empty array rather than null.
        if(__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.length);
            for(int __i0 = 0; __i0 < __v.length; __i0++)
            {
                __v[__i0].__write(__os);
            }
        }
    }

    public static KK.KanCommentInfo[]
    read(IceInternal.BasicStream __is)
    {
        KK.KanCommentInfo[] __v;
        // 30 is the minimum encoded size of one element
        final int __len0 = __is.readAndCheckSeqSize(30);
        __v = new KK.KanCommentInfo[__len0];
        for(int __i0 = 0; __i0 < __v.length; __i0++)
        {
            // Each slot gets a fresh instance before __read fills it.
            __v[__i0] = new KK.KanCommentInfo();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
