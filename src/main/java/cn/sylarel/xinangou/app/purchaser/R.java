package cn.sylarel.xinangou.app.purchaser;

public final class R {

    public static final class anim {
        public static final int anim_marquee_in = 0x78040000;
        public static final int anim_marquee_out = 0x78040001;
        public static final int in_righttoleft = 0x78040002;
        public static final int out_lefttoright = 0x78040003;
    }

    public static final class attr {
        public static final int actionDistance = 0x7801001a;

        public static final int asRound = 0x78010013;

        public static final int atg_backgroundColor = 0x7801004f;

        public static final int atg_borderColor = 0x7801004d;

        public static final int atg_borderStrokeWidth = 0x78010058;

        public static final int atg_checkedBackgroundColor = 0x78010056;

        public static final int atg_checkedBorderColor = 0x78010053;

        public static final int atg_checkedMarkerColor = 0x78010055;

        public static final int atg_checkedTextColor = 0x78010054;

        public static final int atg_dashBorderColor = 0x78010050;

        public static final int atg_horizontalPadding = 0x7801005c;

        public static final int atg_horizontalSpacing = 0x7801005a;

        public static final int atg_inputHint = 0x7801004c;

        public static final int atg_inputHintColor = 0x78010051;

        public static final int atg_inputTextColor = 0x78010052;

        public static final int atg_isAppendMode = 0x7801004b;

        public static final int atg_pressedBackgroundColor = 0x78010057;

        public static final int atg_textColor = 0x7801004e;

        public static final int atg_textSize = 0x78010059;

        public static final int atg_verticalPadding = 0x7801005d;

        public static final int atg_verticalSpacing = 0x7801005b;

        public static final int autoPlayDuration = 0x7801000f;

        public static final int badgeDrawable = 0x78010002;

        public static final int badgeOffset = 0x78010004;

        public static final int borderRadius = 0x78010000;

        public static final int border_inside_color = 0x78010065;

        public static final int border_outside_color = 0x78010066;

        public static final int border_thickness = 0x78010064;

        public static final int debugDraw = 0x7801001e;

        public static final int degree = 0x7801004a;

        public static final int drawable_empty = 0x78010047;

        public static final int drawable_filled = 0x78010048;

        public static final int drawable_half = 0x78010049;

        public static final int drawable_margin = 0x78010042;

        public static final int drawable_size = 0x78010043;

        public static final int horizontalSpacing = 0x7801001b;

        public static final int indicatorMargin = 0x7801000e;

        public static final int indicatorPosition = 0x7801000c;

        public static final int indicatorShape = 0x78010007;

        public static final int indicatorShow = 0x78010012;

        public static final int indicatorSpace = 0x7801000d;

        public static final int isAutoPlay = 0x78010011;

        public static final int is_indicator = 0x78010046;

        public static final int layout_horizontalSpacing = 0x78010020;

        public static final int layout_newLine = 0x7801001f;

        public static final int layout_verticalSpacing = 0x78010021;

        public static final int maxRotation = 0x78010018;

        public static final int max_count = 0x78010044;

        public static final int ngv_gridSpacing = 0x78010022;

        public static final int ngv_maxSize = 0x78010023;

        public static final int npv_AlternativeHint = 0x78010041;

        public static final int npv_AlternativeTextArrayWithMeasureHint = 0x7801003f;

        public static final int npv_AlternativeTextArrayWithoutMeasureHint = 0x78010040;

        public static final int npv_DividerColor = 0x78010028;

        public static final int npv_DividerHeight = 0x7801002b;

        public static final int npv_DividerMarginLeft = 0x78010029;

        public static final int npv_DividerMarginRight = 0x7801002a;

        public static final int npv_EmptyItemHint = 0x78010038;

        public static final int npv_HintText = 0x78010037;

        public static final int npv_ItemPaddingHorizontal = 0x7801003b;

        public static final int npv_ItemPaddingVertical = 0x7801003c;

        public static final int npv_MarginEndOfHint = 0x7801003a;

        public static final int npv_MarginStartOfHint = 0x78010039;

        public static final int npv_MaxValue = 0x78010034;

        public static final int npv_MinValue = 0x78010033;

        public static final int npv_RespondChangeInMainThread = 0x7801003d;

        public static final int npv_RespondChangeOnDetached = 0x78010036;

        public static final int npv_ShowCount = 0x78010026;

        public static final int npv_ShowDivider = 0x78010027;

        public static final int npv_TextArray = 0x78010032;

        public static final int npv_TextColorHint = 0x7801002e;

        public static final int npv_TextColorNormal = 0x7801002c;

        public static final int npv_TextColorSelected = 0x7801002d;

        public static final int npv_TextEllipsize = 0x7801003e;

        public static final int npv_TextSizeHint = 0x78010031;

        public static final int npv_TextSizeNormal = 0x7801002f;

        public static final int npv_TextSizeSelected = 0x78010030;

        public static final int npv_WrapSelectorWheel = 0x78010035;

        public static final int orientation = 0x7801001d;

        public static final int rating = 0x78010045;

        public static final int roundRadius = 0x78010014;

        public static final int scaleDownGravity = 0x78010019;

        public static final int scrollDuration = 0x78010010;

        public static final int selectedIndicatorColor = 0x78010005;

        public static final int selectedIndicatorHeight = 0x78010008;

        public static final int selectedIndicatorWidth = 0x78010009;

        public static final int showBadge = 0x78010003;

        public static final int tagGroupStyle = 0x7801005e;

        public static final int textColor = 0x78010025;

        public static final int textSize = 0x78010024;

        public static final int tip_circleColor = 0x78010063;

        public static final int tip_text = 0x7801005f;

        public static final int tip_textColor = 0x78010061;

        public static final int tip_textMargin = 0x78010060;

        public static final int tip_textMax = 0x78010062;

        public static final int type = 0x78010001;

        public static final int unSelectedIndicatorColor = 0x78010006;

        public static final int unSelectedIndicatorHeight = 0x7801000a;

        public static final int unSelectedIndicatorWidth = 0x7801000b;

        public static final int unselectedAlpha = 0x78010015;

        public static final int unselectedSaturation = 0x78010016;

        public static final int unselectedScale = 0x78010017;

        public static final int verticalSpacing = 0x7801001c;
    }

    public static final class color {
        public static final int bg_shadow = 0x78090000;
        public static final int bg_shadow_bottom = 0x78090001;
        public static final int colorAccent = 0x78090002;
        public static final int color_14F58F23 = 0x78090003;
        public static final int color_4EBDFF = 0x78090004;
        public static final int color_9d9d9d = 0x78090005;
        public static final int color_BC5DFF = 0x78090006;
        public static final int color_DADADA = 0x78090007;
        public static final int color_DAF0FF = 0x78090008;
        public static final int color_E1E2E3 = 0x78090009;
        public static final int color_F5BC23 = 0x7809000a;
        public static final int color_FAE1FF = 0x7809000b;
        public static final int color_FCFCFC = 0x7809000c;
        public static final int color_FFBD9D = 0x7809000d;
        public static final int color_category_text = 0x78090015;
        public static final int color_f5f5f5 = 0x7809000e;
        public static final int possible_result_points = 0x7809000f;
        public static final int real_black = 0x78090010;
        public static final int result_view = 0x78090011;
        public static final int viewfinder_laser = 0x78090012;
        public static final int viewfinder_mask = 0x78090013;
        public static final int white = 0x78090014;
        public static final int textcolor_evaluate_label = 0x78090016;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x78070000;
        public static final int activity_vertical_margin = 0x78070001;
        public static final int dimen_10dp = 0x78070002;
        public static final int dimen_120dp = 0x78070003;
        public static final int dimen_16dp = 0x78070004;
        public static final int dimen_20dp = 0x78070005;
        public static final int dimen_250dp = 0x78070006;
        public static final int dimen_25dp = 0x78070007;
        public static final int dimen_26sp = 0x78070008;
        public static final int dimen_4dp = 0x78070009;
        public static final int dimen_72dp = 0x7807000a;
        public static final int top_height = 0x7807000b;
    }

