/*
 * Shows a large date label from view_daily: month and day on one text view, year and weekday on
 * the other, both in a font bundled in the app's assets. There are no form items or option
 * container, only the two text views that createBinding checks before onViewCreated fills them.
 */
package app.form;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrinix.watermakercam.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import binding.BaseViewHolder;
import app.binding.FrameLabelBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class DailyDateFragment extends FormFragment<FrameLabelBinding> {
    @Override
    public final BaseViewHolder createBinding(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.view_daily, parent, false);
        // id reported when a required child view is missing
        int missingId = R.id.date_tv;
        TextView titleText = ViewBindings.findChildViewById(view, R.id.date_tv);
        if (titleText != null) {
            missingId = R.id.week_tv;
            TextView subtitleText = ViewBindings.findChildViewById(view, R.id.week_tv);
            if (subtitleText != null) {
                // Here the layout root must be a FrameLayout, unlike the linear roots of the other
                // forms.
                return new FrameLabelBinding((FrameLayout) view, titleText, subtitleText);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Typeface.createFromAsset fails with a RuntimeException if the font file is absent; both
        // labels reuse the one Typeface.
        Typeface customFont = Typeface.createFromAsset(requireContext().getAssets(), "font/PangMenZhengDaoCuShuTi.ttf");
        getBinding().titleText.setTypeface(customFont);
        // Month and day are two digits each, each followed by its Chinese character.
        getBinding().titleText.setText(new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(new Date()));
        getBinding().subtitleText.setTypeface(customFont);
        // The weekday is the full name in the default locale. Both texts are set once here and are
        // not refreshed on resume.
        getBinding().subtitleText.setText(new SimpleDateFormat("yyyy EEEE", Locale.getDefault()).format(new Date()));
    }
}
