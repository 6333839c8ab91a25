/*
 * Lists the backend environments the client can target. Each entry pairs a display label with the
 * base URL that service paths are resolved against. PROD is the default, and fromBaseUrl maps a
 * stored URL back to its entry.
 */
package com.syvorio.api;

public enum Environment {

    MOCK("localhost", "http://localhost:8099/"),
    DEV("develop", "http://dev.promo-app.example/static/"),
    PRE_PROD("preProduction",  "http://preprod.promo-app.example/static/"),
    PROD("production", "http://api.promo-app.example/static/");

    public final String label;
    public final String baseUrl;

    Environment(String label, String baseUrl) {
        this.label = label;
        this.baseUrl = baseUrl;
    }

    public static Environment defaultEnvironment() {
        return PROD;
    }

    /**
     * Matching is exact string equality, so a URL without the trailing slash matches no entry and
     * null is returned.
     */
    public static Environment fromBaseUrl(String baseUrl) {
        for (Environment env : values()) {
            if (env.baseUrl.equals(baseUrl)) {
                return env;
            }
        }
        return null;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public String toString() {
        return label;
    }
}