    public static final class drawable {
        public static final int background_evaluate_label = 0x78020000;
        public static final int background_home_tab = 0x78020001;
        public static final int background_item = 0x78020002;
        public static final int background_orderproduct_item = 0x78020003;
        public static final int banner_orange = 0x78020004;
        public static final int bg_cancelbtn = 0x78020005;
        public static final int bg_category_child = 0x78020006;
        public static final int bg_change = 0x78020007;
        public static final int bg_circle_corner_banner = 0x78020008;
        public static final int bg_circle_corner_border = 0x78020009;
        public static final int bg_circle_corner_clear_invalid_product = 0x7802000a;
        public static final int bg_circle_corner_success = 0x7802000b;
        public static final int bg_circle_corner_success_orange = 0x7802000c;
        public static final int bg_circle_corner_tag = 0x7802000d;
        public static final int bg_edit_text_border = 0x7802000e;
        public static final int bg_fbqg = 0x7802000f;
        public static final int bg_flcz = 0x78020010;
        public static final int bg_gradient_deep_orange_color = 0x78020011;
        public static final int bg_gradient_orange_color = 0x78020012;
        public static final int bg_icon = 0x78020013;
        public static final int bg_icon2 = 0x78020014;
        public static final int bg_item = 0x78020015;
        public static final int bg_kucun = 0x78020016;
        public static final int bg_line = 0x78020017;
        public static final int bg_message_unread = 0x78020018;
        public static final int bg_message_unread2 = 0x78020019;
        public static final int bg_my = 0x7802001a;
        public static final int bg_product_invalid = 0x7802001b;
        public static final int bg_purchaser_search_banner = 0x7802001c;
        public static final int bg_refund = 0x7802001d;
        public static final int bg_rexiao = 0x7802001e;
        public static final int bg_search = 0x7802001f;
        public static final int bg_search2 = 0x78020020;
        public static final int bg_searchactivity = 0x78020021;
        public static final int bg_shichang_shadow = 0x78020022;
        public static final int bg_title = 0x78020023;
        public static final int bg_title2 = 0x78020024;
        public static final int bg_touxiang = 0x78020025;
        public static final int bg_zhuanti_shadow = 0x78020026;
        public static final int btn_gongyingshang = 0x78020027;
        public static final int btn_save = 0x78020028;
        public static final int checkbutton_selector = 0x78020029;
        public static final int choose_light = 0x7802002a;
        public static final int choose_picture = 0x7802002b;
        public static final int circle_mask = 0x7802002c;
        public static final int classify_line = 0x7802002d;
        public static final int close_light = 0x7802002e;
        public static final int dialog_close = 0x7802002f;
        public static final int divider_rect_submit_order = 0x78020030;
        public static final int drawable_category_left = 0x78020031;
        public static final int forum_tag_close = 0x78020032;
        public static final int guide_exchange = 0x78020033;
        public static final int ic_address_location = 0x78020034;
        public static final int ic_back_gray = 0x78020035;
        public static final int ic_big = 0x78020036;
        public static final int ic_choice = 0x78020037;
        public static final int ic_choose_normal = 0x78020038;
        public static final int ic_choose_selected = 0x78020039;
        public static final int ic_communication = 0x7802003a;
        public static final int ic_dianpu = 0x7802003b;
        public static final int ic_ditu = 0x7802003c;
        public static final int ic_down = 0x7802003d;
        public static final int ic_edited = 0x7802003e;
        public static final int ic_empty_person = 0x7802003f;
        public static final int ic_goods = 0x78020040;
        public static final int ic_home = 0x78020041;
        public static final int ic_hot_bg = 0x78020042;
        public static final int ic_invited_visited = 0x78020043;
        public static final int ic_jiantou = 0x78020044;
        public static final int ic_jifenshangcheng = 0x78020045;
        public static final int ic_jinpai = 0x78020046;
        public static final int ic_marketservice_normal = 0x78020047;
        public static final int ic_marketservice_selected = 0x78020048;
        public static final int ic_message = 0x78020049;
        public static final int ic_message_new = 0x7802004a;
        public static final int ic_message_none = 0x7802004b;
        public static final int ic_minus_dis = 0x7802004c;
        public static final int ic_minus_nor = 0x7802004d;
        public static final int ic_more = 0x7802004e;
        public static final int ic_more_orange = 0x7802004f;
        public static final int ic_my_message = 0x78020050;
        public static final int ic_my_setting = 0x78020051;
        public static final int ic_opportunity_new = 0x78020052;
        public static final int ic_opportunity_normal = 0x78020053;
        public static final int ic_opportunity_selected = 0x78020054;
        public static final int ic_order = 0x78020055;
        public static final int ic_phone = 0x78020056;
        public static final int ic_plus_dis = 0x78020057;
        public static final int ic_plus_nor = 0x78020058;
        public static final int ic_purchaser_id = 0x78020059;
        public static final int ic_purchaser_inventory = 0x7802005a;
        public static final int ic_purchaser_leftbtn = 0x7802005b;
        public static final int ic_purchaser_message = 0x7802005c;
        public static final int ic_purchaser_message_black = 0x7802005d;
        public static final int ic_purchaser_message_my = 0x7802005e;
        public static final int ic_purchaser_message_white = 0x7802005f;
        public static final int ic_purchaser_messagenew = 0x78020060;
        public static final int ic_purchaser_my_messagenew = 0x78020061;
        public static final int ic_purchaser_product = 0x78020062;
        public static final int ic_purchaser_qq = 0x78020063;
        public static final int ic_purchaser_recommend = 0x78020064;
        public static final int ic_purchaser_rightbtn = 0x78020065;
        public static final int ic_purchaser_search = 0x78020066;
        public static final int ic_purchaser_search_white = 0x78020067;
        public static final int ic_purchaser_service = 0x78020068;
        public static final int ic_purchaser_setting = 0x78020069;
        public static final int ic_qingli = 0x7802006a;
        public static final int ic_qiye_unvisited = 0x7802006b;
        public static final int ic_qiye_visited = 0x7802006c;
        public static final int ic_renzheng = 0x7802006d;
        public static final int ic_safe_normal = 0x7802006e;
        public static final int ic_safe_selected = 0x7802006f;
        public static final int ic_saoyisao = 0x78020070;
        public static final int ic_screen = 0x78020071;
        public static final int ic_search_black = 0x78020072;
        public static final int ic_search_dark = 0x78020073;
        public static final int ic_selected = 0x78020074;
        public static final int ic_service = 0x78020075;
        public static final int ic_setting = 0x78020076;
        public static final int ic_shiming_unvisited = 0x78020077;
        public static final int ic_shiming_visited = 0x78020078;
        public static final int ic_shop = 0x78020079;
        public static final int ic_shop_cart_blank = 0x7802007a;
        public static final int ic_shuangjiantou = 0x7802007b;
        public static final int ic_small = 0x7802007c;
        public static final int ic_special_more = 0x7802007d;
        public static final int ic_star_empty_big = 0x7802007e;
        public static final int ic_star_empty_small = 0x7802007f;
        public static final int ic_star_filled_big = 0x78020080;
        public static final int ic_star_filled_small = 0x78020081;
        public static final int ic_store_normal = 0x78020082;
        public static final int ic_store_selected = 0x78020083;
        public static final int ic_submit_success = 0x78020084;
        public static final int ic_success = 0x78020085;
        public static final int ic_success_small = 0x78020086;
        public static final int ic_switch = 0x78020087;
        public static final int ic_tab_fenlei_off = 0x78020088;
        public static final int ic_tab_fenlei_on = 0x78020089;
        public static final int ic_tab_home_off = 0x7802008a;
        public static final int ic_tab_home_on = 0x7802008b;
        public static final int ic_tab_my_off = 0x7802008c;
        public static final int ic_tab_my_on = 0x7802008d;
        public static final int ic_tab_purchase_off = 0x7802008e;
        public static final int ic_tab_purchase_on = 0x7802008f;
        public static final int ic_tab_shop_cart_off = 0x78020090;
        public static final int ic_tab_shop_cart_on = 0x78020091;
        public static final int ic_tab_stoke_off = 0x78020092;
        public static final int ic_tab_stoke_on = 0x78020093;
        public static final int ic_tab_toobar = 0x78020094;
        public static final int ic_trythat = 0x78020095;
        public static final int ic_unselected = 0x78020096;
        public static final int ic_up = 0x78020097;
        public static final int icon_translate_yellow = 0x78020098;
        public static final int img_banner_defaut = 0x78020099;
        public static final int img_banner_defaut_old = 0x7802009a;
        public static final int img_default = 0x7802009b;
        public static final int img_user_head = 0x7802009c;
        public static final int item_bg_default = 0x7802009d;
        public static final int item_bg_press = 0x7802009e;
        public static final int line = 0x7802009f;
        public static final int open_light = 0x780200a0;
        public static final int pic_buynews = 0x780200a1;
        public static final int pic_cainixihuan_left = 0x780200a2;
        public static final int pic_cainixihuan_right = 0x780200a3;
        public static final int pic_change_caigoushang = 0x780200a4;
        public static final int pic_daifahuo = 0x780200a5;
        public static final int pic_daipingjia = 0x780200a6;
        public static final int pic_daiqueren = 0x780200a7;
        public static final int pic_daishouhuo = 0x780200a8;
        public static final int pic_daizhifu = 0x780200a9;
        public static final int pic_dingzuo = 0x780200aa;
        public static final int pic_dot = 0x780200ab;
        public static final int pic_empty_goods = 0x780200ac;
        public static final int pic_empty_shop = 0x780200ad;
        public static final int pic_gift = 0x780200ae;
        public static final int pic_imcaigoushang = 0x780200af;
        public static final int pic_imgongyingshang = 0x780200b0;
        public static final int pic_jifen_caigou_110 = 0x780200b1;
        public static final int pic_reg_left = 0x780200b2;
        public static final int pic_reg_right = 0x780200b3;
        public static final int pic_remenshichang_left = 0x780200b4;
        public static final int pic_remenshichang_right = 0x780200b5;
        public static final int pic_renqifenlei_left = 0x780200b6;
        public static final int pic_renqifenlei_right = 0x780200b7;
        public static final int pic_share = 0x780200b8;
        public static final int pic_tittle_gongyingshang = 0x780200b9;
        public static final int pic_tuiguang_datu = 0x780200ba;
        public static final int pic_tuiguang_shangpin = 0x780200bb;
        public static final int pic_tuiguang_shangpu = 0x780200bc;
        public static final int pic_weirenzheng = 0x780200bd;
        public static final int pic_xianhuo = 0x780200be;
        public static final int pic_xinangou = 0x780200bf;
        public static final int pic_yicaibao = 0x780200c0;
        public static final int pic_yirenzheng = 0x780200c1;
        public static final int pic_ziduan_shadow = 0x780200c2;
        public static final int qr_code_bg = 0x780200c3;
        public static final int scan_line = 0x780200c4;
        public static final int selector_check_box = 0x780200c5;
        public static final int selector_home_marketservice = 0x780200c6;
        public static final int selector_home_opportunity = 0x780200c7;
        public static final int selector_home_shop_cart = 0x780200c8;
        public static final int selector_home_store = 0x780200c9;
        public static final int shape_bradius_yellowframe_pinkbg = 0x780200ca;
        public static final int shape_window_dim = 0x780200cb;
        public static final int special_divder = 0x780200cc;
        public static final int store_bg = 0x780200cd;
        public static final int tag_bg_type1 = 0x780200ce;
        public static final int tag_bg_type2 = 0x780200cf;
        public static final int tag_bg_type3 = 0x780200d0;
        public static final int tag_type1 = 0x780200d1;
        public static final int tag_type2 = 0x780200d2;
        public static final int tag_type3 = 0x780200d3;
    }

