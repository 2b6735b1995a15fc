package art.client.GUI.components.devices.window.colors.rtz_syncronism;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Starts stubs/TraceServer.java once, as its own process on a free port. It serves 250 traces
 * "trace 0" to "trace 249" at FROM to TO with one more just outside each end, 200 traces from
 * TWO_PAGES on, and at ACTIONS two traces whose actions the Spanish bundle knows.
 */
class TraceServerStub {
    static final long FROM = 1_000_000L;
    static final long TO = FROM + 249;
    static final long TWO_PAGES = 2_000_000L;
    static final long ACTIONS = 3_000_000L;
    private static String url;

    static synchronized String url() throws Exception {
        if (url == null) {
            StringBuilder traces = new StringBuilder((FROM - 1) + "\toutside\n" + (TO + 1) + "\toutside\n");
            for (int i = 0; i < 250; i++) {
                traces.append(FROM + i).append("\ttrace ").append(i).append('\n');
            }
            for (int i = 0; i < 200; i++) {
                traces.append(TWO_PAGES + i).append("\ttrace\n");
            }
            traces.append(ACTIONS).append("\tSent synchronism to controllers\t3;12\n");
            traces.append(ACTIONS + 1).append("\tAccomplished synchro tick for cycle 90\n");
            Path file = Files.createTempFile("traces", ".tsv");
            Files.write(file, traces.toString().getBytes(StandardCharsets.UTF_8));
            int port = freePort();
            Process server = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                    "stubs/TraceServer.java", file.toString(), String.valueOf(port)).redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            // The stand-in prints one line once it listens.
            System.out.println(new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
            url = "http://localhost:" + port;
        }
        return url;
    }

    static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
