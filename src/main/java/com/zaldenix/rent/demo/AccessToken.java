package com.zaldenix.rent.demo;

/**
 * Parameters of the market service's token request. The app asks for a client token; no user
 * takes part.
 */
public class AccessToken {
    public String grant_type = "client_credentials";
}