    public static final class id {
        public static final int action_settings = 0x780a0173;

        public static final int activity_main = 0x780a001a;

        public static final int banner = 0x780a008f;

        public static final int banner_layout_search_result = 0x780a002f;

        public static final int biv_banner_avatar = 0x780a00c6;

        public static final int bl_lunbo = 0x780a0154;

        public static final int btn_logout = 0x780a0033;

        public static final int btn_shop_cart_account = 0x780a00a5;

        public static final int btn_shop_cart_del = 0x780a00a9;

        public static final int btn_shop_cart_move_to_collect = 0x780a00aa;

        public static final int btn_submit_order_submit = 0x780a0041;

        public static final int btn_submit_success_look_order = 0x780a004d;

        public static final int btn_submit_success_return_home = 0x780a004e;

        public static final int capture_container = 0x780a0050;

        public static final int capture_crop_view = 0x780a0052;

        public static final int capture_mask_bottom = 0x780a0054;

        public static final int capture_mask_left = 0x780a0055;

        public static final int capture_mask_right = 0x780a0056;

        public static final int capture_mask_top = 0x780a0051;

        public static final int capture_scan_line = 0x780a0053;

        public static final int cb_shop_cart_choose_all = 0x780a00a4;

        public static final int cb_shop_cart_group = 0x780a00e0;

        public static final int cb_shop_cart_product = 0x780a00e3;

        public static final int cb_tool_productmerge = 0x780a0138;

        public static final int centerBottom = 0x780a000b;

        public static final int centerTop = 0x780a000c;

        public static final int choice = 0x780a0114;

        public static final int commit_btn = 0x780a012c;

        public static final int decode = 0x780a0000;

        public static final int decode_failed = 0x780a0001;

        public static final int decode_succeeded = 0x780a0002;

        public static final int et_edit_address_address = 0x780a0018;

        public static final int et_edit_address_detail = 0x780a0019;

        public static final int et_edit_address_person_name = 0x780a0016;

        public static final int et_edit_address_phone = 0x780a0017;

        public static final int et_shop_cart_product_quantity = 0x780a0060;

        public static final int et_submit_order_extra_note = 0x780a0108;

        public static final int et_submit_order_quantity_num = 0x780a0171;

        public static final int expandable_lv_shop_cart = 0x780a00a2;

        public static final int fil_buyer_icons = 0x780a0072;

        public static final int fil_shop_icons = 0x780a0122;

        public static final int fl_homepage_special = 0x780a00f1;

        public static final int fl_my_icon = 0x780a0070;

        public static final int fl_order_fahuo = 0x780a0081;

        public static final int fl_order_pingjia = 0x780a0085;

        public static final int fl_order_shouhuo = 0x780a0083;

        public static final int fl_order_zhifu = 0x780a007f;

        public static final int fl_shop_cart_group_line = 0x780a00e2;

        public static final int fl_shop_cart_product_img = 0x780a00ed;

        public static final int fl_submit_order_product_img = 0x780a0111;

        public static final int fl_temp_img = 0x780a00e4;

        public static final int flow_icon_badges = 0x780a00c8;

        public static final int frame = 0x780a0013;

        public static final int ftl_address = 0x780a0128;

        public static final int ftl_cate = 0x780a0125;

        public static final int ftl_category_third = 0x780a0148;

        public static final int ftl_productsource = 0x780a012b;

        public static final int gridview = 0x780a0003;

        public static final int horizontal = 0x780a0011;

        public static final int ib_edit_address_save = 0x780a0015;

        public static final int ib_main_safe = 0x780a0020;

        public static final int ib_purchaser_1 = 0x780a001b;

        public static final int ib_purchaser_2 = 0x780a001c;

        public static final int ib_purchaser_3 = 0x780a001d;

        public static final int ib_purchaser_4 = 0x780a001e;

        public static final int ib_purchaser_5 = 0x780a001f;

        public static final int ioexample_title = 0x780a006a;

        public static final int item_frame = 0x780a00cd;

        public static final int iv_address_location = 0x780a0100;

        public static final int iv_close = 0x780a005f;

        public static final int iv_historydelete = 0x780a0026;

        public static final int iv_homepage_adv = 0x780a0149;

        public static final int iv_homepage_message = 0x780a0066;

        public static final int iv_homepage_qr = 0x780a0065;

        public static final int iv_icon = 0x780a0071;

        public static final int iv_my_message = 0x780a006f;

        public static final int iv_my_setting = 0x780a006e;

        public static final int iv_my_share = 0x780a008e;

        public static final int iv_product = 0x780a00b5;

        public static final int iv_purchaser_avatar = 0x780a0168;

        public static final int iv_purchaser_back = 0x780a0021;

        public static final int iv_service_module_icon = 0x780a00ad;

        public static final int iv_shop_cart_msg = 0x780a009f;

        public static final int iv_shop_cart_product_img = 0x780a00e5;

        public static final int iv_shop_cart_product_minus = 0x780a00e9;

        public static final int iv_shop_cart_product_plus = 0x780a00eb;

        public static final int iv_shop_img = 0x780a0162;

        public static final int iv_special = 0x780a00b9;

        public static final int iv_special_img1 = 0x780a00f5;

        public static final int iv_special_img2 = 0x780a00f8;

        public static final int iv_special_img3 = 0x780a00fb;

        public static final int iv_store = 0x780a00bc;

