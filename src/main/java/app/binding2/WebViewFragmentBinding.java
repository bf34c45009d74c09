/*
 * View binding for the web view fragment layout: inflate builds the layout, and bind looks up the
 * progress bar, title text and web view by id, failing with the resource name of the first id it
 * cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrevan.ycjy.R;
import androidx.viewbinding.ViewBindings;

public final class WebViewFragmentBinding {
  public final FrameLayout rootView;

  public final ProgressBar progressBar;

  public final TextView titleView;

  public final WebView webView;

  public WebViewFragmentBinding(FrameLayout rootView, ProgressBar progressBar,
      TextView titleView, WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.webView = webView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static WebViewFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view itself, so bind always receives the
    // layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebViewFragmentBinding bind(View rootView) {
    int id;
    // id always holds the lookup in progress, so leaving the block early reports which view was
    // missing; reaching the return means all three views were found, and the root itself is cast
    // to FrameLayout.
    missingId: {
      id = R.id.pb;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pb);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.wv;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.wv);
      if (webView == null) {
        break missingId;
      }

      return new WebViewFragmentBinding((FrameLayout) rootView, progressBar, titleView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
