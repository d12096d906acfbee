/*
 * Turns accelerometer readings into a device rotation angle and posts it, with every reading sent
 * even when the angle is unknown. The sign-flipped x and y components give the angle through
 * atan2, shifted so upright portrait reads 0, and the result is normalized into 0..359.
 */
package com.lorretec.easymi.was.plugin.image;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

/**
 * 加速计监听：把设备当前的旋转角度(0-359，未知时为-1)以消息888(arg1为角度)发给ChangeOrientationHandler
 */
public class OrientationSensorListener implements SensorEventListener {

	private static final int DATA_X = 0;
	private static final int DATA_Y = 1;
	private static final int DATA_Z = 2;

	public static final int ORIENTATION_UNKNOWN = -1;

	/** 角度变化消息 */
	public static final int MSG_ORIENTATION_CHANGED = 888;

	private Handler rotateHandler;

	public OrientationSensorListener(Handler handler) {
		rotateHandler = handler;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float[] values = event.values;
		int orientation = ORIENTATION_UNKNOWN;
		float x = -values[DATA_X];
		float y = -values[DATA_Y];
		float z = -values[DATA_Z];
		float magnitude = x * x + y * y;
		// 设备接近水平放置时不计算角度
		if (magnitude * 4 >= z * z) {
			float oneEightyOverPi = 57.29577957855f;
			float angle = (float) Math.atan2(-y, x) * oneEightyOverPi;
			// Example: upright portrait gives values of about (0, 9.8, 0), so x=0 and y=-9.8.
			// atan2(9.8, 0) is 90 degrees, and 90-90 gives 0. Values of (9.8, 0, 0) give 90-180 =
			// -90, which normalizes to 270.
			orientation = 90 - Math.round(angle);
			while (orientation >= 360) {
				orientation -= 360;
			}
			while (orientation < 0) {
				orientation += 360;
			}
		}
		if (rotateHandler != null) {
			// arg1 carries the angle and arg2 is always 0.
			rotateHandler.obtainMessage(MSG_ORIENTATION_CHANGED, orientation, 0).sendToTarget();
		}
	}
}
