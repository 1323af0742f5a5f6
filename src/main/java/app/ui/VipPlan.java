/*
 * Defines three VIP purchase plans. Each one carries a display title, a numeric price, an
 * original-price text, a short description and a timeType code.
 */
package app.ui;

public enum VipPlan {
    MONTH("季度VIP", 9.8f, "￥58.8", "限时0.11元/天", 2),
    SEASON("年度VIP", 16.8f, "￥98.8", "限时0.05元/天", 3),
    YEAR("永久VIP", 38.8f, "￥129.3", "限时优惠", 4);

    public final String description;
    public final int timeType;
    public final String originalPrice;
    /**
     * price is a float usable in arithmetic, while originalPrice is already formatted text that
     * includes its currency sign.
     */
    public final float price;
    public final String title;

    VipPlan(String title, float price, String originalPrice, String description, int timeType) {
        this.title = title;
        this.price = price;
        this.originalPrice = originalPrice;
        this.description = description;
        this.timeType = timeType;
    }
}
