// Small stand-in written for this project for the Android-AdvancedWebView library (im.delight.android:webview),
// which cannot be had here.
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** A plain WebView. */
public class AdvancedWebView extends WebView {

    /**
     * Plain WebView; the library's constructors also configure WebView settings.
     */
    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
