/*
 * Gives names to integer view identifiers through mutable public static fields of an abstract
 * class with no methods or other state. Every field is a literal between 2131230825 (appBar) and
 * 2131231652 (webView), assigned in declaration order when the class initialises. The numbers
 * track the names in case-sensitive character order, not declaration order. Related names such as
 * btn0 to btn9 or the chip family therefore form runs of consecutive values wherever they are
 * declared.
 */
package app.res;

/**
 * No field is final, so none of these ids is a constant expression. A switch using them as case
 * labels does not compile, so branching on them needs if/else comparisons. Assigning a field
 * anywhere changes the id that every later reader gets.
 */
public abstract class IdRes {
  public static int mobile_navigation = 2131231264;
  public static int host_fragment = 2131231149;
  /**
   * The two video ids differ by one, 2131231405 and 2131231406, with fullscreen before tiny by
   * name.
   */
  public static int salient_video_fullscreen_id = 2131231405;
  public static int salient_video_tiny_id = 2131231406;
  public static int btnMinus = 2131230904;
  public static int btnEqual = 2131230896;
  public static int btnSystemFont = 2131230922;
  public static int btnLargeText = 2131230902;
  public static int etQuestion = 2131231074;
  public static int btnSubmit = 2131230921;
  public static int tvResult = 2131231589;
  public static int ivImage = 2131231179;
  public static int tvCategory = 2131231556;
  public static int tvPercent = 2131231577;
  public static int tvDirection = 2131231561;
  public static int tvIcpRecord = 2131231567;
  public static int tvThirdParty = 2131231610;
  public static int tvPermissionHint = 2131231578;
  /**
   * The title is declared before the subtitle yet numbered higher, 2131231622 against 2131231621,
   * since "subtitle" sorts before "title". The underscored tv_ names all lie above tvVersion
   * (2131231619) because the underscore sorts after every capital letter.
   */
  public static int tv_onboarding_title = 2131231622;
  public static int tv_onboarding_subtitle = 2131231621;
  /**
   * The five navigation ids are consecutive, 2131231307 to 2131231311, but in name order.
   * navigation_label_cards (2131231309) comes before navigation_mistap (2131231310) even though it
   * is declared after it.
   */
  public static int navigation_home = 2131231307;
  public static int navigation_label_capture = 2131231308;
  public static int navigation_mistap = 2131231310;
  public static int navigation_label_cards = 2131231309;
  public static int navigation_more = 2131231311;
  public static int cardScene = 2131230956;
  public static int tvSceneTitle = 2131231595;
  public static int tvSceneSub = 2131231594;
  public static int cardDrawer = 2131230947;
  public static int tvTypeName = 2131231616;
  public static int cardMedicine = 2131230949;
  public static int cardOther = 2131230950;
  public static int cardInspectionAlert = 2131230948;
  public static int tvInspectionBanner = 2131231568;
  public static int btnOpenInspection = 2131230908;
  public static int rvRecent = 2131231401;
  public static int contentArea = 2131231010;
  public static int statusBarInset = 2131231475;
  public static int ivHeader = 2131231177;
  public static int tab_promo_header = 2131231489;
  public static int promo_scrim = 2131231369;
  public static int promo_text_container = 2131231370;
  public static int tv_tab_promo_title = 2131231627;
  public static int tv_tab_promo_subtitle = 2131231626;
  public static int etSearch = 2131231075;
  /**
   * The fourteen chip ids run consecutively from 2131230973 (chipAll) to 2131230986
   * (chipSortPinned), whatever their declaration order.
   */
  public static int chipAll = 2131230973;
  public static int chipDrawer = 2131230974;
  public static int chipMedicine = 2131230977;
  public static int chipOther = 2131230979;
  public static int chipMissing = 2131230978;
  public static int rvCards = 2131231398;
  public static int fabAdd = 2131231101;
  public static int btnShootAgain = 2131230919;
  public static int btnMistap = 2131230905;
  public static int fragment_container = 2131231121;
  public static int container = 2131231008;
  public static int etContent = 2131231071;
  public static int tvRecognizeResult = 2131231587;
  public static int btnCancel = 2131230888;
  public static int titleBar = 2131231529;
  public static int ivTabBg = 2131231181;
  public static int toolbar = 2131231533;
  public static int appBar = 2131230825;
  public static int brightnessPanel = 2131230870;
  public static int ivBack = 2131231174;
  public static int tvTitle = 2131231612;
  public static int cameraContainer = 2131230943;
  public static int previewView = 2131231362;
  public static int tvStatus = 2131231604;
  public static int btnFlash = 2131230900;
  public static int btnReset = 2131230914;
  public static int tvVersion = 2131231619;
  public static int recyclerView = 2131231378;
  public static int tvCurrentSet = 2131231559;
  public static int cardPreview = 2131230951;
  public static int tvTime = 2131231611;
  public static int tvNote = 2131231576;
  public static int tvAgree = 2131231546;
  public static int tvRefuse = 2131231588;
  public static int tvPrivacyPolicy = 2131231583;
  public static int webView = 2131231652;
  /**
   * The zoom ids run from 2131230926 to 2131230931 as 2x, 4x, In, Out, Photo, Reset, with digits
   * sorting before letters.
   */
  public static int btnZoom2x = 2131230926;
  public static int btnZoom4x = 2131230927;
  public static int tvBrightnessValue = 2131231550;
  public static int btnClose = 2131230890;
  public static int btnSave = 2131230918;
  public static int btnSpeak = 2131230920;
  public static int etStoragePlace = 2131231076;
  public static int tvLabel = 2131231570;
  public static int tv_splash_countdown = 2131231625;
  public static int progressSpeak = 2131231366;
  public static int tvSpeakStatus = 2131231599;
  public static int tv_skip = 2131231624;
  public static int vp_onboarding = 2131231651;
  public static int ll_onboarding_indicator = 2131231207;
  /**
   * This id and btn_onboarding_next (2131230933) sit above btnZoomReset (2131230931), the highest
   * btnZ name, because the underscore sorts after capital letters. The next button is numbered
   * below skip even though it is declared after it.
   */
  public static int btn_onboarding_skip = 2131230934;
  public static int btn_onboarding_next = 2131230933;
  public static int tvName = 2131231575;
  public static int tvStatWeek = 2131231603;
  public static int tvStatMissing = 2131231601;
  public static int tvExpression = 2131231565;
  public static int tvSetTitle = 2131231597;
  public static int tvSetTag = 2131231596;
  public static int tvCompletions = 2131231558;
  public static int tvStepCheck = 2131231606;
  public static int rvTools = 2131231403;
  public static int seekBarBrightness = 2131231428;
  public static int seekBarScale = 2131231430;
  public static int tvScaleValue = 2131231592;
  public static int btnAction = 2131230882;
  public static int ivCompassPointer = 2131231176;
  public static int tvDesc = 2131231560;
  public static int tvProgress = 2131231584;
  public static int layoutSpeakProgress = 2131231195;
  public static int tvLongitude = 2131231573;
  public static int tvLatitude = 2131231571;
  public static int swHighContrast = 2131231484;
  public static int tvLocation = 2131231572;
  public static int tvStatTotal = 2131231602;
  public static int btnPlus = 2131230910;
  public static int itemCurrentVersion = 2131231166;
  public static int tvUserAgreement = 2131231617;
  public static int cardRecognize = 2131230955;
  /**
   * btnSample1 to btnSample3 hold 2131230915 to 2131230917 in suffix order, although they are
   * declared as 1, 3, 2.
   */
  public static int btnSample1 = 2131230915;
  public static int btnZoomReset = 2131230931;
  /**
   * The expiry buttons sort as 1Y (2131230897), 3M (2131230898), then Pick (2131230899), because
   * characters compare one by one and the digit 1 precedes 3. The numbers therefore do not reflect
   * the length of each period.
   */
  public static int btnExpiry1Y = 2131230897;
  public static int tvStepBadge = 2131231605;
  public static int btnTurn = 2131230924;
  public static int btnBright = 2131230887;
  public static int btnPlusMinus = 2131230911;
  public static int itemPersonalInfoList = 2131231167;
  public static int btnPercent = 2131230909;
  public static int ivAppIcon = 2131231173;
  public static int itemPrivacyPolicy = 2131231169;
  public static int tvShareScope = 2131231598;
  public static int etItemTitle = 2131231072;
  /**
   * The three category radio ids are consecutive: rbDrawer 2131231374, rbMedicine 2131231375,
   * rbOther 2131231376. They match the drawer, medicine and other chips only by name, not by
   * value.
   */
  public static int rbDrawer = 2131231374;
  public static int btnArenaTarget = 2131230886;
  public static int locationBar = 2131231216;
  public static int btnClearHistory = 2131230889;
  public static int tvArenaStatus = 2131231548;
  public static int rvHistory = 2131231399;
  public static int btnMultiply = 2131230907;
  public static int ivThumb = 2131231182;
  public static int emptyState = 2131231063;
  /**
   * The arena buttons are consecutive: DecoyA 2131230884, DecoyB 2131230885, Target 2131230886.
   */
  public static int btnArenaDecoyA = 2131230884;
  public static int btnLargeNote = 2131230901;
  public static int tvRetry = 2131231591;
  public static int invisible = 2131231162;
  public static int btn6 = 2131230877;
  public static int rgCategory = 2131231386;
  public static int btnZoomOut = 2131230929;
  public static int btnRecognize = 2131230912;
  public static int tvExpiryDate = 2131231564;
  public static int seekZoom = 2131231431;
  public static int ivLocationIcon = 2131231180;
  public static int btnExpiryPick = 2131230899;
  public static int progressBar = 2131231364;
  public static int layoutError = 2131231194;
  public static int tvEvalReport = 2131231563;
  public static int itemPrivacyPermission = 2131231168;
  public static int btn1 = 2131230872;
  public static int itemUserAgreement = 2131231171;
  public static int cbAgree = 2131230959;
  public static int tvPurpose = 2131231585;
  public static int uploadHintLayout = 2131231635;
  public static int btnEmptyCapture = 2131230895;
  public static int tvStepText = 2131231607;
  public static int btn7 = 2131230878;
  public static int btnZoomIn = 2131230928;
  public static int btnDivide = 2131230893;
  public static int visible = 2131231648;
  public static int itemThirdPartyList = 2131231170;
  public static int tvAppName = 2131231547;
  public static int btnZoomPhoto = 2131230930;
  public static int btnMore = 2131230906;
  public static int btnLock = 2131230903;
  public static int controlPanel = 2131231016;
  public static int tvInstruction = 2131231569;
  public static int tvPlace = 2131231580;
  public static int progressIndeterminate = 2131231365;
  public static int stepContainer = 2131231477;
  public static int etNote = 2131231073;
  public static int rvInspection = 2131231400;
  public static int tvRetentionPeriod = 2131231590;
  public static int tvEmpty = 2131231562;
  public static int tvTodoTitle = 2131231615;
  public static int tvTodayStatus = 2131231613;
  public static int rvScenes = 2131231402;
  public static int chipLineNormal = 2131230975;
  public static int appBarContainer = 2131230826;
  public static int ivIcon = 2131231178;
  public static int bottom_nav = 2131230864;
  public static int tvCatDrawerCount = 2131231552;
  public static int tvCatMedicineCount = 2131231553;
  public static int cardReadPhoto = 2131230954;
  public static int cardAppInfo = 2131230946;
  public static int btn8 = 2131230879;
  /**
   * tvCategory, declared earlier, holds 2131231556, one above this field's 2131231555. After the
   * shared prefix "tvCat", lowercase e sorts after capital O.
   */
  public static int tvCatOtherCount = 2131231555;
  public static int ivCapturePreview = 2131231175;
  public static int seekBarContainer = 2131231429;
  public static int cardTodo = 2131230957;
  public static int tvHistoryEmpty = 2131231566;
  public static int tvTodoDesc = 2131231614;
  public static int btnTodoPrimary = 2131230923;
  public static int tvRecentEmpty = 2131231586;
  public static int rootLayout = 2131231392;
  public static int chipLineWide = 2131230976;
  public static int tvSummary = 2131231609;
  /**
   * The sort chips follow the same name order: Newest 2131230984, Oldest 2131230985, Pinned
   * 2131230986.
   */
  public static int chipSortPinned = 2131230986;
  public static int rbOther = 2131231376;
  public static int itemContactService = 2131231165;
  /**
   * The size chips rise in name order: Huge 2131230980, Large 2131230981, Normal 2131230982,
   * Xlarge 2131230983. That is not the order of the sizes themselves, so comparing these ids
   * numerically cannot rank sizes.
   */
  public static int chipSizeHuge = 2131230980;
  public static int btn9 = 2131230880;
  public static int tvCatCount = 2131231551;
  public static int controlBar = 2131231015;
  public static int chipSortOldest = 2131230985;
  public static int chipSizeLarge = 2131230981;
  public static int tvCollectMethod = 2131231557;
  public static int btnDispose = 2131230892;
  public static int tvPrivacyLocal = 2131231582;
  public static int btn2 = 2131230873;
  public static int btnDelete = 2131230891;
  public static int rbMedicine = 2131231375;
  /**
   * btnAc, at 2131230881, directly follows btn9 because digits sort before capital letters.
   */
  public static int btnAc = 2131230881;
  public static int chipSizeXlarge = 2131230983;
  public static int cardReadCamera = 2131230952;
  public static int cardReadLarge = 2131230953;
  public static int tvBadge = 2131231549;
  public static int btnSample3 = 2131230917;
  public static int btn3 = 2131230874;
  public static int btn5 = 2131230876;
  public static int chipSizeNormal = 2131230982;
  public static int btnDot = 2131230894;
  public static int chipSortNewest = 2131230984;
  /**
   * btn0 to btn9 hold 2131230871 to 2131230880 in digit order, so each digit key's value is
   * 2131230871 plus its digit; for example, btn7 is 2131230878. Their declarations are scattered
   * and not in that order.
   */
  public static int btn0 = 2131230871;
  public static int btn4 = 2131230875;
  public static int btnApply = 2131230883;
  public static int btnArenaDecoyB = 2131230885;
  public static int btnExpiry3M = 2131230898;
  public static int btnRenew = 2131230913;
  public static int btnSample2 = 2131230916;
  public static int btnUpload = 2131230925;
  public static int iv_onboarding_image = 2131231184;
  public static int iv_secondary_bg = 2131231186;
  public static int iv_tab_promo_image = 2131231188;
  public static int magnifierView = 2131231218;
  public static int splash_countdown_chip = 2131231457;
  public static int splash_slogan_block = 2131231458;
  public static int tableHeader = 2131231490;
  public static int tvCatName = 2131231554;
  public static int tvMeta = 2131231574;
  public static int tvPinned = 2131231579;
  public static int tvPreviewText = 2131231581;
  public static int tvScene = 2131231593;
  public static int tvStatDrill = 2131231600;
  public static int tvSubtitle = 2131231608;
  /**
   * This is the last declaration but not the largest value: webView at 2131231652 is the maximum,
   * and tvValue's 2131231618 sits just below tvVersion.
   */
  public static int tvValue = 2131231618;
}
