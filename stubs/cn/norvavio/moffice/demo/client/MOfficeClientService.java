// Stand-in for cn.norvavio.moffice.demo.client.MOfficeClientService (demo code of the renamed
// mobile-office client SDK, not served). The office app binds to this service to reach the host's
// OfficeEventListenerImpl, and hands over its own OfficeService once bound. No office app is
// installed here, so getOfficeService() stays null until one does.
package cn.norvavio.moffice.demo.client;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.norvavio.moffice.client.OfficeService;

public class MOfficeClientService extends Service {

	private OfficeEventListenerImpl mEventListener;
	private volatile OfficeService mOfficeService;

	@Override
	public void onCreate() {
		super.onCreate();
		mEventListener = new OfficeEventListenerImpl(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mEventListener;
	}

	public OfficeService getOfficeService() {
		return mOfficeService;
	}

	public void setOfficeService(OfficeService service) {
		mOfficeService = service;
	}
}
