/*
 * Opens a Glacier2-routed Ice client session for a named channel, using timeouts read once from
 * the "Engine" config module when the object is built. connect() marks the work state TRYING and
 * calls doConnect. doConnect builds the communicator properties, and for SSL endpoints installs a
 * CA-based SSL context and certificate verifier. It then gets the router, creates a session, has
 * the subclass fill proxyObjMap through getProxyObjs, and calls the afterCreate hook. close() sets
 * STOP, which doConnect checks between its slow steps so it can tear down through cleanup and
 * return false.
 */
package com.lorretec.easymi.engine.modal.communicator;

import Glacier2.CannotCreateSessionException;
import Glacier2.RouterPrx;
import Glacier2.RouterPrxHelper;
import Glacier2.SessionPrx;

import Ice.Communicator;
import Ice.InitializationData;
import Ice.ObjectPrx;
import Ice.PluginManager;
import Ice.Util;

import IceSSL.NativeConnectionInfo;
import IceSSL.Plugin;

import android.os.Build;

import com.lorretec.common.config.Config;
import com.lorretec.common.config.ConfigModule;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.modal.device.DeviceManager;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Subclasses must supply getProxyObjs and may override afterCreate and afterClose. state and
 * workState are volatile, so a write made on one thread is visible to doConnect running on
 * another.
 */
abstract class ICEConnection{
    protected final String TAG = "ICE";
    /**
     * TRYING while connect runs, CONNECT after success, STOP while close tears down, IDLE before
     * the first connect and after a failed connect or a finished close.
     */
    public enum WorkState{
        IDLE,
        TRYING,
        STOP,
        CONNECT
    }

    /**
     * CONNECTING while doConnect runs, CONNECTED only after the proxies are fetched, DISCONNECTED
     * at construction and after every cleanup.
     */
    public enum ConnectionState{
        CONNECTED,
        CONNECTING,
        DISCONNECTED
    }

    protected String name ;
    public volatile ConnectionState state ;

    protected volatile WorkState workState;

    public Communicator communicator ;
    public SessionPrx sessionPrx ;
    public RouterPrx routerPrx ;

    /**
     * Filled by the subclass in getProxyObjs and emptied by cleanup; it is a plain HashMap with no
     * locking.
     */
    public Map<String,ObjectPrx> proxyObjMap ;

    /**
     * Kept as strings because they go straight into the Ice.Override properties; the defaults are
     * 50000, 12000 and 2000 milliseconds.
     */
    protected String timeout ;
    protected String connectTimeout ;
    protected String closeTimeout ;
    protected String endpointSelection ;

    public ICEConnection(String name){
        ConfigModule configModule = Config.getInstance().getMoudle("Engine") ;

        timeout = configModule.getStringItem("server.timeout","50000") ;
        connectTimeout = configModule.getStringItem("server.connectTimeout","12000") ;
        closeTimeout = configModule.getStringItem("server.closeTimeout","2000") ;
        endpointSelection = configModule.getStringItem("server.endpointSelection","Ordered") ;

        this.name = name ;
        this.state = ConnectionState.DISCONNECTED ;

        this.workState = WorkState.IDLE ;

        proxyObjMap = new HashMap<String,ObjectPrx>() ;

    }

    public void tryConnect(int userID,String endpoint,Map<String,String> ctx ){
        throw new RuntimeException("unimplement function!!!") ;
    }

    /**
     * On failure workState becomes IDLE, even when close() had set STOP during doConnect.
     */
    public boolean connect(int userID,String endpoint,Map<String,String> ctx ){
       workState = WorkState.TRYING ;
       boolean result = doConnect(userID,endpoint,ctx);
        if(result) {
            workState = WorkState.CONNECT ;
        }else{
            workState = WorkState.IDLE ;
        }

        return result ;
    }

    /**
     * 子类实现其他通道特有的连接逻辑
     */
    protected void afterCreate(){

    }