        public static final int iv_stork_img = 0x780a0160;

        public static final int iv_submit_order_product_img = 0x780a010b;

        public static final int iv_submit_order_quantity_minus = 0x780a0170;

        public static final int iv_submit_order_quantity_plus = 0x780a0172;

        public static final int iv_tbzg = 0x780a015d;

        public static final int iv_tool_productarray = 0x780a013b;

        public static final int layout_big = 0x780a00ce;

        public static final int layout_small = 0x780a00cf;

        public static final int leftBottom = 0x780a000d;

        public static final int leftTop = 0x780a000e;

        public static final int light_check = 0x780a0058;

        public static final int lin_light_check = 0x780a0057;

        public static final int ll_address = 0x780a0126;

        public static final int ll_banner_top = 0x780a00c5;

        public static final int ll_bestproduct = 0x780a014d;

        public static final int ll_buynews = 0x780a014f;

        public static final int ll_cate = 0x780a0123;

        public static final int ll_category_group = 0x780a009c;

        public static final int ll_history = 0x780a0024;

        public static final int ll_homepage_category = 0x780a0152;

        public static final int ll_homepage_product = 0x780a0117;

        public static final int ll_homepage_product_new = 0x780a0157;

        public static final int ll_homepage_special = 0x780a011b;

        public static final int ll_homepage_special_new = 0x780a015a;

        public static final int ll_homepage_store = 0x780a011f;

        public static final int ll_homepage_store_new = 0x780a015b;

        public static final int ll_homepageadv = 0x780a014a;

        public static final int ll_homepagebar = 0x780a0063;

        public static final int ll_homepagemarket = 0x780a0155;

        public static final int ll_jingpintuijian = 0x780a014c;

        public static final int ll_like = 0x780a0028;

        public static final int ll_my_goods = 0x780a007b;

        public static final int ll_my_head = 0x780a006b;

        public static final int ll_my_purchase = 0x780a0075;

        public static final int ll_my_shop = 0x780a0078;

        public static final int ll_nologin = 0x780a002c;

        public static final int ll_opportunity_buyer = 0x780a00f0;

        public static final int ll_opportunity_nick = 0x780a0169;

        public static final int ll_product = 0x780a0116;

        public static final int ll_product_big = 0x780a00d0;

        public static final int ll_product_img1 = 0x780a00b4;

        public static final int ll_product_small = 0x780a00af;

        public static final int ll_productsource = 0x780a0129;

        public static final int ll_purchaser_store = 0x780a00d9;

        public static final int ll_renqifenlei = 0x780a0151;

        public static final int ll_reqinfo = 0x780a0158;

        public static final int ll_resultbar_product = 0x780a012e;

        public static final int ll_resultbar_store = 0x780a0131;

        public static final int ll_searchresult_release = 0x780a0030;

        public static final int ll_shop = 0x780a0161;

        public static final int ll_shop_cart_group_content = 0x780a00df;

        public static final int ll_shop_cart_root = 0x780a009d;

        public static final int ll_shop_cart_total_price_tips = 0x780a00a6;

        public static final int ll_shopstork = 0x780a015e;

        public static final int ll_special = 0x780a00b8;

        public static final int ll_special_img1 = 0x780a00f4;

        public static final int ll_special_img2 = 0x780a00f7;

        public static final int ll_special_img3 = 0x780a00fa;

        public static final int ll_store = 0x780a00bb;

        public static final int ll_store_about = 0x780a00dc;

        public static final int ll_stork = 0x780a015f;

        public static final int ll_submit_order_root = 0x780a003b;

        public static final int ll_tbzg = 0x780a015c;

        public static final int ll_tool_product = 0x780a0134;

        public static final int ll_tool_productarray = 0x780a013a;

        public static final int ll_tool_productmerge = 0x780a0137;

        public static final int ll_tool_productscreen = 0x780a013c;

        public static final int ll_tool_productstatus = 0x780a0135;

        public static final int ll_tool_store = 0x780a013f;

        public static final int ll_tool_storemarket = 0x780a0144;

        public static final int ll_tool_storemold = 0x780a0142;

        public static final int ll_tool_storestatus = 0x780a0140;

        public static final int ll_youlike = 0x780a009a;

        public static final int open_gallery = 0x780a0059;

        public static final int oval = 0x780a0009;

        public static final int pic = 0x780a00ab;

        public static final int pic_big = 0x780a00d1;

        public static final int pic_marge = 0x780a00d6;

        public static final int pic_small = 0x780a00b0;

        public static final int picker_city = 0x780a005d;

        public static final int picker_district = 0x780a005e;

        public static final int picker_province = 0x780a005c;

        public static final int preview_view = 0x780a004f;

        public static final int price = 0x780a00ac;

        public static final int product_info = 0x780a00c2;

        public static final int product_info_big = 0x780a00d3;

        public static final int product_info_small = 0x780a00b1;

        public static final int product_money_big = 0x780a00d5;

        public static final int product_money_small = 0x780a00b3;

        public static final int product_name = 0x780a00c4;

        public static final int product_pic = 0x780a00c3;

        public static final int product_pic_big = 0x780a00d4;

        public static final int product_pic_small = 0x780a00b2;

        public static final int pull_to_refresh = 0x780a0068;

        public static final int pull_to_refresh_shop_cart = 0x780a00a1;

        public static final int purcahser = 0x780a0115;

        public static final int quit = 0x780a0004;

        public static final int rect = 0x780a000a;

        public static final int recycler_hot = 0x780a0166;

        public static final int recycler_recommend = 0x780a0164;

        public static final int restart_preview = 0x780a0005;

        public static final int rightBottom = 0x780a000f;

        public static final int rightTop = 0x780a0010;

        public static final int rl = 0x780a00bf;

        public static final int rl_bar = 0x780a006c;

        public static final int rl_my_about = 0x780a003a;

        public static final int rl_my_accountsafe = 0x780a0034;

        public static final int rl_my_duiba = 0x780a008a;

        public static final int rl_my_feedback = 0x780a0037;

        public static final int rl_my_help = 0x780a0039;

        public static final int rl_my_identity = 0x780a0088;

        public static final int rl_my_order = 0x780a007e;

        public static final int rl_my_phone = 0x780a008c;

        public static final int rl_my_qq = 0x780a008d;

        public static final int rl_purchaser_historytitle = 0x780a0025;

        public static final int rl_purchaser_liketitle = 0x780a0029;

        public static final int rl_recycler = 0x780a0069;

        public static final int rl_setting_clear_cache = 0x780a0035;

        public static final int rl_storeview = 0x780a0167;

        public static final int round = 0x780a0008;

        public static final int rv_adv_items = 0x780a014b;

        public static final int rv_bestproduct_items = 0x780a014e;

        public static final int rv_category_items = 0x780a0153;

        public static final int rv_market_items = 0x780a0156;

        public static final int rv_product = 0x780a011a;

        public static final int rv_search_category = 0x780a009b;

        public static final int rv_service_items = 0x780a0159;

        public static final int rv_special = 0x780a011e;

        public static final int rv_store = 0x780a00db;

        public static final int rv_submit_order = 0x780a003d;

        public static final int scrollview = 0x780a0006;

        public static final int search_result = 0x780a002d;

        public static final int show_result = 0x780a0146;

        public static final int store_appbar = 0x780a0061;

        public static final int store_collapsing = 0x780a0062;

        public static final int stork_info = 0x780a00fd;

        public static final int stork_name = 0x780a00ff;

        public static final int stork_pic = 0x780a00fe;

        public static final int tagview_history = 0x780a0027;

        public static final int tagview_like = 0x780a002b;

        public static final int textview = 0x780a012d;

        public static final int title_tv1 = 0x780a00c0;

        public static final int toolbar_edit_address = 0x780a0014;

        public static final int toolbar_submit_order = 0x780a003c;

        public static final int toolbar_submit_success = 0x780a0042;

        public static final int tv1 = 0x780a00c1;

        public static final int tv_address = 0x780a0127;

        public static final int tv_address_address = 0x780a0104;

        public static final int tv_address_modify = 0x780a0101;

        public static final int tv_address_phone = 0x780a0102;

        public static final int tv_address_user_name = 0x780a0103;

        public static final int tv_banner_address = 0x780a00ca;

        public static final int tv_banner_main_sell = 0x780a00cb;

        public static final int tv_banner_mode_business_age = 0x780a00c9;

        public static final int tv_banner_shop_name = 0x780a00c7;

