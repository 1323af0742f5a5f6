/*
 * Builds a business-card watermark. createBinding inflates the card layout and checks that each
 * required child exists. populateItems copies the 姓名, 职位 and 联系方式 values into fixed text views and
 * the 二维码 value into the image, then hands off to the parent's populateItems. updateTime stamps
 * the current date and time into the row tagged 时间 inside optionLl. The items list feeds both
 * populateItems and getItems, and getOptionContainer hands the parent the same optionLl that
 * updateTime searches.
 */
package app.form;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.binding.BusinessCardBinding;
import app.model.WatermarkOption;
import com.google.android.material.imageview.ShapeableImageView;
import com.evrinix.watermakercam.R;

import binding.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BusinessCardForm extends FormFragment<BusinessCardBinding> {

    @Override
    public final void updateTime() {
        // Looks up the 時间 row by its tag; nothing is written when no child carries that tag or
        // when showTime is false.
        View timeView = getBinding().optionLl.findViewWithTag("时间");
        if (timeView == null || !this.showTime) {
            return;
        }
        TextView valueTv = timeView.findViewById(R.id.value_tv);
        // The pattern gives a dotted four-digit year, month and day, then 24-hour hours and
        // minutes, in the device's default locale.
        stampTime(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()), valueTv);
    }

    @Override
    public final void populateItems() {
        for (WatermarkOption next : this.items) {
            // Options whose hidable flag is set are skipped, so their values never reach the
            // card's fixed views.
            if (next.hidable == true) continue;
            switch (next.key) {
                case "姓名":
                    getBinding().nameTv.setText(next.value);
                    break;
                case "职位":
                    getBinding().careerTv.setText(next.value);
                    break;
                case "联系方式":
                    getBinding().phoneTv.setText(next.value);
                    break;
                case "二维码":
                    // An empty value, as in the default 二维码 entry, falls back to the ic_card
                    // drawable; any other text is parsed as a URI and shown directly.
                    if (next.value.length() > 0) {
                        getBinding().cardIv.setImageURI(Uri.parse(next.value));
                    } else {
                        getBinding().cardIv.setImageResource(R.drawable.ic_card);
                    }
                    break;
            }
        }
        // Keys the switch does not match, such as 业务内容, 地点 and 时间, are left untouched here; the
        // parent's populateItems runs only after the loop ends.
        super.populateItems();
    }

    /**
     * Gives the card's options and their defaults in display order, and the integer argument is
     * passed through as given. A list built by listOf from varargs has a fixed size, so entries
     * cannot be added or removed.
     */
    public final List<WatermarkOption> items = CollectionsKt.listOf(
            new WatermarkOption("二维码", "", "TYPE_IMAGE", 5),
            new WatermarkOption("姓名", "姓名", null, 37),
            new WatermarkOption("职位", "职位", null, 37),
            new WatermarkOption("联系方式", "联系方式", null, 37),
            new WatermarkOption("业务内容", "请输入业务内容", null, 39),
            new WatermarkOption("地点", "", null, 39),
            new WatermarkOption("时间", "", null, 38)
    );

    @Override
    public final LinearLayoutCompat getOptionContainer() {
        LinearLayoutCompat linearLayoutCompat = getBinding().optionLl;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.optionLl");
        return linearLayoutCompat;
    }

    @Override
    public final List<WatermarkOption> getItems() {
        return items;
    }

    @Override
    public final BaseViewHolder createBinding(ViewGroup parent) {
        // Inflated with attachToRoot false, so the view is not attached to parent here.
        View view = getLayoutInflater().inflate(R.layout.view_card, parent, false);
        // missingId is set before each lookup, so when a lookup returns null the exception names
        // the first view the layout lacks.
        int missingId = R.id.card_iv;
        ShapeableImageView cardIv = ViewBindings.findChildViewById(view, R.id.card_iv);
        if (cardIv != null) {
            missingId = R.id.career_tv;
            TextView careerTv = ViewBindings.findChildViewById(view, R.id.career_tv);
            if (careerTv != null) {
                missingId = R.id.name_tv;
                TextView nameTv = ViewBindings.findChildViewById(view, R.id.name_tv);
                if (nameTv != null) {
                    missingId = R.id.option_ll;
                    LinearLayoutCompat optionLl = ViewBindings.findChildViewById(view, R.id.option_ll);
                    if (optionLl != null) {
                        missingId = R.id.phone_tv;
                        TextView phoneTv = ViewBindings.findChildViewById(view, R.id.phone_tv);
                        if (phoneTv != null) {
                            // The layout root must itself be a LinearLayoutCompat, or this cast
                            // throws ClassCastException.
                            return new BusinessCardBinding((LinearLayoutCompat) view, cardIv, careerTv, nameTv, optionLl, phoneTv);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
