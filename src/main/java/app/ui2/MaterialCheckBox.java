/*
 * A checkbox that can tint its button from theme colours. The constructor reads an optional
 * explicit tint and a flag from styled attributes. If the flag is on and there is still no tint
 * when the view attaches to a window, it applies a tint list built lazily from the theme's
 * activated, surface and on-surface colours and cached in themeTintList. setUseMaterialThemeColors
 * switches between that cached list and no tint at all.
 */
package app.ui2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.evrinix.watermakercam.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialResources;

import support.HttpClient;

import compat.ButtonTints;

public final class MaterialCheckBox extends AppCompatCheckBox
{
    // enabled/checked, enabled/unchecked, disabled/checked, disabled/unchecked
    public static final int[][] STATE_SETS = new int[][]{
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };
    
    public ColorStateList themeTintList;
    
    public boolean useMaterialThemeColors;
    
    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The null check keeps an explicit tint, such as one set from attribute 0 in the
        // constructor, from being replaced by the theme list on attach.
        if (useMaterialThemeColors && ButtonTints.getButtonTintList(this) == null)
        {
            setUseMaterialThemeColors(true);
        }
    }
    
    public MaterialCheckBox(Context context, AttributeSet attrs)
    {
        super(
            HttpClient.wrapThemeContext(context, attrs, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox), attrs, R.attr.checkboxStyle);
        
        Context context2 = getContext();
        TypedArray attributes = HttpClient.obtainStyledAttributes(
            context2, attrs, res.Styleables.MATERIAL_CHECK_BOX, R.attr.checkboxStyle,
            R.style.Widget_MaterialComponents_CompoundButton_CheckBox);
        // Attribute index 0 holds an optional colour state list and index 1 holds the boolean read
        // below. The tint from index 0 is applied at once, while the flag is only stored here and
        // acted on in onAttachedToWindow.
        if (attributes.hasValue(0))
        {
            ButtonTints.setButtonTintList(
                this,
                MaterialResources.getColorStateList(context2, attributes, 0));
        }
        useMaterialThemeColors = attributes.getBoolean(1, false);
        
        // Recycling returns the TypedArray, so no attribute may be read from it after this line.
        attributes.recycle();
    }
    
    private ColorStateList getMaterialThemeColorsTintList()
    {
        // The list is built on first use and then reused; a later theme change does not rebuild
        // it.
        if (themeTintList == null)
        {
            int[] colorStateList = new int[STATE_SETS.length];
            int colorControlActivated =
                MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorSurface =
                MaterialColors.getColor(this, R.attr.colorSurface);
            int colorOnSurface =
                MaterialColors.getColor(this, R.attr.colorOnSurface);
            // MaterialColors.layer draws the second colour at the given alpha over colorSurface.
            // Entries pair with STATE_SETS by index: enabled and checked gets
            // colorControlActivated at 1.0, enabled and unchecked gets colorOnSurface at 0.54, and
            // both disabled states get colorOnSurface at 0.38.
            colorStateList[0] =
                MaterialColors.layer(colorSurface, 1.0f, colorControlActivated);
            colorStateList[1] =
                MaterialColors.layer(colorSurface, 0.54f, colorOnSurface);
            colorStateList[2] =
                MaterialColors.layer(colorSurface, 0.38f, colorOnSurface);
            colorStateList[3] =
                MaterialColors.layer(colorSurface, 0.38f, colorOnSurface);
            themeTintList = new ColorStateList(STATE_SETS, colorStateList);
        }
        return themeTintList;
    }
    
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors)
    {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors)
        {
            ButtonTints.setButtonTintList(
                this,
                getMaterialThemeColorsTintList());
        }
        else
        {
            // Passing null clears any tint, including one taken from attribute 0, not only the
            // theme list.
            ButtonTints.setButtonTintList(this, null);
        }
    }
}
