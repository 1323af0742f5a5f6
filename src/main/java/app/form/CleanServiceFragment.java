/*
 * Builds a watermark form from the view_clean layout. It gives the inherited FormFragment flow a
 * five-entry item list, the option container that holds the rows, and a clock refresh.
 * createBinding must succeed before getOptionContainer or updateTime run, because both read fields
 * of the binding it returns. Unlike the other forms here, the time goes into the value view of the
 * row tagged "时间", not into a separate clock view.
 */
package app.form;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.evrinix.watermakercam.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import binding.BaseViewHolder;
import app.binding.PairLayoutAltBinding;
import app.model.WatermarkOption;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CleanServiceFragment extends FormFragment<PairLayoutAltBinding> {
    /**
     * A read-only list from Kotlin's listOf, which getItems returns as is; its first key equals
     * the tag updateTime looks up.
     */
    public final List<WatermarkOption> formItems = CollectionsKt.listOf(
            new WatermarkOption("时间", "", null, 38),
            new WatermarkOption("地点", "", null, 39),
            new WatermarkOption("服务内容", "", null, 39),
            new WatermarkOption("服务区域", "", null, 39),
            new WatermarkOption("负责人", "", null, 39)
    );

    @Override
    public final BaseViewHolder createBinding(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.view_clean, parent, false);
        // Only option_ll is required, and a missing one is named in the exception. The root must
        // be a LinearLayoutCompat, or the cast on the return line throws.
        LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(view, R.id.option_ll);
        if (contentLayout == null) {
            String resourceName = view.getResources().getResourceName(R.id.option_ll);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new PairLayoutAltBinding((LinearLayoutCompat) view, contentLayout);
    }

    @Override
    public final LinearLayoutCompat getOptionContainer() {
        LinearLayoutCompat linearLayoutCompat = getBinding().contentLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.optionLl");
        return linearLayoutCompat;
    }

    @Override
    public final List<WatermarkOption> getItems() {
        return formItems;
    }

    @Override
    public final void updateTime() {
        if (!showTime) return;
        // findViewWithTag matches with equals, so only the row tagged exactly "时间" (the bare key)
        // is updated; with no match nothing changes.
        View findViewWithTag = getBinding().contentLayout.findViewWithTag("时间");
        if (findViewWithTag == null) return;

        // The formatter and this value view are handed to the inherited stampTime; the pattern
        // ends in 24-hour time, so 2:05 pm ends in "14:05".
        TextView textView = (TextView)findViewWithTag.findViewById(R.id.value_tv);
        stampTime(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()), textView);
    }
}
