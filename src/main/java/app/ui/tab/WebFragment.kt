/*
 * Shows the url from its arguments in a WebView with JavaScript enabled. The chrome client drives
 * the progress bar and passes each page title to the listener set through setOnTitleChanged.
 * Create it with newInstance, because onCreateView requires arguments.
 */
package app.ui.tab

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.binding2.WebViewFragmentBinding

/** A web page in a fragment: progress bar while loading, page title reported to the host. */
class WebFragment : Fragment() {

    private var binding: WebViewFragmentBinding? = null
    /**
     * Titles that arrive while this is still null are dropped.
     */
    private var onTitleChanged: ((String) -> Unit)? = null

    fun setOnTitleChanged(listener: (String) -> Unit) {
        onTitleChanged = listener
    }

    /** Goes one page back when the page has history; false when there is none. */
    fun canGoBack(): Boolean {
        val wv = binding?.webView ?: return false
        // Returns true only after it has gone back one page, so a host can fall back to its own
        // back handling when this returns false.
        return wv.canGoBack().also { if (it) wv.goBack() }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = WebViewFragmentBinding.inflate(inflater, container, false)
        binding = b
        b.webView.settings.javaScriptEnabled = true
        // Setting a plain WebViewClient keeps link navigation inside this WebView.
        b.webView.webViewClient = WebViewClient()
        b.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                b.progressBar.progress = newProgress
                // The bar hides once progress reaches 100.
                b.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                // A null title is passed on as "".
                onTitleChanged?.invoke(title ?: "")
            }
        }
        // requireArguments throws when there are no arguments. A missing url loads "".
        b.webView.loadUrl(requireArguments().getString(URL) ?: "")
        return b.root
    }

    override fun onDestroyView() {
        // Clearing binding afterwards makes canGoBack return false once the view is gone.
        binding?.webView?.destroy()
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val URL = "url"

        fun newInstance(url: String) = WebFragment().apply { arguments = Bundle().apply { putString(URL, url) } }
    }
}
