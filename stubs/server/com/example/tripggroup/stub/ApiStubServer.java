/*
 * Stand-in for the app's API server (the company's backend, which is not rebuilt here). It is an
 * HTTP server on the loopback interface, on a free port, that answers GET <path>?_tag_=X&... with
 * the file X.json of the folder it is given, and 404 where there is none. It keeps every request
 * it got (its parameters, _tag_ included) for the caller to read. Tests and the start example
 * point URLConfig.apiServer at url().
 */
package com.example.tripggroup.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiStubServer {

    private final File folder;
    private final HttpServer server;
    private final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<>());

    public ApiStubServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/PAAS";
    }

    /**
     * The parameters of every request so far, oldest first.
     */
    public List<Map<String, String>> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /**
     * The parameters of the latest request with this tag, or null.
     */
    public Map<String, String> lastRequest(String tag) {
        List<Map<String, String>> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (tag.equals(all.get(i).get("_tag_"))) {
                return all.get(i);
            }
        }
        return null;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        requests.add(params);
        File reply = new File(folder, params.get("_tag_") + ".json");
        byte[] body = reply.isFile() ? Files.readAllBytes(reply.toPath()) : ("no reply for " + params.get("_tag_")).getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", reply.isFile() ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(reply.isFile() ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String query) throws UnsupportedEncodingException {
        Map<String, String> params = new LinkedHashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return params;
    }
}
