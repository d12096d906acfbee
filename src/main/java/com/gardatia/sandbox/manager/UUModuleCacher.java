/*
 * Maps the module-name keys from UUEnv to singletons that are built on first use. getModule looks
 * up a fetcher, and that fetcher creates its instance once by loading a class by name and calling
 * its one-argument Context constructor with UUEnv's stored context. The map is filled only in the
 * static initializer and is not changed afterwards. The context is read when a module is created,
 * so UUEnv.sc must run before a module's first fetch; otherwise the module is built with whatever
 * context UUEnv holds at that moment, which may be null.
 */
package com.gardatia.sandbox.manager;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.HashMap;

public final class UUModuleCacher {

    /**
     * Keyed by the UUEnv MODULE_* names, with one fetcher per key and nine keys in all.
     */
    private static final HashMap<String, ModuleFetcher<?>> sModules;

    static {
        sModules = new HashMap<>();

        sModules.put(UUEnv.MODULE_SANDBOX, new ModuleFetcher<Object>() {
            @Override
            public Object createModule() {
                return create("com.gardatia.wrapper.sdk.sandbox.UUSandbox");
            }
        });
        sModules.put(UUEnv.MODULE_VPN, new ModuleFetcher<Object>() {
            @Override
            public Object createModule() {
                return create("com.gardatia.wrapper.sdk.vpn.UUModuleVpn");
            }
        });
        sModules.put(UUEnv.MODULE_UPN, new ModuleFetcher<Object>() {
            @Override
            public Object createModule() {
                return create("com.gardatia.wrapper.sdk.upn.UUModuleUpn");
            }
        });
        sModules.put(UUEnv.MODULE_GUARD, new ModuleFetcher<Object>() {
            @Override
            public Object createModule() {
                return create("com.gardatia.sandbox.guard.GuarderManager");
            }
        });

        sModules.put(UUEnv.MODULE_VPNSVR, new ModuleFetcher<Object>() {
            @Override
            public Object createModule() {
                return create("com.gardatia.sandbox.vpnsvr.UUVpnSvr");
            }
        });
        sModules.put(UUEnv.MODULE_DEVICEOWNER, new ModuleFetcher<Object>() {
            @Override
            public Object createModule() {
                return create("com.gardatia.uudeviceowner.UUdeviceOwnerManager");
            }
        });
        sModules.put(UUEnv.MODULE_UPNSVR, new ModuleFetcher<Object>() {
            @Override
            public Object createModule() {
                return create("com.gardatia.sandbox.upnsvr.UUUpnSvr");
            }
        });
        sModules.put(UUEnv.MODULE_NETSVR, new ModuleFetcher<Object>() {
            @Override
            public Object createModule() {
                return create("com.gardatia.sandbox.netsvr.UUNetSvr");
            }
        });

        sModules.put(UUEnv.MODULE_VPNSDK, new ModuleFetcher<Object>() {
            @Override
            public Object createModule() {
                return create("com.gardatia.sandbox.vpnsdk.UUModuleVpn");
            }
        });
    }

    private UUModuleCacher() {
    }

    /**
     * Returns null when the class is absent, has no Context constructor, or its constructor
     * throws; the stack trace is printed instead of being propagated.
     */
    static Object create(String className) {
        try {
            Class<?> module = Class.forName(className);
            Constructor<?> constructor = module.getDeclaredConstructor(Context.class);
            return constructor.newInstance(UUEnv.gc());
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    /**
     * Unknown names and failed creation both give null.
     */
    public static Object getModule(String name) {
        ModuleFetcher<?> tmp = sModules.get(name);
        if (tmp != null) {
            return tmp.getModule();
        }
        return null;
    }

    static abstract class ModuleFetcher<T> {

        private T mCachedInstance;

        public final T getModule() {
            synchronized (this) {
                // A null result is not cached, so a failed creation is tried again on the next
                // call; locking on the fetcher stops two threads from both creating the instance.
                if (mCachedInstance == null) {
                    mCachedInstance = createModule();
                }
                return mCachedInstance;
            }
        }

        public abstract T createModule();
    }
}
