// Stand-in for the OneSignal push SDK's start-up builder (its decompiled short name): push is not reached here.
package com.onesignal;

import android.content.Context;

public class da {
    public static da f(Context context) {
        return new da();
    }

    /** Would start the push service; does nothing here. */
    public void a() {
    }
}
