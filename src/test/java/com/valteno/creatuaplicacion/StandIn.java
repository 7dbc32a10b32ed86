/*
 * ensureRunning probes the port first and launches a process only when nothing answers, using this
 * JVM's own java binary and class path. It then polls until the port answers or the process dies.
 * stop tears down only a process this class launched.
 */
package com.valteno.creatuaplicacion;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Starts the backend stand-in (stubs/server, class server.Backend) as a process of its own when nothing answers on
 * 127.0.0.1:80, and leaves it running for the rest of the test JVM.
 */
public final class StandIn {

    /**
     * Set only when ensureRunning launched the process; it stays null when something else already
     * answered, and stop then does nothing.
     */
    private static Process process;

    private StandIn() {
    }

    public static synchronized void ensureRunning() {
        // Any listener on the port counts as running, even one not started here.
        if (answers()) return;
        try {
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "server.Backend",
                    "stubs/server/sample-app.json")
                    .redirectErrorStream(true)
                    .redirectOutput(new File("target/standin.log"))
                    .start();
            final Process started = process;
            // The hook is bound to this process object, so stop can later clear the field without
            // affecting the hook.
            Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
            // Up to 150 polls 100 ms apart: about 15 seconds of sleep, plus each probe's connect
            // time of up to 300 ms.
            for (int i = 0; i < 150 && !answers(); i++) {
                if (!process.isAlive()) throw new IllegalStateException("Stand-in exited; see target/standin.log");
                Thread.sleep(100);
            }
            if (!answers()) throw new IllegalStateException("Stand-in does not answer; see target/standin.log");
        } catch (IllegalStateException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stops the stand-in that this class started, so that no connection to it is taken. */
    public static synchronized void stop() throws InterruptedException {
        if (process != null) {
            process.destroy();
            process.waitFor();
            process = null;
        }
    }

    /**
     * A TCP connect that succeeds within 300 ms is the whole check; no request is sent.
     */
    private static boolean answers() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", 80), 300);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
