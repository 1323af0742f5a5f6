/*
 * Catalogue of the selectable watermark templates. Each constant binds a thumbnail drawable,
 * whether it is the default pick, the FormFragment that handles it, and a category code shared by
 * its group. The handler objects are created once, when the enum class first initializes, so every
 * lookup of a constant yields the same fragment instance and all 46 handlers are built together.
 * WatermarkStyles exposes this declaration order through TEMPLATES and starts currentTemplate at
 * WORK2.
 */
package app.model;

import com.evrinix.watermakercam.R;

import app.form.AcceptanceForm;
import app.form.BabyGrowthFragment;
import app.form.BrandFragment;
import app.form.BrandImagePage;
import app.form.BrandInspectPage;
import app.form.BrandPhotoForm;
import app.form.BrandProjectPage;
import app.form.BrandWorkInfoPage;
import app.form.BrandWorkLogPage;
import app.form.BusinessCardForm;
import app.form.CarPlateForm;
import app.form.CarPlatePage;
import app.form.CarRecordForm;
import app.form.CarTimeForm;
import app.form.CleanServiceFragment;
import app.form.ConstructionForm;
import app.form.DailyCheckFragment;
import app.form.DailyDateFragment;
import app.form.DatePropertyPage;
import app.form.DxinBrandForm;
import app.form.FestivalFragment;
import app.form.FormFragment;
import app.form.GeneralFormFragment;
import app.form.GeneralTimeFragment;
import app.form.InspectInfoPage;
import app.form.InspectionFragment;
import app.form.InspectionForm;
import app.form.InspectorPropertyPage;
import app.form.LtongBrandForm;
import app.form.MeetingFragment;
import app.form.OutdoorWorkFragment;
import app.form.PatrolInfoPage;
import app.form.ProjectDetailFragment;
import app.form.ProjectInfoPage;
import app.form.PropertyPage;
import app.form.RemarkWorkFragment;
import app.form.ShiftRecordFragment;
import app.form.TimeSiteForm;
import app.form.TitleDateFragment;
import app.form.TitledTimeFragment;
import app.form.WorkNoteFragment;
import app.form.WorkNoteForm;
import app.form.WorkOrderPage;
import app.form.WorkRecordFragment;
import app.form.ClockInFragment;
import app.form.WorkRecordForm;
import app.form.YdongBrandForm;

