/*
 * Builds alert dialogs whose window background is a shaped surface drawable inset from the window
 * edges. The constructor wraps the activity in the theme overlay named by
 * materialAlertDialogTheme. It then reads four insets from the dialog style and swaps start and
 * end for right-to-left layouts. Next it creates the drawable with the surface color and, on API
 * 28 and up, the platform corner radius. create() builds the dialog, takes the drawable's
 * elevation from the decor view, installs it inside an InsetDrawable, and hands the same insets to
 * a touch listener.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import com.evrinix.watermakercam.R;
import com.evrinix.watermakercam.protocol.MeActivity;

import d.CompatDialog;
import d.CompatDialogBuilder;
import d.DialogParams;

import d2.SurfaceShapeDrawable;

import f.ThemedContextWrapper;

import f1.ThemeUtils;

import l0.ViewElevationCompat;

import m1.StyleableAttrs;

public final class InsetDialogBuilder extends CompatDialogBuilder {

    public final Rect backgroundInsets;

    public final SurfaceShapeDrawable background;

    public InsetDialogBuilder(final MeActivity meActivity) {
        // Both helpers are static because they run before super. Each resolves
        // materialAlertDialogTheme, and a value of 0 means no overlay.
        super(createThemedContext(meActivity), resolveThemeOverlay(meActivity));
        DialogParams dialogParams = (DialogParams) this.params;
        Context context = dialogParams.context;
        Resources.Theme theme = context.getTheme();
        int[] materialAlertDialog = StyleableAttrs.materialAlertDialog;
        // Attributes come from alertDialogStyle, with the MaterialComponents alert dialog style as
        // the fallback.
        TypedArray attributes = ThemeUtils.obtainStyledAttributes(context, null, materialAlertDialog, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // Each inset is read from the array, and the matching mtrl_alert_dialog_background_inset
        // dimension is the default.
        int dimensionPixelSize = attributes.getDimensionPixelSize(2, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int dimensionPixelSize2 = attributes.getDimensionPixelSize(3, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int dimensionPixelSize3 = attributes.getDimensionPixelSize(1, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int dimensionPixelSize4 = attributes.getDimensionPixelSize(0, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        // Recycled only after all four insets are read.
        attributes.recycle();
        // Right-to-left layouts swap the start and end insets
        if (context.getResources().getConfiguration().getLayoutDirection() == 1) {
            // getLayoutDirection() == 1 is right-to-left. The swap turns start and end into
            // physical left and right for the Rect.
            int swap = dimensionPixelSize3;
            dimensionPixelSize3 = dimensionPixelSize;
            dimensionPixelSize = swap;
        }
        // Rect order is left, top, right, bottom, which InsetDrawable in create() expects.
        this.backgroundInsets = new Rect(dimensionPixelSize, dimensionPixelSize2, dimensionPixelSize3, dimensionPixelSize4);
        int surfaceColor = ThemeUtils.resolveColor(R.attr.colorSurface, context, InsetDialogBuilder.class.getCanonicalName());
        SurfaceShapeDrawable shapeDrawable = new SurfaceShapeDrawable(context, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // The elevation overlay is prepared here, and create() sets the actual elevation.
        shapeDrawable.initElevationOverlay(context);
        shapeDrawable.setFillColor(ColorStateList.valueOf(surfaceColor));
        // Use the platform dialog corner radius when the theme defines it as a dimension
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            // getDimension converts using the display metrics. Type 5 is
            // TypedValue.TYPE_DIMENSION, so any other type, or a negative size, keeps the style's
            // own corners.
            float dimension = typedValue.getDimension(((DialogParams) this.params).context.getResources().getDisplayMetrics());
            if (typedValue.type == 5 && dimension >= 0.0f) {
                shapeDrawable.setShapeAppearanceModel(shapeDrawable.drawableState.shapeAppearanceModel.withCornerSize(dimension));
            }
        }
        this.background = shapeDrawable;
    }

    private static Context createThemedContext(MeActivity meActivity) {
        TypedValue themeValue = ThemeUtils.resolveAttribute(meActivity, R.attr.materialAlertDialogTheme);
        // A missing attribute gives 0, and then the wrapped context is used without an extra theme
        // layer.
        int i = themeValue == null ? 0 : themeValue.data;
        Context wrappedContext = ThemeUtils.wrapContext(meActivity, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        return i != 0 ? new ThemedContextWrapper(wrappedContext, i) : wrappedContext;
    }

    private static int resolveThemeOverlay(MeActivity meActivity) {
        TypedValue themeValue = ThemeUtils.resolveAttribute(meActivity, R.attr.materialAlertDialogTheme);
        return themeValue == null ? 0 : themeValue.data;
    }

    @Override // d.CompatDialogBuilder
    public final CompatDialog create() {
        // The base builder creates the dialog; everything below only changes its window.
        CompatDialog dialog = super.create();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        SurfaceShapeDrawable shapeDrawable = this.background;
        if (shapeDrawable instanceof SurfaceShapeDrawable) {
            // The elevation is copied from the decor view so the surface drawable matches the
            // window's elevation.
            shapeDrawable.setElevation(ViewElevationCompat.getElevation(decorView));
        }
        Rect rect = this.backgroundInsets;
        // The InsetDrawable leaves the inset margins around the visible surface.
        window.setBackgroundDrawable(new InsetDrawable(shapeDrawable, rect.left, rect.top, rect.right, rect.bottom));
        // The listener receives the dialog and the same inset rectangle used for the background.
        decorView.setOnTouchListener(new InsetDialogTouchListener(dialog, rect));
        return dialog;
    }
}
