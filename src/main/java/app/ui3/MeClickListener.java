package app.ui3;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.widget.Toast;

import com.evrinix.watermakercam.LoginActivity;
import com.evrinix.watermakercam.protocol.FeedbackActivity;
import com.evrinix.watermakercam.protocol.MeActivity;
import com.evrinix.watermakercam.protocol.ProtocolActivity;

import util.BindingUtils;

import core.AppContext;

import app.ui.AppPrefs;

import app.ui.dialog.InsetDialogBuilder;

import dialog.DialogParams;

import app.binding.WatermarkEditorBinding;

/**
 * One listener class serves every button on MeActivity. kind selects the action, and every kind
 * above 5 opens the delete-account confirmation.
 */
public final class MeClickListener implements View.OnClickListener {
    public final int kind;
    public final MeActivity activity;
        
        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            switch (kind) {
                case 0: {
                    AppContext appContext = MeActivity.appContext;
                    activity.finish();
            return;
                }
                case 1: {
                    AppContext appContext = MeActivity.appContext;
                    InsetDialogBuilder builder = new InsetDialogBuilder((Context) activity);
                    ((DialogParams) builder.params).message = "微信：wx_support001";
                    builder.create();
                    builder.create().show();
            return;
                }
                case 2: {
                    AppContext appContext = MeActivity.appContext;
                    Spanned contentText = ProtocolActivity.contentText;
                    // Document 2 is the same one the privacy-policy link in ProtocolDialog opens.
                    AppContext.openAgreement((Context) activity, 2);
            return;
                }
                case 3: {
                    AppContext appContext = MeActivity.appContext;
                    FeedbackActivity.appContext.start((Context) activity);
            return;
                }
                case 4: {
                    AppContext appContext = MeActivity.appContext;
                    LoginActivity.ZERO_SIZE.start((Context) activity);
            return;
                }
                case 5: {
                    AppContext appContext = MeActivity.appContext;
                    Toast.makeText(activity, (CharSequence) "退出成功", 0).show();
                    // The token is cleared before the views are touched, so logout still holds if
                    // the binding check below throws.
                    AppPrefs.saveString("token", "");
                    WatermarkEditorBinding binding = activity.bindingHolder;
                    if (binding != null) {
                        // 0 is View.VISIBLE and 8 is View.GONE.
                        binding.rightPanel.setVisibility(0);
                // bindingHolder is read again before each use, and every read must be non-null.
                // Any null ends in the uninitialized-binding error.
                WatermarkEditorBinding binding1 = activity.bindingHolder;
                        if (binding1 != null) {
                            binding1.secondaryButton.setVisibility(8);
                WatermarkEditorBinding binding2 = activity.bindingHolder;
                            if (binding2 != null) {
                                binding2.fragmentContainer.setVisibility(8);
                return;
                            }
                        }
                    }
            BindingUtils.throwUninitialized("binding");
            throw null;
                }
                default: {
                    AppContext appContext = MeActivity.appContext;
                    InsetDialogBuilder builder = new InsetDialogBuilder((Context) activity);
                    DialogParams params = (DialogParams) builder.params;
                    params.message = "注销账户会连同VIP资格一起清除，确认注销账户吗？";
                    // Only the positive button triggers deletion. The negative button gets no
                    // listener of its own.
                    AccountDeleteListener deleteListener = new AccountDeleteListener(activity);
                    params.positiveText = "确认注销";
                    params.positiveListener = deleteListener;
                    params.negativeText = "取消";
                    params.negativeListener = null;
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