        public static final int tv_banner_tag = 0x780a00cc;

        public static final int tv_bar = 0x780a0022;

        public static final int tv_cancel = 0x780a005a;

        public static final int tv_cate = 0x780a0124;

        public static final int tv_category_hot = 0x780a0165;

        public static final int tv_category_recommend = 0x780a0163;

        public static final int tv_category_second = 0x780a0147;

        public static final int tv_changeidentity = 0x780a0064;

        public static final int tv_complete = 0x780a005b;

        public static final int tv_duiba = 0x780a008b;

        public static final int tv_extra = 0x780a00d7;

        public static final int tv_extra_big = 0x780a00d2;

        public static final int tv_extra_small = 0x780a00d8;

        public static final int tv_freight = 0x780a0107;

        public static final int tv_freightlabel = 0x780a0106;

        public static final int tv_homepage_special = 0x780a00f2;

        public static final int tv_my_desc = 0x780a0074;

        public static final int tv_my_goods = 0x780a007d;

        public static final int tv_my_goodsnum = 0x780a007c;

        public static final int tv_my_jifen = 0x780a006d;

        public static final int tv_my_name = 0x780a0073;

        public static final int tv_my_purchasenum = 0x780a0076;

        public static final int tv_my_purshase = 0x780a0077;

        public static final int tv_my_qq = 0x780a0038;

        public static final int tv_my_shop = 0x780a007a;

        public static final int tv_my_shopnum = 0x780a0079;

        public static final int tv_my_update = 0x780a0032;

        public static final int tv_my_version = 0x780a0031;

        public static final int tv_order_fahuo = 0x780a0082;

        public static final int tv_order_pingjia = 0x780a0086;

        public static final int tv_order_shouhuo = 0x780a0084;

        public static final int tv_order_zhifu = 0x780a0080;

        public static final int tv_product = 0x780a00b6;

        public static final int tv_product_maintitle = 0x780a0118;

        public static final int tv_product_price = 0x780a00b7;

        public static final int tv_product_seconedtitle = 0x780a0119;

        public static final int tv_productsource = 0x780a012a;

        public static final int tv_purchaser_company = 0x780a016b;

        public static final int tv_purchaser_desc = 0x780a016d;

        public static final int tv_purchaser_doserch = 0x780a0023;

        public static final int tv_purchaser_liketitle = 0x780a002a;

        public static final int tv_purchaser_name = 0x780a016a;

        public static final int tv_purchaser_num = 0x780a00dd;

        public static final int tv_purchaser_tag = 0x780a016e;

        public static final int tv_purchaser_year = 0x780a016c;

        public static final int tv_reqinfo = 0x780a0067;

        public static final int tv_resultbar_product = 0x780a012f;

        public static final int tv_resultbar_store = 0x780a0132;

        public static final int tv_search_result_product_additional_tips = 0x780a002e;

        public static final int tv_service_module_name = 0x780a00ae;

        public static final int tv_setting_cache = 0x780a0036;

        public static final int tv_shop_cart_blank_desc = 0x780a00a3;

        public static final int tv_shop_cart_clear_invalid_product = 0x780a016f;

        public static final int tv_shop_cart_edit = 0x780a00a0;

        public static final int tv_shop_cart_group_name = 0x780a00e1;

        public static final int tv_shop_cart_price_tips = 0x780a00a8;

        public static final int tv_shop_cart_product_desc = 0x780a00ee;

        public static final int tv_shop_cart_product_moq = 0x780a00e8;

        public static final int tv_shop_cart_product_name = 0x780a00e6;

        public static final int tv_shop_cart_product_num = 0x780a00ea;

        public static final int tv_shop_cart_product_price_unit = 0x780a00ec;

        public static final int tv_shop_cart_product_spec = 0x780a00e7;

        public static final int tv_shop_cart_title = 0x780a009e;

        public static final int tv_shop_cart_total_price = 0x780a00a7;

        public static final int tv_special = 0x780a00ba;

        public static final int tv_special_desc = 0x780a00f3;

        public static final int tv_special_img1 = 0x780a00f6;

        public static final int tv_special_img2 = 0x780a00f9;

        public static final int tv_special_img3 = 0x780a00fc;

        public static final int tv_special_maintitle = 0x780a011c;

        public static final int tv_special_seconedtitle = 0x780a011d;

        public static final int tv_store = 0x780a00bd;

        public static final int tv_store_maintitle = 0x780a0120;

        public static final int tv_store_price = 0x780a00be;

        public static final int tv_store_seconedtitle = 0x780a0121;

        public static final int tv_storedesc = 0x780a00da;

        public static final int tv_submit_order_extra_subtotal_amount = 0x780a010a;

        public static final int tv_submit_order_extra_subtotal_quantity = 0x780a0109;

        public static final int tv_submit_order_price_label = 0x780a003e;

        public static final int tv_submit_order_price_tips = 0x780a0040;

        public static final int tv_submit_order_product_desc = 0x780a0112;

        public static final int tv_submit_order_product_moq = 0x780a0110;

        public static final int tv_submit_order_product_name = 0x780a010e;

        public static final int tv_submit_order_product_num = 0x780a010d;

        public static final int tv_submit_order_product_price = 0x780a010c;

        public static final int tv_submit_order_product_spec = 0x780a010f;

        public static final int tv_submit_order_shop_name = 0x780a0113;

        public static final int tv_submit_order_total_price = 0x780a003f;

        public static final int tv_submit_success_address = 0x780a0047;

        public static final int tv_submit_success_explain = 0x780a0044;

        public static final int tv_submit_success_phone = 0x780a0046;

        public static final int tv_submit_success_price_label = 0x780a0049;

        public static final int tv_submit_success_price_tips = 0x780a004b;

        public static final int tv_submit_success_tips = 0x780a0043;

        public static final int tv_submit_success_total_price = 0x780a004a;

        public static final int tv_submit_success_user_name = 0x780a0045;

        public static final int tv_tool_productmerge = 0x780a0139;

        public static final int tv_tool_productscreen = 0x780a013d;

        public static final int tv_tool_productstatus = 0x780a0136;

        public static final int tv_tool_storemarket = 0x780a0145;

        public static final int tv_tool_storemold = 0x780a0143;

        public static final int tv_tool_storestatus = 0x780a0141;

        public static final int tv_use_translate = 0x780a0087;

        public static final int tv_verify = 0x780a0089;

        public static final int upv_news = 0x780a0150;

        public static final int v_adv = 0x780a0092;

        public static final int v_best = 0x780a0094;

        public static final int v_buynews = 0x780a0091;

        public static final int v_category = 0x780a0096;

        public static final int v_lunbo = 0x780a0095;

        public static final int v_product = 0x780a0099;

        public static final int v_resultbar = 0x780a013e;

        public static final int v_resultbar_product = 0x780a0130;

        public static final int v_resultbar_store = 0x780a0133;

        public static final int v_service = 0x780a0090;

        public static final int v_special = 0x780a0098;

        public static final int v_store = 0x780a0097;

        public static final int v_stork = 0x780a0093;

        public static final int vertical = 0x780a0012;

        public static final int view_line1 = 0x780a0048;

        public static final int view_line2 = 0x780a004c;

        public static final int view_shop_cart_group_blank = 0x780a00de;

        public static final int view_stub_shop_cart_product_clear = 0x780a00ef;

        public static final int view_stub_submit_order_extra_quantity = 0x780a0105;

        public static final int webview = 0x780a0007;

        public static final int loading = 0x780a0174;

        public static final int image = 0x780a0175;

        public static final int iv_advert = 0x780a0176;

        public static final int im_pic = 0x780a0177;
    }

