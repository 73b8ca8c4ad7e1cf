package com.calteto.a7clubusers.api;

/**
 * The app's server calls; the adapters hold a reference to it but call none.
 */
public interface api {
}
