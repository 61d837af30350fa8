package com.branelix.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * The stand-in's TLS: a certificate authority of its own, which the host trusts as a device with
 * that CA installed does, and the certificate it issues for the base URL's host.
 *
 * <p>The CA is made once a JVM and kept in a PKCS12 file that the JVM's default trust store
 * settings (javax.net.ssl.trustStore, -Type, -Password) name, so the HTTP clients built after
 * {@link #trustOnHost()} (the app's OkHttpClient among them) trust it unchanged; class loaders
 * that come later (Robolectric's sandboxes) read it back from there.
 */
public final class StandInTls {

    /** the host of the app's BuildConfig.BASE_URL */
    static final String HOST = "ap.vendor.example";
    private static final String FILE_PREFIX = "standin-ca";
    private static final char[] PASSWORD = "standin".toCharArray();

    private static HeldCertificate ca;
    private static HandshakeCertificates server;

    private StandInTls() {
    }

    /** Makes the stand-in's CA the one this JVM trusts; before the app builds its HTTP client. */
    public static synchronized void trustOnHost() {
        ca();
    }

    /** The server's side of a handshake: a certificate for {@link #HOST} issued by the CA. */
    public static synchronized HandshakeCertificates serverCertificates() {
        if (server == null) {
            HeldCertificate cert = new HeldCertificate.Builder().signedBy(ca()).addSubjectAlternativeName(HOST).build();
            server = new HandshakeCertificates.Builder().heldCertificate(cert, ca().certificate()).build();
        }
        return server;
    }

    /**
     * Serves HTTPS as a client meets it through a proxy: its CONNECT is answered and the connection
     * turned to TLS with {@link #serverCertificates()}, HTTP/1.1 inside, whose requests go to the
     * dispatcher.
     */
    public static void serveTunnel(MockWebServer mock, final Dispatcher dispatcher) {
        mock.useHttps(serverCertificates().sslSocketFactory(), true);
        mock.setProtocolNegotiationEnabled(false);
        mock.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return "CONNECT".equals(request.getMethod()) ? peek() : dispatcher.dispatch(request);
            }

            /** MockWebServer turns a new connection to TLS after the answer whose policy this names */
            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
    }

    private static HeldCertificate ca() {
        if (ca != null) {
            return ca;
        }
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            String path = System.getProperty("javax.net.ssl.trustStore");
            if (path != null && new File(path).getName().startsWith(FILE_PREFIX)) {
                // made by an earlier class loader of this JVM
                try (InputStream in = new FileInputStream(path)) {
                    store.load(in, PASSWORD);
                }
                X509Certificate cert = (X509Certificate) store.getCertificate("ca");
                ca = new HeldCertificate(new KeyPair(cert.getPublicKey(), (PrivateKey) store.getKey("ca-key", PASSWORD)), cert);
                return ca;
            }
            HeldCertificate made = new HeldCertificate.Builder().certificateAuthority(0).commonName("stand-in CA").build();
            store.load(null, null);
            store.setCertificateEntry("ca", made.certificate());
            store.setKeyEntry("ca-key", made.keyPair().getPrivate(), PASSWORD, new Certificate[] {made.certificate()});
            File file = File.createTempFile(FILE_PREFIX, ".p12");
            file.deleteOnExit();
            try (OutputStream out = new FileOutputStream(file)) {
                store.store(out, PASSWORD);
            }
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
            ca = made;
            return ca;
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("cannot make the stand-in's CA", e);
        }
    }
}