    public static final class layout {
        public static final int activity_category_search = 0x78030000;
        public static final int activity_edit_address = 0x78030001;
        public static final int activity_main = 0x78030002;
        public static final int activity_purchaser_search = 0x78030003;
        public static final int activity_searchresult = 0x78030004;
        public static final int activity_setting = 0x78030005;
        public static final int activity_submit_order = 0x78030006;
        public static final int activity_submit_success = 0x78030007;
        public static final int capture = 0x78030008;
        public static final int dialog_city_picker = 0x78030009;
        public static final int dialog_daily = 0x7803000a;
        public static final int dialog_identity = 0x7803000b;
        public static final int dialog_shop_cart_product_quantity = 0x7803000c;
        public static final int fragment2 = 0x7803000d;
        public static final int fragment3 = 0x7803000e;
        public static final int fragment4 = 0x7803000f;
        public static final int fragment_homepage = 0x78030010;
        public static final int fragment_my = 0x78030011;
        public static final int fragment_purchaser_header = 0x78030012;
        public static final int fragment_search = 0x78030013;
        public static final int fragment_searchresult_product = 0x78030014;
        public static final int fragment_searchresult_store = 0x78030015;
        public static final int fragment_shop_cart = 0x78030016;
        public static final int item_adv = 0x78030017;
        public static final int item_bestproduct = 0x78030018;
        public static final int item_category = 0x78030019;
        public static final int item_category_child = 0x7803001a;
        public static final int item_category_module = 0x7803001b;
        public static final int item_category_recommend = 0x7803001c;
        public static final int item_homepage_like = 0x7803001d;
        public static final int item_homepage_product = 0x7803001e;
        public static final int item_homepage_special = 0x7803001f;
        public static final int item_homepage_store = 0x78030020;
        public static final int item_label = 0x78030021;
        public static final int item_market = 0x78030022;
        public static final int item_news = 0x78030023;
        public static final int item_product_module = 0x78030024;
        public static final int item_search_result_banner = 0x78030025;
        public static final int item_searchproduct = 0x78030026;
        public static final int item_searchproduct_big = 0x78030027;
        public static final int item_searchproduct_marge = 0x78030028;
        public static final int item_searchproduct_small = 0x78030029;
        public static final int item_searchstore = 0x7803002a;
        public static final int item_service_module = 0x7803002b;
        public static final int item_shop_cart_group = 0x7803002c;
        public static final int item_shop_cart_product = 0x7803002d;
        public static final int item_shop_cart_product_invalid = 0x7803002e;
        public static final int item_special = 0x7803002f;
        public static final int item_stork_module = 0x78030030;
        public static final int item_submit_order_address = 0x78030031;
        public static final int item_submit_order_extra = 0x78030032;
        public static final int item_submit_order_product = 0x78030033;
        public static final int item_submit_order_product_invalid = 0x78030034;
        public static final int item_submit_order_shop = 0x78030035;
        public static final int item_text = 0x78030036;
        public static final int loading_purchaser_empty = 0x78030037;
        public static final int loading_purchaser_store_empty = 0x78030038;
        public static final int loading_purchaserstore_empty = 0x78030039;
        public static final int new_product_item = 0x7803003a;
        public static final int new_special_item = 0x7803003b;
        public static final int new_store_item = 0x7803003c;
        public static final int popup_address_category = 0x7803003d;
        public static final int qrscan_error = 0x7803003e;
        public static final int searchresult_toolbar = 0x7803003f;
        public static final int show_result_activity = 0x78030040;
        public static final int tag = 0x78030041;
        public static final int view_category_second = 0x78030042;
        public static final int view_home_adv = 0x78030043;
        public static final int view_home_bestproduct = 0x78030044;
        public static final int view_home_buynews = 0x78030045;
        public static final int view_home_category = 0x78030046;
        public static final int view_home_lunbo = 0x78030047;
        public static final int view_home_market = 0x78030048;
        public static final int view_home_product = 0x78030049;
        public static final int view_home_reqinfo = 0x7803004a;
        public static final int view_home_servicebtn = 0x7803004b;
        public static final int view_home_special = 0x7803004c;
        public static final int view_home_store = 0x7803004d;
        public static final int view_home_stork = 0x7803004e;
        public static final int view_hot_category = 0x7803004f;
        public static final int view_purchaser_store = 0x78030050;
        public static final int view_shop_cart_clear_invalid_product = 0x78030051;
        public static final int view_submit_order_quantity = 0x78030052;
    }

    public static final class menu {
        public static final int main = 0x780b0000;
    }

    public static final class raw {
        public static final int beep = 0x78050000;
    }

    public static final class string {
        public static final int account_setting = 0x78060002;

        public static final int button_ok = 0x78060003;

        public static final int close_flashlight = 0x78060004;

        public static final int edit_address_address_detail_hint = 0x78060005;

        public static final int edit_address_address_hint = 0x78060006;

        public static final int edit_address_leave_tips = 0x78060007;

        public static final int edit_address_person_name_hint = 0x78060008;

        public static final int edit_address_person_name_hint2 = 0x78060009;

        public static final int edit_address_phone_hint = 0x7806000a;

        public static final int edit_address_title = 0x7806000b;

        public static final int flashlight = 0x7806000c;

        public static final int gallery = 0x7806000d;

        public static final int hint_scan = 0x78060000;

        public static final int msg_camera_framework_bug = 0x78060001;

        public static final int open_flashlight = 0x7806000e;

        public static final int open_image = 0x7806000f;

        public static final int open_sanqr = 0x78060010;

        public static final int result_fail = 0x78060011;

        public static final int scan = 0x78060012;

        public static final int scan_tip = 0x78060013;

        public static final int search_product_additional_tips = 0x78060014;

        public static final int shop_cart_account = 0x78060015;

        public static final int shop_cart_account_with_num = 0x78060016;

        public static final int shop_cart_blank_desc = 0x78060017;

        public static final int shop_cart_choose_all = 0x78060018;

        public static final int shop_cart_choose_none = 0x78060019;

        public static final int shop_cart_clear_invalid_product = 0x7806001a;

        public static final int shop_cart_clear_invalid_tips = 0x7806001b;

        public static final int shop_cart_del = 0x7806001c;

        public static final int shop_cart_delete_tips = 0x7806001d;

        public static final int shop_cart_edit = 0x7806001e;

        public static final int shop_cart_edit_state_click_tips = 0x7806001f;

        public static final int shop_cart_max_limit_tips = 0x78060020;

        public static final int shop_cart_min_limit_tips = 0x78060021;

        public static final int shop_cart_minus_tips = 0x78060022;

        public static final int shop_cart_move_to_collect = 0x78060023;

        public static final int shop_cart_order_tips = 0x78060024;

        public static final int shop_cart_price_unit = 0x78060025;

        public static final int shop_cart_title = 0x78060026;

        public static final int shop_cart_title_with_num = 0x78060027;

        public static final int shop_cart_total_price_zero = 0x78060028;

        public static final int submit_order_group_product_quantity = 0x78060029;

        public static final int submit_order_note = 0x7806002a;

        public static final int submit_order_submit_toast_address = 0x7806002b;

        public static final int submit_order_text = 0x7806002c;

        public static final int submit_success_title = 0x7806002d;

        public static final int success_look_order = 0x7806002e;

        public static final int success_return_home = 0x7806002f;
    }

    public static final class style {
        public static final int AnimationRightFade = 0x78080000;

        public static final int LabelTextStyle = 0x78080001;

        public static final int NumberPickerStyle = 0x78080002;

        public static final int OpportunityDesc = 0x78080003;

        public static final int Ratingbar = 0x78080004;

        public static final int Ratingbar_Big = 0x78080005;

        public static final int Ratingbar_Small = 0x78080006;

        public static final int common_dialog = 0x78080007;
    }

    public static final class styleable {
        public static final int[] AdaptionImageView = new int[]{
                0x7f01003d
        };

        public static final int AdaptionImageView_ratio = 0;

        public static final int[] AndroidTagView = new int[]{
                0x7f010044, 0x7f010045, 0x7f010046, 0x7f010047, 0x7f010048, 0x7f010049,
                0x7f01004a, 0x7f01004b, 0x7f01004c, 0x7f01004d, 0x7f01004e, 0x7f01004f,
                0x7f010050, 0x7f010051, 0x7f010052, 0x7f010053, 0x7f010054, 0x7f010055,
                0x7f010056, 0x7f010057, 0x7f010058, 0x7f010059, 0x7f01005a, 0x7f01005b,
                0x7f01005c, 0x7f01005d, 0x7f01005e, 0x7f01005f, 0x7f010060, 0x7f010061,
                0x7f010062
        };

        public static final int AndroidTagView_container_background_color = 5;

        public static final int AndroidTagView_container_border_color = 4;

        public static final int AndroidTagView_container_border_radius = 3;

        public static final int AndroidTagView_container_border_width = 2;

        public static final int AndroidTagView_container_drag_sensitivity = 7;

        public static final int AndroidTagView_container_enable_drag = 6;

        public static final int AndroidTagView_container_gravity = 9;

        public static final int AndroidTagView_container_max_lines = 8;

        public static final int AndroidTagView_horizontal_interval = 1;

