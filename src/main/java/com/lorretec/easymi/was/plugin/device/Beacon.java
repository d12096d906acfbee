/*
 * Holds a scanned beacon's identifier and its major and minor numbers as public fields, and prints
 * them for logging.
 */
package com.lorretec.easymi.was.plugin.device;

/**
 * 扫描到的iBeacon
 */
public class Beacon {
	/** UUID，形如 XXXXXXXX-XXXX-XXXX-XXXX-XXXXXXXXXXXX(大写十六进制) */
	public String uuid;
	public int major;
	public int minor;

	public Beacon(String uuid, int major, int minor) {
		this.uuid = uuid;
		this.major = major;
		this.minor = minor;
	}

	@Override
	public String toString() {
		return "Beacon[uuid=" + uuid + ",major=" + major + ",minor=" + minor + "]";
	}
}
