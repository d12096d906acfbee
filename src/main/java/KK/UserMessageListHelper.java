/*
 * Marshals UserMessage arrays as an element count followed by each message's own encoding, and
 * read rebuilds them in the same order.
 */
package KK;

public final class UserMessageListHelper
{
    public static void write(IceInternal.BasicStream __os, UserMessage[] __v)
    {
        if(__v == null)
        {
            // A null array is sent as a zero count, so the receiver gets an empty array rather
            // than null.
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

    public static UserMessage[] read(IceInternal.BasicStream __is)
    {
        UserMessage[] __v;
        // 13 is the least number of bytes one message can take: seven empty strings at one size
        // byte each, 4 for appType, and one size byte each for params and content (7 + 4 + 1 + 1).
        final int __len0 = __is.readAndCheckSeqSize(13);
        __v = new UserMessage[__len0];
        for(int __i0 = 0; __i0 < __v.length; __i0++)
        {
            __v[__i0] = new UserMessage();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
