/*
 * shouldOverrideUrlLoading reloads every requested link in the same view, and onPageFinished runs
 * VIDEO_SCRIPT on each finished page. The script calls a global named FBDownloader, so that bridge
 * object has to be present in the page for a tap to reach processVideo.
 */
package com.daltelio.vidsdownloader.videosoffb;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps navigation inside the WebView. Once a page has loaded, each of its videos calls the
 * FBDownloader bridge's processVideo(url, id) when tapped.
 */
class FacebookWebViewClient extends WebViewClient {

    /**
     * The fbBridged flag marks videos already wired, so a second page-finished run adds no second
     * listener. The id is the element's id or else the source's last path segment without .mp4,
     * e.g. .../clips/abc.mp4?x=1 gives abc.
     */
    static final String VIDEO_SCRIPT = "(function(){"
            + "var videos=document.getElementsByTagName('video');"
            + "for(var i=0;i<videos.length;i++){var v=videos[i];if(v.fbBridged){continue;}v.fbBridged=true;"
            + "v.addEventListener('click',function(){var src=this.currentSrc||this.src;"
            + "var id=this.id||src.replace(/^.*\\/([^\\/?#]+).*$/,'$1').replace(/\\.mp4$/,'');"
            + "FBDownloader.processVideo(src,id);});}})()";

    final fbFaceBookActivity activity;

    FacebookWebViewClient(fbFaceBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true means the load was handled here rather than by the system.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.evaluateJavascript(VIDEO_SCRIPT, null);
    }
}
