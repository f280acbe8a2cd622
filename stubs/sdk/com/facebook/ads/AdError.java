// Stand-in for Facebook Audience Network's AdError (an ad service, not rebuilt here).
package com.facebook.ads;

public class AdError {

    final int code;
    final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
