/*
 * Backend stand-in: the endpoints of one area of the app (login, contracts, pay, ...), one class
 * per area, each registering its paths.
 */
package server;

public interface Area {
    void register(Routes routes);
}
