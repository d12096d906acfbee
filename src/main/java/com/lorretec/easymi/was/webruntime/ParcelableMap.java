/*
 * Makes a String-to-String map Parcelable. writeToParcel writes an entry count followed by
 * alternating key and value strings. CREATOR builds an empty instance and readFromParcel reads the
 * same count and pairs back into a new HashMap.
 */
package com.lorretec.easymi.was.webruntime;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ParcelableMap implements Parcelable {
	public static final Creator<ParcelableMap> CREATOR = new Creator<ParcelableMap>() {
		public ParcelableMap createFromParcel(Parcel in) {
			ParcelableMap p = new ParcelableMap();
			p.readFromParcel(in);
			return p;
		}

		@Override
		public ParcelableMap[] newArray(int size) {
			return new ParcelableMap[size];
		}
	};
	private Map<String, String> args;

	public ParcelableMap() {
		args = new HashMap<String, String>();
	}

	/**
	 * Keeps the given map itself, so put and getArgs work on the caller's map. With null, put does
	 * nothing and the map is written as size 0.
	 */
	public ParcelableMap(Map<String, String> args) {
		this.args = args;
	}

	public Map<String, String> getArgs() {
		return args;
	}

	public void put(String paramName, String paramValue) {
		if (args == null)
			return;
		args.put(paramName, paramValue);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		int size = 0;
		if (args == null) {
			size = 0;
		} else {
			size = args.keySet().size();
		}

		dest.writeInt(size);

		// A null or empty map writes only the zero count, and it reads back as an empty map, not
		// null.
		if (size == 0)
			return;

		Set<String> keys = args.keySet();
		for (String key : keys) {
			String value = args.get(key);
			dest.writeString(key);
			dest.writeString(value);
		}
	}

	public void readFromParcel(Parcel in) {
		HashMap<String, String> hashmap = new HashMap<String, String>();
		int size = in.readInt();
		for (int i = 0; i < size; i++) {
			String key = in.readString();
			String value = in.readString();
			hashmap.put(key, value);
		}

		// Any entries held before the read are discarded.
		this.args = hashmap;
	}

}
