/*
 * Gives drawable names integer values through mutable public static fields of an abstract class
 * that has no methods. Most fields take integer literals. The block at the end instead copies
 * values from app.R.drawable, so initialising DrawableRes reads that class and those fields keep
 * whatever it supplies at that moment. Fields are assigned in declaration order, and a later
 * assignment to any of them is seen by every reader.
 */
package app.res;

/**
 * Mutable public static ints, not compile-time constants. The literal values run from
 * 2131165283 to 2131165512, so they cannot collide with values of the other holder classes.
 */
public abstract class DrawableRes {
  /**
   * Literal values follow the names in character order, not declaration order. ic_dark_mode is
   * declared first but holds 2131165394, just after ic_compass at 2131165393 and ahead of
   * ic_dashboard_black_24dp at 2131165395.
   */
  public static int ic_dark_mode = 2131165394;
  public static int ic_camera = 2131165388;
  public static int ic_settings = 2131165438;
  public static int ic_home_black_24dp = 2131165409;
  public static int ic_magnifier = 2131165416;
  public static int ic_sound = 2131165441;
  public static int ic_storage = 2131165442;
  public static int ic_note = 2131165427;
  public static int ic_shield = 2131165440;
  public static int ic_mirror = 2131165420;
  public static int ic_back = 2131165383;
  public static int ic_back_white = 2131165384;
  public static int ic_add_photo = 2131165379;
  public static int ic_location = 2131165415;
  public static int ic_arrow_right = 2131165382;
  public static int ic_notifications_black_24dp = 2131165428;
  public static int ic_dashboard_black_24dp = 2131165395;
  public static int btn_privacy_agree_bg = 2131165313;
  public static int btn_privacy_refuse_bg = 2131165314;
  public static int ic_qrcode = 2131165435;
  public static int ic_measure = 2131165417;
  public static int ic_level = 2131165413;
  public static int ic_decibel = 2131165396;
  public static int ic_colorpicker = 2131165392;
  public static int ic_compass = 2131165393;
  public static int ic_ruler = 2131165436;
  public static int ic_service = 2131165437;
  public static int ic_minus = 2131165419;
  public static int ic_plus = 2131165432;
  public static int ic_more = 2131165421;
  public static int ic_toolbox = 2131165444;
  public static int ic_vibrate = 2131165445;
  public static int ic_device = 2131165399;
  public static int ic_timer = 2131165443;
  public static int ic_apps = 2131165380;
  public static int calc_btn_func_selector = 2131165319;
  public static int calc_btn_num_selector = 2131165320;
  public static int calc_btn_op_selector = 2131165321;
  public static int ic_about = 2131165377;
  public static int ic_info = 2131165410;
  public static int ic_install = 2131165411;
  public static int ic_default_avatar = 2131165397;
  public static int ic_photo = 2131165429;
  /**
   * ripple_bg (2131165510) and ripple_bg_drawable (2131165511) sit directly below
   * selector_font_size_bg (2131165512), which is the largest literal in the class.
   */
  public static int ripple_bg = 2131165510;
  public static int ripple_bg_drawable = 2131165511;
  public static int dialog_privacy_bg = 2131165346;
  public static int ic_capture = 2131165389;
  public static int ic_flashlight = 2131165403;
  public static int ic_microphone = 2131165418;
  public static int ic_document = 2131165400;
  public static int ic_flip_camera = 2131165406;
  /**
   * ic_flashlight_on is declared before ic_flashlight_off, but "off" sorts before "on". The on
   * icon therefore holds the higher number, 2131165405 against 2131165404.
   */
  public static int ic_flashlight_on = 2131165405;
  public static int ic_flashlight_off = 2131165404;
  public static int ic_font_scale = 2131165407;
  public static int selector_font_size_bg = 2131165512;
  public static int ic_baseline_check_24 = 2131165386;
  public static int ic_baseline_arrow_back_24 = 2131165385;
  public static int ic_list = 2131165414;
  public static int bg_top_bar_translucent = 2131165303;
  public static int bg_tab_page_scrim = 2131165301;
  public static int bg_tab_promo_scrim = 2131165302;
  public static int bg_compass_info = 2131165287;
  public static int bg_compass_location_btn = 2131165288;
  public static int ic_more_header_illustration = 2131165422;
  public static int bg_zoom_level = 2131165305;
  public static int bg_font_scale = 2131165296;
  public static int ic_baseline_message_24 = 2131165387;
  public static int bg_dot_active = 2131165294;
  public static int bg_dot_inactive = 2131165295;
  public static int bg_bottom_panel = 2131165285;
  public static int bg_apply_button = 2131165284;
  public static int ic_share = 2131165439;
  /**
   * This is the smallest literal in the class, 2131165283. bg_apply_button follows at 2131165284
   * because the underscore in "bg_app_" sorts before the letter l in "bg_appl".
   */
  public static int bg_app_icon_round = 2131165283;
  public static int bg_contact_submit = 2131165291;
  public static int bg_contact_submit_white = 2131165292;
  public static int bg_contact_input = 2131165289;
  public static int bg_contact_input_white = 2131165290;
  /**
   * The four onboarding images hold consecutive numbers, 2131165452 to 2131165455, in the order of
   * their numeric suffixes. The xin_1 value plus three therefore gives the xin_4 value.
   */
  public static int img_onboard_xin_1 = 2131165452;
  public static int img_onboard_xin_2 = 2131165453;
  public static int img_onboard_xin_3 = 2131165454;
  public static int img_onboard_xin_4 = 2131165455;
  public static int bg_xin_surface_card = 2131165304;
  public static int bg_splash_countdown_scrim = 2131165299;
  public static int img_splash_countdown_xin = 2131165456;
  /**
   * The tab background images are declared home, drill, labels, capture, but their values run
   * capture 2131165457, drill 2131165458, home 2131165459, labels 2131165460, in alphabetical
   * order of the suffix. The tab promo images repeat that pattern from 2131165461 to 2131165464.
   */
  public static int img_tab_bg_xin_home = 2131165459;
  public static int bg_control_button = 2131165293;
  public static int img_tab_bg_xin_drill = 2131165458;
  public static int img_tab_bg_xin_labels = 2131165460;
  public static int img_tab_bg_xin_capture = 2131165457;
  public static int img_tab_promo_xin_capture = 2131165461;
  public static int bg_brand_gradient = 2131165286;
  public static int img_tab_promo_xin_drill = 2131165462;
  public static int img_tab_promo_xin_home = 2131165463;
  public static int img_tab_promo_xin_labels = 2131165464;
  public static int bg_splash_top_chip = 2131165300;
  public static int bg_primary_button = 2131165298;
  public static int bg_onboarding_bottom_scrim = 2131165297;
  /**
   * From here to the end of the class, each of the 23 fields copies the int of the same name from
   * app.R.drawable instead of holding a literal, so the literal range stated for the class does
   * not cover them. The copy is taken once, when DrawableRes initialises.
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
