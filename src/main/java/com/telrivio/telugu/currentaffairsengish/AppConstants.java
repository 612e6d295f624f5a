/*
 * Holds the text sizes used for the table's header and body cells, plus two helpers: a
 * connectivity check and a builder for a default ad request that the table screen loads into its
 * banner.
 */
package com.telrivio.telugu.currentaffairsengish;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdRequest;

public class AppConstants {

    public static final int TABLE_HEADER_SIZE = 20;
    public static final int TABLE_TEXT_SIZE = 18;

    /**
     * Returns true if at least one entry from getAllNetworkInfo is CONNECTED; a null manager, a
     * null array or any exception yields false.
     */
    public static boolean IsNetConnected(Context ctx) {
        boolean res = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo[] netInfo = cm.getAllNetworkInfo();
                if (netInfo != null) {
                    boolean con = false;
                    for (int loop = 0; loop < netInfo.length; loop++) {
                        if (netInfo[loop].getState() == NetworkInfo.State.CONNECTED) {
                            con = true;
                        }
                    }
                    res = con;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }
    /**
     * Builds a new request with nothing added to the builder, on each call.
     */
    public static AdRequest adLoaded()
    {
        return new AdRequest.Builder().build();
    }
}