        public static final int AndroidTagView_tag_background_color = 18;

        public static final int AndroidTagView_tag_bd_distance = 15;

        public static final int AndroidTagView_tag_border_color = 17;

        public static final int AndroidTagView_tag_border_width = 10;

        public static final int AndroidTagView_tag_clickable = 20;

        public static final int AndroidTagView_tag_corner_radius = 11;

        public static final int AndroidTagView_tag_cross_area_padding = 30;

        public static final int AndroidTagView_tag_cross_color = 28;

        public static final int AndroidTagView_tag_cross_line_width = 29;

        public static final int AndroidTagView_tag_cross_width = 27;

        public static final int AndroidTagView_tag_enable_cross = 26;

        public static final int AndroidTagView_tag_horizontal_padding = 12;

        public static final int AndroidTagView_tag_max_length = 19;

        public static final int AndroidTagView_tag_ripple_alpha = 24;

        public static final int AndroidTagView_tag_ripple_color = 23;

        public static final int AndroidTagView_tag_ripple_duration = 25;

        public static final int AndroidTagView_tag_text_color = 16;

        public static final int AndroidTagView_tag_text_direction = 22;

        public static final int AndroidTagView_tag_text_size = 14;

        public static final int AndroidTagView_tag_theme = 21;

        public static final int AndroidTagView_tag_vertical_padding = 13;

        public static final int AndroidTagView_vertical_interval = 0;

        public static final int[] BadgeImageButton = new int[]{
                0x78010002, 0x78010003, 0x78010004
        };

        public static final int BadgeImageButton_badgeDrawable = 0;

        public static final int BadgeImageButton_badgeOffset = 2;

        public static final int BadgeImageButton_showBadge = 1;

        public static final int[] BannerLayoutStyle = new int[]{
                0x78010005, 0x78010006, 0x78010007, 0x78010008, 0x78010009, 0x7801000a,
                0x7801000b, 0x7801000c, 0x7801000d, 0x7801000e, 0x7801000f, 0x78010010,
                0x78010011, 0x78010012, 0x78010013, 0x78010014
        };

        public static final int BannerLayoutStyle_asRound = 14;

        public static final int BannerLayoutStyle_autoPlayDuration = 10;

        public static final int BannerLayoutStyle_indicatorMargin = 9;

        public static final int BannerLayoutStyle_indicatorPosition = 7;

        public static final int BannerLayoutStyle_indicatorShape = 2;

        public static final int BannerLayoutStyle_indicatorShow = 13;

        public static final int BannerLayoutStyle_indicatorSpace = 8;

        public static final int BannerLayoutStyle_isAutoPlay = 12;

        public static final int BannerLayoutStyle_roundRadius = 15;

        public static final int BannerLayoutStyle_scrollDuration = 11;

        public static final int BannerLayoutStyle_selectedIndicatorColor = 0;

        public static final int BannerLayoutStyle_selectedIndicatorHeight = 3;

        public static final int BannerLayoutStyle_selectedIndicatorWidth = 4;

        public static final int BannerLayoutStyle_unSelectedIndicatorColor = 1;

        public static final int BannerLayoutStyle_unSelectedIndicatorHeight = 5;

        public static final int BannerLayoutStyle_unSelectedIndicatorWidth = 6;

        public static final int[] BezelImageView = new int[]{
                0x7f0100f1, 0x7f0100f2, 0x7f0100f3
        };

        public static final int BezelImageView_borderDrawable = 1;

        public static final int BezelImageView_desaturateOnPress = 2;

        public static final int BezelImageView_maskDrawable = 0;

        public static final int[] ChooseImageLayout = new int[]{
                0x7f0100f8, 0x7f0100f9, 0x7f0100fa, 0x7f0100fb, 0x7f0100fc, 0x7f0100fd
        };

        public static final int ChooseImageLayout_cil_addRes = 2;

        public static final int ChooseImageLayout_cil_deleteRes = 1;

        public static final int ChooseImageLayout_cil_emptyLayout = 3;

        public static final int ChooseImageLayout_cil_enable_main_pic = 5;

        public static final int ChooseImageLayout_cil_enable_move = 4;

        public static final int ChooseImageLayout_cil_maxCount = 0;

        public static final int[] CountDownTimerButton = new int[]{
                0x7f01011e, 0x7f01011f
        };

        public static final int CountDownTimerButton_disableBackground = 1;

        public static final int CountDownTimerButton_normalBackground = 0;

        public static final int[] CropImageView = new int[]{
                0x7f010120, 0x7f010121, 0x7f010122, 0x7f010123
        };

        public static final int CropImageView_highlightColor = 0;

        public static final int CropImageView_showCircle = 2;

        public static final int CropImageView_showHandles = 3;

        public static final int CropImageView_showThirds = 1;

        public static final int[] FancyCoverFlow = new int[]{
                0x78010015, 0x78010016, 0x78010017, 0x78010018, 0x78010019, 0x7801001a
        };

        public static final int FancyCoverFlow_actionDistance = 5;

        public static final int FancyCoverFlow_maxRotation = 3;

        public static final int FancyCoverFlow_scaleDownGravity = 4;

        public static final int FancyCoverFlow_unselectedAlpha = 0;

        public static final int FancyCoverFlow_unselectedSaturation = 1;

        public static final int FancyCoverFlow_unselectedScale = 2;

        public static final int[] FlowIconLayout = new int[]{
                0x7f01013b, 0x7f01013c
        };

        public static final int FlowIconLayout_fil_itemmargin = 1;

        public static final int FlowIconLayout_fil_itemsize = 0;

        public static final int[] FlowLayout = new int[]{
                0x7801001b, 0x7801001c, 0x7801001d, 0x7801001e
        };

        public static final int[] FlowLayout_LayoutParams = new int[]{
                0x7801001f, 0x78010020, 0x78010021
        };

        public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 1;

        public static final int FlowLayout_LayoutParams_layout_newLine = 0;

        public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 2;

        public static final int FlowLayout_debugDraw = 3;

        public static final int FlowLayout_horizontalSpacing = 0;

        public static final int FlowLayout_orientation = 2;

        public static final int FlowLayout_verticalSpacing = 1;

        public static final int[] ImageFlowLayout = new int[]{
                0x78010022, 0x78010023
        };

        public static final int ImageFlowLayout_ngv_gridSpacing = 0;

        public static final int ImageFlowLayout_ngv_maxSize = 1;

        public static final int[] InkPageIndicator = new int[]{
                0x7f010148, 0x7f010149, 0x7f01014a, 0x7f01014b, 0x7f01014c
        };

        public static final int InkPageIndicator_animationDuration = 2;

        public static final int InkPageIndicator_currentPageIndicatorColor = 4;

        public static final int InkPageIndicator_dotDiameter = 0;

        public static final int InkPageIndicator_dotGap = 1;

        public static final int InkPageIndicator_pageIndicatorColor = 3;

        public static final int[] LoadingLayout = new int[]{
                0x7f010150, 0x7f010151, 0x7f010152, 0x7f010153, 0x7f010154, 0x7f010155,
                0x7f010156, 0x7f010157, 0x7f010158, 0x7f010159, 0x7f01015a, 0x7f01015b,
                0x7f01015c
        };

        public static final int LoadingLayout_llButtonBackground = 12;

        public static final int LoadingLayout_llButtonTextColor = 10;

        public static final int LoadingLayout_llButtonTextSize = 11;

        public static final int LoadingLayout_llEmptyImage = 3;

        public static final int LoadingLayout_llEmptyResId = 0;

        public static final int LoadingLayout_llEmptyText = 4;

        public static final int LoadingLayout_llErrorImage = 5;

        public static final int LoadingLayout_llErrorResId = 2;

        public static final int LoadingLayout_llErrorText = 6;

        public static final int LoadingLayout_llLoadingResId = 1;

        public static final int LoadingLayout_llRetryText = 7;

        public static final int LoadingLayout_llTextColor = 8;

        public static final int LoadingLayout_llTextSize = 9;

        public static final int[] MarqueeViewStyle = new int[]{
                0x78010024, 0x78010025, 0x7f010164, 0x7f010165, 0x7f010166, 0x7f010167,
                0x7f010168, 0x7f010169, 0x7f01016a
        };

        public static final int MarqueeViewStyle_itemAnimationTime = 8;

        public static final int MarqueeViewStyle_paddingBottom = 4;

        public static final int MarqueeViewStyle_paddingLeft = 2;

