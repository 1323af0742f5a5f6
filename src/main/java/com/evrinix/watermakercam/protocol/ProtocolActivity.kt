/*
 * Shows one of two text pages, chosen by the type extra that start puts into its Intent, and wires
 * the back button to ClickHandler.
 */
package com.evrinix.watermakercam.protocol

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.ProtocolBinding
import app.ui.ClickHandler
import app.ui.ViewBindingFactory
import com.evrinix.watermakercam.R

/** One protocol page: type 1 the user agreement, type 2 the privacy policy. */
class ProtocolActivity : AppCompatActivity() {
    val binding: ProtocolBinding
        get() = holder.value as ProtocolBinding

    private val holder = lazy(ViewBindingFactory(7, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Only type 2 picks the privacy policy. Any other value, such as 0, and an absent extra
        // (read as 1) pick the user agreement.
        val privacy = intent.getIntExtra(EXTRA_TYPE, 1) == 2
        binding.titleTv.setText(if (privacy) R.string.protocol_privacy_title else R.string.protocol_user_title)
        binding.contentTv.setText(if (privacy) R.string.protocol_privacy_text else R.string.protocol_user_text)
        binding.backIv.setOnClickListener(ClickHandler(6, this))
    }

    companion object {
        /**
         * The one key that start writes and onCreate reads.
         */
        const val EXTRA_TYPE = "type"

        @JvmStatic
        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, ProtocolActivity::class.java).putExtra(EXTRA_TYPE, type))
        }
    }
}
