/*
 * Shows one web page named by the launching intent, with the title from the intent in a custom bar
 * and a back icon that finishes the activity. A WebViewClient drives a progress bar and an error
 * layout. The bar shows while a load runs, and a main-frame failure hides it and shows the error
 * layout, whose retry hides that layout and reloads.
 */
package com.cydatix.zoomhelperapp.ui.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.cydatix.zoomhelperapp.databinding.ActivityWebviewBinding

/** 协议页：加载 extra_url，标题取 extra_title。 */
class WebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val url = intent.getStringExtra("extra_url").orEmpty()
        binding.tvTitle.text = intent.getStringExtra("extra_title").orEmpty()
        binding.ivBack.setOnClickListener { finish() }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String?) {
                binding.progressBar.visibility = View.GONE
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only the page itself failing shows the error layout, not one of its resources.
                if (request.isForMainFrame) {
                    binding.progressBar.visibility = View.GONE
                    binding.layoutError.visibility = View.VISIBLE
                }
            }
        }
        // The error layout is hidden before the reload, so onReceivedError shows it again only if
        // the retry also fails.
        binding.tvRetry.setOnClickListener {
            binding.layoutError.visibility = View.GONE
            binding.webView.reload()
        }
        // The bar is shown before loadUrl so it is visible from the first moment; onPageStarted
        // shows it again and onPageFinished hides it.
        binding.progressBar.visibility = View.VISIBLE
        binding.webView.loadUrl(url)
    }
}
