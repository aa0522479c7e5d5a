package com.lormevan.ke;

import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.*;

import org.robolectric.annotation.*;

/** The host's part: Robolectric can't tell sandbox activities, and there are none. */
@Implements(value = SdkSandboxActivityAuthority.class, isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {
    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        return false;
    }
}
