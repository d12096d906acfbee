/*
 * Contract for card-scan strategies that OCRPlugin delegates to; each implementation sends its own
 * reply through the given plugin.
 */
package com.lorretec.easymi.was.plugin.ocr;

import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.util.Map;

public interface OCRScanWorker {

    void doScan(Plugin plugin, String appID, String action, Map<String, String> args, String callbackID, WasWebview webview);
}
