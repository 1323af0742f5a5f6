package app.model;

public abstract class WatermarkStyles
{
    /**
     * Follows WatermarkTemplate declaration order; reordering the enum reorders this array.
     */
    public final static WatermarkTemplate[] TEMPLATES = WatermarkTemplate.values();
    
    /**
     * Matches the only constant whose selectedByDefault is true.
     */
    public static WatermarkTemplate defaultTemplate = WatermarkTemplate.WORK2;
}
