package app.res;

/** Drawable resource ids. */
public abstract class DrawableRes2 {
    /**
     * Each field is a plain, non-final static int. It is copied from app.R once, when this class
     * is first initialized. Because it is not a compile-time constant, it cannot be a switch case
     * label, and callers read it at run time rather than having it inlined. Any code may reassign
     * it, and every later reader then sees the new id.
     */
    public static int ic_compass_chassis = app.R.drawable.ic_compass_chassis;
    public static int ic_compass_pointer = app.R.drawable.ic_compass_pointer;
    public static int ic_compass_posite = app.R.drawable.ic_compass_posite;
    public static int ic_enlarged = app.R.drawable.ic_enlarged;
    public static int ic_font_scale_bg = app.R.drawable.ic_font_scale_bg;
    public static int ic_font_scale_title = app.R.drawable.ic_font_scale_title;
    public static int ic_launcher = app.R.drawable.ic_launcher;
    public static int ic_magnify_bright_nor_2 = app.R.drawable.ic_magnify_bright_nor_2;
    public static int ic_magnify_bright_pre = app.R.drawable.ic_magnify_bright_pre;
    public static int ic_magnify_escale = app.R.drawable.ic_magnify_escale;
    public static int ic_magnify_flash_nor_2 = app.R.drawable.ic_magnify_flash_nor_2;
    public static int ic_magnify_flash_pre = app.R.drawable.ic_magnify_flash_pre;
    public static int ic_magnify_lock_nor_2 = app.R.drawable.ic_magnify_lock_nor_2;
    public static int ic_magnify_lock_pre = app.R.drawable.ic_magnify_lock_pre;
    public static int ic_magnify_shrink = app.R.drawable.ic_magnify_shrink;
    public static int ic_magnify_turn_nor_2 = app.R.drawable.ic_magnify_turn_nor_2;
    public static int ic_magnify_turn_pre = app.R.drawable.ic_magnify_turn_pre;
    public static int ic_tool_banner = app.R.drawable.ic_tool_banner;
    public static int ic_tool_card_calculator = app.R.drawable.ic_tool_card_calculator;
    public static int ic_tool_card_compass = app.R.drawable.ic_tool_card_compass;
    public static int ic_tool_card_mirror = app.R.drawable.ic_tool_card_mirror;
    public static int main_menu_home_normal = app.R.drawable.main_menu_home_normal;
    public static int main_menu_home_selected = app.R.drawable.main_menu_home_selected;
}
