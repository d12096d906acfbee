/*
 * Holds the metadata of one zip entry, filled from a central directory record read off a stream,
 * from a local file header already in a byte array, or from a bare name. Multi-byte fields are
 * decoded little-endian by toShort and toInt. Names are decoded as UTF-8 when flag bit 11 is set
 * and as GBK otherwise. Time and date stay in their packed 16-bit forms: getTime unpacks them and
 * setTime packs them.
 */
package com.elnovex.util.zip.impl;

import com.elnovex.util.zip.ZipEntry;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class ZipEntryImpl implements ZipEntry, ZipConstants, Cloneable {

	/**
	 * Zip entry state: Compressed.
	 */
	public final static int DEFLATED = 8;

	/**
	 * Zip entry state: Encrypted.
	 */
	public final static int AES = 99;
	
	/**
	 * Zip entry state: Stored.
	 */
	public final static int STORED = 0;
	
	/**
	 * Base year of the packed date; the year field holds the offset from it, so 2020 is stored as
	 * 40.
	 */
	private static final int DEF_YEAR = 1980;

	private static final int DEF_DATE = 33;

	long mCompressedSize = -1;

	long mCrc = -1;

	long mSize = -1;

	int mCompressionMethod = -1;

	/**
	 * Packed 16-bit time and date; -1 means unset, which makes getTime return -1.
	 */
	int mTime = -1;

	int mDate = -1;

	int mNameLen = -1;

	int mFlags = 0;

	/**
	 * Offset of the entry's local header, taken from the central directory record or from the
	 * caller's headPosition when built from a local header.
	 */
	long mLocalHeaderRelOffset = -1;

	byte[] mExtra;

	String mName;

	String mComment;

	/**
	 * Reads one central directory record from the stream. The 46-byte fixed part comes first, then
	 * the name, extra field and comment are read in that order.
	 */
	ZipEntryImpl(LittleEndianReader ler, InputStream in) throws IOException {
		// The caller's reader owns this 46-byte buffer, exactly the fixed part of a central
		// directory record, so every record read through the same reader overwrites it.
		byte[] hdrBuf = ler.mHdrBuf;

		myReadFully(in, hdrBuf);
		long sig = toInt(hdrBuf, 0);
		// central directory file header signature
		if (sig != 0x02014b50L) {
			throw new IOException("Central Directory Entry not found");
		}
		mFlags = toShort(hdrBuf, 8);
		mCompressionMethod = toShort(hdrBuf, 10);
		mTime = toShort(hdrBuf, 12);
		mDate = toShort(hdrBuf, 14);
		// toInt returns a signed int, so masking with 0xFFFFFFFFL keeps large values positive:
		// bytes reading 0xFFFFFFF0 become 4294967280 rather than -16.
		mCrc = toInt(hdrBuf, 16) & 0xFFFFFFFFL;
		mCompressedSize = toInt(hdrBuf, 20) & 0xFFFFFFFFL;
		mSize = toInt(hdrBuf, 24) & 0xFFFFFFFFL;
		mNameLen = toShort(hdrBuf, 28);
		int extraLen = toShort(hdrBuf, 30);
		int commentLen = toShort(hdrBuf, 32);
		mLocalHeaderRelOffset = toInt(hdrBuf, 42);

		byte name[] = null, comment[] = null;

		name = new byte[mNameLen];
		myReadFully(in, name);

		// The extra field is read before the comment, matching their order on disk.
		if (extraLen > 0) {
			mExtra = new byte[extraLen];
			myReadFully(in, mExtra);
		}

		if (commentLen > 0) {
			comment = new byte[commentLen];
			myReadFully(in, comment);
		}
		// Bit 11 of the flags selects UTF-8 for the name; without it the bytes are decoded as GBK,
		// while the comment is always decoded as UTF-8.
		if ((mFlags&(1 << 11)) != 0) {
			mName = new String(name, 0, name.length, "UTF-8");
		}else{
			mName = new String(name, 0, name.length, "GBK");
		}
		if(comment != null){
			mComment = new String(comment, 0, comment.length, "UTF-8");
		}else {
			mComment = null;
		}
	}

	/**
	 * Copies every field, but the extra array is shared by reference, so clone() results and the
	 * source see the same bytes.
	 */
	public ZipEntryImpl(ZipEntryImpl ze) {
		mName = ze.mName;
		mComment = ze.mComment;
		mTime = ze.mTime;
		mSize = ze.mSize;
		mCompressedSize = ze.mCompressedSize;
		mCrc = ze.mCrc;
		mCompressionMethod = ze.mCompressionMethod;
		mDate = ze.mDate;
		mExtra = ze.mExtra;
		mFlags = ze.mFlags;
		mNameLen = ze.mNameLen;
		mLocalHeaderRelOffset = ze.mLocalHeaderRelOffset;
	}

	/**
	 * The 0xFFFF limit is checked on the name's char count, not on its encoded byte length.
	 */
	public ZipEntryImpl(String name) {
		if (name == null) {
			throw new NullPointerException("entry name = null");
		}
		if (name.length() > 0xFFFF) {
			throw new IllegalArgumentException("name length > 0xffff");
		}
		this.mName = name;
	}

	/**
	 * Parses a local file header whose 30-byte fixed part, name and extra field are all in hdrBuf;
	 * offsets are written as 4 plus the position after the signature. The name starts at byte 30
	 * and the extra field right after it, so an 8-byte name puts the extra field at 38. This
	 * header carries no comment, so mComment stays null.
	 */
	ZipEntryImpl(byte[] hdrBuf, long headPosition) throws IOException {
		long sig = toInt(hdrBuf, 0);
		// local file header signature
		if (sig != 0x04034b50L) {
			throw new IOException("Local File Header not found");
		}
		mFlags = toShort(hdrBuf, 4 + 2);
		mCompressionMethod = toShort(hdrBuf, 4 + 4);
		mTime = toShort(hdrBuf, 4 + 6);
		mDate = toShort(hdrBuf, 4 + 8);
		mCrc = toInt(hdrBuf, 4 + 10);
		mCompressedSize = toInt(hdrBuf, 4 + 14);
		mSize = toInt(hdrBuf, 4 + 18);
		mNameLen = toShort(hdrBuf, 4 + 22);
		mLocalHeaderRelOffset = headPosition;
		int extraLen = toShort(hdrBuf, 4 + 24);

		byte name[] = null;
		name = new byte[mNameLen];
		System.arraycopy(hdrBuf, 4 + 26, name, 0, mNameLen);

		if (extraLen > 0) {
			int offset = 4 + 24 + mNameLen + 2;
			mExtra = new byte[extraLen];
			System.arraycopy(hdrBuf, offset, mExtra, 0, extraLen);
		}
		if ((mFlags&(1 << 11)) != 0) {
			mName = new String(name, 0, name.length, "UTF-8");
		}else{
			mName = new String(name, 0, name.length, "GBK");
		}
		mComment = null;
	}

	@Override
	public String getComment() {
		return mComment;
	}

	@Override
	public long getCompressedSize() {
		return mCompressedSize;
	}

	@Override
	public long getCrc() {
		return mCrc;
	}

	@Override
	public byte[] getExtra() {
		return mExtra;
	}

	@Override
	public int getMethod() {
		return mCompressionMethod;
	}

	@Override
	public String getName() {
		return mName;
	}

	@Override
	public long getSize() {
		return mSize;
	}

	public int getFlags() {
		return mFlags;
	}

	@Override
	public long getTime() {
		// The date holds year-1980 in bits 9-15, month in 5-8 and day in 0-4; the time holds hour
		// in 11-15, minute in 5-10 and seconds/2 in 0-4. Date 20591 with time 28079 gives
		// 2020-03-15 13:45:30 in the default time zone; the month is reduced by one because
		// Calendar months start at 0.
		if (mTime != -1) {
			GregorianCalendar cal = new GregorianCalendar();
			cal.set(Calendar.MILLISECOND, 0);

			cal.set(DEF_YEAR + (mDate >> 9 & 0x7f), (mDate >> 5 & 0xf) - 1,
					mDate & 0x1f, mTime >> 11 & 0x1f, mTime >> 5 & 0x3f,
					(mTime & 0x1f) << 1);
			return cal.getTime().getTime();
		}
		return -1;
	}

	@Override
	public boolean isDirectory() {
		return mName.charAt(mName.length() - 1) == '/';
	}

	@Override
	public void setComment(String string) {
		if (string != null && string.length() > 0xFFFF) {
			throw new IllegalArgumentException("comment = null");
		}
		this.mComment = string;
	}

	@Override
	public void setCompressedSize(long value) {
		this.mCompressedSize = value;
	}

	@Override
	public void setCrc(long value) {
		if (value < 0 || value > 0xFFFFFFFFL) {
			throw new IllegalArgumentException("value = " + value);
		}
		this.mCrc = value;
	}

	@Override
	public void setExtra(byte[] value) {
		if (value != null && value.length > 0xFFFF) {
			throw new IllegalArgumentException(value == null ? "data=null" : "len<=0xffff");
		}
		this.mExtra = value;
	}

	@Override
	public void setMethod(int style) {
		if (style != STORED && style != AES) {
			throw new IllegalArgumentException("method = " + style);
		}
		this.mCompressionMethod = style;
	}

	@Override
	public void setSize(long value) {
		if (value < 0 || value > 0xFFFFFFFFL) {
			throw new IllegalArgumentException("size = " + value);
		}
		this.mSize = value;
	}
	public void setFlags(int flags) {
		mFlags = flags;
	}
	@Override
	public boolean isEncrypt() {
		return (mFlags&1) > 0;
	}
	@Override
	public void setTime(long value) {
		// Packs in the default time zone, the reverse of getTime; seconds are halved, so 13:45:31
		// is stored as 15 and reads back as 13:45:30. Years before 1980 have no non-negative
		// offset and are replaced by DEF_DATE with time 0.
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(new Date(value));
		int year = cal.get(Calendar.YEAR);
		if (year < 1980) {
			mDate = DEF_DATE;
			mTime = 0;
		} else {
			mDate = cal.get(Calendar.DAY_OF_MONTH);
			mDate = (cal.get(Calendar.MONTH) + 1 << 5) | mDate;
			mDate = (cal.get(Calendar.YEAR) - DEF_YEAR << 9) | mDate;
			mTime = cal.get(Calendar.SECOND) >> 1;
			mTime = (cal.get(Calendar.MINUTE) << 5) | mTime;
			mTime = (cal.get(Calendar.HOUR_OF_DAY) << 11) | mTime;
		}
	}

	@Override
	public String toString() {
		return mName;
	}

	@Override
	public Object clone() {
		return new ZipEntryImpl(this);
	}

	@Override
	public int hashCode() {
		return mName.hashCode();
	}

	/**
	 * Unsigned 16-bit little-endian value: bytes 0x50, 0x4B give 0x4B50.
	 */
	private int toShort(byte b[], int off) {
		return ((int) b[off] & 0xff) | (((int) b[off + 1] & 0xff) << 8);
	}

	/**
	 * Bytes 0x50 0x4B 0x01 0x02 give 0x02014B50, the central directory signature checked above;
	 * the result is signed, so callers needing unsigned values mask it.
	 */
	static int toInt(byte[] b, int off) {
		int bb = (int) b[off] & 0xff;
		bb |= ((int) b[off + 1] & 0xff) << 8;
		bb |= ((int) b[off + 2] & 0xff) << 16;
		bb |= ((int) b[off + 3] & 0xff) << 24;
		return bb;
	}

	/**
	 * InputStream.read may return fewer bytes than asked, so this loops until the array is full; a
	 * return of 0 or -1 before then throws EOFException, and an empty array returns at once.
	 */
	private void myReadFully(InputStream in, byte b[]) throws IOException {
		int offset = 0;
		int len = b.length;
		while (len > 0) {
			int l = in.read(b, offset, len);
			if (l <= 0) {
				throw new java.io.EOFException("end of file");
			}
			offset += l;
			len -= l;
		}
	}

	static long readIntLE(RandomAccessFile f) throws IOException {
		int b1 = f.read();
		int b2 = f.read();
		int b3 = f.read();
		int b4 = f.read();
		if (b4 < 0) {
			throw new EOFException("in ZipEntry.readIntLE(RandomAccessFile)");
		}
		return (b4 << 24) | (b3 << 16) | (b2 << 8) | b1;
	}

	static class LittleEndianReader {
		// shared buffer for storing data to be read.
		private final byte[] mBuf = new byte[4];

		byte[] mHdrBuf = new byte[46];

		/**
		 * Needs both bytes from a single read call; a short read throws EOFException even if more
		 * data would follow.
		 */
		int readShortLE(InputStream in) throws IOException {
			if (in.read(this.mBuf, 0, 2) != 2)
				throw new EOFException("in ZipEntry.readShortLE(InputStream)");
			int b1 = this.mBuf[0] & 0xff;
			int b2 = this.mBuf[1] & 0xff;
			return b2 << 8 | b1;
		}

		long readIntLE(InputStream in) throws IOException {
			if (in.read(this.mBuf, 0, 4) != 4)
				throw new EOFException("in ZipEntry.readIntLE(InputStream)");
			return ZipEntryImpl.toInt(this.mBuf, 0);
		}
	}
}
