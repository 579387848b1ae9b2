/*
 * Turns relative paths into full addresses against a fixed host or the carstate.api base, and
 * computes the login password digest.
 */
package com.cynonor.carstate.http;

import java.security.MessageDigest;

/**
 * Absolute URLs for server-relative paths, and the password digest the server stores.
 */
public class MyUrl {

    private static final String HOST = "http://api.backend.example";

    /** The base of the backend stand-in when System property carstate.api is set, else null. */
    static String api() {
        String api = System.getProperty("carstate.api");
        // Trailing slashes are stripped, so "base/" and "base" give the same result and joined
        // paths get exactly one slash.
        return api == null || api.length() == 0 ? null : api.replaceAll("/+$", "");
    }

    /** Absolute URLs pass through; null gives "". */
    public static String getHttpUrl(String path) {
        if (path == null || path.length() == 0 || path.startsWith("http://") || path.startsWith("https://")) {
            return path == null ? "" : path;
        }
        String base = api() == null ? HOST : api();
        // Example: "Tenant/Gets" and "/Tenant/Gets" both become base + "/Tenant/Gets".
        return base + (path.startsWith("/") ? "" : "/") + path;
    }

    /** MD5 hex of password + phone. */
    public static String getSignature(String phone, String password) {
        try {
            // The password comes first, then the phone; swapping them changes the digest, so the
            // order must match the server's.
            byte[] d = MessageDigest.getInstance("MD5").digest((password + phone).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                // Masking with 0xff stops sign extension, so each byte prints as exactly two
                // lower-case hex digits, 32 in all.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Every Java platform must support MD5 and UTF-8, so this branch is not expected to
            // run.
            throw new IllegalStateException(e);
        }
    }
}
