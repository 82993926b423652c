/*
 * Backend stand-in: file downloads. GET files/<name> serves the bytes of a data file or an upload.
 */
package server;

import java.net.URLConnection;

public class Downloads implements Area {
    static final String PREFIX = "files/";

    @Override
    public void register(Routes routes) {
        routes.prefix(PREFIX, (request, store) -> {
            String name = request.path().substring(PREFIX.length());
            byte[] bytes = store.file(name);
            if (bytes == null) {
                return Reply.status(404);
            }
            String type = URLConnection.guessContentTypeFromName(name);
            return Reply.bytes(bytes, type == null ? "application/octet-stream" : type);
        });
    }
}
