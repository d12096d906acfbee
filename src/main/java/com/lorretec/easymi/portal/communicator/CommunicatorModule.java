/*
 * Lazily created singleton that gives the portal layer the engine's command-connection state by
 * forwarding each call to the communicator manager reached through DEngineInterface.
 */
package com.lorretec.easymi.portal.communicator;

import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;

public class CommunicatorModule {
    
    private static CommunicatorModule instance ;
    
    private CommunicatorModule(){};
    
    public static CommunicatorModule getInstance(){
        if(instance == null)
            instance = new CommunicatorModule() ;
        return instance ;
    }
    
    /**
     * 检查通信组件连接状态
     * @return
     */
    public CommunicatorManagerInterface.ConnState getCmdConnectState(){
        // Looks up the manager through DEngineInterface on every call instead of holding it in a
        // field.
        return DEngineInterface.getInstance().getCommunicatorManager().getCmdConnectState() ;
    }

}
