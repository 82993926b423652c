/*
 * Backend stand-in: one endpoint. It reads the request keys, works on the store and answers.
 */
package server;

public interface Handler {
    Reply handle(Request request, Store store) throws Exception;
}
