/*
 * Checks how WatermarkOption's constructor turns the flag bits of its last argument into editable,
 * hidable and isShow, and when a null value and type are replaced by defaults.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WatermarkOptionTest {
    @Test
    public void flagBitsSetEditableHidableShownAndDefaults() {
        // 55 = every bit: editable, hidable, shown, empty value, TYPE_TEXT.
        WatermarkOption all = new WatermarkOption("地点", null, null, 55);
        assertTrue(all.editable);
        assertTrue(all.hidable);
        assertTrue(all.isShow);
        assertEquals("", all.value);
        assertEquals("TYPE_TEXT", all.valueType);

        // 35 = editable + hidable, hidden; the given value stays.
        WatermarkOption hidden = new WatermarkOption("经度", "", "TYPE_TEXT", 35);
        assertTrue(hidden.editable);
        assertTrue(hidden.hidable);
        assertFalse(hidden.isShow);

        // 38 = hidable + shown, not editable.
        WatermarkOption fixed = new WatermarkOption("时间", "", "TYPE_TEXT", 38);
        assertFalse(fixed.editable);
        assertTrue(fixed.isShow);
    }

    /**
     * Bits 7 leave out the empty-value bit, so a null value is expected to make the constructor
     * throw NullPointerException.
     */
    @Test(expected = NullPointerException.class)
    public void nullValueWithoutTheEmptyValueBitIsRefused() {
        new WatermarkOption("地点", null, "TYPE_TEXT", 7);
    }
}
