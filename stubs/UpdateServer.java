// Stand-in for TelnoVo's update host (www.google.com's connection check, the services URL and the update server):
// serves a real folder of update files on port 80 of this machine. Start: java stubs/UpdateServer.java FOLDER
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

public class UpdateServer {
    public static HttpServer start(File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String name = query != null && query.startsWith("path=") ? query.split("&")[0].substring(5) : "";
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (exchange.getRequestMethod().equals("POST")) {
                body.write(("UPDATE_SER,http://" + exchange.getRequestHeaders().getFirst("Host") + "/update").getBytes());
            } else if (query != null && query.startsWith("updates=")) {
                String[] names = folder.list();
                Arrays.sort(names);
                body.write("Array (".getBytes());
                for (int i = 0; i < names.length; i++)
                    body.write((" [" + i + "] => " + names[i]).getBytes());
                body.write(" )".getBytes());
            } else if (new File(folder, name).isFile()) {
                body.write(name.getBytes());
                body.write(Files.readAllBytes(new File(folder, name).toPath()));
            }
            exchange.sendResponseHeaders(body.size() > 0 ? 200 : 404, body.size() > 0 ? body.size() : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                body.writeTo(out);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(new File(args[0]));
    }
}
