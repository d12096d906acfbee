/*
 * Holds a mutable latitude and longitude pair. Nothing in the object records which coordinate
 * system the values belong to.
 */
package com.lorretec.easymi.was.plugin.location;

/**
 * 经纬度坐标(由PositionUtil在WGS84/GCJ02/BD09坐标系之间换算)
 */
public class Gps {

	/** 纬度 */
	private double wgLat;
	/** 经度 */
	private double wgLon;

	public Gps(double wgLat, double wgLon) {
		this.wgLat = wgLat;
		this.wgLon = wgLon;
	}

	public double getWgLat() {
		return wgLat;
	}

	public void setWgLat(double wgLat) {
		this.wgLat = wgLat;
	}

	public double getWgLon() {
		return wgLon;
	}

	public void setWgLon(double wgLon) {
		this.wgLon = wgLon;
	}

	@Override
	public String toString() {
		// Latitude comes first, then a bare comma and the longitude. For example, new Gps(39.9,
		// 116.4) prints 39.9,116.4.
		return wgLat + "," + wgLon;
	}
}