public enum WatermarkTemplate
{
    /**
     * The only constant passing true for selectedByDefault. It is also
     * WatermarkStyles.currentTemplate's first value, so changing either should keep the two in step.
     */
    WORK2(R.drawable.ic_thumb_work2,
        true,
        new WorkRecordForm(), "BGJL"),
    /**
     * Constants of one category are declared next to each other. BGJL has four: WORK2, WORK3,
     * MEETING and DAILY_CHECK. Adding a template inside its group keeps values() grouped by
     * category.
     */
    WORK3(R.drawable.ic_thumb_work3,
        false,
        new WorkNoteForm(), "BGJL"),
    MEETING(R.drawable.ic_thumb_meeting,
        false,
        new MeetingFragment(), "BGJL"),
    DAILY_CHECK(R.drawable.ic_thumb_daily_check,
        false,
        new DailyCheckFragment(), "BGJL"),
    /**
     * KQDK group of five, WORK4 through WORK8. The thumbnail suffixes do not follow the constant
     * numbers: WORK4 takes ic_thumb_daka1 and WORK8 takes ic_thumb_daka5.
     */
    WORK4(R.drawable.ic_thumb_daka1,
        false,
        new ClockInFragment(), "KQDK"),
    WORK5(R.drawable.ic_thumb_daka2,
        false,
        new ShiftRecordFragment(), "KQDK"),
    WORK6(R.drawable.ic_thumb_daka3,
        false,
        new RemarkWorkFragment(), "KQDK"),
    WORK7(R.drawable.ic_thumb_daka4,
        false,
        new OutdoorWorkFragment(), "KQDK"),
    WORK8(R.drawable.ic_thumb_daka5,
        false,
        new WorkNoteFragment(), "KQDK"),
    /**
     * CUS group of eight, from WORK to DAILY. WORK sits here and not beside WORK2, so a constant's
     * name does not predict its category.
     */
    WORK(R.drawable.ic_thumb_work,
        false,
        new TimeSiteForm(), "CUS"),
    GENERAL1(R.drawable.ic_thumb_cus2,
        false,
        new GeneralFormFragment(), "CUS"),
    /**
     * Reuses ic_thumb_daka3, the same drawable as WORK6, so icons are not unique across constants.
     * GENERAL3 and GENERAL4 likewise share ic_thumb_baby.
     */
    GENERAL2(R.drawable.ic_thumb_daka3,
        false,
        new GeneralTimeFragment(), "CUS"),
    GENERAL3(R.drawable.ic_thumb_baby,
        false,
        new TitleDateFragment(), "CUS"),
    GENERAL4(R.drawable.ic_thumb_baby,
        false,
        new BabyGrowthFragment(), "CUS"),
    GENERAL5(R.drawable.ic_thumb_cus1,
        false,
        new TitledTimeFragment(), "CUS"),
    FESTIVAL(R.drawable.ic_thumb_festival,
        false,
        new FestivalFragment(), "CUS"),
    DAILY(R.drawable.ic_thumb_daily,
        false,
        new DailyDateFragment(), "CUS"),
    /**
     * PPJL group of ten. Declaration order, which values() and TEMPLATES follow, puts BRAND7,
     * BRAND8 and BRAND9 before BRAND3 and ends with BRAND, so a numeric suffix does not give a
     * position.
     */
    BRAND1(R.drawable.ic_thumb_brand1,
        false,
        new BrandFragment(), "PPJL"),
    BRAND2(R.drawable.ic_thumb_brand2,
        false,
        new BrandPhotoForm(), "PPJL"),
    BRAND7(R.drawable.ic_thumb_brand7,
        false,
        new BrandProjectPage(), "PPJL"),
    BRAND8(R.drawable.ic_thumb_brand8,
        false,
        new BrandWorkLogPage(), "PPJL"),
    BRAND9(R.drawable.ic_thumb_brand9,
        false,
        new BrandInspectPage(), "PPJL"),
    BRAND3(R.drawable.ic_thumb_brand3,
        false,
        new DxinBrandForm(), "PPJL"),
    BRAND4(R.drawable.ic_thumb_brand4,
        false,
        new YdongBrandForm(), "PPJL"),
    BRAND5(R.drawable.ic_thumb_brand5,
        false,
        new LtongBrandForm(), "PPJL"),
    BRAND6(R.drawable.ic_thumb_brand6,
        false,
        new BrandWorkInfoPage(), "PPJL"),
    BRAND(R.drawable.ic_thumb_brand,
        false,
        new BrandImagePage(), "PPJL"),
    /**
     * GCJL group of seven. From PROJECT4 on, the thumbnail number runs one ahead of the constant:
     * PROJECT4 uses ic_thumb_project5 and PROJECT6 uses ic_thumb_project7.
     */
    PROJECT(R.drawable.ic_thumb_project,
        false,
        new ProjectInfoPage(), "GCJL"),
    PROJECT1(R.drawable.ic_thumb_project1,
        false,
        new WorkRecordFragment(), "GCJL"),
    PROJECT2(R.drawable.ic_thumb_project2,
        false,
        new InspectionFragment(), "GCJL"),
    PROJECT3(R.drawable.ic_thumb_project3,
        false,
        new ProjectDetailFragment(), "GCJL"),
    PROJECT4(R.drawable.ic_thumb_project5,
        false,
        new InspectionForm(), "GCJL"),
    PROJECT5(R.drawable.ic_thumb_project6,
        false,
        new ConstructionForm(), "GCJL"),
    PROJECT6(R.drawable.ic_thumb_project7,
        false,
        new AcceptanceForm(), "GCJL"),
    /**
     * WYGL group of six. The unsuffixed PROPERTY is placed fourth, between PROPERTY3 and
     * PROPERTY4, and its neighbours' drawables skip ic_thumb_property2.
     */
    PROPERTY1(R.drawable.ic_thumb_property1,
        false,
        new PatrolInfoPage(), "WYGL"),
    PROPERTY2(R.drawable.ic_thumb_property3,
        false,
        new InspectInfoPage(), "WYGL"),
    PROPERTY3(R.drawable.ic_thumb_property4,
        false,
        new InspectorPropertyPage(), "WYGL"),
    PROPERTY(R.drawable.ic_thumb_property,
        false,
        new PropertyPage(), "WYGL"),
    PROPERTY4(R.drawable.ic_thumb_property5,
        false,
        new DatePropertyPage(), "WYGL"),
    PROPERTY5(R.drawable.ic_thumb_property6,
        false,
        new WorkOrderPage(), "WYGL"),
    /**
     * CAR group of four. CAR2 takes ic_thumb_car4 and CAR3 takes ic_thumb_car3, so here too the
     * drawable suffix differs from the constant's.
     */
    CAR(R.drawable.ic_thumb_car,
        false,
        new CarPlateForm(), "CAR"),
    CAR1(R.drawable.ic_thumb_car2,
        false,
        new CarPlatePage(), "CAR"),
    CAR2(R.drawable.ic_thumb_car4,
        false,
        new CarRecordForm(), "CAR"),
    CAR3(R.drawable.ic_thumb_car3,
        false,
        new CarTimeForm(), "CAR"),
    /**
     * The last two categories, HW and MPK, hold one template each.
     */
    CLEAN(R.drawable.ic_thumb_clean,
        false,
        new CleanServiceFragment(), "HW"),
    CARD(R.drawable.ic_thumb_card,
        false,
        new BusinessCardForm(), "MPK");
    
    public final int iconRes;
    public final boolean selectedByDefault;
    /**
     * There is one shared instance per constant rather than a fresh fragment per use, so any state
     * the handler keeps carries over to every place that template is used.
     */
    public final FormFragment handler;
    public final String categoryCode;
    
    WatermarkTemplate(int iconRes,
        boolean selectedByDefault,
        FormFragment handler, String categoryCode)
    {
        this.iconRes = iconRes;
        this.selectedByDefault = selectedByDefault;
        this.handler = handler;
        this.categoryCode=categoryCode;
    }
}