    /**
     * endpoint must not be null, because indexOf is called on it. ctx must be mutable, because the
     * session-error branch writes new version values into it.
     */
    protected boolean doConnect(int userID,String endpoint,Map<String,String> ctx ){
        Log.debug(TAG,name+" trying connect to endpoint:"+endpoint) ;
        state = ConnectionState.CONNECTING ;

        boolean useSSL = false ;
        // SSL is chosen by substring, so "Glacier2/router:ssl -h host -p 4064" selects it and "tcp
        // -h host -p 4063" does not.
        if(endpoint.indexOf("ssl ")!=-1){
            useSSL = true ;
        }else{
            useSSL = false ;
        }

        // These are process-wide system properties, so they affect every socket in the JVM, not
        // just this connection.
        System.setProperty("java.net.preferIPv4Stack" , "true") ;
        System.setProperty("java.net.preferIPv6Addresses" , "false") ;

        InitializationData initData = new InitializationData();

        initData.properties = Util.createProperties();
        // Client ACM set to 0 keeps Ice from closing idle connections, and RetryIntervals -1 turns
        // off retries, so a failed call surfaces at once.
        initData.properties.setProperty("Ice.ACM.Client", "0");
        initData.properties.setProperty("Ice.RetryIntervals", "-1");
        // getDefaultRouter later returns a proxy built from this same endpoint string.
        initData.properties.setProperty("Ice.Default.Router", endpoint);

        initData.properties.setProperty("Ice.Override.Timeout",timeout );
        initData.properties.setProperty("Ice.Override.ConnectTimeout",connectTimeout );
        initData.properties.setProperty("Ice.Override.CloseTimeout",closeTimeout );

        initData.properties.setProperty("Ice.Default.EndpointSelection", endpointSelection);
        Log.error(TAG, "Ice.MessageSizeMax:" + 10240 *1024);
        // 10240 * 1024 gives 10485760.
        initData.properties.setProperty("Ice.MessageSizeMax",String.valueOf(10240 *1024)) ;

        if(useSSL){
            // On Android versions below API 21 the protocol list is limited to tls1_0.
            if (Build.VERSION.SDK_INT < 21) {
                initData.properties.setProperty("IceSSL.Protocols", "tls1_0");
            }

            // Plugin setup is deferred so the SSL context and verifier can be set on the IceSSL
            // plugin before pm.initializePlugins() runs.
            initData.properties.setProperty("Ice.InitPlugins", "0");
            initData.properties.setProperty("Ice.Plugin.IceSSL", "IceSSL.PluginFactory");
            initData.properties.setProperty("IceSSL.VerifyPeer", "1");
            initData.properties.setProperty("IceSSL.CheckCertName", "1");
        }

        // This first stop check comes before the communicator exists, so cleanup here only clears
        // the map and resets state.
        if(workState == WorkState.STOP){
            cleanup();
            return false ;
        }

        // From here on, every failure path calls cleanup so that this communicator is destroyed.
        communicator = Util.initialize(initData);

        if(useSSL) {
            if (workState == WorkState.STOP) {
                cleanup();
                return false;
            }

            InputStream in = null;
            try {
                // 注册CertificateVerifier，用于证书认证
                PluginManager pm = communicator.getPluginManager();
                Plugin plugin = (Plugin) pm.getPlugin("IceSSL");

                in = CommunicatorManager.getInstance().getCAFileStream() ;

                CertificateFactory certificatefactory = CertificateFactory.getInstance("X.509");
                // Only the first certificate in the CA stream is read; the stream is closed in the
                // finally block whether or not this succeeds.
                X509Certificate cert = (X509Certificate) certificatefactory.generateCertificate(in);

                // 只信任该CA签发的证书，并校验有效期及证书链约束
                KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // load(null, null) creates an empty keystore, so the CA added next is its only
                // trust anchor.
                trustStore.load(null, null);
                trustStore.setCertificateEntry("easymica", cert);
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(trustStore);
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, tmf.getTrustManagers(), null);
                plugin.setContext(sslContext);

                // This verifier runs in addition to the TrustManager check and is given the same
                // CA certificate.
                plugin.setCertificateVerifier(new CertificateVerifier(cert) );

                pm.initializePlugins();
            } catch (Exception e) {
                Log.error(TAG, "prepare SSL Context failed!", e);
                cleanup();
                return false ;
            }finally {
                FileUtil.closeInputStream(in);
            }
        }

        if(workState == WorkState.STOP){
            cleanup();
            return false ;
        }

        Log.debug(TAG, "trying get routerPrx...");
        // uncheckedCast makes no remote call, so the first real contact with the router is the
        // session creation below.
        routerPrx = RouterPrxHelper.uncheckedCast(communicator.getDefaultRouter());
        Log.debug(TAG, "routerPrx=" + routerPrx);

