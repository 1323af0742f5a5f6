/*
 * Builds an outdoor-work watermark from view_work7: seven form entries go into the option
 * container, and a header holds the clock and weekday. createBinding must succeed before anything
 * else, because each other method reads its binding. The weekday is written once in onViewCreated
 * and the clock on every resume. updateTime rewrites the clock only while the "时间" row exists and
 * showTime is set.
 */
package app.form;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.evrinix.watermakercam.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import binding.BaseViewHolder;
import app.binding.ViewWork7Binding;
import app.model.WatermarkOption;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OutdoorWorkFragment extends FormFragment<ViewWork7Binding> {
    /**
     * Seven entries in a read-only Kotlin list; the second key equals the tag updateTime looks up.
     */
    public final List<WatermarkOption> formItems = CollectionsKt.listOf(
            new WatermarkOption("地点", "请输入地点", null, 39),
            new WatermarkOption("时间", "请输入时间", null, 39),
            new WatermarkOption("外勤内容", "请输入外勤内容", null, 39),
            new WatermarkOption("经度", "请输入经度", null, 35),
            new WatermarkOption("纬度", "请输入纬度", null, 35),
            new WatermarkOption("天气", "请输入天气", null, 35),
            new WatermarkOption("备注", "请输入备注内容", null, 39)
    );

    /**
     * Final and assigned only in the constructor, so isLabelVisible returns true for every
     * instance.
     */
    public final boolean labelShown;

    public OutdoorWorkFragment() {
        labelShown = true;
    }

    @Override
    public final BaseViewHolder createBinding(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.view_work7, parent, false);
        // id reported when a required child view is missing
        int missingId = R.id.option_ll;
        LinearLayoutCompat optionLl = ViewBindings.findChildViewById(view, R.id.option_ll);
        if (optionLl != null) {
            missingId = R.id.time_tv;
            TextView timeTv = ViewBindings.findChildViewById(view, R.id.time_tv);
            if (timeTv != null) {
                missingId = R.id.week_tv;
                TextView weekTv = ViewBindings.findChildViewById(view, R.id.week_tv);
                if (weekTv != null) {
                    // The inflated root must be a LinearLayoutCompat, or this cast throws.
                    return new ViewWork7Binding((LinearLayoutCompat) view, optionLl, timeTv, weekTv);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LinearLayoutCompat getOptionContainer() {
        LinearLayoutCompat linearLayoutCompat = getBinding().optionLl;
        // Fails with an exception naming binding.optionLl if the field is null.
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.optionLl");
        return linearLayoutCompat;
    }

    @Override
    public final List<WatermarkOption> getItems() {
        return formItems;
    }

    @Override
    public final boolean isLabelVisible() {
        return labelShown;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Uses 24-hour format, e.g. "18:40", and is applied on each resume whatever showTime
        // holds.
        getBinding().timeTv.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
    }

    @Override
    public final void updateTime() {
        // findViewWithTag searches the container and all its descendants. The time is written to
        // timeTv, not into the tagged row.
        if (getBinding().optionLl.findViewWithTag("时间") == null || !showTime)
            return;
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        getBinding().timeTv.setText(timeFormat.format(new Date()));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().weekTv.setText(FormFragment.currentWeekday());
    }
}
