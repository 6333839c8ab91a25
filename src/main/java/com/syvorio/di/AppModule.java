/*
 * Supplies core values to the factories behind CoreComponentImpl. provideBus makes a new bus on
 * each call, and the other three methods return fixed literals.
 */
package com.syvorio.di;

public class AppModule {

    private final com.byoutline.secretsauce.BaseApp base;

    public AppModule(com.byoutline.secretsauce.BaseApp base) {
        this.base = base;
    }

    com.squareup.otto.Bus provideBus() {
        return new com.byoutline.ottoeventcallback.PostFromAnyThreadBus();
    }

    String provideBaseUrl() {
        return "";
    }

    String provideFontName() {
        return "Roboto_Medium.ttf";
    }

    int provideVersionCode() {
        return 0;
    }

}
