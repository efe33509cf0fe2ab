/*
 * Copies style resource ids from app.R.style into static int fields, so code can reach each style
 * through this class; each field is assigned once, when the class is initialized.
 */
package app.res;

/** Style resource ids. */
public abstract class StyleRes {
    /**
     * Each field takes the id of the app.R.style entry with exactly the same name.
     */
    public static int CalcFuncButton = app.R.style.CalcFuncButton;
    public static int CalcNumButton = app.R.style.CalcNumButton;
    public static int CalcOpButton = app.R.style.CalcOpButton;
    /**
     * The P and P18 variants are separate ids of their own, not derived from the unsuffixed field.
     */
    public static int InfoTabLayoutTextStyle = app.R.style.InfoTabLayoutTextStyle;
    public static int InfoTabLayoutTextStyleP = app.R.style.InfoTabLayoutTextStyleP;
    public static int PrivacyDialogTheme = app.R.style.PrivacyDialogTheme;
    public static int TabLayoutTextStyle = app.R.style.TabLayoutTextStyle;
    public static int TabLayoutTextStyleP = app.R.style.TabLayoutTextStyleP;
    public static int TabLayoutTextStyleP18 = app.R.style.TabLayoutTextStyleP18;
    public static int TextAppearance_Cntech_ToolbarTitle = app.R.style.TextAppearance_Cntech_ToolbarTitle;
    public static int Theme_Cntech_flower_android = app.R.style.Theme_Cntech_flower_android;
    public static int Widget_Cntech_Toolbar = app.R.style.Widget_Cntech_Toolbar;
    /**
     * Lower-case names are kept as they stand in app.R.style.
     */
    public static int bottom_animation = app.R.style.bottom_animation;
    public static int bottom_dialog = app.R.style.bottom_dialog;
    public static int dialog_change_clarity = app.R.style.dialog_change_clarity;
}
