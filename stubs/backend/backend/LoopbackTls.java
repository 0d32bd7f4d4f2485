/*
 * Stand-in for the tracking backend's TLS: the real backend has a certificate from a public
 * authority; this one is made at start for 127.0.0.1 and localhost, and the host (a run or a
 * test, never the app) trusts it for the whole JVM.
 */
package backend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

import okhttp3.OkHttpClient;
import okhttp3.OkUrlFactory;

import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.x509.X509V3CertificateGenerator;

/** One certificate per JVM, made on first use; the server's key and the clients' trust. */
@SuppressWarnings("deprecation")
public final class LoopbackTls {
    private static final char[] PASSWORD = "stand-in".toCharArray();
    private static LoopbackTls instance;
    private static boolean urlFactoryInstalled;

    final SSLContext serverContext;
    final SSLContext trustContext;
    final X509TrustManager trustManager;
    private final KeyStore trustStore;
    private File trustStoreFile;

    private LoopbackTls() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        X500Principal name = new X500Principal("CN=127.0.0.1");
        X509V3CertificateGenerator builder = new X509V3CertificateGenerator();
        builder.setSerialNumber(BigInteger.valueOf(System.currentTimeMillis()));
        builder.setIssuerDN(name);
        builder.setSubjectDN(name);
        // The certificate is self-signed and valid from one day back to 30 days ahead (86_400_000
        // ms is a day). Unlike a publicly issued certificate, clients reject it until installTrust
        // has run.
        builder.setNotBefore(new Date(System.currentTimeMillis() - 86_400_000L));
        builder.setNotAfter(new Date(System.currentTimeMillis() + 30 * 86_400_000L));
        builder.setPublicKey(keys.getPublic());
        builder.setSignatureAlgorithm("SHA256WithRSA");
        builder.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName[] {
                new GeneralName(GeneralName.iPAddress, "127.0.0.1"),
                new GeneralName(GeneralName.dNSName, "localhost")}));
        X509Certificate certificate = builder.generate(keys.getPrivate());

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(null, null);
        keyStore.setKeyEntry("server", keys.getPrivate(), PASSWORD, new X509Certificate[] {certificate});
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, PASSWORD);
        serverContext = SSLContext.getInstance("TLS");
        serverContext.init(keyManagers.getKeyManagers(), null, null);

        trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry("stand-in", certificate);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(trustStore);
        trustManager = (X509TrustManager) trustManagers.getTrustManagers()[0];
        trustContext = SSLContext.getInstance("TLS");
        trustContext.init(null, trustManagers.getTrustManagers(), null);
    }

    static synchronized LoopbackTls get() {
        if (instance == null) {
            try {
                instance = new LoopbackTls();
            } catch (Exception e) {
                throw new IllegalStateException("cannot make the stand-in's certificate", e);
            }
        }
        return instance;
    }

    /**
     * Makes this JVM trust the stand-in's certificate: the default SSLContext, HttpsURLConnection's
     * default socket factory, and the javax.net.ssl.trustStore that clients built later with
     * default trust (okhttp's) read. It also lets https URLs open okhttp's HttpURLConnection, as
     * Android's does, because the JVM's own refuses PATCH.
     */
    public static synchronized void installTrust() {
        LoopbackTls tls = get();
        try {
            if (tls.trustStoreFile == null) {
                // The store is written to a temporary file once per JVM, because
                // javax.net.ssl.trustStore names a file path and not an in-memory KeyStore. Later
                // calls reuse that file.
                tls.trustStoreFile = File.createTempFile("stand-in-trust", ".p12");
                tls.trustStoreFile.deleteOnExit();
                try (OutputStream out = new FileOutputStream(tls.trustStoreFile)) {
                    tls.trustStore.store(out, PASSWORD);
                }
            }
            System.setProperty("javax.net.ssl.trustStore", tls.trustStoreFile.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        } catch (Exception e) {
            throw new IllegalStateException("cannot write the trust store", e);
        }
        // This trust store holds only the one certificate. Once it is the JVM default,
        // default-trust connections no longer validate hosts that have publicly issued
        // certificates.
        SSLContext.setDefault(tls.trustContext);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.trustContext.getSocketFactory());
        if (!urlFactoryInstalled) {
            urlFactoryInstalled = true;
            OkHttpClient client = new OkHttpClient.Builder()
                    .sslSocketFactory(new DefaultSocketFactory(), tls.trustManager).build();
            try {
                URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol)
                        ? new OkUrlFactory(client).createURLStreamHandler(protocol) : null);
            } catch (Error alreadySet) {
                // another class loader of this JVM (a second Robolectric sandbox) installed it
            }
        }
    }

    /** HttpsURLConnection's default socket factory at each call, so a later install holds. */
    private static final class DefaultSocketFactory extends SSLSocketFactory {
        private static SSLSocketFactory current() {
            return HttpsURLConnection.getDefaultSSLSocketFactory();
        }

        @Override public String[] getDefaultCipherSuites() { return current().getDefaultCipherSuites(); }
        @Override public String[] getSupportedCipherSuites() { return current().getSupportedCipherSuites(); }
        @Override public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            return current().createSocket(s, host, port, autoClose);
        }
        @Override public Socket createSocket() throws IOException { return current().createSocket(); }
        @Override public Socket createSocket(String host, int port) throws IOException {
            return current().createSocket(host, port);
        }
        @Override public Socket createSocket(String host, int port, InetAddress local, int localPort) throws IOException {
            return current().createSocket(host, port, local, localPort);
        }
        @Override public Socket createSocket(InetAddress host, int port) throws IOException {
            return current().createSocket(host, port);
        }
        @Override public Socket createSocket(InetAddress host, int port, InetAddress local, int localPort) throws IOException {
            return current().createSocket(host, port, local, localPort);
        }
    }
}
