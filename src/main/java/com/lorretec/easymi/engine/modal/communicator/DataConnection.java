/*
 * Holds only the proxy identity of the resource-transfer service.
 */
package com.lorretec.easymi.engine.modal.communicator;

public class DataConnection {

    /**ResourceTransferPrx KK.ResourceTransfer.ID*/
    public static final String PROXY_OBJ_NAME_TRANSFER = "KK.ResourceTransfer.ID";

}
