/*
 * Runs Bluetooth LE scans for beacon advertisements that match one UUID, as a lazily created
 * singleton. The scan callback parses matching packets into dataMap. A Timer started by
 * startScanBeacon hands the collected beacons, or null when there are none, to the listener every
 * 2000 ms and then clears the map, so each delivery covers about one period. init must run first
 * to get the adapter and register a Bluetooth state receiver that restarts or pauses the scan
 * while action is true. The uuid field stays null until setBeaconListener runs, and the scan
 * callback compares against it.
 */
package com.lorretec.easymi.was.plugin.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class IBeaconManager {

	private static IBeaconManager instance;

	private String TAG = "IBeacon";

	/**
	 * True from startScanBeacon until stopScan; the Bluetooth state receiver uses it to decide
	 * whether to resume or pause.
	 */
	boolean action = false;
	/**
	 * Start time in milliseconds, zeroed by stopScan.
	 */
	long lastActionTime = 0;
	long commitSecends = 1500;
	/**
	 * Concurrent because the scan callback writes to it while the Timer thread reads and clears
	 * it; keys have the form uuid:major:minor.
	 */
	ConcurrentHashMap<String, Beacon> dataMap = new ConcurrentHashMap<String, Beacon>();
	Timer callBackTimer;
	
	private BeaconListener beaconListener;

	BluetoothAdapter bluetoothAdapter;
	
	private String uuid;

	private IBeaconManager() {
	}

	/**
	 * Created on the first call and shared after that.
	 */
	public static IBeaconManager getInstance() {
		if (instance == null) {
			instance = new IBeaconManager();
		}
		return instance;
	}

	public void setBeaconListener(BeaconListener _beaconListener,String u) {
		this.beaconListener = _beaconListener;
		// A null UUID becomes "", which can never equal a 36-character parsed UUID, so no beacon
		// then matches.
		this.uuid = u==null?"":u;
	}

	public void init(Context ctx) {
		BluetoothManager btManager = (BluetoothManager) ctx
				.getSystemService(Context.BLUETOOTH_SERVICE);

		// Left null if init is never called; isBlueToothEnable guards against that.
		bluetoothAdapter = btManager.getAdapter();

		IntentFilter intent = new IntentFilter();  
        intent.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Each init call registers one more receiver on ctx.
        ctx.registerReceiver(new BroadcastReceiver() {

			@Override
			public void onReceive(Context paramContext, Intent intent) {
				int bStatus = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);  
	  
	            switch (bStatus) {  
	            case BluetoothAdapter.STATE_TURNING_ON:  
	                Log.d(TAG, "STATE_TURNING_ON 手机蓝牙正在开启");  
	                break;  
	            case BluetoothAdapter.STATE_ON:  
	                Log.d(TAG, "STATE_ON 手机蓝牙开启");    
	                // Restarts the scan when Bluetooth comes back on during an active session;
	                // STATE_OFF only stops the LE scan and leaves action true, so a later STATE_ON
	                // resumes it.
	                if(action){  
	                	startScanBeacon();	
	                }  
	                break;  
	            case BluetoothAdapter.STATE_TURNING_OFF:  
	                Log.d(TAG, "STATE_TURNING_OFF 手机蓝牙正在关闭");  
	                break;  
	            case BluetoothAdapter.STATE_OFF:  
	                Log.d(TAG, "STATE_OFF 手机蓝牙关闭");  
	                if(action){  
	                    Log.d(TAG, "action进行中,暂停");  
	                    bluetoothAdapter.stopLeScan(leScanCallback);   
	                }  
	                break;  
	            } 
				
			}
        	
        	
        }, intent);
	}

	public void startScanBeacon() {
		Log.d(TAG, "startScanBeacon");
		action = true;
		lastActionTime = System.currentTimeMillis();

		// Stopping first keeps a repeat call from starting the same callback twice.
		bluetoothAdapter.stopLeScan(leScanCallback);
		bluetoothAdapter.startLeScan(leScanCallback);
		// Cancels the old timer so only one delivery timer runs.
		if (callBackTimer != null) {
			callBackTimer.cancel();
			callBackTimer = null;
		}
		
		callBackTimer = new Timer();
		// With delay 0, the first delivery is immediate and usually null. It runs on the Timer
		// thread, and when no listener is set the map is not cleared.
		callBackTimer.schedule(new TimerTask() {

			@Override
			public void run() {
				if (beaconListener != null) {
					Set<Map.Entry<String, Beacon>> entryest = dataMap
							.entrySet();
					if(entryest.size() == 0){
						beaconListener.onScanBeacon(null);
					}else{
						Beacon[] beacons = new Beacon[entryest.size()];
						int idx = 0;
						for(Map.Entry<String, Beacon> entry:entryest){
							beacons[idx] = entry.getValue();
							idx++;
						}
						beaconListener.onScanBeacon(beacons);;
					}
					dataMap.clear();
				}

			}
		}, 0, 2000);
	}
	
	public void stopScan(){
		Log.d(TAG, "stopScan");
		action = false;
		lastActionTime = 0;
		bluetoothAdapter.stopLeScan(leScanCallback);
		if (callBackTimer != null) {
			callBackTimer.cancel();
			callBackTimer = null;
		}
		// Clears the filter, so a later start without setBeaconListener matches nothing.
		this.uuid = "";
	}

	private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {

		@Override
		public void onLeScan(BluetoothDevice arg0, int arg1, byte[] arg2) {
			// Needs at least 29 bytes and a fixed 4-byte pattern at offsets 5 to 8; then the UUID
			// sits at 9 to 24, major at 25 to 26 and minor at 27 to 28.
			if (arg2 != null && arg2.length >= 29
					&& arg2[5] == (byte) 76 && arg2[6] == 0 && arg2[7] == 2
					&& arg2[8] == 21) {
				byte[] uuid = new byte[16];
				System.arraycopy(arg2, 9, uuid, 0, 16);

				String uuidstr = IBeaconUtil.BytesToHexString(uuid);
				// Splits the 32 uppercase hex characters into groups of 8-4-4-4-12 joined by
				// dashes.
				uuidstr = uuidstr.substring(0, 8) + "-"
						+ uuidstr.substring(8, 12) + "-"
						+ uuidstr.substring(12, 16) + "-"
						+ uuidstr.substring(16, 20) + "-"
						+ uuidstr.substring(20, 32);

				// Big-endian unsigned, so bytes 0x01 and 0x02 give 258.
				int u_major = IBeaconUtil.buildUint16(arg2[25], arg2[26]);
				int u_minor = IBeaconUtil.buildUint16(arg2[27], arg2[28]);
				
				// The comparison ignores case, so a lowercase requested UUID also matches.
				if(IBeaconManager.this.uuid.equalsIgnoreCase(uuidstr)){
					Beacon b = new Beacon(uuidstr, u_major, u_minor);
					Log.i(TAG, "add beacon result >> " + b.toString());
					// Keyed by UUID, major and minor, so each beacon sharing the filter UUID is
					// kept; the last seen per beacon per period wins.
					dataMap.put(uuidstr + ":" + u_major + ":" + u_minor, b);
				}

			}

		}
	}; 
	
	public boolean isBlueToothEnable(){
		// Null before init runs.
		if(bluetoothAdapter == null){
			return false;
		}else{
			return bluetoothAdapter.isEnabled();
		}
	}
	
	public interface BeaconListener {
		void onScanBeacon(Beacon[] ibeacons);
	}
}
