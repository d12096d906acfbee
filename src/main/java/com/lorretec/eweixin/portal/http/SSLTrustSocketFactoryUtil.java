/*
 * Picks TLS socket factories and a hostname verifier from the global config value
 * "kk_config_mobile_check_site_cert". The value "1" selects the platform default factories with
 * strict hostname checking; any other value selects the SSLTrustAllSocketFactory branch. Each
 * method reads the config on every call, so a change applies to the next connection. Each method
 * returns null if anything inside throws.
 */
package com.lorretec.eweixin.portal.http;

import com.lorretec.eweixin.util.GlobalConfigUtil;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class SSLTrustSocketFactoryUtil {
	public static SSLSocketFactory getFactory(){
		String type=getConfigString();
		SSLSocketFactory factory=null;
		try{
			// A null config value makes equals throw inside the try, so the method returns null.
			if(type.equals("1")){
				factory=SSLSocketFactory.getSocketFactory();
				factory.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
			}
			else{
				SSLContext ctx=SSLContext.getInstance("TLS");
				ctx.init(null, null, null);
				
				KeyStore trustStore=KeyStore.getInstance(KeyStore.getDefaultType());
				trustStore.load(null, null);
				factory=new SSLTrustAllSocketFactory(trustStore);
			}
		}
		catch (Throwable e) {
		}
		return factory;
	}
	
	private static String getConfigString(){
		return GlobalConfigUtil.getGlobalConfigWithProcess("kk_config_mobile_check_site_cert");
	}
	public static javax.net.ssl.SSLSocketFactory getJavaxFactory(){
		String type=getConfigString();
		javax.net.ssl.SSLSocketFactory factory=null;
		try{
			if(type.equals("1")){
				factory=HttpsURLConnection.getDefaultSSLSocketFactory();
			}
			else{
				SSLContext ctx=SSLContext.getInstance("TLS");
				ctx.init(null, new TrustManager[]{new SSLTrustAllSocketFactory.SSLTrustAllManager()}, 
						new SecureRandom());
				factory=ctx.getSocketFactory();
			}
		}
		catch (Throwable e) {
		}
		return factory;
	}
	/**
	 * Follows the same "1" rule as the factory methods, so a caller that pairs a factory with this
	 * verifier gets matching behaviour.
	 */
	public static HostnameVerifier getHostnameVerifier(){
		String type=getConfigString();
		HostnameVerifier verifier=null;
		try{
			if(type.equals("1")){
				verifier=SSLSocketFactory.STRICT_HOSTNAME_VERIFIER;
			}
			else{
				verifier=DO_NOT_VERIFY;
			}
		}
		catch (Throwable e) {
		}
		return verifier;
	}
	
	static final HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {  
	 	public boolean verify(String hostname, SSLSession session) {  
	 		return true;  
		 }  
	};
}
