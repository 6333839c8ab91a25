/*
 * Reports whether network traffic seems redirected by running two checks in order, with the proxy
 * check run only when the hosts file scan finds nothing. The proxy host comes from the
 * http.proxyHost property on API 14 and later and from android.net.Proxy before that, and only the
 * exact value localhost counts.
 */
package com.syvorio.utils;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class ProxyDetector {
    public static boolean isNetworkIntercepted(Context context) {
        return isHostsFileIntercepted() || isLocalhostProxy(context);
    }

    public static boolean isLocalhostProxy(Context context) {

        String proxyHost;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            proxyHost = System.getProperty("http.proxyHost");
        } else {
            proxyHost = Proxy.getHost(context);
        }
        return !TextUtils.isEmpty(proxyHost) && "localhost".equals(proxyHost);
    }

    // Looks for uncommented /etc/hosts entries mentioning tracking or analytics hosts.
    public static boolean isHostsFileIntercepted() {
        boolean containsAdd = false;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(new FileInputStream("/etc/hosts")));
            String line = null;
            // Reading stops at the first match. A line counts when it contains either host name
            // and does not start with optional spaces followed by #, so a tab before # still
            // counts as active.
            while ((line = reader.readLine()) != null) {
                if ((line.contains("tradedoubler") && !line.matches("^ *#.*"))
                        || (line.contains("google-analytics.com") && !line.matches("^ *#.*"))) {
                    containsAdd = true;
                    break;
                }
            }
        } catch (FileNotFoundException e) {
            // A missing file or read error only prints a trace, and the method returns false. A
            // failure on close does not change the result.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return containsAdd;
    }
}
