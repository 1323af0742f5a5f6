/*
 * Click listener for FeedbackActivity: kind 0 just closes the activity, and any other kind checks
 * the feedback text before closing it. The text is read from the activity's bindingHolder, so the
 * listener must not fire before that binding is set.
 */
package app.ui3;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.evrinix.watermakercam.protocol.FeedbackActivity;

import core.AppContext;

import app.binding.FeedbackActionBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int kind;
    public final FeedbackActivity activity;
        
        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            switch (kind) {
                case 0: {
                    activity.finish();
            return;
                }
                default: {
                    FeedbackActionBinding binding = activity.bindingHolder;
                    if (binding != null) {
                        AppCompatEditText etContent = (AppCompatEditText) binding.subtitleText;
                        CharSequence text = etContent.getText();
                        // Null or zero-length text shows a short toast and keeps the activity
                        // open; any other text, even whitespace only, counts as content, shows a
                        // long toast and finishes.
                        if ((text == null) || text.length() == 0) {
                            Toast.makeText(activity, (CharSequence) "内容为空", 0).show();
            } else {
                            Toast.makeText(activity, (CharSequence) "提交成功，感谢您的反馈", 1).show();
                            activity.finish();
            }
            return;
                    }
                    // Reached only when bindingHolder is null; reports the uninitialized binding
                    // property.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }

        public FeedbackClickListener(FeedbackActivity activity, int kind) {
            this.kind = kind;
            this.activity = activity;
        }
    }
