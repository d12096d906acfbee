/*
 * Writes and reads EventInfo arrays on Ice streams as a size followed by each element in order.
 */
package KK;

public final class EventListHelper {
	public static void write(final IceInternal.BasicStream __os, final EventInfo[] __v) {
		if(__v == null) {
			// A null array goes out as size 0, so reading it back yields an empty array, not null.
			__os.writeSize(0);
		}
		else {
			__os.writeSize(__v.length);
			for(int __i0 = 0; __i0 < __v.length; __i0++) {
				__v[__i0].__write(__os);
			}
		}
	}
	
	public static EventInfo[] read(final IceInternal.BasicStream __is) {
		EventInfo[] __v;
		// The size read from the stream is checked before it sets the array length.
		final int __len0 = __is.readAndCheckSeqSize(14);
		__v = new EventInfo[__len0];
		for(int __i0 = 0; __i0 < __v.length; __i0++) {
			__v[__i0] = new EventInfo();
			__v[__i0].__read(__is);
		}
		return __v;
	}
}
