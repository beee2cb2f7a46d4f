package host;

import android.webkit.WebView;

import java.util.function.BooleanSupplier;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** Test helpers of the credit-life and me tabs. */
public class MeTabs {
    /** Lets the app's time run on until the condition holds (pictures load on Glide's threads). */
    public static void waitFor(Host host, BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            host.advance(100);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("still waiting on " + host.screen());
        }
    }

    /** A WebView that keeps what was posted to it and counts the post as a page in its history. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        public String postedUrl;
        public byte[] postedData;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedData = postData;
            loadUrl(url);
            pushEntryToHistory(url);
        }
    }
}