        try {
            if(workState == WorkState.STOP){
                cleanup();
                return false ;
            }

            // With SSL the session is built from the secure connection plus ctx; without it, the
            // userID as text is the user name and the password is empty.
            if(useSSL){
                Log.debug(TAG, "trying get sessionPrx...");
                sessionPrx = routerPrx.createSessionFromSecureConnection(ctx) ;
                Log.debug(TAG, "sessionPrx=" + sessionPrx);
            }else{
                Log.debug(TAG, "trying get sessionPrx...");
                sessionPrx = routerPrx.createSession(String.valueOf(userID),"",ctx) ;
                Log.debug(TAG, "sessionPrx=" + sessionPrx);
            }
        } catch (Exception e) {
            Log.error(TAG, "Create ICEConnection failed.",e);
            Log.error(TAG, e.getClass().getName());
            cleanup();
            // 查看错误是否因为订制信息过期造成的
            if(e instanceof CannotCreateSessionException){
                CannotCreateSessionException ex = (CannotCreateSessionException) e;
                int errorCode = 0;
                try{
                    errorCode = Integer.parseInt(ex.reason.trim());
                    Log.error(TAG, "Create ICEConnection errorCode:" + errorCode);
                }catch(Exception ee){
                    Log.error(TAG, "", ee);
                }

                if(errorCode == 110){  //配置需要更新
                    CommunicatorManager.getInstance().reloadCorpDataFromServer(CommunicatorManager.CorpDataType.CorpConfig);
                    ctx.put("CorpConfigVersion",String.valueOf(DeviceManager.getInstance().getCorpConfigLastUpdate())); //重新设置版本号
                } else if(errorCode == 109){  //url表需要更新
                    CommunicatorManager.getInstance().reloadCorpDataFromServer(CommunicatorManager.CorpDataType.CorpUrl);
                    ctx.put("CorpUrlVersion",String.valueOf(DeviceManager.getInstance().getCorpUrlLastUpdate())); //重新设置版本号
                    ctx.put("endpoint",DeviceManager.getInstance().getServerEndPoint()) ;
                } else if(errorCode == 115){  //corpInfo需要更新
                    CommunicatorManager.getInstance().reloadCorpDataFromServer(CommunicatorManager.CorpDataType.CorpInfo);
                    ctx.put("CorpInfoVersion", String.valueOf(DeviceManager.getInstance().getCorpInfoLastUpdate())); //重新设置版本号
                } else if(errorCode == 201){ // 证书认证不过
                    DeviceManager.getInstance().deviceDataClear(DeviceManager.DeviceResetReason.DeviceCertError);
                }

            }
            return false ;
        }
        if(workState == WorkState.STOP){
            cleanup();
            return false ;
        }

        try {
            // Runs after the session exists, so the subclass can use sessionPrx and routerPrx; any
            // exception it throws tears the whole connection down.
            getProxyObjs();
        }catch(Exception e){
            Log.error(TAG, "getProxyObjs failed.",e);

            cleanup();
            return false ;
        }
        // Set before afterCreate, so the hook already sees CONNECTED.
        state = ConnectionState.CONNECTED ;

        afterCreate();

        return true;
    }

    /**
     * Safe to call when communicator is null. destroy errors, even non-Exception Throwables, are
     * caught, so the fields and state are still reset afterwards.
     */
    protected void cleanup() {
        // 清理连接
        Log.error(TAG,name+".cleanup()================================");
        proxyObjMap.clear();

        if (communicator != null) {
            Log.error(TAG,name+",communicator.destroy() begin!================");
            try{
                communicator.destroy();
            }catch(Throwable exx){
                Log.error(TAG, "communicator.destroy failed!!!!!!");
            }
            Log.error(TAG,name+",communicator.destroy() finished!================");
        }

        sessionPrx = null;
        routerPrx = null;
        communicator = null;

        state = ConnectionState.DISCONNECTED ;
    }

    /**
     * Does nothing when IDLE or STOP. STOP is written before cleanup so that a doConnect in
     * progress aborts at its next check; the method then returns to IDLE and calls afterClose.
     */
    public void close(){
        Log.info(TAG,name+".close(),WorkState="+workState) ;

        if(workState == WorkState.IDLE || workState == WorkState.STOP){
            return ;
        }else{
            workState = WorkState.STOP ;
        }
        cleanup() ;
        workState = WorkState.IDLE ;

        afterClose();
    }

    protected  void afterClose(){

    }

    /**
     * get the proxy objects.
     */
    protected abstract void getProxyObjs() ;

    /**
     * Inner class, so it can use the outer connection's name in its log lines.
     */
    private class CertificateVerifier implements IceSSL.CertificateVerifier {

        private final Certificate _caCert;

        public CertificateVerifier(Certificate aCert)
        {
            _caCert = aCert;
        }

        @Override
        public boolean verify(NativeConnectionInfo info)
        {
            Log.info(TAG, name + " SSL verify called by ICE..");

            // 校验对端证书链是否由CA证书签发
            if (info == null || info.nativeCerts == null) {
                // A missing or null chain is rejected outright, and an empty array also ends in
                // false.
                return false;
            }
            Certificate[] chain = info.nativeCerts;
            // Trace for chain [leaf, intermediate]: at i=0 the leaf fails against the CA key but
            // passes against the intermediate's key; at i=1 the intermediate passes against the CA
            // key, so the result is true. A broken link or reaching the end of the chain returns
            // false.
            for (int i = 0; i < chain.length; i++) {
                try {
                    chain[i].verify(_caCert.getPublicKey());
                    return true;
                } catch (Exception e) {
                    // 不是由CA直接签发，继续沿证书链检查
                }
                if (i + 1 >= chain.length) {
                    break;
                }
                try {
                    chain[i].verify(chain[i + 1].getPublicKey());
                } catch (Exception e) {
                    break;
                }
            }
            Log.error(TAG, name + " SSL verify failed!");
            return false;
        }
    }
}
