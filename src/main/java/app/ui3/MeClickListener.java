/*
 * Runs the click actions of MeActivity, chosen by the kind fixed at construction: closing the
 * screen, showing a contact dialog, opening the protocol page, feedback or login, logging out, or
 * confirming account deletion. Logout clears the saved token and switches panels through the
 * activity's bindingHolder. Deletion is handed to AccountDeleteListener, which runs only once the
 * user confirms.
 */
package app.ui3;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.widget.Toast;

import com.evrinix.watermakercam.LoginActivity;
import com.evrinix.watermakercam.protocol.FeedbackActivity;
import com.evrinix.watermakercam.protocol.MeActivity;
import com.evrinix.watermakercam.protocol.ProtocolActivity;

import core.AppContext;

import app.ui.AppPrefs;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.binding.MePreviewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MeClickListener implements View.OnClickListener {
    public final int kind;
    public final MeActivity activity;
        
        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            switch (kind) {
                case 0: {
                    activity.finish();
            return;
                }
                case 1: {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder((Context) activity);
                    builder.setMessage("微信：wx_support001");
                    builder.create();
                    builder.create().show();
            return;
                }
                case 2: {
                    // Same call and argument as AgreementSpan kind 0, so this opens the same page
                    // as the privacy policy link.
                    AppContext.showProtocol((Context) activity, 2);
            return;
                }
                case 3: {
                    FeedbackActivity.start((Context) activity);
            return;
                }
                case 4: {
                    LoginActivity.start((Context) activity);
            return;
                }
                case 5: {
                    Toast.makeText(activity, (CharSequence) "退出成功", 0).show();
                    // The toast is shown before the token is cleared and the panels change, so it
                    // appears even if the binding is missing and the method then throws.
                    AppPrefs.saveString("token", "");
                    MePreviewBinding binding = activity.bindingHolder;
                    if (binding != null) {
                        // rightPanel becomes visible while secondaryButton and fragmentContainer
                        // are hidden; each step rereads bindingHolder, and a null at any step ends
                        // in the exception below.
                        binding.rightPanel.setVisibility(0);
                MePreviewBinding binding1 = activity.bindingHolder;
                        if (binding1 != null) {
                            binding1.secondaryButton.setVisibility(8);
                MePreviewBinding binding2 = activity.bindingHolder;
                            if (binding2 != null) {
                                binding2.fragmentContainer.setVisibility(8);
                return;
                            }
                        }
                    }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
                }
                // Any kind outside 0 to 5, negative ones included, opens the delete confirmation.
                default: {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder((Context) activity);
                    builder.setMessage("注销账户会连同VIP资格一起清除，确认注销账户吗？");
                    AccountDeleteListener deleteListener = new AccountDeleteListener(activity);
                    builder.setPositiveButton("确认注销", deleteListener);
                    // With a null listener the negative button only dismisses the dialog, so no
                    // request is sent.
                    builder.setNegativeButton("取消", null);
                    builder.create();
                    builder.create().show();
            return;
                }
            }
        }

        public MeClickListener(MeActivity activity, int kind) {
            this.kind = kind;
            this.activity = activity;
        }
    }
