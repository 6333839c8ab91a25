// Replaces secretsauce's base Application: only the members this app calls.
package com.byoutline.secretsauce;

import android.app.Application;

public abstract class a_2 extends Application {
    private static com.byoutline.secretsauce.b.a_2 coreComponent;

    /** Hook the app overrides; nothing in this stub reads it. */
    protected abstract boolean a();

    /** Keeps the core component (bus, base URL, version code, font name) for the whole process. */
    public void a(com.byoutline.secretsauce.b.a_2 component) {
        coreComponent = component;
    }

    public static com.byoutline.secretsauce.b.a_2 getCoreComponent() {
        return coreComponent;
    }
}
