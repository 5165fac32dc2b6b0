/*
 * Shows the privacy document in a WebView. onCreateView inflates the layout, configures the
 * WebView with JavaScript on, and starts loading a PDF through an embedded online viewer. onResume
 * then updates the host activity's toolbar.
 */
package info.zalvirex.ss.presentation.auth.v3.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import info.zalvirex.ss.R
import info.zalvirex.ss.presentation.common.ABaseActivity

class PrivacyFragment : Fragment() {
    var webView: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_auth_privacy, container, false)

        webView = view.findViewById<View>(R.id.webview) as WebView
        webView?.settings?.javaScriptEnabled = true
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing it to
        // an external browser.
        webView?.webViewClient = WebViewClient()
        webView?.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=https://provider.example/assets/files/ds_pp.pdf")

        return view
    }

    override fun onResume() {
        super.onResume()
        (activity as ABaseActivity).setToolbarTitle("Условиями использования сервиса")
        (activity as ABaseActivity).showBackArrowInToolBar(true)
    }
}
