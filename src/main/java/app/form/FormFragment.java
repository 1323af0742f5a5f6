/*
 * Base class for the watermark form fragments. onCreateView stores the binding that the subclass's
 * createBinding returns. onViewCreated then calls populateItems, which rebuilds rows in
 * getOptionContainer from getItems. onDestroyView clears the binding, and after that getBinding
 * throws. The defaults give a null container and an empty list, so a subclass must override both
 * to get rows. showTime is shared state: populateItems reads it, and so do the updateTime
 * overrides.
 */
package app.form;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import com.evrinix.watermakercam.MainActivity2;
import com.evrinix.watermakercam.cusview.JustifyTextView;

import binding.BaseViewHolder;

import app.binding.InfoRowBinding;

import app.model.WatermarkOption;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class FormFragment<VB extends BaseViewHolder> extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView; read it through getBinding.
     */
    public VB binding;
    public final boolean labelVisible = true;
    public final List<WatermarkOption> noItems = Collections.emptyList();
    /**
     * When false, a "时间" row keeps its stored value instead of being stamped, and the subclasses'
     * updateTime returns early.
     */
    public boolean showTime = true;

    /**
     * Four-digit year, then two-digit month and day joined by dots, in the default locale.
     */
    public static String currentDate() {
        String date = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date());
        Intrinsics.checkNotNullExpressionValue(date, "SimpleDateFormat(\"yyyy.M\u2026Default()).format(Date())");
        return date;
    }

    /**
     * "EEEE" gives the full weekday name in the default locale.
     */
    public static String currentWeekday() {
        String weekday = new SimpleDateFormat("EEEE", Locale.getDefault()).format(new Date());
        Intrinsics.checkNotNullExpressionValue(weekday, "SimpleDateFormat(\"EEEE\",\u2026Default()).format(Date())");
        return weekday;
    }

    /** Writes the current time, in the given format, into the view. */
    public static void stampTime(SimpleDateFormat format, TextView textView) {
        textView.setText(format.format(new Date()));
    }

    /**
     * Throws IllegalStateException if called before onCreateView or after onDestroyView.
     */
    public final VB getBinding() {
        VB currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        }
        throw new IllegalStateException("Fragment " + this + " viewBinding cannot be accessed");
    }

    /**
     * Null makes populateItems return without touching any views.
     */
    public LinearLayoutCompat getOptionContainer() {
        return null;
    }

    public List<WatermarkOption> getItems() {
        return this.noItems;
    }

    public boolean isLabelVisible() {
        return this.labelVisible;
    }

    public void populateItems() {
        LinearLayoutCompat optionContainer = getOptionContainer();
        if (optionContainer != null) {
            // Clearing first lets populateItems run again without duplicating rows.
            optionContainer.removeAllViews();
            // Labels are justified to the width of the longest key
            int maxKeyLength = 0;
            // All items are counted, hidden ones included. With keys of 4 and 2 characters,
            // maxKeyLength ends at 4, and every label gets 4 through setNumberWord.
            for (WatermarkOption option : getItems()) {
                if (option.key.length() > maxKeyLength) {
                    maxKeyLength = option.key.length();
                }
            }
            for (WatermarkOption option : getItems()) {
                // Only options that are both hidable and isShow get a row.
                if (option.hidable && option.isShow) {
                    InfoRowBinding rowBinding = InfoRowBinding.inflate(LayoutInflater.from(getContext()));
                    LinearLayoutCompat row = (LinearLayoutCompat) rowBinding.root();
                    String key = option.key;
                    // Tagging the row with its key lets updateTime overrides find it with
                    // findViewWithTag("时间").
                    row.setTag(key);
                    JustifyTextView labelText = (JustifyTextView) rowBinding.labelText;
                    // 0 is View.VISIBLE and 8 is View.GONE.
                    labelText.setVisibility(isLabelVisible() ? 0 : 8);
                    labelText.setText(key);
                    labelText.setExtraWords("：");
                    labelText.setNumberWord(maxKeyLength);
                    // A "时间：" key is always stamped, and a "时间" key only while showTime is true.
                    // The option's own value is overwritten, so the stamp persists in the model.
                    if (Intrinsics.areEqual(key, "时间：") || (Intrinsics.areEqual(key, "时间") && this.showTime)) {
                        String now = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(new Date());
                        Intrinsics.checkNotNullExpressionValue(now, "SimpleDateFormat(\"yyyy.M\u2026Default()).format(Date())");
                        option.value = now;
                    }
                    // Longitude and latitude rows are left out while they have no value
                    if (Intrinsics.areEqual(key, "经度")) {
                        String longitude = option.value;
                        if (longitude == null || Intrinsics.areEqual(longitude, "")) {
                            labelText.setVisibility(8);
                            // continue skips addView, so an empty longitude or latitude produces
                            // no row.
                            continue;
                        }
                    }
                    if (Intrinsics.areEqual(key, "纬度")) {
                        String latitude = option.value;
                        if (latitude == null || Intrinsics.areEqual(latitude, "")) {
                            labelText.setVisibility(8);
                            continue;
                        }
                    }
                    TextView valueText = rowBinding.valueText;
                    valueText.setText(option.value);
                    // Reads the static boldFont flag from MainActivity2. When it is set, the asset
                    // font is loaded again for each row and applied to label and value.
                    if (MainActivity2.boldFont) {
                        Typeface typeface = Typeface.createFromAsset(requireContext().getAssets(), "font/zongyiti.ttf");
                        labelText.setTypeface(typeface);
                        valueText.setTypeface(typeface);
                    }
                    // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
                    optionContainer.addView(row, new LinearLayout.LayoutParams(-1, -2));
                }
            }
        }
    }

    public abstract BaseViewHolder createBinding(ViewGroup viewGroup);

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The field must be set before getBinding, which would otherwise throw.
        this.binding = (VB) createBinding(parent);
        return getBinding().root();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy. Later getBinding calls throw
        // until onCreateView runs again.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Called after super; subclass overrides of onViewCreated run their own header setup after
        // this returns.
        populateItems();
    }

    /**
     * No-op by default; subclasses override it to refresh their clock text.
     */
    public void updateTime() {
    }
}
