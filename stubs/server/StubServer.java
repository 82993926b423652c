/*
 * Backend stand-in: the app's HTTP server, run in-process on a loopback port. Every request is
 * read into one Request, handed to the handler registered for its path (see Areas) and answered
 * from the shared in-memory Store; an unknown path gets HTTP 404.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StubServer {
    private final Store mStore = Store.seed(Store.dataDir());
    private final Routes mRoutes = new Routes();
    private final List<String> mAnswered = new CopyOnWriteArrayList<>();
    private HttpServer mHttp;

    public StubServer() {
        for (Area area : Areas.all()) {
            area.register(mRoutes);
        }
    }

    /** Port 0 takes a free port. */
    public StubServer start(int port) throws IOException {
        mHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mHttp.createContext("/", this::serve);
        mHttp.start();
        return this;
    }

    public void stop() {
        mHttp.stop(0);
    }

    /** For example http://127.0.0.1:40123 (no trailing slash), the value for rent.server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + mHttp.getAddress().getPort();
    }

    public Routes routes() {
        return mRoutes;
    }

    public Store store() {
        return mStore;
    }

    /** The paths answered so far, in order, without the leading "/". */
    public List<String> answered() {
        return mAnswered;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = Request.read(exchange, mStore);
            Handler handler = mRoutes.find(request.path());
            reply = handler == null ? Reply.status(404) : handler.handle(request, mStore);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500);
        }
        if (reply.contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        }
        if (reply.body == null) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            exchange.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
        mAnswered.add(Routes.trim(exchange.getRequestURI().getPath()));
    }
}
