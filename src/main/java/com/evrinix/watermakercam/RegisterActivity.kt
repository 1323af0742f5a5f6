/*
 * Shows the registration form from a lazily built binding and makes two titles in the agreement
 * line tappable. It hands the back, login and register taps and both fields' text changes to
 * RegisterClickListener and RegisterTextWatcher, told apart by an index. Phone, password and the
 * phone pattern are plain JvmField fields that Java code reads and sets directly.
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
import app.binding.RegisterBinding
import app.ui.AgreementSpan
import app.ui.RegisterClickListener
import app.ui.RegisterTextWatcher
import app.ui.ViewBindingFactory
import java.util.regex.Pattern

/** Registration with phone and password; the mirror of LoginActivity. */
class RegisterActivity : AppCompatActivity() {
    val binding: RegisterBinding
        get() = holder.value as RegisterBinding

    private val holder = lazy(ViewBindingFactory(2, this))
    lateinit var imm: InputMethodManager

    @JvmField
    var phone = ""
    @JvmField
    var password = ""
    /**
     * Matches exactly 11 digits: a 1, then 3 to 9, then nine more. For example, 13812345678
     * matches, while 12812345678 and 1381234567 do not.
     */
    @JvmField
    val phonePattern: Pattern = Pattern.compile("^1[3-9][0-9]{9}$")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        val agreementText = SpannableStringBuilder("已阅读并同意")
        // start is taken just before each title is appended, so each span covers only that title.
        // The prefix is 6 characters, so the first span is 6..12, and after the one-character
        // joiner the second is 13..19.
        var start = agreementText.length
        agreementText.append("《用户协议》")
        agreementText.setSpan(AgreementSpan(this, 1), start, agreementText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        agreementText.append("和")
        start = agreementText.length
        agreementText.append("《隐私政策》")
        agreementText.setSpan(AgreementSpan(this, 0), start, agreementText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.agreeCheckBox.text = agreementText
        // LinkMovementMethod is what lets a TextView pass taps on to clickable spans in its text.
        binding.agreeCheckBox.movementMethod = LinkMovementMethod.getInstance()

        binding.backIv.setOnClickListener(RegisterClickListener(this, 0))
        binding.loginTv.setOnClickListener(RegisterClickListener(this, 1))
        binding.registerBtn.setOnClickListener(RegisterClickListener(this, 2))
        binding.phoneInput.addTextChangedListener(RegisterTextWatcher(this, 0))
        binding.passwordInput.addTextChangedListener(RegisterTextWatcher(this, 1))
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RegisterActivity::class.java))
        }
    }
}
