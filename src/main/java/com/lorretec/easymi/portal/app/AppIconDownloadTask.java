/*
 * Holds one pending icon download: app id and server logo version.
 */
package com.lorretec.easymi.portal.app;

public class AppIconDownloadTask {
	public int appID;
	public long logoServerVersion;
}
