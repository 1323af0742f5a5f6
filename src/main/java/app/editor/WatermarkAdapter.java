/*
 * Lists watermark templates, giving each row a cycling background, its icon, a label shown only
 * for templates marked selectedByDefault, and a marker on the one chosen template. The chosen
 * template is read from the "EDIT_ADAPTER" preference on every bind. DispatchClickListener writes
 * a template ordinal there when a usable row is tapped. selectedPosition only decides which rows
 * that tap redraws, and listener receives the tapped template.
 */
package app.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrinix.watermakercam.MainActivity2;
import com.evrinix.watermakercam.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.binding.ImageTitleBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import app.model.WatermarkStyles;
import app.model.WatermarkTemplate;
import app.ui.AppPrefs;
import app.ui.ResultConsumer;

/**
 * Picker for watermark templates. selectedPosition is the list position of the current template
 * (-1 when this list lacks it), so that row is redrawn when another is picked.
 */
public final class WatermarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<WatermarkTemplate> watermarks;
    public final List<Integer> backgroundResIds;
    /**
     * Must be non-null, since the tap handler calls it without a check.
     */
    public final ResultConsumer listener;
    public int selectedPosition;

    public WatermarkAdapter(Context context, ResultConsumer listener, List<WatermarkTemplate> watermarkList) {
        super();
        Intrinsics.checkNotNullParameter(watermarkList, "watermarksList");
        this.context = context;
        this.listener = listener;
        watermarks = watermarkList;
        // Four background drawables. Binding gives the rows each in turn.
        backgroundResIds = CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.drawable.bg_watermark_1), Integer.valueOf(R.drawable.bg_watermark_2), Integer.valueOf(R.drawable.bg_watermark_3), Integer.valueOf(R.drawable.bg_watermark_4)});
        // indexOf compares with equals and gives -1 when the current template is not in
        // watermarkList.
        selectedPosition = watermarkList.indexOf(WatermarkStyles.currentTemplate);
    }

    @Override
    public int getItemCount() {
        return watermarks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WatermarkHolder watermarkHolder = (WatermarkHolder) holder;
        Intrinsics.checkNotNullParameter(watermarkHolder, "holder");
        WatermarkTemplate watermarkTemplate = watermarks.get(position);
        Intrinsics.checkNotNullParameter(watermarkTemplate, "data");
        // position % 4 cycles the backgrounds. For example, position 5 gives index 1, the second
        // drawable.
        watermarkHolder.binding.frame.setBackgroundResource(watermarkHolder.owner.backgroundResIds.get(position % 4).intValue());
        watermarkHolder.binding.imageView.setImageResource(watermarkTemplate.iconRes);
        // Uses GONE rather than INVISIBLE, so rows for other templates keep no room for the label.
        watermarkHolder.binding.titleText.setVisibility(watermarkTemplate.selectedByDefault ? View.VISIBLE : View.GONE);
        String string = AppPrefs.prefs.getString("EDIT_ADAPTER", "");
        // with nothing saved yet the first template counts as the chosen one
        boolean isChosen = false;
        if (Intrinsics.areEqual(string, "")) {
            if (watermarkTemplate.ordinal() == 0) {
                isChosen = true;
            }
        } else {
            // The saved text is one ordinal, so the chosen template is the one equal to it.
            isChosen = Intrinsics.areEqual(string, String.valueOf(watermarkTemplate.ordinal()));
        }

        // Both branches set visibility, so a recycled holder drops the marker from its previous
        // row.
        if (isChosen) {
            watermarkHolder.binding.secondLayout.setVisibility(View.VISIBLE);
        } else {
            watermarkHolder.binding.secondLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_watermark, parent, false);
        // i2 tracks the ID being looked up, so the exception names the first missing child of
        // item_watermark.
        int i2 = R.id.bg_fl;
        FrameLayout frameLayout = ViewBindings.findChildViewById(inflate, R.id.bg_fl);
        if (frameLayout != null) {
            i2 = R.id.cover_ll;
            LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(inflate, R.id.cover_ll);
            if (linearLayoutCompat != null) {
                i2 = R.id.edit_btn;
                LinearLayoutCompat linearLayoutCompat2 = ViewBindings.findChildViewById(inflate, R.id.edit_btn);
                if (linearLayoutCompat2 != null) {
                    i2 = R.id.free_tv;
                    TextView textView = ViewBindings.findChildViewById(inflate, R.id.free_tv);
                    if (textView != null) {
                        i2 = R.id.thumb_iv;
                        ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.thumb_iv);
                        if (imageView != null) {
                            return new WatermarkHolder(this, new ImageTitleBinding((LinearLayoutCompat) inflate, frameLayout, linearLayoutCompat, linearLayoutCompat2, textView, imageView));
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
