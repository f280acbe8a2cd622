// Stand-in for the push service's InstanceID (play-services-gcm is not served): each call to
// getToken issues a new random token.
package com.google.android.gms.iid;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {

    public static InstanceID getInstance(Context context) {
        return new InstanceID();
    }

    public String getToken(String authorizedEntity, String scope) throws IOException {
        return UUID.randomUUID().toString();
    }
}
