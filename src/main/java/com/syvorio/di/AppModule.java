package com.syvorio.di;

public class AppModule {

    private final com.byoutline.secretsauce.a_2 base;

    public AppModule(com.byoutline.secretsauce.a_2 base) {
        this.base = base;
    }

    com.squareup.otto.Bus provideBus() {
        return new com.byoutline.f.b_2();
    }

    /**
     * An empty string, not null, so BaseUrlFactory's null check passes.
     */
    String provideBaseUrl() {
        return "";
    }

    String provideFontName() {
        return "Roboto_Medium.ttf";
    }

    /**
     * A fixed 0, not read from the package.
     */
    int provideVersionCode() {
        return 0;
    }

}
