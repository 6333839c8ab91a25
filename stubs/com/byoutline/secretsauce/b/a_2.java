// Replaces secretsauce's core component interface: only the members this app calls.
package com.byoutline.secretsauce.b;

import com.squareup.otto.Bus;

import javax.inject.Provider;

public interface a_2 {
    /** The app's event bus. */
    Bus a();

    /** The base URL. */
    Provider<String> b();

    /** The version code. */
    int c();

    /** The font name. */
    String d();
}
