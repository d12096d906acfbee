/*
 * Singleton that connects the device accelerometer to the web runtime's event channel.
 * turnOnSensor registers one shared listener with the system SensorManager. Each reading is
 * forwarded as event 11, carrying x, y and z, through WasAppRuntime.sendWasEvent, which broadcasts
 * it to every WasAppRuntime receiver. The SensorManager and the default sensor are looked up again
 * on every call, so no sensor state is held here apart from the listener.
 */
package com.lorretec.easymi.was.webruntime;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.lorretec.easymi.EasyMIApplication;

public class SensorCenter {
	
	private static SensorCenter instance = new SensorCenter();
	
	private SensorCenter(){
		
	}
	public static SensorCenter getInstance(){
		return instance;
	}
	
	
	/**
	 * A single listener instance is used for every registration, so the unregister calls below
	 * match it.
	 */
	private SensorEventListener sensorEventListener = new SensorEventListener() {
		
		@Override
		public void onSensorChanged(SensorEvent event) {
			float[] values = event.values;
			// For the accelerometer these are acceleration along the device's x, y and z axes.
			// They are boxed to Float when placed in the Object array.
			float x = values[0];
			float y = values[1];
			float z = values[2];
			
			// 11: 加速计事件ID
			WasAppRuntime.sendWasEvent(11, new Object[]{x,y,z});
		}
		
		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {}
	};
	
	public void turnOnSensor(SensorType sensorType){
		SensorManager sensorManager = (SensorManager) EasyMIApplication.getInstance().getApplicationContext().
				getSystemService(Context.SENSOR_SERVICE);
		//加速计
		if(sensorType == SensorType.accelerometer){
			Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			// SENSOR_DELAY_UI asks for a rate suited to UI updates, and events arrive on this
			// listener as readings change.
			sensorManager.registerListener(sensorEventListener, 
					sensor, SensorManager.SENSOR_DELAY_UI);
		}
	}
	
	public void turnOffSensor(SensorType sensorType){
		SensorManager sensorManager = (SensorManager) EasyMIApplication.getInstance().getApplicationContext().
				getSystemService(Context.SENSOR_SERVICE);
		//加速计
		if(sensorType == SensorType.accelerometer){
			Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			sensorManager.unregisterListener(sensorEventListener,sensor);
		}
	}
	
	public void turnOffAllSensor(){
		SensorManager sensorManager = (SensorManager) EasyMIApplication.getInstance().getApplicationContext().
				getSystemService(Context.SENSOR_SERVICE);
		// Unregistering without a sensor removes the listener from all sensors it was registered
		// for.
		sensorManager.unregisterListener(sensorEventListener);
	}
	
	public enum SensorType{
		accelerometer,
	}
}
