/*
 * Handles three kinds of tap in one listener, chosen by action, with first and second holding the
 * objects that case needs. A price-row tap moves PriceAdapter's selection and hands the chosen
 * plan to its listener. A watermark-row tap either selects the template, saves its ordinal and
 * redraws, or opens the VIP screen. Any other action records protocol acceptance, tells the
 * launcher and closes the dialog. Each case casts first and second to fixed types, so callers must
 * pass them in the order that case reads them.
 */
package app.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.evrinix.watermakercam.LauncherActivity;
import com.evrinix.watermakercam.VipActivity;

import app.ui3.ProtocolDialog;

import app.ui.AppPrefs;
import app.ui.ResultConsumer;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchClickListener implements View.OnClickListener {

    // 0: price row click, 1: watermark row click, otherwise: protocol accepted in the dialog
    public final int action;
    /**
     * Action 0: the PriceHolder; action 1: the WatermarkAdapter; otherwise: a Context.
     */
    public final Object first;
    /**
     * Action 0: the PriceAdapter; action 1: the WatermarkHolder; otherwise: the ProtocolDialog.
     */
    public final Object second;

    public DispatchClickListener(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                PriceHolder priceHolder = (PriceHolder) this.first;
                PriceAdapter priceAdapter = (PriceAdapter) this.second;
                Intrinsics.checkNotNullParameter(priceHolder, "this$0");
                Intrinsics.checkNotNullParameter(priceAdapter, "this$1");
                // Tapping the row that is already selected does nothing. Otherwise the old index
                // is kept so both rows can be redrawn: with row 2 selected, a tap on row 0 sets
                // selectedPosition to 0, refreshes rows 2 and 0, and passes prices[0] on.
                if (priceHolder.getPosition() != priceAdapter.selectedPosition) {
                    int i = priceAdapter.selectedPosition;
                    priceAdapter.selectedPosition = priceHolder.getPosition();
                    priceAdapter.notifyItemChanged(i);
                    priceAdapter.notifyItemChanged(priceAdapter.selectedPosition);
                    ResultConsumer resultConsumer = priceAdapter.listener;
                    if (resultConsumer != null) {
                        resultConsumer.accept(priceAdapter.prices[priceHolder.getPosition()]);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                WatermarkAdapter watermarkAdapter = (WatermarkAdapter) this.first;
                WatermarkHolder watermarkHolder = (WatermarkHolder) this.second;
                Intrinsics.checkNotNullParameter(watermarkAdapter, "this$0");
                Intrinsics.checkNotNullParameter(watermarkHolder, "this$1");
                // A template is usable when the VIP flag is 1 or the template is marked
                // selectedByDefault. Any other template opens VipActivity and leaves the selection
                // unchanged.
                if (AppPrefs.getVipFlag() == 1 || watermarkAdapter.watermarks.get(watermarkHolder.getPosition()).selectedByDefault) {
                    Object obj = watermarkAdapter.watermarks.get(watermarkHolder.getPosition());
                    watermarkAdapter.listener.accept(obj);
                    // WatermarkAdapter.onBindViewHolder reads this saved ordinal to decide which
                    // row shows its chosen marker.
                    AppPrefs.saveString("EDIT_ADAPTER", String.valueOf(watermarkAdapter.watermarks.get(watermarkHolder.getPosition()).ordinal()));
                    int i2 = watermarkAdapter.selectedPosition;
                    watermarkAdapter.selectedPosition = watermarkHolder.getPosition();
                    watermarkAdapter.notifyItemChanged(i2);
                    watermarkAdapter.notifyItemChanged(watermarkAdapter.selectedPosition);
                    return;
                }
                VipActivity.start(watermarkAdapter.context);
                return;
            default:
                Context context = (Context) this.first;
                ProtocolDialog protocolDialog = (ProtocolDialog) this.second;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(protocolDialog, "this$0");
                // apply writes asynchronously but updates the in-memory preferences at once, so
                // reads made straight after see the flag.
                SharedPreferences.Editor editor = AppPrefs.prefs.edit();
                editor.putBoolean("have_protocol_accepted", true);
                editor.apply();
                ((LauncherActivity) context).onProtocolAccepted();
                protocolDialog.dismiss();
                return;
        }
    }
}
