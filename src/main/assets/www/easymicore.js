/*
 * easymicore.js - JS side of the web-app runtime (WAS) bridge.
 * Injected by the app into every web-app page before 'kkJsBridgeReady' is dispatched.
 *
 * Page -> native: Was.exec(plugin, method, params, success, fail[, abilityCode])
 *   calls window.__js2java_proxy.execPlugin(plugin, method, paramStr, callbackID, abilityCode),
 *   where paramStr is "\u0001key\u0002value" repeated (objects are sent as JSON text).
 * Native -> page: Was.callback(callbackID, result, keepCallback),
 *   Was.callbackError(callbackID, code, msg[, desc]), Was.fireEvent(name, eventID, data).
 * The native side sets Was.ready, Was.SSOTokenReady and Was.readyArgs after injection.
 */
(function (window) {
    if (typeof window.Was !== 'undefined') {
        return;
    }
    var PROXY_NAME = '__js2java_proxy';
    var SPLIT1 = '\u0001';
    var SPLIT2 = '\u0002';
    var callbackSeq = 0;
    var callbacks = {};
    var listeners = {};

    function toParamString(params) {
        var s = '';
        if (!params) {
            return s;
        }
        for (var key in params) {
            if (!params.hasOwnProperty(key)) {
                continue;
            }
            var v = params[key];
            if (v === undefined || v === null) {
                continue;
            }
            if (typeof v === 'object') {
                v = JSON.stringify(v);
            }
            s += SPLIT1 + key + SPLIT2 + String(v);
        }
        return s;
    }

    var Was = {
        version: '1.0',
        ready: false,
        SSOTokenReady: false,
        readyArgs: {},

        /** Calls a native plugin method; success(result) / fail(code, msg, desc). */
        exec: function (plugin, method, params, success, fail, abilityCode) {
            var callbackID = '';
            if (typeof success === 'function' || typeof fail === 'function') {
                // no '_' in it: a call served in the main process goes there as callbackID + '_' + pageID
                callbackID = 'cb' + (++callbackSeq) + 't' + new Date().getTime();
                callbacks[callbackID] = {success: success, fail: fail};
            }
            var proxy = window[PROXY_NAME];
            if (!proxy || typeof proxy.execPlugin !== 'function') {
                if (typeof fail === 'function') {
                    fail(-1, 'native bridge not available');
                }
                delete callbacks[callbackID];
                return;
            }
            proxy.execPlugin(plugin, method, toParamString(params), callbackID, abilityCode ? String(abilityCode) : '');
        },

        /** Called by native code with a plugin result. */
        callback: function (callbackID, result, keepCallback) {
            var cb = callbacks[callbackID];
            if (!cb) {
                return;
            }
            if (!keepCallback) {
                delete callbacks[callbackID];
            }
            if (typeof cb.success === 'function') {
                try {
                    cb.success(result);
                } catch (e) {
                    if (window.console) {
                        console.error('Was.callback ' + callbackID + ' failed: ' + e);
                    }
                }
            }
        },

        /** Called by native code when a plugin call failed. */
        callbackError: function (callbackID, code, msg, desc) {
            var cb = callbacks[callbackID];
            if (!cb) {
                return;
            }
            delete callbacks[callbackID];
            if (typeof cb.fail === 'function') {
                try {
                    cb.fail(code, msg, desc);
                } catch (e) {
                    if (window.console) {
                        console.error('Was.callbackError ' + callbackID + ' failed: ' + e);
                    }
                }
            }
        },

        /** Registers a listener for a native event (onResume, onPause, onExit, onBack, ...). */
        addEventListener: function (name, fn) {
            if (typeof fn !== 'function') {
                return;
            }
            (listeners[name] = listeners[name] || []).push(fn);
        },

        removeEventListener: function (name, fn) {
            var list = listeners[name];
            if (!list) {
                return;
            }
            for (var i = list.length - 1; i >= 0; i--) {
                if (list[i] === fn) {
                    list.splice(i, 1);
                }
            }
        },

        /**
         * Called by native code. Returns false when a listener handled the event (a listener
         * returned false), so the native default handling is skipped; true otherwise.
         */
        fireEvent: function (name, eventID, data) {
            var list = listeners[name];
            var result = true;
            if (list) {
                list = list.slice(0);
                for (var i = 0; i < list.length; i++) {
                    try {
                        if (list[i](data, eventID) === false) {
                            result = false;
                        }
                    } catch (e) {
                        if (window.console) {
                            console.error('Was.fireEvent ' + name + ' failed: ' + e);
                        }
                    }
                }
            }
            var handler = name.indexOf('on') === 0 ? Was[name]
                : Was['on' + name.charAt(0).toUpperCase() + name.substring(1)];
            if (typeof handler === 'function') {
                try {
                    if (handler(data, eventID) === false) {
                        result = false;
                    }
                } catch (e2) {
                }
            }
            return result;
        },

        /** Runs fn once the bridge is ready. */
        onReady: function (fn) {
            if (Was.ready) {
                fn(Was.readyArgs);
            } else {
                document.addEventListener('kkJsBridgeReady', function () {
                    fn(Was.readyArgs);
                }, false);
            }
        },

        /** Passes a value to the next page of the same app (kept on the native side). */
        saveArgs: function (key, value) {
            var proxy = window[PROXY_NAME];
            if (proxy && typeof proxy.saveWebViewArgs === 'function') {
                proxy.saveWebViewArgs(key, typeof value === 'object' ? JSON.stringify(value) : String(value));
            }
        },

        /** Opens another web app: Was.loadApp(appID, args). */
        loadApp: function (appID, args, success, fail) {
            var p = args ? JSON.parse(JSON.stringify(args)) : {};
            p.appID = appID;
            Was.exec('app', 'callApp', p, success, fail);
        },

        loadPageApp: function (pageName, args, success, fail) {
            var p = args ? JSON.parse(JSON.stringify(args)) : {};
            p.pageName = pageName;
            Was.exec('app', 'callApp', p, success, fail);
        },

        /** Plugin shortcut: Was.plugin('phone').call('call', {number: '...'}, ok, fail). */
        plugin: function (pluginName) {
            return new Proxy0(pluginName);
        }
    };

    function Proxy0(pluginName) {
        this.pluginName = pluginName;
    }

    Proxy0.prototype.call = function (method, params, success, fail) {
        Was.exec(this.pluginName, method, params, success, fail);
    };

    window.Was = Was;
})(window);
