/*
 * Hosts two child fragments that a menu index switches between, a level label, and a QR scanner
 * entry. onCreate restores or creates both children, and onSaveInstanceState stores whichever of
 * them are added. updateStudyView shows one child and hides the other in a single child
 * transaction. Level and active events from the event bus update the label and redraw the current
 * child. Tapping the scan icon requests camera and storage permissions; once they are granted the
 * capture screen opens, and its result goes either to a link handler or to a result screen.
 */
package com.norrizo.home.fragment

import com.norrizo.comm.showFragmentToastRes
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.norrizo.BaseFragment
import com.norrizo.R
import com.norrizo.comm.level_label
import com.norrizo.comm.getLocalInt
import com.norrizo.comm.getLocalString
import com.norrizo.comm.local_current_level
import com.norrizo.comm.orderPayFrom
import com.norrizo.comm.goToController
import com.norrizo.comm.setLocalString
import com.norrizo.event.ActiveEvent
import com.norrizo.event.LevelEvent
import com.norrizo.home.CourseIndexActivity
import com.norrizo.home.QRCodeResultActivity
import com.uuzuche.lib_zxing.activity.CaptureActivity

import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainFragment : BaseFragment() {
    /**
     * Holds the level id as a string; it is loaded from local storage in initView.
     */
    var level: String = "1"
    private val hf = "HomeFragment"
    private val pf = "PassHSKFragment"
    private var homeFragment: HomeFragment? = null
    private var passHSKFragment: PassHSKFragment? = null
    private val requestCode = 10
    /**
     * Remembers which child is showing so that bus events redraw the same one.
     */
    private var menuIndex = 0

    /**
     * Runs on the main thread, stores the new level id, shows its name and refreshes the current
     * child.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LevelEvent) {
        level = event.id
        view?.findViewById<TextView>(R.id.levelView)?.text = event.name
        updateStudyView(menuIndex)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ActiveEvent) {
        updateStudyView(menuIndex)
    }
    /**
     * Position 0 shows the home child and hides the pass-HSK child, and 1 does the reverse. Any
     * other value changes no view but is still stored in menuIndex.
     */
    fun updateStudyView(position: Int) {
        when (position) {
            0 -> {
                view?.findViewById<TextView>(R.id.studyTitle)?.text = getString(R.string.free_study)
                updateContentFragment(homeFragment, passHSKFragment)
            }
            1 -> {
                view?.findViewById<TextView>(R.id.studyTitle)?.text = getString(R.string.pass_hsk)
                updateContentFragment(passHSKFragment, homeFragment)
            }
        }
        menuIndex = position
    }


    override fun initView(v: View) {
        level = getLocalInt(local_current_level,1).toString()
        // A stored 0 is treated as no level and replaced with "1".
        if (level.isEmpty() || level == "0") {
            level = "1"
        }
        val label = getLocalString(level_label)
        if (!label.isNullOrEmpty()) {
            v.findViewById<TextView>(R.id.levelView).text = label
        }
        v.findViewById<LinearLayout>(R.id.levelLayout).setOnClickListener {
            openActivity(CourseIndexActivity::class.java)
        }

        // Relies on onCreate having created both children; a null first child would throw inside
        // updateContentFragment, be caught, and leave nothing shown.
        updateStudyView(0)

        v.findViewById<ImageView>(R.id.rightIcon).setOnClickListener {
            // Request code 1 matches @PermissionSuccess(requestCode = 1) on openZxing, so granting
            // both permissions opens the scanner.
            PermissionGen.with(this@MainFragment)
                .addRequestCode(1)
                .permissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request()
        }
    }

    override fun registerEvent(): Boolean {
        return true;
    }

    override fun layoutId(): Int {
        return R.layout.f_main
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {

            // A saved instance is reused only when the bundle holds a fragment under hf; otherwise
            // a new child is built. This keeps a restored child from being added a second time.
            homeFragment = if (savedInstanceState != null && childFragmentManager.getFragment(savedInstanceState, hf) != null) childFragmentManager.getFragment(savedInstanceState, hf) as HomeFragment else HomeFragment()
            passHSKFragment = if (savedInstanceState != null && childFragmentManager.getFragment(savedInstanceState, pf) != null) childFragmentManager.getFragment(savedInstanceState, pf) as PassHSKFragment else PassHSKFragment()
        } catch (e: Exception) {
            e.printStackTrace()
            homeFragment = HomeFragment()
            passHSKFragment = PassHSKFragment()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only added children are stored, because putFragment needs a fragment the child manager
        // currently holds.
        homeFragment?.let {
            if (it.isAdded) {
                childFragmentManager.putFragment(outState, hf, it)
            }
        }
        passHSKFragment?.let {
            if (it.isAdded) {
                childFragmentManager.putFragment(outState, pf, it)
            }
        }
    }

    /**
     * Set while a transaction is being built so that nested calls do nothing; it is reset in
     * finally.
     */
    private var updateFragment = false

    // Shows (or adds) the first fragment and hides the rest.
    private fun updateContentFragment(vararg fs: BaseFragment?) {
        try {
            if (!updateFragment) {
                updateFragment = true
                val transaction = childFragmentManager.beginTransaction()
                for ((i, value) in fs.withIndex()) {
                    when (i) {
                        0 -> {
                            // The first argument is shown if it is already added and otherwise
                            // added to content_layout. A null first argument throws at the !!, and
                            // since the exception is caught, nothing is committed.
                            if (value != null && value.isAdded) {
                                transaction.show(value)
                            } else {
                                transaction.add(R.id.content_layout, value!!)
                            }
                        }
                        else -> hide(fs[i], transaction)
                    }
                }
                // Allowing state loss lets the switch run even after state has been saved, but
                // then the change may not survive a restore.
                transaction.commitAllowingStateLoss()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            updateFragment = false
        }
    }

    private fun hide(fragment: Fragment?, ft: FragmentTransaction) {
        if (fragment != null && fragment.isAdded) {
            ft.hide(fragment)
        }
    }

    @PermissionSuccess(requestCode = 1)
    fun openZxing() {
        val intent = Intent(context, CaptureActivity::class.java)
        // Request code 10 is matched against this.requestCode in onActivityResult.
        startActivityForResult(intent, requestCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to PermissionGen, which calls the method annotated for code 1 when the
        // permissions are granted.
        PermissionGen.onRequestPermissionsResult(
            this,
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            data?.extras?.let {
                // result_type 1 carries a decoded string and 2 marks a decode failure; any other
                // value is ignored.
                if (it.getInt("result_type") == 1) {
                    val result = it.getString("result_string")
                    if ((result?.startsWith("http") == true) || (result?.startsWith("hsk") == true)) {
                        setLocalString(orderPayFrom,"qr_scan")
                        goToController(result, Uri.parse(result), activity)
                    } else {
                        openActivity(
                            QRCodeResultActivity::class.java, "result", result ?: ""
                        )
                    }
                } else if (it.getInt("result_type") == 2) {
                    showFragmentToastRes(R.string.msg_zxing_error)
                }
            }
        }
    }
}
