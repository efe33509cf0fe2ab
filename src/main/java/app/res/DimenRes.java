/*
 * Gives size and spacing names integer values through mutable public static fields of an abstract
 * class that has no methods. The values are plain literals from 2131099730
 * (activity_horizontal_margin) to 2131100240 (xin_card_radius), set when the class initialises.
 */
package app.res;

public abstract class DimenRes {
  public static int animator_translate_distance = 2131099733;
  public static int min_touch_target = 2131099914;
  public static int activity_horizontal_margin = 2131099730;
  public static int activity_vertical_margin = 2131099731;
  public static int title_height = 2131100226;
  public static int corner_radius = 2131099766;
  public static int chip_stroke_width = 2131099741;
  public static int content1_text_size = 2131099763;
  public static int content2_text_size = 2131099764;
  public static int content3_text_size = 2131099765;
  public static int cut_off_height = 2131099767;
  public static int view_padding1 = 2131100236;
  public static int view_padding2 = 2131100237;
  public static int view_padding3 = 2131100238;
  public static int view_padding4 = 2131100239;
  public static int divider_line_high = 2131099820;
  public static int left_or_right_padding = 2131099841;
  public static int title_text_size = 2131100227;
  public static int xin_card_radius = 2131100240;
  public static int slidingtablayout_height = 2131100173;
  public static int slidingtablayout_indicator_height = 2131100174;
  public static int slidingtablayout_indicator_width = 2131100176;
  public static int slidingtablayout_indicator_radius = 2131100175;
  public static int swipetoloadlayout_offset = 2131100188;
  public static int block_height = 2131099736;
  /**
   * main_button_hegith1 is declared before main_button_hegith yet holds the larger number,
   * 2131099843 against 2131099842. The values track the names in character order, and a name sorts
   * just before the same name with a suffix, so declaration order says nothing about numeric
   * order.
   */
  public static int main_button_hegith1 = 2131099843;
  public static int main_button_hegith = 2131099842;
  public static int button_corner_radius = 2131099737;
  public static int page_padding = 2131100127;
  public static int system_bar_height = 2131100189;
  public static int tab_promo_height = 2131100190;
  public static int tab_promo_height_compact = 2131100191;
  public static int tab_promo_height_immersive = 2131100192;
}
