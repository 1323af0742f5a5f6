/*
 * Builds the "me" page from activity_me by hand and wires seven taps to MeClickListener indices 0
 * to 6. It redraws the logged-in state on every onResume. showAccount reads the stored token and
 * phone from AppPrefs, so a login or logout made while another screen was in front shows when this
 * page returns.
 */
package com.evrinix.watermakercam.protocol

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat
import app.binding.MePreviewBinding
import app.ui.AppPrefs
import app.ui3.MeClickListener
import com.evrinix.watermakercam.R

/**
 * The "me" page: back, contact, privacy policy, feedback, login, logout and account deletion.
 * bindingHolder's views: imageView back, fragmentContainer the account (phone and delete), primaryButton contact,
 * leftPanel privacy, overlay feedback, rightPanel login, secondaryButton logout.
 */
class MeActivity : AppCompatActivity() {
    lateinit var bindingHolder: MePreviewBinding
    /**
     * Not part of MePreviewBinding, so it is found and held on its own.
     */
    private lateinit var deleteButton: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null parent with attachToRoot false returns the layout's own root. The cast throws if
        // that root is not a LinearLayoutCompat, and each requireViewById below throws if its id
        // is absent.
        val root = layoutInflater.inflate(R.layout.activity_me, null, false) as LinearLayoutCompat
        bindingHolder = MePreviewBinding(root, ViewCompat.requireViewById<ImageView>(root, R.id.back_iv),
            ViewCompat.requireViewById<View>(root, R.id.account_ll), ViewCompat.requireViewById<AppCompatButton>(root, R.id.contact_btn),
            ViewCompat.requireViewById<AppCompatButton>(root, R.id.logout_btn), ViewCompat.requireViewById<AppCompatButton>(root, R.id.privacy_btn),
            ViewCompat.requireViewById<AppCompatButton>(root, R.id.login_btn), ViewCompat.requireViewById<AppCompatButton>(root, R.id.feedback_btn))
        deleteButton = ViewCompat.requireViewById(root, R.id.delete_btn)
        setContentView(root)
        bindingHolder.imageView.setOnClickListener(MeClickListener(this, 0))
        bindingHolder.primaryButton.setOnClickListener(MeClickListener(this, 1))
        bindingHolder.leftPanel.setOnClickListener(MeClickListener(this, 2))
        bindingHolder.overlay.setOnClickListener(MeClickListener(this, 3))
        bindingHolder.rightPanel.setOnClickListener(MeClickListener(this, 4))
        bindingHolder.secondaryButton.setOnClickListener(MeClickListener(this, 5))
        deleteButton.setOnClickListener(MeClickListener(this, 6))
    }

    override fun onResume() {
        super.onResume()
        showAccount()
    }

    /** Shows the account (phone and delete) and logout while a token is stored, else the login button. */
    fun showAccount() {
        // An absent token reads as the default "" and so counts as logged out, the same as an
        // empty stored one.
        val loggedIn = AppPrefs.prefs.getString("token", "") != ""
        // phone_tv is looked up on each call and written even when logged out, while the account
        // group holding it is hidden.
        ViewCompat.requireViewById<TextView>(bindingHolder.root, R.id.phone_tv).text = AppPrefs.prefs.getString("phone", "")
        // Exactly one state shows. Logged in shows the account group and logout and hides login;
        // logged out is the reverse.
        bindingHolder.fragmentContainer.visibility = if (loggedIn) View.VISIBLE else View.GONE
        bindingHolder.secondaryButton.visibility = if (loggedIn) View.VISIBLE else View.GONE
        bindingHolder.rightPanel.visibility = if (loggedIn) View.GONE else View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MeActivity::class.java))
        }
    }
}