        public static final int MarqueeViewStyle_paddingTop = 3;

        public static final int MarqueeViewStyle_paddingTopBottom = 5;

        public static final int MarqueeViewStyle_reRepeatDelayTime = 7;

        public static final int MarqueeViewStyle_startDelayTime = 6;

        public static final int MarqueeViewStyle_textColor = 1;

        public static final int MarqueeViewStyle_textSize = 0;

        public static final int[] MaterialToolBar = new int[]{
                0x7f01016b, 0x7f01016c, 0x7f01016d, 0x7f01016e, 0x7f01016f, 0x7f010170,
                0x7f010171
        };

        public static final int MaterialToolBar_dividerColor = 6;

        public static final int MaterialToolBar_menu1 = 0;

        public static final int MaterialToolBar_menu2 = 1;

        public static final int MaterialToolBar_menu3 = 2;

        public static final int MaterialToolBar_menu4 = 3;

        public static final int MaterialToolBar_showDivider = 5;

        public static final int MaterialToolBar_titleText = 4;

        public static final int[] NumberPickerView = new int[]{
                0x78010026, 0x78010027, 0x78010028, 0x78010029, 0x7801002a, 0x7801002b,
                0x7801002c, 0x7801002d, 0x7801002e, 0x7801002f, 0x78010030, 0x78010031,
                0x78010032, 0x78010033, 0x78010034, 0x78010035, 0x78010036, 0x78010037,
                0x78010038, 0x78010039, 0x7801003a, 0x7801003b, 0x7801003c, 0x7801003d,
                0x7801003e, 0x7801003f, 0x78010040, 0x78010041
        };

        public static final int NumberPickerView_npv_AlternativeHint = 27;

        public static final int NumberPickerView_npv_AlternativeTextArrayWithMeasureHint = 25;

        public static final int NumberPickerView_npv_AlternativeTextArrayWithoutMeasureHint = 26;

        public static final int NumberPickerView_npv_DividerColor = 2;

        public static final int NumberPickerView_npv_DividerHeight = 5;

        public static final int NumberPickerView_npv_DividerMarginLeft = 3;

        public static final int NumberPickerView_npv_DividerMarginRight = 4;

        public static final int NumberPickerView_npv_EmptyItemHint = 18;

        public static final int NumberPickerView_npv_HintText = 17;

        public static final int NumberPickerView_npv_ItemPaddingHorizontal = 21;

        public static final int NumberPickerView_npv_ItemPaddingVertical = 22;

        public static final int NumberPickerView_npv_MarginEndOfHint = 20;

        public static final int NumberPickerView_npv_MarginStartOfHint = 19;

        public static final int NumberPickerView_npv_MaxValue = 14;

        public static final int NumberPickerView_npv_MinValue = 13;

        public static final int NumberPickerView_npv_RespondChangeInMainThread = 23;

        public static final int NumberPickerView_npv_RespondChangeOnDetached = 16;

        public static final int NumberPickerView_npv_ShowCount = 0;

        public static final int NumberPickerView_npv_ShowDivider = 1;

        public static final int NumberPickerView_npv_TextArray = 12;

        public static final int NumberPickerView_npv_TextColorHint = 8;

        public static final int NumberPickerView_npv_TextColorNormal = 6;

        public static final int NumberPickerView_npv_TextColorSelected = 7;

        public static final int NumberPickerView_npv_TextEllipsize = 24;

        public static final int NumberPickerView_npv_TextSizeHint = 11;

        public static final int NumberPickerView_npv_TextSizeNormal = 9;

        public static final int NumberPickerView_npv_TextSizeSelected = 10;

        public static final int NumberPickerView_npv_WrapSelectorWheel = 15;

        public static final int[] PasswordEditText = new int[]{
                0x7f01019a, 0x7f01019b, 0x7f01019c, 0x7f01019d, 0x7f01019e
        };

        public static final int PasswordEditText_pet_disableIconAlpha = 4;

        public static final int PasswordEditText_pet_hoverShowsPw = 2;

        public static final int PasswordEditText_pet_iconHide = 1;

        public static final int PasswordEditText_pet_iconShow = 0;

        public static final int PasswordEditText_pet_nonMonospaceFont = 3;

        public static final int[] PullRefreshLayoutBase = new int[]{
                0x7f0101ab, 0x7f0101ac, 0x7f0101ad
        };

        public static final int PullRefreshLayoutBase_refreshColor = 2;

        public static final int PullRefreshLayoutBase_refreshColors = 1;

        public static final int PullRefreshLayoutBase_refreshType = 0;

        public static final int[] RatingView = new int[]{
                0x78010042, 0x78010043, 0x78010044, 0x78010045, 0x78010046, 0x78010047,
                0x78010048, 0x78010049
        };

        public static final int RatingView_drawable_empty = 5;

        public static final int RatingView_drawable_filled = 6;

        public static final int RatingView_drawable_half = 7;

        public static final int RatingView_drawable_margin = 0;

        public static final int RatingView_drawable_size = 1;

        public static final int RatingView_is_indicator = 4;

        public static final int RatingView_max_count = 2;

        public static final int RatingView_rating = 3;

        public static final int[] RotateTextView = new int[]{
                0x7801004a
        };

        public static final int RotateTextView_degree = 0;

        public static final int[] RoundImageView = new int[]{
                0x78010000, 0x78010001
        };

        public static final int RoundImageView_borderRadius = 0;

        public static final int RoundImageView_type = 1;

        public static final int[] ShapedImageView = new int[]{
                0x7f0101cc, 0x7f0101cd, 0x7f0101ce, 0x7f0101cf
        };

        public static final int ShapedImageView_round_radius = 1;

        public static final int ShapedImageView_shape_mode = 0;

        public static final int ShapedImageView_stroke_color = 3;

        public static final int ShapedImageView_stroke_width = 2;

        public static final int[] TagGroup = new int[]{
                0x7801004b, 0x7801004c, 0x7801004d, 0x7801004e, 0x7801004f, 0x78010050,
                0x78010051, 0x78010052, 0x78010053, 0x78010054, 0x78010055, 0x78010056,
                0x78010057, 0x78010058, 0x78010059, 0x7801005a, 0x7801005b, 0x7801005c,
                0x7801005d
        };

        public static final int TagGroup_atg_backgroundColor = 4;

        public static final int TagGroup_atg_borderColor = 2;

        public static final int TagGroup_atg_borderStrokeWidth = 13;

        public static final int TagGroup_atg_checkedBackgroundColor = 11;

        public static final int TagGroup_atg_checkedBorderColor = 8;

        public static final int TagGroup_atg_checkedMarkerColor = 10;

        public static final int TagGroup_atg_checkedTextColor = 9;

        public static final int TagGroup_atg_dashBorderColor = 5;

        public static final int TagGroup_atg_horizontalPadding = 17;

        public static final int TagGroup_atg_horizontalSpacing = 15;

        public static final int TagGroup_atg_inputHint = 1;

        public static final int TagGroup_atg_inputHintColor = 6;

        public static final int TagGroup_atg_inputTextColor = 7;

        public static final int TagGroup_atg_isAppendMode = 0;

        public static final int TagGroup_atg_pressedBackgroundColor = 12;

        public static final int TagGroup_atg_textColor = 3;

        public static final int TagGroup_atg_textSize = 14;

        public static final int TagGroup_atg_verticalPadding = 18;

        public static final int TagGroup_atg_verticalSpacing = 16;

        public static final int[] Themes = new int[]{
                0x7801005e
        };

        public static final int Themes_tagGroupStyle = 0;

        public static final int[] TipView = new int[]{
                0x7801005f, 0x78010060, 0x78010061, 0x78010062, 0x78010063
        };

        public static final int TipView_tip_circleColor = 4;

        public static final int TipView_tip_text = 0;

        public static final int TipView_tip_textColor = 2;

        public static final int TipView_tip_textMargin = 1;

        public static final int TipView_tip_textMax = 3;

        public static final int[] mydevider = new int[]{
                0x78010024, 0x78010025
        };

        public static final int mydevider_textColor = 1;

        public static final int mydevider_textSize = 0;

        public static final int[] roundedimageview = new int[]{
                0x78010064, 0x78010065, 0x78010066
        };

        public static final int roundedimageview_border_inside_color = 1;

        public static final int roundedimageview_border_outside_color = 2;

        public static final int roundedimageview_border_thickness = 0;
    }
}
