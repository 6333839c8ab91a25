/*
 * Declares the application-level graph. It has members-injection entry points that fill the fields
 * of the shop screens and adapters, plus accessors that hand shared objects to code that is not
 * injected; AppComponentImpl implements every method.
 */
package com.syvorio.di;

import android.content.SharedPreferences;

import com.syvorio.App;
import com.syvorio.allshops.AllShopsActivity;
import com.syvorio.allshops.AllShopsAdapter;
import com.syvorio.endpoints.EndpointsAdapter;
import com.syvorio.shop.ShopActivity;
import com.syvorio.shop.ShopProductsAdapter;

import java.text.SimpleDateFormat;

public interface AppComponent {

    // Class specific injections
    void injectAllShopsActivity(AllShopsActivity target);

    void injectAllShopsAdapter(AllShopsAdapter target);

    void injectShopActivity(ShopActivity target);

    void injectShopProductsAdapter(ShopProductsAdapter target);

    void injectEndpointsAdapter(EndpointsAdapter target);

    // Class content exposing
    com.squareup.otto.Bus bus();

    SimpleDateFormat dateFormat();

    App app();

    SharedPreferences sharedPreferences();

}
