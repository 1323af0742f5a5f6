package app.model;

/**
 * Template categories, one tab each. ALL lists every template; every other name equals the
 * categoryCode of its templates.
 */
public enum TemplateCategory
{
    ALL("全部"),
    BGJL("办公记录"),
    KQDK("考勤打卡"),
    CUS("自定义"),
    PPJL("品牌记录"),
    GCJL("工程记录"),
    WYGL("物业管理"),
    CAR("车辆"),
    HW("环卫"),
    MPK("名片");

    /** The tab's title. */
    public final String title;

    TemplateCategory(String title)
    {
        this.title = title;
    }
}
