/*
 * Keeps named values that callers read back through typed getters, each falling back to a
 * caller-supplied default when the key has no entry. Every getter goes through getValue. putValue
 * is the only writer, and it hands the key, the previous value and the new value to the listener
 * before storing.
 */
package com.elnovex.widget;

import java.util.Hashtable;

/**
 * A key/value store of typed attributes. An optional listener is told
 * about every change before the new value is stored.
 */
public final class Attributes
{
	/**
	 * Hashtable stores neither null keys nor null values, so a null from get always means the key
	 * has no entry.
	 */
	private Hashtable<String, Object> mData = new Hashtable<String, Object>();
	
	/**
	 * There is at most one listener; setting a new one replaces the old, and null stops change
	 * reports.
	 */
	private AttributesChangeListener mAttributesChangeListener;
	
	public interface AttributesChangeListener
	{
		public void onChange(String key, Object oldValue, Object newValue);
	}
	
	public static final String KEY_STROKE_WIDTH = "KEY_STROKE_WIDTH";
	public static final String KEY_STROKE_COLOR = "KEY_STROKE_COLOR";
	
	public static final String KEY_TEXTBLOCK_SCROLL = "KEY_TEXTBLOCK_SCROLL";
	
	public byte getByte(String key, byte defaultValue)
	{
		Object obj = getValue(key, null);
		
		if (obj == null)
		{
			return defaultValue;
		}
		
		// The cast unboxes only a stored Byte; a value stored as another wrapper, e.g. Integer 5,
		// throws ClassCastException instead of being converted.
		return (Byte)obj;
	}
	
	public byte[] getByteArray(String key, byte[] defaultValue)
	{
		Object obj = getValue(key, null);
		
		if (obj == null)
		{
			return defaultValue;
		}
		
		// The stored array itself is returned, so changing its elements changes the stored value
		// without the listener being told.
		return (byte[])obj;
	}
	
	public double getDouble(String key, double defaultValue)
	{
		Object obj = getValue(key, null);
		
		if (obj == null)
		{
			return defaultValue;
		}
		
		return (Double)obj;
	}
	
	public double[] getDoubleArray(String key, double[] defaultValue)
	{
		Object obj = getValue(key, null);
		
		if (obj == null)
		{
			return defaultValue;
		}
		
		return (double[])obj;
	}
	
	public float getFloat(String key, float defaultValue)
	{
		Object obj = getValue(key, null);
		
		if (obj == null)
		{
			return defaultValue;
		}

		return (Float) obj;
	}
	
	public float[] getFloatArray(String key, float[] defaultValue)
	{
		Object obj = getValue(key, null);
		
		if (obj == null)
		{
			return defaultValue;
		}
		
		return (float[])obj;
	}
	
	public int getInt(String key, int defaultValue)
	{
		Object obj = getValue(key, null);
		
		if (obj == null)
		{
			return defaultValue;
		}

		return (Integer)obj;
	}

	public int[] getIntArray(String key, int[] defaultValue)
	{
		Object obj = getValue(key, null);
		
		if (obj == null)
		{
			return defaultValue;
		}
		
		return (int[])obj;
	}
	
	public long getLong(String key, long defaultValue)
	{
		Object obj = getValue(key, null);
		
		if (obj == null)
		{
			return defaultValue;
		}

		// There is no widening here either: a stored Integer 7 makes getLong throw
		// ClassCastException.
		return (Long)obj;
	}
	
	public long[] getLongArray(String key, long[] defaultValue)
	{
		Object obj = getValue(key, null);
		
		if (obj == null)
		{
			return defaultValue;
		}

		return (long[])obj;
	}
	
	public short getShort(String key, short defaultValue)
	{
		Object obj = getValue(key, null);
		
		if (obj == null)
		{
			return defaultValue;
		}

		return (Short)obj;
	}
	
	public short[] getShortArray(String key, short[] defaultValue)
	{
		Object obj = getValue(key, null);
		
		if (obj == null)
		{
			return defaultValue;
		}

		return (short[])obj;
	}
	
	public String getString(String key, String defaultValue)
	{
		Object obj = getValue(key, null);
		
		if (obj == null)
		{
			return defaultValue;
		}

		return (String)obj;
	}
	
	/**
	 * A null key throws NullPointerException from Hashtable.get.
	 */
	public Object getValue(String key, Object defaultValue)
	{
		Object obj = mData.get(key);
		if(obj == null)
		{
			return defaultValue;
		}
		
		return obj;
	}
	
	public void putValue(String key, Object value)
	{
		// oldValue is null when the key had no entry, which lets the listener tell a first
		// insertion from a replacement; it is called even when the new value equals the old.
		Object oldValue = mData.get(key);
		if(mAttributesChangeListener != null)
		{
			mAttributesChangeListener.onChange(key, oldValue, value);
		}
		
		// The value must be non-null, since Hashtable.put rejects null; that check happens only
		// after the listener has already been called.
		mData.put(key, value);
	}
	
	public void setAttributesChangeListener(AttributesChangeListener onChangeListener)
	{
		this.mAttributesChangeListener = onChangeListener;
	}
}
