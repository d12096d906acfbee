/*
 * Connection whose only proxy is the KK.SystemRouter object, resolved by name once the base class
 * has a session.
 */
package com.lorretec.easymi.engine.modal.communicator;

import KK.SystemRouterPrx;
import KK.SystemRouterPrxHelper;

import com.lorretec.common.log.Log;

public class IndexConnection extends ICEConnection{
    public static final String PROXY_OBJ_NAME_ROUTER = "KK.SystemRouter.ID";

    public IndexConnection(String name) {
        super(name);
    }

    @Override
    protected void getProxyObjs() {
        Log.info(TAG,"get router proxy obj...");
        // checkedCast contacts the server; an exception here makes doConnect clean up and return
        // false.
        SystemRouterPrx prxRouter = SystemRouterPrxHelper.checkedCast(communicator.stringToProxy(PROXY_OBJ_NAME_ROUTER));

        proxyObjMap.put(PROXY_OBJ_NAME_ROUTER,prxRouter);
    }
}
