// Stand-in for the OneSignal push SDK's start-up call: push is not reached here.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        /** Would start the push service; does nothing here. */
        public void init() {
        }
    }
}
