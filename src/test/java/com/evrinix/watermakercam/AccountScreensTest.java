/*
 * Robolectric tests for the login, registration, "me", protocol and feedback screens, driven
 * through their view bindings. Every test starts with StandIn.use(). register and submitLogin
 * build fresh activities, fill their inputs and click. Tests then wait with StandIn.await on a
 * condition such as the activity finishing, a toast's text or the token changing. Results are read
 * from the "token" and "phone" entries in AppPrefs.prefs, the latest toast or dialog, and view
 * visibility. A registered account stays available for later logins in the same test, and each
 * test uses its own phone number.
 */
package com.evrinix.watermakercam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evrinix.watermakercam.protocol.FeedbackActivity;
import com.evrinix.watermakercam.protocol.MeActivity;
import com.evrinix.watermakercam.protocol.ProtocolActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ui.AppPrefs;

/** Login, register, me and feedback screens and their dialogs, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void setUp() throws Exception {
        StandIn.use();
    }

    private static String token() {
        // A missing token reads as "", so tests check for emptiness, never null.
        return AppPrefs.prefs.getString("token", "");
    }

    private static void register(String phone, String password) throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.getBinding().phoneInput.setText(phone);
        register.getBinding().passwordInput.setText(password);
        // The agreement box is ticked so registration gets past that check.
        register.getBinding().agreeCheckBox.setChecked(true);
        register.getBinding().registerBtn.performClick();
        // Waits for the register screen to finish before reading the toast; the success toast is
        // expected at that point.
        StandIn.await(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
    }

    /** Fills the login form; a null phone leaves it empty. The checkbox is ticked when agree. */
    private static LoginActivity submitLogin(String phone, String password, boolean agree) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A null phone skips setText, leaving the field at its layout default; an empty password
        // is still set as "".
        if (phone != null) {
            login.getBinding().phoneEt.setText(phone);
        }
        login.getBinding().passwordEt.setText(password);
        login.getBinding().tickCb.setChecked(agree);
        // Returns right after the click without waiting; each caller waits for the outcome it
        // expects.
        login.getBinding().loginBtn.performClick();
        return login;
    }

    @Test
    public void registerThenLoginStoresTokenAndClosesLogin() throws Exception {
        register("13800000001", "secret");
        LoginActivity login = submitLogin("13800000001", "secret", true);
        StandIn.await(login::isFinishing);
        assertFalse(token().isEmpty());
        // A successful login also stores the phone number it used.
        assertEquals("13800000001", AppPrefs.prefs.getString("phone", ""));
    }

    @Test
    public void wrongPasswordStoresNoTokenAndShowsServerMessage() throws Exception {
        register("13800000002", "secret");
        LoginActivity login = submitLogin("13800000002", "wrong", true);
        // A failed login keeps the screen open, so the test waits for the server's error toast
        // instead of for finishing.
        StandIn.await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", token());
    }

    @Test
    public void loginChecksPhoneThenPasswordThenAgreementBeforeSending() {
        // Each call leaves one field invalid and the other two valid, so the toast shows which
        // check fired: first the phone, then the password, then the agreement.
        submitLogin(null, "secret", true);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        submitLogin("13800000003", "", true);
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
        submitLogin("13800000003", "secret", false);
        assertEquals("请同意用户协议与隐私政策", ShadowToast.getTextOfLatestToast());
        // Runs pending main-thread work before checking that none of the three attempts stored a
        // token.
        ShadowLooper.idleMainLooper();
        assertEquals("", token());
    }

    @Test
    public void logoutClearsTokenAndShowsLogin() {
        // Seeds a logged-in state directly in prefs, without the server.
        AppPrefs.prefs.edit().putString("token", "t").putString("phone", "13800000004").commit();
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        // When logged in, the secondary button is shown and acts as logout.
        assertEquals(View.VISIBLE, me.bindingHolder.secondaryButton.getVisibility());
        me.bindingHolder.secondaryButton.performClick();
        assertEquals("", token());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        // After logout the right panel shows, while the logout button, the phone text and the
        // delete button are hidden.
        assertEquals(View.VISIBLE, me.bindingHolder.rightPanel.getVisibility());
        assertEquals(View.GONE, me.bindingHolder.secondaryButton.getVisibility());
        assertFalse(me.findViewById(R.id.phone_tv).isShown());
        assertFalse(me.findViewById(R.id.delete_btn).isShown());
    }

    @Test
    public void contactDialogShowsAndDeleteConfirmRemovesMemberSoLoginFails() throws Exception {
        register("13800000005", "secret");
        LoginActivity login = submitLogin("13800000005", "secret", true);
        StandIn.await(login::isFinishing);
        assertFalse(token().isEmpty());
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();

        // The primary button opens a contact dialog; its text is read from the platform's
        // android.R.id.message view.
        me.bindingHolder.primaryButton.performClick();
        Dialog contact = ShadowDialog.getLatestDialog();
        assertTrue(contact.isShowing());
        assertEquals("微信：wx_support001", ((TextView) contact.findViewById(android.R.id.message)).getText().toString());
        contact.dismiss();

        me.findViewById(R.id.delete_btn).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Confirming the delete dialog's positive button removes the account; the token is cleared
        // once that finishes.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> token().isEmpty());
        assertEquals("账户已注销", ShadowToast.getTextOfLatestToast());

        // The same credentials now fail, which shows the member was removed on the server and not
        // just logged out.
        submitLogin("13800000005", "secret", true);
        StandIn.await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", token());
    }

    @Test
    public void privacyEntryOpensProtocolPageOfItsTypeAndBackCloses() {
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        // The left panel starts a ProtocolActivity. Its intent is captured and used to build that
        // page, so the page reads the type that was sent.
        me.bindingHolder.leftPanel.performClick();
        Intent next = Shadows.shadowOf(me).getNextStartedActivity();
        ProtocolActivity page = Robolectric.buildActivity(ProtocolActivity.class, next).setup().get();
        assertEquals("隐私政策", page.getBinding().titleTv.getText().toString());
        page.getBinding().backIv.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void feedbackRefusesEmptyTextAndThanksForText() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // titleText is the submit control and subtitleText the input. Empty input keeps the screen
        // open; any text thanks the user and finishes it.
        feedback.bindingHolder.titleText.performClick();
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        feedback.bindingHolder.subtitleText.setText("很好用");
        feedback.bindingHolder.titleText.performClick();
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }
}
