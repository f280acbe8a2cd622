// Stand-in for Facebook Audience Network's AdSettings (an ad service, not rebuilt here).
package com.facebook.ads;

public class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
    }
}
