/*
 * Acts as a registry that holds one implementation of each of eight manager interfaces. Each
 * setter stores an implementation and the matching getter returns it; a getter returns null until
 * its setter has been called. The shared instance is made on the first getInstance call unless
 * setInstance installed one before. Callers reach every engine service through this object, so
 * registration must happen before the first lookup.
 */
package com.lorretec.easymi.engine.interfaceLayer;

import android.content.Context;

/**
 * engine的引擎接口
 *
 */
public class DEngineInterface {

    /**
     * Set lazily by getInstance or directly by setInstance. After setInstance(null), the next
     * getInstance call creates a fresh instance with all eight managers null.
     */
    private static DEngineInterface instance;
    private CommunicatorManagerInterface communicatorManager;
    private UserManagerInterface userManager;
    private DeviceManagerInterface deviceManager;
    private AppManagerInterface appManager;
    private TransferManagerInterface transferManager;
    private MessageManagerInterface messageManager;
    private ClientVersionManagerInterface clientVersionManager;
    private LocationManagerInterface locationManager;

    /**
     * The body is empty, so the Context is ignored and no managers are set up here.
     */
    public void init(Context context) {

    }

    public void setDeviceManager(DeviceManagerInterface deviceManager) {
        this.deviceManager = deviceManager;
    }


    public void setAppManager(AppManagerInterface appManager) {
        this.appManager = appManager;
    }


    public void setCommunicatorManager(
            CommunicatorManagerInterface communicatorManager) {
        this.communicatorManager = communicatorManager;
    }

    public void setMessageManager(MessageManagerInterface messageManager) {
        this.messageManager = messageManager;
    }


    public void setTransferManager(TransferManagerInterface transferManager) {
        this.transferManager = transferManager;
    }


    public void setUserManager(UserManagerInterface userManager) {
        this.userManager = userManager;
    }

    public void setClientVersionManager(
            ClientVersionManagerInterface clientVersionManager) {
        this.clientVersionManager = clientVersionManager;
    }

    public void setLocationManager(LocationManagerInterface locationManager) {
        this.locationManager = locationManager;
    }

    /**
     * Creates the instance with a plain null check, the first time it is called, and returns the
     * same object on later calls.
     */
    public static DEngineInterface getInstance() {
        if (instance == null)
            instance = new DEngineInterface();
        return instance;
    }

    public AppManagerInterface getAppManager() {
        return appManager;
    }

    public CommunicatorManagerInterface getCommunicatorManager() {
        return communicatorManager;
    }

    public MessageManagerInterface getMessageManager() {
        return messageManager;
    }

    public TransferManagerInterface getTransferManager() {
        return transferManager;
    }

    public UserManagerInterface getUserManager() {
        return userManager;
    }

    public DeviceManagerInterface getDeviceManager() {
        return deviceManager;
    }

    public ClientVersionManagerInterface getClientVersionManager() {
        return clientVersionManager;
    }

    public LocationManagerInterface getLocationManager() {
        return locationManager;
    }

    /**
     * Code that already holds the old instance keeps seeing its managers. Only later getInstance
     * calls return the replacement.
     */
    public static void setInstance(DEngineInterface instance) {
        DEngineInterface.instance = instance;
    }
}
