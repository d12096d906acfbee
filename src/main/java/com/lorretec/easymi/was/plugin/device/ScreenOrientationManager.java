/*
 * Lets an Activity be held in portrait or landscape, or follow the accelerometer. init must run
 * first: it keeps the activity, fetches the sensor service and builds a listener that turns each
 * accelerometer reading into a tilt angle and requests a matching screen orientation.
 * setOrientation switches mode by unregistering the listener and then either requesting a fixed
 * orientation or registering the listener for AUTO. pause and resume add or remove the listener
 * only in AUTO mode. They share sensorActive with setOrientation so the listener is not registered
 * twice. release unregisters and drops the references.
 */
package com.lorretec.easymi.was.plugin.device;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** 设置屏幕方向 */
public class ScreenOrientationManager {

	public static enum TYPE
	{
		PORTRAIT,//纵向
		
		LANDSCAPE,//横向
		
		AUTO; //自动
	}
	
	/**
	 * Starts as PORTRAIT, so calling setOrientation(PORTRAIT) right after init returns early
	 * without requesting any orientation.
	 */
	private TYPE type = TYPE.PORTRAIT;
	
	private SensorManager sensorManager;
	
	private Sensor sensor;
	private SensorEventListener listener;
	private Activity context;
	/**
	 * True while the listener is registered; pause, resume and setOrientation check or reset it to
	 * avoid a second register or a needless unregister.
	 */
	private boolean sensorActive;
	
	public void init(Activity context) {
		
		this.context= context;
		
		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		listener = new SensorEventListener() {
			
			private int _DATA_X = 0;
			 
		    private int _DATA_Y = 1;
		 
		    private int _DATA_Z = 2;
		 
	 
		    @Override
		    public void onSensorChanged(SensorEvent event) {
		        float[] values = event.values;
		        float x = -values[_DATA_X];
		        float y = -values[_DATA_Y];
		        float z = -values[_DATA_Z];
		        // Orientation -1 falls in no branch below, so a flat device keeps its current
		        // orientation.
		        int orientation = -1;
		        // The angle is used only when x²+y² ≥ z²/4, that is, when the device is tilted
		        // about 26.6 degrees or more from lying flat.
		        float magnitude = x * x + y * y;
		        // Don't trust the angle if the magnitude is small compared to the z value
		        if (magnitude * 4 >= z * z) {
		            // This is 180/π, turning the radian result of atan2 into degrees.
		            float oneEightyOverPi = 57.29577957855f;
		            float angle = (float)Math.atan2(-y, x) * oneEightyOverPi;
		            // Example: a raw reading of x=9.8, y=0 gives x=-9.8, y=0, so atan2(0, -9.8) is
		            // 180°, orientation is -90 and normalizes to 270, which requests LANDSCAPE.
		            orientation = 90 - (int)Math.round(angle);
		            // normalize to 0 - 360 range
		            while (orientation >= 360) {
		                orientation -= 360;
		            }
		            while (orientation < 0) {
		                orientation += 360;
		            }
		        } 
		        
		      //根据orientation角度判断如何进行屏幕之间的旋转
		        if (orientation > 45 && orientation < 135) {
		        	context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE); //反向横屏
		        } else if (orientation > 225 && orientation < 315) {
		        	context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); //正横屏
		        } else if ((orientation > 315 && orientation < 360)
		                || (orientation > 0 && orientation < 45)) {
		        	context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //正竖屏
				} 
		    }

	 
		    @Override
		    public void onAccuracyChanged(Sensor sensor, int accuracy) {
		    }
		};
	
	}
	
	/**
	 * Any exception from unregistering is swallowed; afterwards the manager, sensor and listener
	 * are null until init runs again.
	 */
	public void release() {
		try {
			sensorManager.unregisterListener(listener);
			sensorManager = null;
			sensor = null;
			listener = null;
		} catch (Exception e) {
		
		}
	}
	
	public void pause() {

		// Only AUTO mode ever registers the listener, so fixed modes have nothing to stop.
		if (type == TYPE.AUTO) {
			if (sensorActive) {
				sensorActive = false;
				sensorManager.unregisterListener(listener);
			}
		}
	
		
	}
	
	public void resume()  {
		
		if (type == TYPE.AUTO) {
			if (!sensorActive) {
				sensorActive =true;
				sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
			}
		}
	}
	
	/**
	 * A call with the current type does nothing. Otherwise the listener is always unregistered
	 * first, so leaving AUTO stops sensor updates. Entering AUTO registers at the UI delay rate
	 * and requests no orientation until the first reading arrives.
	 */
	public void setOrientation(TYPE t) throws Exception {
		if (type == t) {
			return;
		}
		this.type = t;
	
		sensorActive = false;
		sensorManager.unregisterListener(listener);
		
		if (t == TYPE.PORTRAIT) {
			context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else if (t == TYPE.LANDSCAPE) {
			context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			sensorActive =true;
			sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
		}
	}
}
