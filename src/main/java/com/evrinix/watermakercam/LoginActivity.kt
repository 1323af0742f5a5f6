/*
 * Shows a login screen whose layout comes from a lazily created binding and labels the agreement
 * checkbox with two spanned titles. Click and text-change handlers are each built from this
 * activity plus an integer index. onResume closes the screen whenever AppPrefs holds a non-empty
 * token.
 */
package com.evrinix.watermakercam

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import app.binding.LoginBinding
import app.ui.LoginClickListener
import app.ui.AppPrefs
import app.ui.LoginTextWatcher
import app.ui.ProtocolSpan
import app.ui.ViewBindingFactory
import java.util.regex.Pattern

class LoginActivity : AppCompatActivity() {
    /**
     * Reading this first runs the factory inside holder, then casts the cached result; later reads
     * reuse it.
     */
    val binding: LoginBinding
        get() = holder.value as LoginBinding

    private val holder = lazy(ViewBindingFactory(1, this))
    lateinit var imm: InputMethodManager

    @JvmField
    var phone = ""
    @JvmField
    var password = ""
    /**
     * Matches exactly 11 characters: "1", a digit from 3 to 9, then nine digits;
     * for example "13812345678" matches.
     */
    @JvmField
    val phonePattern = Pattern.compile("^1[3-9][0-9]{9}$")

    /**
     * Both spans are built at construction, differing only in their integer argument.
     */
    val userAgreementSpan = ProtocolSpan(this, 1)
    val privacyPolicySpan = ProtocolSpan(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first binding access happens here, so the binding is created before any view is
        // touched.
        setContentView(binding.root)
        imm =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        val agreementText = SpannableStringBuilder()
        agreementText.append("已阅读并同意")
        // Offsets are taken around each append so a span covers exactly one bracketed title: the
        // 6-character prefix puts the first title at 6..12, then after "和" the second at 13..19.
        val userAgreementStart = agreementText.length
        agreementText.append("《用户协议》")
        val userAgreementEnd = agreementText.length
        // Exclusive bounds keep later appends out of this span.
        agreementText.setSpan(userAgreementSpan, userAgreementStart, userAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.append("和")
        val privacyPolicyStart = agreementText.length
        agreementText.append("《隐私政策》")
        val privacyPolicyEnd = agreementText.length
        agreementText.setSpan(privacyPolicySpan, privacyPolicyStart, privacyPolicyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tickCb.text = agreementText
        // Without a link movement method, taps on the label's clickable spans are not delivered to
        // them.
        binding.tickCb.movementMethod = LinkMovementMethod.getInstance()

        binding.backIv.setOnClickListener(LoginClickListener(this, 0))
        binding.registerTv.setOnClickListener(LoginClickListener(this, 1))

        binding.loginBtn.setOnClickListener(LoginClickListener(this, 2))

        binding.phoneEt.addTextChangedListener(LoginTextWatcher(this, 0))

        binding.passwordEt.addTextChangedListener(LoginTextWatcher(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // A stored token means the user is already logged in
        if (AppPrefs.prefs.getString("token", "") != "") {
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
