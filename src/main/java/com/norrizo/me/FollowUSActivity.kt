/*
 * Opens the brand's Facebook, Twitter and Instagram pages from three buttons, logging an analytics
 * event for each choice. All three clicks go to the single onClick, which picks the target by
 * comparing the clicked view with the bound views. Facebook and Instagram prefer their installed
 * apps and fall back to the web address, while Twitter always uses a plain view intent.
 */
package com.norrizo.me

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.comm.logAnalyticsEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.setOnClick
import app.binding.ActivityFollowUsBinding

class FollowUSActivity : BaseActivity(),
    View.OnClickListener {

    private val binding by lazy { ActivityFollowUsBinding.inflate(layoutInflater).also {  setContentView(it.root) } }

    override fun needsEventBus(): Boolean = false

    override fun initPage(bundle: Bundle?) {
        logScreenView("My_FollowUs")
        initToolbarTitleRes(R.string.me_follow_us, binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)

        binding.facebook.setOnClick(this)
        binding.twitter.setOnClick(this)
        binding.instagram.setOnClick(this)
    }

    override fun onClick(v: View) {
        if (v == binding.facebook) {
            logAnalyticsEvent("My_FollowUs_ChooseFacebook")
            val facebookIntent = Intent(Intent.ACTION_VIEW)
            val facebookUrl = getFacebookLink(this)
            facebookIntent.data = Uri.parse(facebookUrl)
            startActivity(facebookIntent)
        } else if (v == binding.twitter) {
            logAnalyticsEvent("My_FollowUs_ChooseTwitter")
            val uri = Uri.parse(twitterUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } else if (v == binding.instagram) {
            logAnalyticsEvent("My_FollowUs_ChooseInstagram")
            val uri = Uri.parse("http://instagram.com/_u/$instagramId")
            val likeIng = Intent(Intent.ACTION_VIEW, uri)
            // Restricting the intent to the Instagram package makes startActivity throw when that
            // app cannot handle it, and the catch turns that into the browser fallback.
            likeIng.setPackage("com.instagram.android")
            try {
                startActivity(likeIng)
            } catch (e: Exception) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://instagram.com/$instagramId")
                    )
                )
            }

        }
    }

    private fun getFacebookLink(context: Context): String {
        val packageManager = context.packageManager
        val facewebModal = 3002850
        // This local copy starts as the web address and is returned unchanged when the Facebook
        // app is not installed.
        var facebookUrl = facebookUrl
        try {
            val packageInfo = packageManager.getPackageInfo("com.facebook.katana", 0)
            // Installed builds at or above this version code get the web page wrapped in a
            // facewebmodal link. Older builds get a page link built from the page id.
            if (packageInfo.versionCode >= facewebModal) {
                facebookUrl = "fb://facewebmodal/f?href=$facebookUrl"
            } else {
                facebookUrl = "fb://page/$facebookPageId"
            }
        } catch (e: PackageManager.NameNotFoundException) {
            return facebookUrl
        }

        return facebookUrl
    }

    /**
     * Read by onClick and getFacebookLink. facebookUrl is built from facebookPageId, which is
     * declared first so it is already set when the URL is formed.
     */
    private val facebookPageId = "ExampleBrand"
    private val facebookUrl = "https://www.facebook.com/$facebookPageId"
    private val instagramId = "examplebrand"
    private val twitterUrl = "https://twitter.com/ExampleApp"
}
