package com.evrinix.watermakercam

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.FrameLayoutBinding
import app.ui.AmapLocationListener
import app.ui.AppPrefs
import app.ui.LocationState
import app.ui.ViewBindingFactory
import app.ui3.ProtocolDialog
import com.amap.api.location.AMapLocationClient

/** Splash: asks for first-run consent, then opens the camera screen. */
class LauncherActivity : AppCompatActivity() {
    val binding: FrameLayoutBinding
        get() = holder.value as FrameLayoutBinding

    private val holder = lazy(ViewBindingFactory(0, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Until consent is stored, the dialog's accept calls onProtocolAccepted and refuse finishes.
        if (AppPrefs.prefs.getBoolean("have_protocol_accepted", false)) {
            onProtocolAccepted()
        } else {
            ProtocolDialog(this).show()
        }
    }

    fun onProtocolAccepted() {
        createLocationClient()
        MainActivity2.start(this)
        finish()
    }

    /** The AMap client may only be built after the privacy consent is passed to the SDK. */
    private fun createLocationClient() {
        if (LocationState.instance.client != null) return
        try {
            AMapLocationClient.updatePrivacyShow(applicationContext, true, true)
            AMapLocationClient.updatePrivacyAgree(applicationContext, true)
            val client = AMapLocationClient(applicationContext)
            client.setLocationListener(AmapLocationListener())
            LocationState.instance.client = client
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
