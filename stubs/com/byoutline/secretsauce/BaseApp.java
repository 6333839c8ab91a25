// Replaces secretsauce's base Application: only the members this app calls.
package com.byoutline.secretsauce;

import android.app.Application;

import com.byoutline.secretsauce.di.BaseAppComponent;

public abstract class BaseApp extends Application {
    private static BaseAppComponent coreComponent;

    /** Hook the app overrides; nothing in this stub reads it. */
    protected abstract boolean a();

    /** Keeps the core component (bus, base URL, version code, font name) for the whole process. */
    public void setCoreComponent(BaseAppComponent component) {
        coreComponent = component;
    }

    public static BaseAppComponent getCoreComponent() {
        return coreComponent;
    }
}
