/*
 * Extends the Apache HttpClient SSLSocketFactory but makes its sockets from its own TLS
 * SSLContext. That context's only trust manager accepts every certificate chain, and the hostname
 * verifier is set to allow all names. The superclass constructor still receives the given
 * truststore, but both createSocket overrides skip the superclass and go through sslContext
 * instead.
 */
package com.lorretec.eweixin.portal.http;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * 不校验服务器证书的 SSLSocketFactory，仅在配置 kk_config_mobile_check_site_cert 不为 "1" 时使用
 * （见 SSLTrustSocketFactoryUtil），同时不校验主机名。
 */
public class SSLTrustAllSocketFactory extends SSLSocketFactory {

	/**
	 * Created as the instance is built and initialised in the constructor. getInstance throws
	 * NoSuchAlgorithmException if TLS is unavailable, which the constructor declares.
	 */
	private SSLContext sslContext = SSLContext.getInstance("TLS");

	public SSLTrustAllSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException,
			KeyManagementException, KeyStoreException, UnrecoverableKeyException {
		super(truststore);
		// Passing null key managers means no client certificate is offered, and passing null for
		// the random source leaves the default to the platform.
		sslContext.init(null, new TrustManager[] { new SSLTrustAllManager() }, null);
		setHostnameVerifier(SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER);
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
			throws IOException, UnknownHostException {
		// Layers TLS over a socket that is already connected. autoClose decides whether closing
		// the TLS socket also closes the socket underneath.
		return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
	}

	@Override
	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}

	/**
	 * 接受任何证书链的 TrustManager
	 */
	public static class SSLTrustAllManager implements X509TrustManager {

		@Override
		public void checkClientTrusted(X509Certificate[] chain, String authType)
				throws CertificateException {
		}

		@Override
		public void checkServerTrusted(X509Certificate[] chain, String authType)
				throws CertificateException {
		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			// Returns an empty array, never null.
			return new X509Certificate[0];
		}
	}
}
