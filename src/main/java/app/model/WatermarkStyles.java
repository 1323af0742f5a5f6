package app.model;

public abstract class WatermarkStyles
{
    /**
     * Follows WatermarkTemplate declaration order; reordering the enum reorders this array.
     */
    public final static WatermarkTemplate[] TEMPLATES = WatermarkTemplate.values();
    
    /**
     * The template in use; it starts at the only constant whose selectedByDefault is true.
     */
    public static WatermarkTemplate currentTemplate = WatermarkTemplate.WORK2;
}
