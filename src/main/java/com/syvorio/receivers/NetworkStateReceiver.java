/*
 * Turns each connectivity-change broadcast into a NetworkStateEvent posted on the app-wide bus
 * from App.component. onReceive logs the change, asks isConnected for a yes or no answer and posts
 * it, so listeners on the bus learn the current state without querying the system themselves.
 */
package com.syvorio.receivers;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.syvorio.App;
import com.syvorio.events.NetworkStateEvent;

public class NetworkStateReceiver extends BroadcastReceiver {
    @Override
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    public void onReceive(Context context, Intent intent) {
        Log.d("app", "Network connectivity change");
        final boolean isConnected = isConnected(context, intent);
        App.component.bus().post(new NetworkStateEvent(isConnected));
    }

    public boolean isConnected(Context context, Intent intent) {
        // An intent with no extras is reported as disconnected before the system service is
        // consulted.
        if (intent == null || intent.getExtras() == null)
            return false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = manager.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }
}
