/*
 * Gives layout names integer values through mutable public static fields of an abstract class that
 * has no methods. Every field is a literal between 2131427356 (activity_calculator) and 2131427543
 * (view_tab_promo_header_compact), assigned when the class initialises and open to reassignment by
 * any code.
 */
package app.res;

public abstract class LayoutRes {
  /**
   * Values follow the names in character order, so the activity_ group spans 2131427356 to
   * 2131427377 regardless of declaration order. activity_splash is declared first but holds
   * 2131427375, after activity_single_fragment_host at 2131427374.
   */
  public static int activity_splash = 2131427375;
  public static int fragment_magnifier = 2131427409;
  public static int activity_main = 2131427366;
  public static int dialog_privacy = 2131427399;
  public static int activity_single_fragment_host = 2131427374;
  public static int activity_webview = 2131427377;
  public static int fragment_xin_home = 2131427415;
  public static int item_mistap_history = 2131427419;
  public static int fragment_mistap_drill_tab = 2131427411;
  public static int item_xin_recent_thumb = 2131427428;
  public static int view_tab_page_background = 2131427541;
  public static int item_xin_category_card = 2131427427;
  public static int view_tab_promo_header_compact = 2131427543;
  public static int item_label_card = 2131427418;
  public static int fragment_label_cards_tab = 2131427408;
  public static int activity_onboarding = 2131427371;
  public static int fragment_more = 2131427412;
  public static int fragment_toolbox = 2131427414;
  public static int item_tool = 2131427426;
  public static int item_permission = 2131427423;
  public static int item_mistap_step_row = 2131427421;
  public static int activity_compass = 2131427357;
  public static int fragment_font_scale = 2131427406;
  public static int activity_privacy_permission = 2131427373;
  public static int item_personal_info = 2131427424;
  public static int view_app_bar_with_status_inset = 2131427538;
  public static int activity_contact_service = 2131427358;
  public static int view_secondary_ambient_bg = 2131427540;
  public static int item_mistap_scene_card = 2131427420;
  public static int activity_label_inspection = 2131427363;
  public static int activity_label_capture = 2131427360;
  public static int item_inspection_card = 2131427417;
  /**
   * view_tab_promo_header is 2131427542, and its compact variant, declared earlier in the class,
   * is 2131427543. The variant is one above because a name sorts just before the same name with a
   * suffix.
   */
  public static int view_tab_promo_header = 2131427542;
  public static int activity_large_text_reader = 2131427364;
  public static int activity_mistap_drill = 2131427370;
  public static int activity_label_cards = 2131427361;
  public static int activity_mirror = 2131427369;
  public static int item_onboarding_page = 2131427422;
  public static int activity_magnifier = 2131427365;
  public static int activity_label_detail = 2131427362;
  public static int activity_calculator = 2131427356;
  public static int fragment_label_capture_tab = 2131427407;
  public static int activity_personal_info_list = 2131427372;
  public static int item_xin_stat_tile = 2131427429;
}
