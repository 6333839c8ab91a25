// Replaces secretsauce's core component interface: only the members this app calls.
package com.byoutline.secretsauce.di;

import com.squareup.otto.Bus;

import javax.inject.Provider;

public interface BaseAppComponent {
    Bus bus();

    Provider<String> baseUrl();

    int versionCode();

    String fontName();
}
