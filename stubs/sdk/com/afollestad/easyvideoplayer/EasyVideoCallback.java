// Replacement for the EasyVideoPlayer library's callback (not served on Maven Central), as its callers use it.
package com.afollestad.easyvideoplayer;

import android.net.Uri;

public interface EasyVideoCallback {
    void onPreparing(EasyVideoPlayer player);
    void onPrepared(EasyVideoPlayer player);
    void onBuffering(int percent);
    void onError(EasyVideoPlayer player, Exception e);
    void onCompletion(EasyVideoPlayer player);
    void onRetry(EasyVideoPlayer player, Uri source);
    void onSubmit(EasyVideoPlayer player, Uri source);
}
