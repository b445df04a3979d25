// Stand-in for the device-info server that GameViewModel.uploadDeviceInfo() posts to, which can't be had here.
// Answers {"status":"ok"} to a device's JSON that carries its manufacturer, model and sdk, and prints the device;
// {"status":"error"} when one is missing. Run: java stubs/DeviceInfoServer.java [port], 8080 by default (server_url).
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceInfoServer {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/device", exchange -> {
            Map<String, String> device = new HashMap<>();
            Matcher m = Pattern.compile("\"(\\w+)\":\"?([^\",}]*)").matcher(new String(exchange.getRequestBody().readAllBytes()));
            while (m.find()) {
                device.put(m.group(1), m.group(2));
            }
            boolean ok = List.of("manufacturer", "model", "sdk").stream().allMatch(k -> !device.getOrDefault(k, "").isEmpty());
            if (ok) {
                System.out.println("registered: " + device.get("manufacturer") + " " + device.get("model") + ", SDK " + device.get("sdk"));
            }
            byte[] body = ("{\"status\":\"" + (ok ? "ok" : "error") + "\"}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("device-info server on http://localhost:" + port + "/");
    }
}
