/*
 * Gives colour names integer values through public static fields of an abstract class that has no
 * methods. The fields are the only shared state. Every value is a literal, and the literals are
 * assigned in declaration order the first time the class initialises. Because nothing is final,
 * any code that assigns a field changes the value that every later reader sees.
 */
package app.res;

/**
 * No field is final, so none is a compile-time constant. Each read happens at run time, and none
 * of these fields can serve as a switch case label, because Java requires a constant expression
 * there. Declaring the class abstract only blocks direct instantiation; a subclass could still be
 * created.
 */
public abstract class ColorRes {
  /**
   * Values run from 2131034137 (accent) to 2131034474 (yellow). They rise strictly with the names
   * in character order, so no two fields share a number.
   */
  public static int text_color = 2131034453;
  public static int main_color = 2131034296;
  public static int block_color = 2131034153;
  public static int main_color_n = 2131034297;
  public static int main_grey = 2131034298;
  public static int divider_line_color = 2131034250;
  public static int divider_line_color_weather = 2131034251;
  public static int red_light_small = 2131034429;
  public static int text_hint = 2131034455;
  public static int weather_black = 2131034466;
  public static int selector_font_size_text = 2131034437;
  public static int chunjie = 2131034179;
  public static int shuifa_green = 2131034438;
  public static int white = 2131034467;
  public static int black = 2131034150;
  public static int content1_text_color = 2131034199;
  public static int content2_text_color = 2131034200;
  public static int content3_text_color = 2131034201;
  public static int content4_text_color = 2131034202;
  public static int green = 2131034290;
  public static int red = 2131034427;
  public static int yellow = 2131034474;
  public static int orange = 2131034395;
  public static int circle_bg = 2131034180;
  public static int transparent = 2131034465;
  public static int black_middle = 2131034152;
  public static int primary = 2131034411;
  public static int primary_dark = 2131034412;
  public static int accent = 2131034137;
  public static int background = 2131034145;
  public static int surface = 2131034441;
  public static int text_primary = 2131034459;
  public static int text_secondary = 2131034460;
  public static int divider = 2131034249;
  public static int card_background = 2131034173;
  public static int permission_granted = 2131034398;
  public static int permission_denied = 2131034397;
  public static int action_fill = 2131034141;
  public static int action_fill_pressed = 2131034142;
  public static int accent_purple = 2131034140;
  public static int splash_background = 2131034439;
  public static int gradient_blue_start = 2131034285;
  public static int gradient_blue_purple_mid = 2131034284;
  public static int gradient_purple_end = 2131034286;
  public static int splash_countdown_text = 2131034440;
  /**
   * brand_50 holds 2131034159, between brand_400 at 2131034158 and brand_500 at 2131034160. The
   * text "brand_50" sorts after "brand_400" and before "brand_500", so numeric order here is not
   * the order of the shade numbers.
   */
  public static int brand_50 = 2131034159;
  public static int brand_300 = 2131034157;
  public static int brand_400 = 2131034158;
  public static int brand_500 = 2131034160;
  public static int brand_600 = 2131034161;
  public static int brand_700 = 2131034162;
  public static int brand_800 = 2131034163;
  public static int nav_selected = 2131034391;
  public static int text_on_primary = 2131034456;
  public static int bottom_nav_color = 2131034156;
  public static int text_tertiary = 2131034461;
  public static int primary_light = 2131034415;
  public static int dashboard_item_type_1 = 2131034204;
  public static int dashboard_item_type_2 = 2131034205;
  public static int dashboard_item_type_3 = 2131034206;
  public static int gray_label = 2131034288;
  public static int text_on_promo = 2131034457;
  public static int text_on_promo_sub = 2131034458;
  public static int page_background = 2131034396;
  public static int promo_scrim_start = 2131034422;
  public static int tab_page_scrim_overlay = 2131034448;
  public static int purple_200 = 2131034423;
  public static int purple_500 = 2131034424;
  public static int purple_700 = 2131034425;
  public static int teal_200 = 2131034449;
  public static int teal_700 = 2131034450;
}
