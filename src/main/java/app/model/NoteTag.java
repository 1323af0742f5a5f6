/*
 * Fixed field sets for five note layouts. Each constant pairs a layout resource with an ordered
 * list of WatermarkOption entries keyed by label strings, and each list is built once when the
 * enum class initializes. Every list opens with the 时间：, 天气： and 地点： keys and ends with 备注：. Each
 * constant holds one list of mutable options (value, isShow), so a change made through one
 * reference is seen by every other user of that constant.
 */
package app.model;

import com.evrinix.watermakercam.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public enum NoteTag
{
    /**
     * Flag 55 is 0x37 = 0x20 | 0x10 | 4 | 2 | 1, so the option is editable, hidable and shown,
     * with an empty TYPE_TEXT value. Flag 51 is 0x33, which is the same except that bit 4 is
     * clear, so the option starts hidden. The null value and valueType arguments are only accepted
     * because 0x10 and 0x20 replace them, so every entry here must keep both bits set.
     */
    MEETING(R.layout.tag_meeting,
        CollectionsKt.listOf(new WatermarkOption[]{new WatermarkOption("时间：", null, null, 55),
            new WatermarkOption("天气：", null, null, 51),
            new WatermarkOption("地点：", null, null, 55),
            new WatermarkOption("会议主题：", null, null, 55),
            new WatermarkOption("与会人数：", null, null, 55),
            new WatermarkOption("与会人员：", null, null, 51),
            new WatermarkOption("备注：", null, null, 51)})),
    
    PROJECT(R.layout.tag_project,
        CollectionsKt.listOf(new WatermarkOption[]{new WatermarkOption("时间：", null, null, 55),
            new WatermarkOption("天气：", null, null, 51),
            new WatermarkOption("地点：", null, null, 55),
            new WatermarkOption("项目名称：", null, null, 55),
            new WatermarkOption("施工单位：", null, null, 55),
            new WatermarkOption("施工区域：", null, null, 51),
            new WatermarkOption("施工内容：", null, null, 51),
            new WatermarkOption("备注：", null, null, 51)})),
    /**
     * Unlike in the other constants, the 天气： entry here uses 55, so it starts shown; CLOCK also
     * has the shortest list, with four fields.
     */
    CLOCK(R.layout.tag_clock,
        CollectionsKt.listOf(new WatermarkOption[]{new WatermarkOption("时间：", null, null, 55),
            new WatermarkOption("天气：", null, null, 55),
            new WatermarkOption("地点：", null, null, 55),
        
            new WatermarkOption("备注：", null, null, 51)})),
    PROPERTY(R.layout.tag_property,
        CollectionsKt.listOf(new WatermarkOption[]{new WatermarkOption("时间：", null, null, 55),
            new WatermarkOption("天气：", null, null, 51),
            new WatermarkOption("地点：", null, null, 55),
            new WatermarkOption("标题：", null, null, 55),
            new WatermarkOption("工作内容：", null, null, 55),
            new WatermarkOption("工作区域：", null, null, 51),
            new WatermarkOption("负责人：", null, null, 51),
        
            new WatermarkOption("备注：", null, null, 51)})),
    ON_DUTY(R.layout.tag_on_duty,
        CollectionsKt.listOf(new WatermarkOption[]{new WatermarkOption("时间：", null, null, 55),
            new WatermarkOption("天气：", null, null, 51),
            new WatermarkOption("地点：", null, null, 55),
            new WatermarkOption("标题：", null, null, 55),
            new WatermarkOption("执勤内容：", null, null, 55),
            new WatermarkOption("负责人：", null, null, 51),
        
            new WatermarkOption("备注：", null, null, 51)}));
    
    public final int layoutRes;
    public final List<WatermarkOption> fields;
    
    NoteTag(int layoutRes,
        List<WatermarkOption> fields)
    {
        this.layoutRes = layoutRes;
        this.fields = fields;
    }
}
