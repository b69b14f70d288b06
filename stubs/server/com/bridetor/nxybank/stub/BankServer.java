package com.bridetor.nxybank.stub;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * The stand-in for the bank's server, used by the tests and the launcher; it is not the bank's
 * code. An HTTPS server on the loopback address, port 449, path /perbank/ (the app's server URL
 * https://bank.example:449/perbank/, with bank.example mapped to this machine by the hosts file
 * stubs/hosts given as -Djdk.net.hosts.file). It speaks the app's wire protocol (see Dispatcher)
 * and answers from the data in stubs/bank-data.json (see BankState), held in memory.
 *
 * <p>Its one shortcut: it takes the app's IDEA session key from the app's CryptoManager in the
 * same JVM instead of unwrapping it with the bank's RSA private key, which it does not have (see
 * Wire). So start it from code loaded by the app's class loader: inside Robolectric's sandbox,
 * i.e. from the test or the launcher.
 *
 * <p>Use: {@code BankServer.start()} once (idempotent), {@code BankServer.reset()} before each test
 * (reloads the data file, forgets sessions), {@code BankServer.lastSmsCode()} to read the SMS code
 * the server "sent". Endpoints live in area classes named *Endpoints (see Area).
 */
public final class BankServer {

    public static final int PORT = 449;
    /** The app's server host name, which the hosts file maps to a loopback address. */
    public static final String HOST = "bank.example";
    /** System property naming the data file; default stubs/bank-data.json under the working dir. */
    public static final String DATA_PROPERTY = "bank.data";

    /**
     * Where the running HttpServer is kept across class loaders: Robolectric may load this class
     * again in a new sandbox; the newest copy then takes the port over, so the server always sees
     * the CryptoManager of the app that is running.
     */
    private static final String LIVE_SERVER_KEY = BankServer.class.getName() + ".live";

    private static BankServer instance;

    private final BankState state = new BankState();
    private final Sessions sessions = new Sessions();
    private final Registry registry = new Registry();
    private HttpsServer http;

    private BankServer() {
    }

    /** Starts the server once per class loader and returns it; later calls return the same one. */
    public static synchronized BankServer start() {
        if (instance == null) {
            BankServer server = new BankServer();
            try {
                server.load();
                for (Area area : AreaFinder.find()) {
                    area.register(server.registry, server.state);
                }
                server.listen();
            } catch (Exception e) {
                throw new IllegalStateException("the stand-in bank server could not start: " + e, e);
            }
            instance = server;
        }
        return instance;
    }

    /** Starts the server if needed, reloads the data file and forgets every session. */
    public static synchronized BankServer reset() {
        BankServer server = start();
        synchronized (server.state) {
            try {
                server.load();
            } catch (Exception e) {
                throw new IllegalStateException("the stand-in bank server could not reload: " + e, e);
            }
            server.sessions.clear();
        }
        return server;
    }

    /** Stops the server (if this class loader started it). */
    public static synchronized void stop() {
        if (instance != null) {
            instance.http.stop(0);
            System.getProperties().remove(LIVE_SERVER_KEY);
            instance = null;
        }
    }

    /** The bank's data, e.g. for a test to read a balance after a transfer. */
    public static BankState state() {
        return start().state;
    }

    public static Sessions sessions() {
        return start().sessions;
    }

    /** The SMS code the server sent last (any session), or null; tests type it where the user would. */
    public static String lastSmsCode() {
        Session.SmsCode code = sessions().lastSmsCode();
        return code == null ? null : code.code;
    }

    /** The flowNo that came with the SMS code sent last, or null. */
    public static String lastSmsFlowNo() {
        Session.SmsCode code = sessions().lastSmsCode();
        return code == null ? null : code.flowNo;
    }

    private void load() throws Exception {
        File file = new File(System.getProperty(DATA_PROPERTY, "stubs/bank-data.json"));
        if (!file.isAbsolute()) {
            file = new File(System.getProperty("user.dir"), file.getPath());
        }
        if (!file.isFile()) {
            throw new IllegalStateException("no data file " + file + " (set -D" + DATA_PROPERTY + ")");
        }
        state.reload(file);
    }

    /**
     * Binds and starts the HTTPS server. It is created from a daemon thread of the "bank-server"
     * thread group, so every thread the JDK server makes is a daemon of that group too; all are
     * named bank-server-*.
     */
    private void listen() throws Exception {
        ThreadGroup group = new ThreadGroup("bank-server");
        FutureTask<HttpsServer> task = new FutureTask<HttpsServer>(() -> {
            Object previous = System.getProperties().get(LIVE_SERVER_KEY);
            if (previous instanceof HttpServer) {
                ((HttpServer) previous).stop(0);
            }
            // The address that the hosts file gives bank.example (a loopback address of this machine).
            InetSocketAddress address = new InetSocketAddress(InetAddress.getByName(HOST), PORT);
            HttpsServer server = HttpsServer.create(address, 0);
            server.setHttpsConfigurator(new HttpsConfigurator(SelfSignedCert.sslContext()));
            server.createContext(Dispatcher.CONTEXT, new Dispatcher(registry, sessions, state));
            server.setExecutor(workers(group));
            server.start();
            System.getProperties().put(LIVE_SERVER_KEY, server);
            return server;
        });
        Thread starter = new Thread(group, task, "bank-server-start");
        starter.setDaemon(true);
        starter.start();
        http = task.get();
        nameThreads(group);
        log("listening on https://" + SelfSignedCert.HOST + ":" + PORT + Dispatcher.CONTEXT);
    }

    private static ExecutorService workers(ThreadGroup group) {
        AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = runnable -> {
            Thread thread = new Thread(group, runnable, "bank-server-worker-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
        return Executors.newCachedThreadPool(factory);
    }

    /** Gives the JDK's own server threads (dispatcher, timers) the bank-server- prefix. */
    private static void nameThreads(ThreadGroup group) {
        Thread[] threads = new Thread[group.activeCount() + 8];
        int n = group.enumerate(threads);
        for (int i = 0; i < n; i++) {
            if (!threads[i].getName().startsWith("bank-server-")) {
                threads[i].setName("bank-server-" + threads[i].getName());
            }
        }
    }

    private static void log(String line) {
        if (!Boolean.getBoolean("bank.server.quiet")) {
            System.out.println("[bank-server] " + line);
        }
    }
}
