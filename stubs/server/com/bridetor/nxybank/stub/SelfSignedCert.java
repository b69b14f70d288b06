package com.bridetor.nxybank.stub;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). The server's TLS identity: a self-signed certificate for CN=bank.example in a PKCS12
 * keystore, made with the JDK's keytool the first time it is missing (under target/ when run from
 * the project, else under the temp directory; never committed). The app's TrustAll classes accept
 * it.
 */
final class SelfSignedCert {

    static final String HOST = "bank.example";
    // The password of a throwaway keystore that holds only this generated test certificate.
    private static final char[] STORE_PASSWORD = "stand-in-bank".toCharArray();

    private SelfSignedCert() {
    }

    /** A TLS context serving the keystore's certificate. */
    static SSLContext sslContext() throws Exception {
        File store = keystoreFile();
        if (!store.isFile()) {
            generate(store);
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, STORE_PASSWORD);
        }
        trustOnThisMachine(keyStore, store);
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, STORE_PASSWORD);
        // The environment's own first choice: the JDK's SunJSSE in a plain JVM, Conscrypt inside
        // Robolectric's sandbox. There Conscrypt comes first for the EC parameters that the JDK's
        // TLS classes need at class init, so SunJSSE would fail (ECFieldF2m) and break TLS for the
        // whole JVM.
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /**
     * Makes the JVM's TLS clients (the app's platform trust manager inside Robolectric) trust the
     * certificate: a trust store holding only it, named by the javax.net.ssl.trustStore properties.
     */
    private static void trustOnThisMachine(KeyStore keyStore, File store) throws Exception {
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("bank", keyStore.getCertificate("bank"));
        File file = new File(store.getParentFile(), "bank-server-trust.p12");
        File partial = File.createTempFile("bank-server-trust", ".p12", store.getParentFile());
        try (FileOutputStream out = new FileOutputStream(partial)) {
            trust.store(out, STORE_PASSWORD);
        }
        Files.move(partial.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING,
                StandardCopyOption.ATOMIC_MOVE);
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(STORE_PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    private static File keystoreFile() {
        File target = new File(System.getProperty("user.dir"), "target");
        File dir = target.isDirectory() ? new File(target, "bank-server")
                : new File(System.getProperty("java.io.tmpdir"), "bank-server");
        return new File(dir, "bank-server.p12");
    }

    private static void generate(File store) throws IOException, InterruptedException {
        File dir = store.getParentFile();
        dir.mkdirs();
        File partial = File.createTempFile("bank-server", ".p12", dir);
        partial.delete(); // keytool refuses to add to an empty file that is not a keystore
        String keytool = new File(new File(System.getProperty("java.home"), "bin"), "keytool").getPath();
        String password = new String(STORE_PASSWORD);
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "bank",
                "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST,
                "-storetype", "PKCS12", "-keystore", partial.getPath(),
                "-storepass", password, "-keypass", password)
                .redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0 || !partial.isFile()) {
            throw new IOException("keytool failed to make " + store + ": " + output);
        }
        // Moved into place whole, so a parallel run never reads a half-written keystore.
        Files.move(partial.toPath(), store.toPath(), StandardCopyOption.REPLACE_EXISTING,
                StandardCopyOption.ATOMIC_MOVE);
    }
}
