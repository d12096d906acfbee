// Stand-in for com.netease.nimlib.sdk.NIMClient (NetEase NIM SDK 4.x/5.x API; Central has only
// the 3.2.0 API, which does not match). The NIM cloud is not here: the client never logs in, so
// its status stays UNLOGIN and every login fails with code 415 (server unreachable).
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.concurrent.CopyOnWriteArrayList;

public class NIMClient {
    /** NIM error code: the server cannot be reached. */
    public static final int CODE_UNREACHABLE = 415;

    private static volatile StatusCode sStatus = StatusCode.UNLOGIN;
    private static Context sContext;
    private static SDKOptions sOptions;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static final CopyOnWriteArrayList<Observer<StatusCode>> sStatusObservers =
            new CopyOnWriteArrayList<Observer<StatusCode>>();

    private static final AuthService sAuthService = new AuthService() {
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            return failedFuture(CODE_UNREACHABLE);
        }

        public void logout() {
            setStatus(StatusCode.UNLOGIN);
        }
    };

    private static final AuthServiceObserver sAuthObserver = new AuthServiceObserver() {
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            if (observer == null) {
                return;
            }
            if (register) {
                sStatusObservers.addIfAbsent(observer);
            } else {
                sStatusObservers.remove(observer);
            }
        }
    };

    private NIMClient() {
    }

    /** Keeps the context and options; with info null there is no automatic login. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        sContext = context;
        sOptions = options;
    }

    public static StatusCode getStatus() {
        return sStatus;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) {
            return (T) sAuthService;
        }
        if (clazz == AuthServiceObserver.class) {
            return (T) sAuthObserver;
        }
        throw new IllegalArgumentException("no NIM service " + clazz.getName());
    }

    private static void setStatus(final StatusCode status) {
        if (sStatus == status) {
            return;
        }
        sStatus = status;
        sHandler.post(new Runnable() {
            public void run() {
                for (Observer<StatusCode> o : sStatusObservers) {
                    o.onEvent(status);
                }
            }
        });
    }

    /** A request that ends in onFailed(code) on the main thread once a callback is set. */
    static <T> AbortableFuture<T> failedFuture(final int code) {
        return new AbortableFuture<T>() {
            private volatile boolean aborted;

            public void setCallback(final RequestCallback<T> callback) {
                if (callback == null) {
                    return;
                }
                sHandler.post(new Runnable() {
                    public void run() {
                        if (!aborted) {
                            callback.onFailed(code);
                        }
                    }
                });
            }

            public boolean abort() {
                aborted = true;
                return true;
            }
        };
    }
}
