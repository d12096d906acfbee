package com.velnetor.tools;

public final class R {

    public static final class id {
        public static final int all_groups_listview = 2131296614;

        /**
         * 没有讨论组 图标
         */
        public static final int all_groups_no_group_img = 2131296619;
        /**
         * 没有讨论组 提示语
         */
        public static final int all_groups_no_group_msg = 2131296618;
        public static final int all_select_text = 2131297070;
        public static final int allow_notify_name = 2131296893;
        public static final int allow_notify_space = 2131296891;
        public static final int allow_notify_switch = 2131296894;
        public static final int alpha = 2131296574;
        public static final int alphaNumeric = 2131296575;
        public static final int already_do = 2131298309;
        public static final int already_do_click = 2131298307;
        public static final int already_tv = 2131298308;
        public static final int anchor = 2131297721;
        public static final int anxin_divider = 2131297317;
        public static final int anxin_kk_state = 2131297318;
        public static final int anxin_setting_left = 2131297319;
        public static final int anxin_setting_right = 2131297320;
        public static final int anxin_title_bar = 2131297316;
        public static final int app_desc = 2131298116;
        public static final int app_icon = 2131297058;
        public static final int app_img_frm = 2131297261;
        public static final int app_item_container = 2131297997;
        /**
         * app列表
         */
        public static final int app_list = 2131297219;
        public static final int app_msg_back = 2131298103;
        public static final int app_msg_layout = 2131298070;
        public static final int app_msg_listview = 2131298065;
        public static final int app_msg_title = 2131298104;
        public static final int app_name = 2131297059;
        public static final int app_new_icon = 2131297262;
        public static final int app_num_more = 2131297264;
        public static final int app_sort_more = 2131297957;
        /**
         * app分类
         */
        public static final int app_sort_name = 2131297956;
        /**
         * app列表
         */
        public static final int applist = 2131298112;
        public static final int array = 2131296635;
        public static final int ask_for_more = 2131296267;
        public static final int ask_for_more_header = 2131296268;
        public static final int audio_antt_view = 2131296781;
        public static final int authorization_account = 2131297210;
        public static final int authorization_check_code = 2131297211;
        public static final int auto_focus = 2131296269;
        public static final int auto_login = 2131296986;
        public static final int auto_login_textview = 2131296270;
        public static final int back = 2131296908;
        public static final int backButton = 2131297178;
        public static final int back_line = 2131297748;
        public static final int back_to_main = 2131297275;
        public static final int back_up = 2131297749;
        public static final int backgroud = 2131297831;
        /**
         * 登录背景
         */
        public static final int background_login = 2131296271;
        public static final int background_logo = 2131296272;
        /**
         * 主页背景
         */
        public static final int background_main = 2131296273;
        public static final int band = 2131297797;
        /**
         * 手环名字
         */
        public static final int bandname = 2131297801;
        /**
         * 银行信息
         */
        public static final int bank_layout = 2131297518;
        public static final int bar = 2131298136;
        public static final int bar_notify_name = 2131296904;
        public static final int bar_notify_space = 2131296902;
        public static final int bar_notify_switch = 2131296905;
        public static final int big_pic = 2131297754;
        public static final int bind = 2131297771;
        public static final int bindtime = 2131297806;
        public static final int blankLayout = 2131297076;
        public static final int blank_rl = 2131297409;
        public static final int blank_tv = 2131297410;
        public static final int bmapView = 2131297710;
        /**
         * Popu的整个布局
         */
        public static final int bootompopu_layout = 2131297075;
        public static final int bottom = 2131296587;
        public static final int bottomCenterLine = 2131297052;
        public static final int bottomLine = 2131297867;
        public static final int bottom_filemanager = 2131297845;
        public static final int bottom_gallery = 2131297813;
        public static final int bottom_layout = 2131296910;
        public static final int bottom_line = 2131296721;
        public static final int bri_bg = 2131297503;
        public static final int broadcast_tip = 2131297365;
        public static final int bt = 2131297358;
        public static final int btSearch = 2131296274;
        public static final int bt_group_four = 2131296275;
        public static final int bt_group_one = 2131296276;
        public static final int bt_group_three = 2131296277;
        public static final int bt_group_two = 2131296278;
        /**
         * 底部线
         */
        public static final int bt_line = 2131296933;
        public static final int btnBack = 2131296279;
        public static final int btnBack2 = 2131296280;
        public static final int btnBack2_search = 2131296281;
        public static final int btnExit = 2131296282;
        public static final int btn_action = 2131296716;
        public static final int btn_action_2 = 2131298018;
        public static final int btn_cancel = 2131298325;
        public static final int btn_cancle = 2131297051;
        public static final int btn_clear = 2131297888;
        public static final int btn_confirm = 2131297575;
        public static final int btn_disbind_device = 2131297922;
        public static final int btn_exit = 2131296864;
        public static final int btn_map_type = 2131297871;
        public static final int btn_next = 2131297434;
        public static final int btn_next_step1 = 2131297428;
        public static final int btn_next_step2 = 2131297439;
        public static final int btn_no = 2131297315;
        public static final int btn_pay = 2131297453;
        public static final int btn_pen_color = 2131297830;
        public static final int btn_pen_size = 2131297827;
        public static final int btn_plugin_turnon = 2131296799;
        public static final int btn_send = 2131296824;
        public static final int btn_showhide = 2131296804;
        public static final int btn_sign = 2131297809;
        public static final int btn_stickers = 2131297808;
        public static final int btn_submit = 2131297636;
        public static final int btn_sure = 2131297053;
        public static final int btn_title = 2131297080;
        public static final int btn_top_layout = 2131296734;
        /**
         * 写字
         */
        public static final int btn_write = 2131296785;
        public static final int buttonLine = 2131297112;
        public static final int button_cancel = 2131296929;
        public static final int button_top_line = 2131297050;
        public static final int buttons01 = 2131296283;
        public static final int buttons01_search = 2131296284;
        public static final int buttons02 = 2131296285;
        public static final int buttons02_search = 2131296286;
        public static final int buttons03 = 2131296287;
        public static final int buttons03_search = 2131296288;
        public static final int buttons04 = 2131296289;
        public static final int buttons04_search = 2131296290;
        public static final int c1 = 2131298338;
        public static final int c2 = 2131298339;
        public static final int c3 = 2131298340;
        public static final int call_cell_email_line = 2131296748;
        public static final int call_cell_phone = 2131297392;
        public static final int call_cell_short_phone = 2131296742;
        public static final int call_phone = 2131296771;
        public static final int callphoneStr = 2131296773;
        public static final int camera = 2131298202;
        /**
         * 相机背景
         */
        public static final int cameraBG = 2131297164;
        public static final int camera_icon_line = 2131298137;
        public static final int camera_pho_icon = 2131298138;
        /**
         * 相机预览
         */
        public static final int camera_preview = 2131297149;
        public static final int cancel = 2131296920;
        public static final int cancel_delte_button = 2131297079;
        public static final int cancle = 2131297500;
        public static final int canclesetting = 2131296291;
        public static final int cap_char_row_four_2 = 2131296292;
        public static final int cap_char_row_one_1 = 2131296293;
        public static final int cap_char_row_one_2 = 2131296294;
        public static final int cap_char_row_one_3 = 2131296295;
        public static final int cap_char_row_one_4 = 2131296296;
        public static final int cap_char_row_one_5 = 2131296297;
        public static final int cap_char_row_one_6 = 2131296298;
        public static final int cap_char_row_one_7 = 2131296299;
        public static final int cap_char_row_one_8 = 2131296300;
        public static final int cap_char_row_one_9 = 2131296301;
        public static final int cap_char_row_one_A = 2131296302;
        public static final int cap_char_row_three_1 = 2131296303;
        public static final int cap_char_row_three_2 = 2131296304;
        public static final int cap_char_row_three_3 = 2131296305;
        public static final int cap_char_row_three_4 = 2131296306;
        public static final int cap_char_row_three_5 = 2131296307;
        public static final int cap_char_row_three_6 = 2131296308;
        public static final int cap_char_row_three_7 = 2131296309;
        public static final int cap_char_row_three_delete = 2131296310;
        public static final int cap_char_row_two_1 = 2131296311;
        public static final int cap_char_row_two_2 = 2131296312;
        public static final int cap_char_row_two_3 = 2131296313;
        public static final int cap_char_row_two_4 = 2131296314;
        public static final int cap_char_row_two_5 = 2131296315;
        public static final int cap_char_row_two_6 = 2131296316;
        public static final int cap_char_row_two_7 = 2131296317;
        public static final int cap_char_row_two_8 = 2131296318;
        public static final int cap_char_row_two_9 = 2131296319;
        public static final int cap_char_to_digit = 2131296320;
        public static final int cap_char_to_low = 2131296321;
        public static final int cap_char_to_symbol = 2131296322;
        public static final int card_layout = 2131297369;
        /**
         * 卡片logo
         */
        public static final int card_logo = 2131297370;
        public static final int card_summary = 2131297372;
        public static final int card_title = 2131297371;
        public static final int catalog = 2131297195;
        public static final int catalog_line = 2131297189;
        public static final int catalog_line2 = 2131297273;
        /**
         * 目录名字
         */
        public static final int catalog_name = 2131297190;
        public static final int catalog_name2 = 2131297274;
        public static final int category_arrow_right = 2131296323;
        /**
         * 分类
         */
        public static final int category_layout = 2131296324;
        public static final int category_main_layout = 2131298109;
        public static final int category_scrollview = 2131296325;
        public static final int category_title = 2131296326;
        public static final int categorybar_layout = 2131296327;
        public static final int categray_tv = 2131296923;
        public static final int categroy_name = 2131298110;
        public static final int cell_email_line = 2131296747;
        public static final int cell_email_number = 2131296749;
        public static final int cell_left_border = 2131297715;
        public static final int cell_mobile = 2131297393;
        public static final int cell_mobile_line = 2131297391;
        public static final int cell_person_phone = 2131296745;
        public static final int cell_person_phone_line = 2131296744;
        public static final int cell_person_phone_number = 2131296746;
        public static final int cell_phone = 2131297406;
        public static final int cell_phone_short_no = 2131298150;
        public static final int cell_short_mobile = 2131296743;
        public static final int cell_short_mobile_line = 2131296741;
        public static final int cencel = 2131297095;
        public static final int center = 2131296571;
        public static final int center_point = 2131297402;
        public static final int center_position = 2131297711;
        public static final int cet_bankCardNum = 2131297577;
        public static final int cet_bind_code = 2131297588;
        public static final int cet_bind_idCardNum = 2131297586;
        public static final int cet_bind_name = 2131297585;
        public static final int cet_bind_phone = 2131297587;
        public static final int cet_code = 2131297573;
        public static final int cet_confirm_pwd = 2131297635;
        public static final int cet_get_money = 2131297647;
        public static final int cet_get_money_time = 2131297646;
        public static final int cet_idCardNum = 2131297582;
        public static final int cet_money = 2131297617;
        public static final int cet_name = 2131297581;
        public static final int cet_phone = 2131297583;
        public static final int cet_pwd = 2131297634;
        public static final int change_type = 2131297668;
        public static final int change_type_space = 2131297667;
        public static final int chart = 2131297886;
        public static final int chat_emoticon = 2131297395;
        public static final int chat_gif_emoticon = 2131297396;
        public static final int chat_img = 2131297374;
        public static final int chat_img_gifview = 2131298312;
        public static final int chat_item_chat_content = 2131297109;
        public static final int chat_item_chat_time = 2131297107;
        public static final int chat_item_contact_name = 2131297108;
        public static final int chat_item_content = 2131296606;
        public static final int chat_item_head_pic = 2131297106;
        public static final int chat_item_sender_name = 2131297879;
        public static final int chat_session_listview = 2131297662;
        public static final int chat_session_name = 2131296777;
        public static final int chat_set_top = 2131296639;
        public static final int chat_set_top_column = 2131296678;
        public static final int chat_setting = 2131298063;
        public static final int chat_space = 2131297364;
        public static final int chat_time = 2131296595;
        public static final int chat_time_parent = 2131296594;
        public static final int chat_tips = 2131297339;
        public static final int chat_title = 2131298064;
        /**
         * 聊天头像
         */
        public static final int chat_user_icon = 2131296607;
        public static final int chatmsg_content_zoom_in = 2131296719;
        public static final int chatsearchlog_linearlayout = 2131296646;
        public static final int checkBox = 2131297066;
        public static final int check_icon = 2131297243;
        public static final int check_icon_layout = 2131298249;
        public static final int check_mask = 2131298251;
        public static final int check_notify_text = 2131297115;
        public static final int check_notify_text1 = 2131297116;
        public static final int check_pic = 2131296909;
        public static final int check_relativelayout = 2131296328;
        public static final int check_update_bg = 2131297125;
        /**
         * 检查更新背景
         */
        public static final int check_update_bg1 = 2131297114;
        public static final int check_version = 2131297113;
        /**
         * 版本内容
         */
        public static final int check_version_content = 2131297130;
        public static final int child_item = 2131298115;
        public static final int china_check = 2131297942;
        public static final int china_checkIcon = 2131297943;
        /**
         * 中文名
         */
        public static final int china_languageName = 2131297941;
        public static final int china_layout = 2131297940;
        public static final int choice = 2131297823;
        public static final int circleTitle = 2131297222;
        public static final int circle_app_icon = 2131297221;
        public static final int circle_desc = 2131297223;
        public static final int circle_line = 2131297220;
        public static final int circle_num = 2131297224;
        public static final int civ_header = 2131297553;
        public static final int clear_more = 2131297982;
        public static final int clear_name = 2131297981;
        public static final int clear_search_log = 2131297101;
        public static final int clear_tips = 2131297983;
        public static final int close = 2131298222;
        public static final int codeEt = 2131296329;
        public static final int codeImage = 2131296330;
        public static final int codelinear = 2131296331;
        public static final int collect_source = 2131297184;
        public static final int collect_time = 2131297387;
        public static final int collect_title = 2131297183;
        public static final int collect_title_layout = 2131297385;
        public static final int collectionTitle = 2131297232;
        public static final int collection_app_icon = 2131297231;
        public static final int collection_desc = 2131297233;
        public static final int collection_line = 2131297230;
        public static final int collection_msg_listview = 2131297795;
        public static final int collection_msg_more = 2131297996;
        public static final int collection_msg_name = 2131297995;
        public static final int collection_num = 2131297234;
        public static final int color_layout = 2131297828;
        public static final int comm_proress = 2131297508;
        public static final int comment_count = 2131296332;
        public static final int confirm = 2131297501;
        public static final int contact_detail = 2131298101;
        public static final int contact_information_layout = 2131296739;
        public static final int contact_list = 2131296930;
        public static final int contact_tab_layout = 2131298100;
        public static final int contactor_back_name = 2131297354;
        public static final int contactor_list = 2131297068;
        public static final int contain_view = 2131296882;
        public static final int container = 2131297142;
        public static final int container_left = 2131298043;
        public static final int containor = 2131298015;
        public static final int content = 2131297033;
        public static final int contentContainer = 2131297311;
        public static final int contentView = 2131297863;
        public static final int content_count = 2131297257;
        public static final int content_frame = 2131298213;
        public static final int content_line = 2131297003;
        public static final int controlButton = 2131297839;
        public static final int control_button = 2131297263;
        public static final int copyright = 2131296333;
        public static final int countfour = 2131296334;
        public static final int create = 2131298295;
        public static final int create_person = 2131296636;
        public static final int create_person_line = 2131296653;
        public static final int create_time = 2131298296;
        public static final int crop_panel = 2131297820;
        public static final int curr_time = 2131298315;
        public static final int current_position = 2131297712;
        public static final int cuttingline = 2131296699;
        public static final int data = 2131297138;
        /**
         * 天
         */
        public static final int day = 2131297237;
        public static final int decode = 2131296335;
        public static final int decode_failed = 2131296336;
        public static final int decode_succeeded = 2131296337;
        public static final int defaule_text = 2131296945;
        /**
         * 删除 图标
         */
        public static final int del_iv = 2131296697;
        public static final int del_re = 2131298318;
        public static final int del_tip = 2131296702;
        public static final int delete = 2131297326;
        public static final int deleteCount = 2131297040;
        /**
         * 删除 提示
         */
        public static final int deleteText = 2131296724;
        public static final int deleteTextView = 2131297779;
        public static final int demo = 2131296951;
        public static final int dept = 2131297196;
        public static final int deptCount = 2131297192;
        public static final int dept_adr_text = 2131297389;
        public static final int dept_count = 2131297074;
        public static final int dept_layer = 2131298271;
        public static final int dept_line = 2131296750;
        public static final int dept_list = 2131298275;
        public static final int dept_no_select = 2131297067;
        public static final int dept_show_adr = 2131297390;
        /**
         * 部门文本
         */
        public static final int dept_text = 2131296751;
        public static final int desc_title = 2131296338;
        public static final int description = 2131298226;
        public static final int detail_time = 2131297790;
        public static final int device = 2131297800;
        public static final int device_check_info = 2131297802;
        public static final int device_contactor_back_name = 2131297207;
        public static final int device_id = 2131297918;
        public static final int device_image = 2131297738;
        public static final int device_info_line = 2131297737;
        public static final int device_linear = 2131297804;
        public static final int device_list = 2131297796;
        public static final int device_main_title_bar = 2131297206;
        public static final int device_more = 2131297901;
        public static final int device_name = 2131297739;
        /**
         * 设备 模块标题
         */
        public static final int device_title = 2131297208;
        public static final int dialog = 2131296931;
        public static final int dialog_button_cancel = 2131297166;
        public static final int dialog_button_ok = 2131297165;
        public static final int digit_column_five_2 = 2131296339;
        public static final int digit_column_five_3 = 2131296340;
        public static final int digit_column_one_1 = 2131296341;
        public static final int digit_column_one_2 = 2131296342;
        public static final int digit_column_one_3 = 2131296343;
        public static final int digit_column_one_4 = 2131296344;
        public static final int digit_column_two_4 = 2131296345;
        public static final int digit_delete = 2131296346;
        public static final int digit_dig_1 = 2131296347;
        public static final int digit_dig_2 = 2131296348;
        public static final int digit_dig_3 = 2131296349;
        public static final int digit_dig_4 = 2131296350;
        public static final int digit_dig_5 = 2131296351;
        public static final int digit_dig_6 = 2131296352;
        public static final int digit_dig_7 = 2131296353;
        public static final int digit_dig_8 = 2131296354;
        public static final int digit_dig_9 = 2131296355;
        public static final int digit_dig_A = 2131296356;
        public static final int digit_space = 2131296357;
        public static final int digit_to_abc = 2131296358;
        public static final int digit_to_symbol = 2131296359;
        public static final int discuss_icon = 2131296650;
        public static final int discuss_member = 2131296655;
        public static final int discuss_member_line = 2131296654;
        public static final int discussingroup_message_no_notice = 2131296640;
        public static final int discussingroup_save_contact = 2131296644;
        public static final int discussingroup_set_top = 2131296638;
        public static final int discussiongroup_create_name = 2131296637;
        public static final int displayName = 2131296993;
        public static final int display_chat_search_log = 2131297100;
        public static final int display_name = 2131298142;
        public static final int display_no_chat_search_log = 2131297102;
        public static final int div1 = 2131297987;
        public static final int divider = 2131297016;
        public static final int doclinear = 2131296360;
        public static final int dofav_iv = 2131297706;
        public static final int dofav_ll = 2131297705;
        public static final int dofav_tv = 2131297707;
        public static final int doublelinearlayout = 2131296717;
        public static final int down_frame = 2131297135;
        public static final int down_load = 2131297136;
        public static final int download_btn = 2131298134;
        public static final int download_kk_version = 2131298180;
        public static final int download_line = 2131298133;
        public static final int download_pro = 2131298183;
        /**
         * 二维码
         */
        public static final int download_qr = 2131297120;
        public static final int download_qr_layout = 2131297119;
        public static final int download_qr_layout_scrollView = 2131297131;
        /**
         * 二维码 scrollview
         */
        public static final int download_qr_scrollView = 2131297132;
        public static final int download_state = 2131298184;
        /**
         * 确认按钮
         */
        public static final int download_sure = 2131297134;
        public static final int download_version_visible = 2131298181;
        public static final int dragList = 2131298131;
        public static final int drag_list_item_image = 2131297236;
        public static final int drag_list_item_text = 2131297235;
        public static final int earphone_mode_mask = 2131297693;
        public static final int edit = 2131296886;
        public static final int editText = 2131297495;
        public static final int edit_btn = 2131297035;
        public static final int edit_end_check_icon = 2131298248;
        public static final int edit_end_mask = 2131298247;
        public static final int edit_end_photo = 2131298246;
        public static final int edit_end_photo_layot = 2131298245;
        public static final int edit_image = 2131296947;
        public static final int edit_image_sticker = 2131297815;
        public static final int edit_info_tv = 2131297989;
        public static final int edit_text = 2131296696;
        public static final int editable = 2131297036;
        public static final int edittext = 2131297522;
        public static final int ekp_fiterlist = 2131296361;
        public static final int ekp_fiterlist2 = 2131296362;
        public static final int ekp_list = 2131296363;
        public static final int ekp_list_search = 2131296364;
        public static final int ekp_logo = 2131296365;
        public static final int ekp_play_back_name = 2131296780;
        public static final int ekp_record_back_name = 2131296776;
        public static final int ekp_sort = 2131296366;
        public static final int ekp_url = 2131296367;
        public static final int ekp_url_textview = 2131296368;
        public static final int electronic_card_rl = 2131297990;
        public static final int electronic_card_tip_tv = 2131297991;
        /**
         * 邮箱
         */
        public static final int email = 2131296576;
        public static final int email_duration_line = 2131296793;
        public static final int email_duration_text = 2131296794;
        /**
         * 邮件 图标
         */
        public static final int email_icon = 2131298156;
        public static final int email_line = 2131298155;
        public static final int email_signatrue_line = 2131296795;
        public static final int emoticon_id_autolayout = 2131296369;
        public static final int emoticon_id_tag_pageset = 2131296370;
        public static final int emoticon_id_toolbar_left = 2131296371;
        public static final int emoticon_id_toolbar_right = 2131296372;
        public static final int emoticon_parent = 2131297394;
        public static final int emoticon_wall = 2131296720;
        public static final int empty = 2131298250;
        public static final int empty_hint = 2131297270;
        public static final int en_check = 2131297946;
        public static final int en_checkIcon = 2131297947;
        /**
         * 英文名
         */
        public static final int en_languageName = 2131297945;
        public static final int en_layout = 2131297944;
        public static final int en_webview = 2131297442;
        public static final int encode_failed = 2131296373;
        public static final int encode_succeeded = 2131296374;
        public static final int endpoint = 2131297355;
        public static final int enter = 2131297812;
        public static final int environment_name = 2131297027;
        public static final int environment_switch_btn = 2131297029;
        public static final int environment_tip = 2131297028;
        public static final int errorIcon = 2131298021;
        public static final int errorPage = 2131298020;
        public static final int error_msg = 2131297352;
        public static final int error_page = 2131296973;
        public static final int error_tips = 2131298327;
        public static final int et_amount = 2131297475;
        public static final int et_bc = 2131296836;
        public static final int et_cc = 2131296832;
        public static final int et_confirm_pwd = 2131297462;
        public static final int et_content = 2131296844;
        public static final int et_default = 2131297485;
        public static final int et_identity = 2131297457;
        public static final int et_input_sub_bank = 2131297633;
        public static final int et_message = 2131297476;
        public static final int et_password = 2131297461;
        public static final int et_peak_amount = 2131297469;
        public static final int et_peak_message = 2131297471;
        public static final int et_peak_num = 2131297465;
    }
}
