/*
 * Decision returned by checkUrl and decide; only ALLOW leads to onUrlAllowed.
 */
package com.fenlazo.contentfiltering.webshield;

/**
 * What to do with a URL a browser shows.
 */
public enum UrlAction {
    ALLOW,
    BLOCK
}
