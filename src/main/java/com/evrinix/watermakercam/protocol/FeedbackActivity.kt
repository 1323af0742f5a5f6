/*
 * Inflates the feedback layout by hand and gathers its back, submit and content views into a
 * FeedbackActionBinding. It then routes two of them to FeedbackClickListener with indices 0 and 1.
 */
package com.evrinix.watermakercam.protocol

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat
import app.binding.FeedbackActionBinding
import app.ui3.FeedbackClickListener
import com.evrinix.watermakercam.R

/** The feedback form: back, and submit (FeedbackClickListener checks the text; nothing is sent). */
class FeedbackActivity : AppCompatActivity() {
    /**
     * Set in onCreate; reading it before then throws.
     */
    lateinit var bindingHolder: FeedbackActionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null parent with attachToRoot false returns the layout's own root. The cast throws at
        // creation if that root is not a LinearLayoutCompat, and each requireViewById throws if
        // its id is absent.
        val root = layoutInflater.inflate(R.layout.activity_feedback, null, false) as LinearLayoutCompat
        bindingHolder = FeedbackActionBinding(root, ViewCompat.requireViewById<ImageView>(root, R.id.back_iv),
            ViewCompat.requireViewById<TextView>(root, R.id.submit_tv), ViewCompat.requireViewById<AppCompatEditText>(root, R.id.content_et), 0)
        setContentView(root)
        bindingHolder.header.setOnClickListener(FeedbackClickListener(this, 0))
        bindingHolder.titleText.setOnClickListener(FeedbackClickListener(this, 1))
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }
}
