/*
 * Holds one shared static array of two resource attribute ids.
 */
package app.ui;

public abstract class AttrIds {
    public static final int[] attrIds = {2130903438, 2130903785};
}
