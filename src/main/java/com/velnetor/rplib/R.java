package com.velnetor.rplib;

/**
 * 自动生成的资源文件，请勿修改
 */
public final class R {
	public static final class styleable {
		public static final int[] AlignTextView = {0x7f010003};
		public static final int AlignTextView_align = 0;
		public static final int[] ButtonBarContainerTheme = {
			0x7f010004, 0x7f010005
		};
		public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
		public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
		public static final int[] EmoticonsIndicatorView = {
			0x7f010006, 0x7f010007
		};
		public static final int EmoticonsIndicatorView_bmpNomal = 0;
		public static final int EmoticonsIndicatorView_bmpSelect = 1;
		public static final int[] Jrmf_Rp_ActionBarView = {
			0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b
		};
		public static final int Jrmf_Rp_ActionBarView_bankground = 1;
		public static final int Jrmf_Rp_ActionBarView_content = 0;
		public static final int Jrmf_Rp_ActionBarView_isBackFinish = 2;
		public static final int Jrmf_Rp_ActionBarView_leftIcon = 3;
		public static final int[] Jrmf_b_CircleImageView = {
			0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f
		};
		public static final int Jrmf_b_CircleImageView_civ_border_color = 1;
		public static final int Jrmf_b_CircleImageView_civ_border_overlay = 2;
		public static final int Jrmf_b_CircleImageView_civ_border_width = 0;
		public static final int Jrmf_b_CircleImageView_civ_fill_color = 3;
		public static final int[] Jrmf_b_FloatingLabelTextView = {
			0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014
		};
		public static final int Jrmf_b_FloatingLabelTextView_allowEmpty = 2;
		public static final int Jrmf_b_FloatingLabelTextView_hintText = 1;
		public static final int Jrmf_b_FloatingLabelTextView_validationMessage = 0;
		public static final int Jrmf_b_FloatingLabelTextView_validatorType = 3;
		public static final int Jrmf_b_FloatingLabelTextView_textSize = 4;
		public static final int[] Jrmf_b_GridPasswordView = {
			0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019,
			0x7f01001a, 0x7f01001b, 0x7f01001c
		};
		public static final int Jrmf_b_GridPasswordView_gpvPasswordLength = 5;
		public static final int Jrmf_b_GridPasswordView_gpvTextColor = 0;
		public static final int Jrmf_b_GridPasswordView_gpvPasswordTransformation = 6;
		public static final int Jrmf_b_GridPasswordView_gpvLineColor = 2;
		public static final int Jrmf_b_GridPasswordView_gpvTextSize = 1;
		public static final int Jrmf_b_GridPasswordView_gpvPasswordType = 7;
		public static final int Jrmf_b_GridPasswordView_gpvLineWidth = 4;
		public static final int Jrmf_b_GridPasswordView_gpvGridColor = 3;
		public static final int[] Jrmf_b_TitleBar = {
			0x7f01001d, 0x7f01001e, 0x7f01001f
		};
		public static final int Jrmf_b_TitleBar_backgroud = 0;
		public static final int Jrmf_b_TitleBar_title_size = 1;
		public static final int Jrmf_b_TitleBar_title_color = 2;
		public static final int[] PenToolButton = {
			0x7f010020, 0x7f010021, 0x7f010022
		};
		public static final int PenToolButton_interpolator = 2;
		public static final int PenToolButton_strokeWidthMax = 0;
		public static final int PenToolButton_strokeWidthMin = 1;
		public static final int[] PenTypeButton = {
			0x7f010023
		};
		public static final int PenTypeButton_penType = 0;
		public static final int[] ShadowLayout = {
			0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028
		};
		public static final int ShadowLayout_sl_shadowColor = 2;
		public static final int ShadowLayout_sl_dx = 3;
		public static final int ShadowLayout_sl_dy = 4;
		public static final int ShadowLayout_sl_cornerRadius = 0;
		public static final int ShadowLayout_sl_shadowRadius = 1;
		public static final int[] SwatchButton = {
			0x7f010029
		};
		public static final int SwatchButton_color = 0;
		public static final int[] SwipeLayout = {
			0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e,
			0x7f01002f, 0x7f010030
		};
		public static final int SwipeLayout_show_mode = 5;
		public static final int SwipeLayout_topEdgeSwipeOffset = 3;
		public static final int SwipeLayout_drag_edge = 0;
		public static final int SwipeLayout_leftEdgeSwipeOffset = 1;
		public static final int SwipeLayout_rightEdgeSwipeOffset = 2;
		public static final int SwipeLayout_bottomEdgeSwipeOffset = 4;
		public static final int SwipeLayout_clickToClose = 6;
		public static final int[] VerifyCode = {
			0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035,
			0x7f010036
		};
		public static final int VerifyCode_codeTextSize = 0;
		public static final int VerifyCode_linNum = 5;
		public static final int VerifyCode_codeBackground = 1;
		public static final int VerifyCode_isContainChar = 3;
		public static final int VerifyCode_codeLength = 2;
		public static final int VerifyCode_pointNum = 4;
		public static final int[] VerifyCodeView = {
			0x7f010000, 0x7f010001, 0x7f010002
		};
		public static final int VerifyCodeView_titleText = 0;
		public static final int VerifyCodeView_titleTextColor = 1;
		public static final int VerifyCodeView_titleTextSize = 2;
		public static final int[] labels_view = {
			0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b,
			0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040,
			0x7f010041
		};
		public static final int labels_view_labelTextPaddingLeft = 4;
		public static final int labels_view_selectType = 0;
		public static final int labels_view_labelTextPaddingRight = 6;
		public static final int labels_view_labelTextPaddingBottom = 7;
		public static final int labels_view_maxSelect = 1;
		public static final int labels_view_labelBackground = 10;
		public static final int labels_view_labelTextColor = 2;
		public static final int labels_view_labelTextSize = 3;
		public static final int labels_view_labelTextPaddingTop = 5;
		public static final int labels_view_wordMargin = 9;
		public static final int labels_view_lineMargin = 8;
		public static final int[] signature = {
			0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045
		};
		public static final int signature_backgroundColor = 3;
		public static final int signature_penColor = 2;
		public static final int signature_enableSignature = 0;
		public static final int signature_penSize = 1;
	}
	public static final class string {
		public static final int _bribery_message = 0x7f070498;
		public static final int about_text = 0x7f070499;
		public static final int about_title = 0x7f07049a;
		public static final int account_info_title = 0x7f07049b;
		public static final int account_net_error = 0x7f07049c;
		public static final int add_card_pay = 0x7f07049d;
		public static final int add_card_suc = 0x7f07049e;
		public static final int ai_string_console_edit_hint = 0x7f07049f;
		public static final int ai_string_first_answer = 0x7f0704a0;
		public static final int ai_string_first_tip = 0x7f0704a1;
		public static final int ai_string_item_editable = 0x7f0704a2;
		public static final int ai_string_question_array_hint = 0x7f0704a3;
		public static final int ai_string_title = 0x7f0704a4;
		public static final int alipay = 0x7f0704a5;
		public static final int app_name = 0x7f0704a6;
		public static final int apply = 0x7f0704a7;
		public static final int btn_pay = 0x7f0704a8;
		public static final int btn_put = 0x7f0704a9;
		public static final int cancel_delete = 0x7f0704aa;
		public static final int card_des = 0x7f0704ab;
		public static final int card_id_error = 0x7f0704ac;
		public static final int card_limit = 0x7f0704ad;
		public static final int card_num_empty = 0x7f0704ae;
		public static final int card_num_error = 0x7f0704af;
		public static final int card_recharge_limit = 0x7f0704b0;
		public static final int cardname_card_des = 0x7f0704b1;
		public static final int charge = 0x7f0704b2;
		public static final int charge_tip_dialog = 0x7f0704b3;
		public static final int chatNavigationItemTitle = 0x7f0704b4;
		public static final int check_gesture_code = 0x7f070000;
		public static final int check_login_pwd = 0x7f070001;
		public static final int cloudpush_app_name = 0x7f0704b5;
		public static final int company_copyright = 0x7f0704b6;
		public static final int company_name = 0x7f0704b7;
		public static final int company_quit_button = 0x7f0704b8;
		public static final int company_quit_hint = 0x7f0704b9;
		public static final int company_version = 0x7f0704ba;
		public static final int contactsNavigationItemTitle = 0x7f0704bb;
		public static final int del_card_des = 0x7f0704bc;
		public static final int delte_session_sure = 0x7f0704bd;
		public static final int deposit_fee_tip = 0x7f0704be;
		public static final int deposit_money = 0x7f0704bf;
		public static final int deposit_tip = 0x7f0704c0;
		public static final int discoverNavigationItemTitle = 0x7f0704c1;
		public static final int dummy_button = 0x7f0704c2;
		public static final int dummy_content = 0x7f0704c3;
		public static final int error_network = 0x7f0704c4;
		public static final int forget_gesture_code = 0x7f070002;
		public static final int forget_gesture_title = 0x7f070003;
		public static final int forget_pwd = 0x7f0704c5;
		public static final int get_code = 0x7f0704c6;
		public static final int get_deposit_low = 0x7f0704c7;
		public static final int get_deposit_over = 0x7f0704c8;
		public static final int get_money = 0x7f0704c9;
		public static final int get_pwd_title = 0x7f0704ca;
		public static final int group_name = 0x7f0704cb;
		public static final int group_num_commit = 0x7f0704cc;
		public static final int hello_world = 0x7f0704cd;
		public static final int hwpush_ability_value = 0x7f0704ce;
		public static final int hwpush_cancel = 0x7f0704cf;
		public static final int hwpush_collect = 0x7f0704d0;
		public static final int hwpush_collect_tip = 0x7f0704d1;
		public static final int hwpush_collect_tip_known = 0x7f0704d2;
		public static final int hwpush_delete = 0x7f0704d3;
		public static final int hwpush_deltitle = 0x7f0704d4;
		public static final int hwpush_dialog_limit_message = 0x7f0704d5;
		public static final int hwpush_dialog_limit_ok = 0x7f0704d6;
		public static final int hwpush_dialog_limit_title = 0x7f0704d7;
		public static final int hwpush_forward = 0x7f0704d8;
		public static final int hwpush_goback = 0x7f0704d9;
		public static final int hwpush_loading_title = 0x7f0704da;
		public static final int hwpush_msg_collect = 0x7f0704db;
		public static final int hwpush_msg_favorites = 0x7f0704dc;
		public static final int hwpush_no_collection = 0x7f0704dd;
		public static final int hwpush_refresh = 0x7f0704de;
		public static final int hwpush_request_provider_permission = 0x7f0704df;
		public static final int hwpush_richmedia = 0x7f0704e0;
		public static final int hwpush_selectall = 0x7f0704e1;
		public static final int hwpush_unselectall = 0x7f0704e2;
		public static final int id_card_error = 0x7f0704e3;
		public static final int idcard_tip = 0x7f0704e4;
		public static final int images = 0x7f0704e5;
		public static final int input_amount_error = 0x7f0704e6;
		public static final int input_code = 0x7f0704e7;
		public static final int input_code_error = 0x7f0704e8;
		public static final int input_pwd = 0x7f0704e9;
		public static final int input_recharge_amount = 0x7f0704ea;
		public static final int input_verify_code = 0x7f0704eb;
		public static final int input_verify_code_title = 0x7f0704ec;
		public static final int kk_setting_navi_msghint = 0x7f0704ed;
		public static final int kk_setting_navi_setting = 0x7f0704ee;
		public static final int loading = 0x7f0704ef;
		public static final int look_banks = 0x7f0704f0;
		public static final int luck_rp = 0x7f0704f1;
		public static final int m00_album = 0x7f070004;
		public static final int m00_app_name = 0x7f070005;
		public static final int m00_menu_add_multiple_call = 0x7f070006;
		public static final int m00_menu_add_public_service = 0x7f070007;
		public static final int m00_menu_launch_chat = 0x7f070008;
		public static final int m00_menu_scan = 0x7f070009;
		public static final int m00_menu_send_to_pc = 0x7f07000a;
		public static final int m00_menu_session_manage = 0x7f07000b;
		public static final int m00_menu_share = 0x7f07000c;
		public static final int m00_running = 0x7f07000d;
		public static final int m00_save_to_album = 0x7f07000e;
		public static final int m00_scan_find_nothing = 0x7f07000f;
		public static final int m00_scan_login_ekp_logining = 0x7f070010;
		public static final int m00_scan_login_ekp_not_network = 0x7f070011;
		public static final int m00_scan_login_ekp_qr_expired = 0x7f070012;
		public static final int m00_scan_login_ekp_title = 0x7f070013;
		public static final int m00_scanning = 0x7f070014;
		public static final int m00_send_to_wechat_msg = 0x7f070015;
		public static final int m00_titlebar_back = 0x7f070016;
		public static final int m00_titlebar_close = 0x7f070017;
		public static final int m00_titlebar_more = 0x7f070018;
		public static final int m00_titlebar_save = 0x7f070019;
		public static final int m01_CheckUpdate = 0x7f07001a;
		public static final int m01_DownloadFinishTips = 0x7f07001b;
		public static final int m01_LastUpdate = 0x7f07001c;
		public static final int m01_NewVersionPrompt = 0x7f07001d;
		public static final int m01_NewVersionPrompt_2 = 0x7f07001e;
		public static final int m01_NewVersion_Force_Tip = 0x7f07001f;
		public static final int m01_Setup = 0x7f070020;
		public static final int m01_download_now = 0x7f070021;
		public static final int m01_error_hint_qrcode_scan = 0x7f070022;
		public static final int m01_error_network = 0x7f070023;
		public static final int m01_l_authorization_account_hint = 0x7f070024;
		public static final int m01_l_authorization_check_code_hint = 0x7f070025;
		public static final int m01_l_authorization_get_check_code = 0x7f070026;
		public static final int m01_l_authorization_register_device = 0x7f070027;
		public static final int m01_l_device_authorization_title = 0x7f070028;
		public static final int m01_l_experience_now = 0x7f070029;
		public static final int m01_l_fragment_loading = 0x7f07002a;
		public static final int m01_l_get_sms_check_num = 0x7f07002b;
		public static final int m01_l_graphical_num_error = 0x7f07002c;
		public static final int m01_l_last_time_login = 0x7f07002d;
		public static final int m01_l_login_cancel = 0x7f07002e;
		public static final int m01_l_login_login = 0x7f07002f;
		public static final int m01_l_loginname_hint = 0x7f070030;
		public static final int m01_l_loginpwd_hint = 0x7f070031;
		public static final int m01_l_map_baidu = 0x7f070032;
		public static final int m01_l_map_gaode = 0x7f070033;
		public static final int m01_l_map_get_failed = 0x7f070034;
		public static final int m01_l_map_no_other = 0x7f070035;
		public static final int m01_l_map_tencent = 0x7f070036;
		public static final int m01_l_phone_graphical_num_error = 0x7f070037;
		public static final int m01_l_phone_num_error = 0x7f070038;
		public static final int m01_l_scan_code_login = 0x7f070039;
		public static final int m01_l_scan_face_login = 0x7f0704f2;
		public static final int m01_l_setting_index_authing = 0x7f07003a;
		public static final int m01_l_setting_index_back = 0x7f07003b;
		public static final int m01_l_setting_index_server_auth_failed = 0x7f07003c;
		public static final int m01_l_setting_index_server_authing = 0x7f07003d;
		public static final int m01_l_setting_index_server_hint = 0x7f07003e;
		public static final int m01_l_setting_index_server_imei_error = 0x7f07003f;
		public static final int m01_l_setting_index_server_imei_permiss = 0x7f070040;
		public static final int m01_l_setting_index_server_modify_hint = 0x7f070041;
		public static final int m01_l_setting_index_server_port = 0x7f070042;
		public static final int m01_l_setting_index_server_port_hint = 0x7f070043;
		public static final int m01_l_setting_index_server_sure = 0x7f070044;
		public static final int m01_l_setting_index_server_url = 0x7f070045;
		public static final int m01_l_setting_textview_more = 0x7f070046;
		public static final int m01_l_setting_title = 0x7f070047;
		public static final int m01_l_sms_check_bind = 0x7f070048;
		public static final int m01_l_sms_check_binding = 0x7f070049;
		public static final int m01_l_sms_check_binding_success = 0x7f07004a;
		public static final int m01_l_sms_check_dynamic_info = 0x7f07004b;
		public static final int m01_l_sms_check_dynamic_no_info = 0x7f07004c;
		public static final int m01_l_sms_check_dynamic_one = 0x7f07004d;
		public static final int m01_l_sms_check_dynamic_three = 0x7f07004e;
		public static final int m01_l_sms_check_dynamic_two = 0x7f07004f;
		public static final int m01_l_sms_check_info = 0x7f070050;
		public static final int m01_l_sms_check_info_to = 0x7f070051;
		public static final int m01_l_sms_check_num_code_hint = 0x7f070052;
		public static final int m01_l_sms_check_num_hint = 0x7f070053;
		public static final int m01_l_sms_check_pho_num_hint = 0x7f070054;
		public static final int m01_l_sms_check_title = 0x7f070055;
		public static final int m01_l_sms_verifcode_again_hint = 0x7f070056;
		public static final int m01_l_sms_verifcode_enter_hint = 0x7f070057;
		public static final int m01_l_sms_verifcode_num_hint = 0x7f070058;
		public static final int m01_l_userdomain_input_userdomain = 0x7f070059;
		public static final int m01_l_userdomain_sure = 0x7f07005a;
		public static final int m01_l_userdomain_title = 0x7f07005b;
		public static final int m01_login_login_fail = 0x7f07005c;
		public static final int m01_login_login_prompt = 0x7f07005d;
		public static final int m01_login_login_prompt_account_abnormal = 0x7f07005e;
		public static final int m01_login_login_prompt_device_data_cleared = 0x7f07005f;
		public static final int m01_login_login_prompt_device_reseted = 0x7f070060;
		public static final int m01_login_login_prompt_init_client = 0x7f070061;
		public static final int m01_login_login_prompt_internal_error = 0x7f070062;
		public static final int m01_login_login_prompt_kicked_offine = 0x7f070063;
		public static final int m01_login_login_prompt_lawlessness = 0x7f070064;
		public static final int m01_login_login_prompt_license_expired = 0x7f070065;
		public static final int m01_login_login_prompt_name_pwd_null = 0x7f070066;
		public static final int m01_login_login_prompt_not_auth = 0x7f070067;
		public static final int m01_login_login_prompt_offline_login = 0x7f070068;
		public static final int m01_login_login_prompt_online_login = 0x7f070069;
		public static final int m01_login_login_prompt_pwd_time_out = 0x7f07006a;
		public static final int m01_login_login_prompt_sys_remind = 0x7f07006b;
		public static final int m01_login_notice_no_bind = 0x7f07006c;
		public static final int m01_login_result_101 = 0x7f07006d;
		public static final int m01_login_result_102 = 0x7f07006e;
		public static final int m01_login_result_226 = 0x7f07006f;
		public static final int m01_login_result_301 = 0x7f070070;
		public static final int m01_login_result_305 = 0x7f070071;
		public static final int m01_login_result_310 = 0x7f070072;
		public static final int m01_login_result_3100 = 0x7f070073;
		public static final int m01_login_result_325 = 0x7f070074;
		public static final int m01_login_result_326 = 0x7f0704f3;
		public static final int m01_login_result_331 = 0x7f070075;
		public static final int m01_login_result_340 = 0x7f070076;
		public static final int m01_login_result_core_inner_error = 0x7f070077;
		public static final int m01_login_result_n1 = 0x7f070078;
		public static final int m01_login_result_n100 = 0x7f070079;
		public static final int m01_login_result_n101 = 0x7f07007a;
		public static final int m01_login_result_n102 = 0x7f07007b;
		public static final int m01_login_result_n103 = 0x7f07007c;
		public static final int m01_login_result_n3 = 0x7f07007d;
		public static final int m01_login_result_n999 = 0x7f07007e;
		public static final int m01_login_safe_hint = 0x7f07007f;
		public static final int m01_login_system_prompt = 0x7f070080;
		public static final int m01_net_state_no_connection = 0x7f070081;
		public static final int m01_oauth_login__refresh = 0x7f070082;
		public static final int m01_oauth_login_fail_login_again = 0x7f070083;
        public static final int str_chat_clear_search_log = 2131166325;
        public static final int str_chat_end_phone_meeting = 2131166536;
        public static final int str_chat_end_phone_meeting_middle_text = 2131166537;
        public static final int str_chat_end_phone_meeting_title = 2131166538;
        public static final int str_chat_no_search_log = 2131166326;
        public static final int str_chat_phone_meeting_addpeople = 2131166539;
        public static final int str_chat_phone_meeting_waitting_text = 2131166540;
        public static final int str_chat_search_log = 2131166327;
        public static final int str_chat_start_phone_meeting = 2131166541;
        public static final int str_clear_data = 2131166542;
        public static final int str_device_copyright_fail = 2131166543;
        public static final int str_download_later = 2131166544;
        public static final int str_email_already_clear_log = 2131166545;
        public static final int str_email_already_started = 2131166546;
        public static final int str_email_assistant = 2131166547;
        public static final int str_email_attachment_already_downloaded = 2131166548;
        public static final int str_email_attachment_download = 2131166549;
        public static final int str_email_attachment_download_complete = 2131166550;
        public static final int str_email_attachment_download_pause = 2131166551;
        public static final int str_email_attachment_no_app_to_open_file = 2131166552;
        public static final int str_email_attachment_open_file = 2131166553;
        public static final int str_email_attachment_operate_fail = 2131166554;
        public static final int str_email_attachment_saved_to = 2131166555;
        public static final int str_email_attachment_unknow_file_type = 2131166556;
        public static final int str_email_boot_service = 2131166557;
        public static final int str_email_comment = 2131166558;
        public static final int str_email_confirm_clear_log = 2131166559;
        public static final int str_email_day_num = 2131166560;
        public static final int str_email_no_bind_email_account = 2131166561;
        public static final int str_email_not_started = 2131166562;
        public static final int str_email_shutdown_service = 2131166563;
        public static final int str_email_start_service = 2131166564;
        public static final int str_email_starting_service = 2131166565;
        public static final int str_email_stop_service = 2131166566;
        public static final int str_email_stop_service_and_clear_log = 2131166567;
        public static final int str_email_stopping_service = 2131166568;
        public static final int str_get_public_service_fail = 2131166569;
        public static final int str_group_chat = 2131166570;
        public static final int str_id_not_int = 2131166571;
        public static final int str_label_about = 2131166572;
        public static final int str_label_app_arrange = 2131166573;
        public static final int str_label_app_system = 2131166574;
        public static final int str_label_help_feedback = 2131166575;
        public static final int str_label_logout = 2131166576;
        public static final int str_label_new_msg_notify = 2131166577;
        public static final int str_label_open_notification = 2131166578;
        public static final int str_label_password_lock = 2131166579;
        public static final int str_label_setting_tool = 2131166580;
        public static final int str_login_send_finish = 2131166581;
        public static final int str_logout_err = 2131166582;
        public static final int str_modify_only = 2131166583;
        public static final int str_msg_lock_prompt = 2131166584;
        public static final int str_msg_lock_prompt_content = 2131166585;
        public static final int str_no_search_public_service = 2131166586;
        public static final int str_now_to_download = 2131166587;
        public static final int str_null = 2131166328;
        public static final int str_num_group_chat = 2131166588;
        public static final int str_root_tips_content = 2131166329;
        public static final int str_root_tips_continue_button = 2131166330;
        public static final int str_root_tips_title = 2131166331;
        public static final int str_save_app_fail = 2131166589;
        public static final int str_scan_invalid = 2131166590;
        public static final int str_search_apps = 2131166332;
        public static final int str_search_cancel = 2131166333;
        public static final int str_search_chat_history = 2131166334;
        public static final int str_search_contacts = 2131166335;
        public static final int str_search_correlation_msg = 2131166336;
        public static final int str_search_disscussion_group = 2131166337;
        public static final int str_search_favorite = 2131166338;
        public static final int str_search_files = 2131166339;
        public static final int str_search_group = 2131166340;
        public static final int str_search_hint = 2131166341;
        public static final int str_search_loading = 2131166342;
        public static final int str_search_local_chat_history = 2131166591;
        public static final int str_search_more = 2131166343;
        public static final int str_search_more2 = 2131166592;
        public static final int str_search_new_msg = 2131166593;
        public static final int str_search_no_new_msg = 2131166344;
        public static final int str_search_no_result = 2131166345;
        public static final int str_search_no_result_local = 2131166346;
        public static final int str_search_no_result_local_more = 2131166347;
        public static final int str_search_no_result_net_refresh = 2131166348;
        public static final int str_search_official_accounts = 2131166349;
        public static final int str_search_public_service = 2131166594;
        public static final int str_search_tip_1 = 2131166350;
        public static final int str_searching = 2131166351;
        public static final int str_some_one_at_me = 2131166595;
        public static final int str_system_data_wiped = 2131166596;
        public static final int str_system_device_inited = 2131166597;
        public static final int str_system_device_lock = 2131166598;
        public static final int str_system_device_stop = 2131166599;
        public static final int str_system_running = 2131166600;
        public static final int str_utils_freshing = 2131166601;
        public static final int str_utils_load_more = 2131166602;
        public static final int str_utils_loading = 2131166603;
        public static final int str_utils_prompt = 2131166604;
        public static final int str_utils_pull_fresh = 2131166605;
        public static final int str_utils_up_fresh = 2131166606;
        public static final int str_utils_up_load_more = 2131166607;
        public static final int str_was_load_content_fail = 2131166608;
        public static final int str_was_share_url_null = 2131166609;
        public static final int str_work_confirm = 2131166610;
        public static final int str_work_prompt = 2131166611;
        public static final int str_xx_app = 2131166612;
        public static final int str_you_no_join_any_group_chat = 2131166613;
        public static final int sure_delete = 2131166614;
        public static final int title_activity_personal_msg_detail = 2131166615;
        public static final int to_buttom = 2131166616;
        public static final int trade_detail_title = 2131166617;
        public static final int trade_suc = 2131166618;
        public static final int unbind_suc = 2131166619;
        public static final int update_pwd = 2131166620;
        public static final int update_user = 2131166621;
        public static final int update_user_info = 2131166622;
        public static final int update_userinfo_suc = 2131166623;
        public static final int use_other_account_login = 2131166352;
        public static final int verify_code_suss = 2131166624;
        public static final int vpn_error_tips = 2131166353;
        public static final int vpn_error_tips_host_port_illegal = 2131166354;
        public static final int vpn_error_tips_params_not_be_null = 2131166355;
        public static final int vpn_loading_tips_check_state = 2131166356;
        public static final int vpn_loading_tips_connecting = 2131166357;
        public static final int vpn_login_hint = 2131166358;
        public static final int vpn_setting_title = 2131166359;
        public static final int workSpaceNavigationItemTitle = 2131166625;
        public static final int xlistview_footer_hint_normal = 2131166626;
        public static final int xlistview_footer_hint_ready = 2131166627;
        public static final int xlistview_header_hint_loading = 2131166628;
        public static final int xlistview_header_hint_normal = 2131166629;
        public static final int xlistview_header_hint_ready = 2131166630;
        public static final int xlistview_header_last_time = 2131166631;
	}
	public static final class style {
		public static final int ActionBar = 0x7f0b0000;
		public static final int ActionBar_Bar = 0x7f0b0001;
		public static final int ActionBar_Button = 0x7f0b0002;
		public static final int ActionBar_Icon = 0x7f0b0003;
		public static final int ActionBar_Menu = 0x7f0b0004;
		public static final int ActionBar_MenuItem = 0x7f0b0005;
		public static final int ActionBar_Text = 0x7f0b0006;
		public static final int AnimBottom = 0x7f0b0007;
		public static final int AnimFade2 = 0x7f0b0008;
		public static final int AnimationFade = 0x7f0b0009;
		public static final int AppBaseTheme = 0x7f0b000a;
		public static final int AppTheme = 0x7f0b000b;
		public static final int ButtonBar = 0x7f0b000c;
		public static final int ButtonBarButton = 0x7f0b000d;
		public static final int ChatMsgMoreCheckBoxStyle = 0x7f0b000e;
		public static final int ContentOverlayTrans = 0x7f0b000f;
		public static final int ContentOverlayWhite = 0x7f0b0010;
		public static final int Dialog = 0x7f0b0011;
		public static final int FFF = 0x7f0b0012;
		public static final int FullscreenTheme = 0x7f0b0013;
		public static final int GridPasswordView = 0x7f0b0014;
		public static final int GridPasswordView_Divider = 0x7f0b0015;
		public static final int GridPasswordView_EditText = 0x7f0b0016;
		public static final int GridPasswordView_TextView = 0x7f0b0017;
		public static final int Jrmf_Rp_AnimBottom = 0x7f0b0018;
		public static final int Jrmf_b_DialogTheme = 0x7f0b0019;
		public static final int Jrmf_b_GridPasswordView = 0x7f0b001a;
		public static final int Jrmf_b_GridPasswordView_Divider = 0x7f0b001b;
		public static final int Jrmf_b_GridPasswordView_TextView = 0x7f0b001c;
		public static final int Jrmf_w_ActionSheetDialogAnimation = 0x7f0b001d;
		public static final int Jrmf_w_ActionSheetDialogStyle = 0x7f0b001e;
		public static final int MultiSearchCategoryImageViewStyle = 0x7f0b001f;
		public static final int MultiSearchCategoryTextViewStyle = 0x7f0b0020;
		public static final int MultiSearchCategoryViewStyle = 0x7f0b0021;
		public static final int MyProgressBarStyle = 0x7f0b0022;
		public static final int NavPage = 0x7f0b0023;
		public static final int PopupAnimation = 0x7f0b0024;
		public static final int ProgressBar_Mini = 0x7f0b0025;
		public static final int ProgressBar_file = 0x7f0b0026;
		public static final int StyleProgressBarMini = 0x7f0b0027;
		public static final int check_dialog = 0x7f0b0028;
		public static final int checkboxStyle = 0x7f0b0029;
		public static final int common_button = 0x7f0b002a;
		public static final int common_dialog = 0x7f0b002b;
		public static final int commondialog = 0x7f0b002c;
		public static final int custom_dialog = 0x7f0b002d;
		public static final int dialog = 0x7f0b002e;
		public static final int horizontal_slide = 0x7f0b002f;
		public static final int jrmf_b_dialog = 0x7f0b0030;
		public static final int jrmf_dialog = 0x7f0b0031;
		public static final int jrmf_rp_commondialog = 0x7f0b0032;
		public static final int mProgress_circle = 0x7f0b0033;
		public static final int mediumCustomProgressBar = 0x7f0b0034;
		public static final int myTransparent = 0x7f0b0035;
		public static final int pad_common_button = 0x7f0b0036;
		public static final int session_name = 0x7f0b0037;
		public static final int text_black_12 = 0x7f0b0038;
		public static final int text_black_16 = 0x7f0b0039;
		public static final int text_black_28 = 0x7f0b003a;
		public static final int text_blue_12 = 0x7f0b003b;
		public static final int text_blue_16 = 0x7f0b003c;
		public static final int text_gray_12 = 0x7f0b003d;
		public static final int text_gray_16 = 0x7f0b003e;
		public static final int text_red_12 = 0x7f0b003f;
		public static final int text_red_16 = 0x7f0b0040;
		public static final int text_red_28 = 0x7f0b0041;
		public static final int text_white_16 = 0x7f0b0042;
		public static final int text_white_28 = 0x7f0b0043;
	}

    public static final class raw {
        public static final int beep = 2131034112;
        public static final int co_beep = 2131034113;
        public static final int velnetor = 2131034114;
    }

    public static final class plurals {
        public static final int hwpush_delete_tip = 2131361792;
    }

    public static final class layout {
        public static final int __kk_chat_session_item_file_send = 2130903040;
        public static final int activity_add_public_serv = 2130903041;
        public static final int activity_all_groups = 2130903042;
        public static final int activity_big_image_layout = 2130903043;
        public static final int activity_chat_discussiongroup_info = 2130903044;
        public static final int activity_chat_discussiongroup_info_new = 2130903045;
        public static final int activity_chat_group_info = 2130903046;
        public static final int activity_chat_group_info_new = 2130903047;
        public static final int activity_chat_group_manage = 2130903048;
        public static final int activity_chat_local_serch = 2130903049;
        public static final int activity_chatmsg_file = 2130903050;
        public static final int activity_chatmsg_textview_zoom_in = 2130903051;
        public static final int activity_collection_face_manager = 2130903052;
        public static final int activity_contact_person_detail = 2130903053;
        public static final int activity_ekp_record = 2130903054;
        public static final int activity_ekp_voiceplayer = 2130903055;
        public static final int activity_email_address = 2130903056;
        public static final int activity_email_attachment = 2130903057;
        public static final int activity_email_config = 2130903058;
        public static final int activity_email_config2 = 2130903059;
        public static final int activity_email_content_detail = 2130903060;
        public static final int activity_email_detail = 2130903061;
        public static final int activity_email_detail_attachment_item = 2130903062;
        public static final int activity_email_list = 2130903063;
        public static final int activity_email_list_item = 2130903064;
        public static final int activity_email_write = 2130903065;
        public static final int activity_email_write_attachment_item = 2130903066;
        public static final int activity_feature_plugin_list = 2130903067;
        public static final int activity_feature_plugin_list_item = 2130903068;
        public static final int activity_file_browser = 2130903069;
        public static final int activity_file_browser_list_item = 2130903070;
        public static final int activity_finger_check = 2130903071;
        public static final int activity_gesture_check = 2130903072;
        public static final int activity_gesture_setting = 2130903073;
        public static final int activity_local_files = 2130903074;
        public static final int activity_local_serch = 2130903075;
        public static final int activity_lock_hint = 2130903076;
        public static final int activity_login = 2130903077;
        public static final int activity_main = 2130903078;
        public static final int activity_multi_serch = 2130903079;
        public static final int activity_new_msg_notify = 2130903080;
        public static final int activity_person_signature_detail = 2130903081;
        public static final int activity_preview_big_image_layout = 2130903082;
        public static final int activity_scan_face = 2130903083;
        public static final int activity_scan_login = 2130903084;
        public static final int activity_search_app_layout = 2130903085;
        public static final int activity_search_collect_layout = 2130903086;
        public static final int activity_search_contacts_layout = 2130903087;
        public static final int activity_search_file_layout = 2130903088;
        public static final int activity_search_group_layout = 2130903089;
        public static final int activity_search_message_layout = 2130903090;
        public static final int activity_search_public_number_layout = 2130903091;
        public static final int activity_select_phone_contact = 2130903092;
        public static final int activity_setting_text_size = 2130903093;
        public static final int activity_show_image_view = 2130903094;
        public static final int activity_signture = 2130903095;
        public static final int activity_splash = 2130903096;
        public static final int activity_vpnsetting = 2130903097;
        public static final int ad_view = 2130903098;
        public static final int add_friend_group_layout = 2130903099;
        public static final int add_serv_item = 2130903100;
        public static final int ai_activity_lanbot = 2130903101;
        public static final int ai_activity_lanbot_setting = 2130903102;
        public static final int ai_item_form = 2130903103;
        public static final int ai_item_lanbot = 2130903104;
        public static final int ai_item_user = 2130903105;
        public static final int album_detail_layout = 2130903106;
        public static final int album_item = 2130903107;
        public static final int album_layout = 2130903108;
        public static final int alerdialog_bg = 2130903109;
        public static final int all_groups_item = 2130903110;
        public static final int app_search_result_item = 2130903111;
        public static final int at_groupmemberdetail_listitem = 2130903112;
        public static final int base_search_activity_layout = 2130903113;
        public static final int bottom_popuwindow_layout = 2130903114;
        public static final int broadcast_report = 2130903115;
        public static final int broadcast_report_all_report = 2130903116;
        public static final int broadcast_report_fragment = 2130903117;
        public static final int broadcast_report_receiver = 2130903118;
        public static final int bucketitem = 2130903119;
        public static final int center_windowtips_layout = 2130903120;
        public static final int chat_discusssgroup_info_grid_item = 2130903121;
        public static final int chat_photomeeting_grid_item = 2130903122;
        public static final int chat_search_activity = 2130903123;
        public static final int chat_search_log_fragment = 2130903124;
        public static final int chat_search_log_item_layout = 2130903125;
        public static final int chat_search_result_fragment = 2130903126;
        public static final int chat_search_result_item = 2130903127;
        public static final int check_pwd_populayout = 2130903128;
        public static final int check_version = 2130903129;
        public static final int choose_file_group = 2130903130;
        public static final int choose_file_item = 2130903131;
        public static final int choose_file_layout = 2130903132;
        public static final int chooseatmember_activity = 2130903133;
        public static final int chooseforward_mainview = 2130903134;
        public static final int co_barcode = 2130903135;
        public static final int co_camera = 2130903136;
        public static final int co_upgrade_dialog = 2130903137;
        public static final int co_upgrade_dialog_force = 2130903138;
        public static final int co_video_camera = 2130903139;
        public static final int co_video_camera_hold_alert = 2130903140;
        public static final int co_was = 2130903141;
        public static final int collect_search_result_item = 2130903142;
        public static final int common_hit_activity = 2130903143;
        public static final int common_hit_dialog = 2130903144;
        public static final int contact_fragment = 2130903145;
        public static final int contact_item_layout = 2130903146;
        public static final int contact_item_layout_groupperson = 2130903147;
        public static final int contact_item_layout_name = 2130903148;
        public static final int contact_item_layout_name_phone = 2130903149;
        public static final int contact_name_search_item = 2130903150;
        public static final int contact_search_result_item = 2130903151;
        public static final int contacts_search_result_item = 2130903152;
        public static final int custem_toast = 2130903153;
        public static final int custom_dialog_finger = 2130903154;
        public static final int custom_toast_bind = 2130903155;
        public static final int custom_toast_center_bind = 2130903156;
        public static final int custom_toast_imageview = 2130903157;
        public static final int device_root_dialog = 2130903158;
        public static final int deviceauthorization_setting_layout = 2130903159;
        public static final int dialog_user_no_action = 2130903160;
        public static final int discovery_fragment = 2130903161;
        public static final int drag_list_item = 2130903162;
        public static final int email_setting_item = 2130903163;
        public static final int email_signature_layout = 2130903164;
        public static final int emoticon_ic_spitview_horizontal = 2130903165;
        public static final int emoticon_ic_spitview_vertical = 2130903166;
        public static final int emoticon_item_emoticon = 2130903167;
        public static final int emoticon_item_emoticon_big = 2130903168;
        public static final int emoticon_item_emoticonpage = 2130903169;
        public static final int emoticon_item_toolbtn = 2130903170;
        public static final int emoticon_view_emoticonstoolbar = 2130903171;
        public static final int emoticon_view_func_emoticon = 2130903172;
        public static final int favorit_person_layout = 2130903173;
        public static final int feed_back_layout = 2130903174;
        public static final int fequent_app_list_item = 2130903175;
        public static final int fequent_app_list_item2 = 2130903176;
        public static final int fequent_new_app_list_item = 2130903177;
        public static final int fequent_new_app_list_item2 = 2130903178;
        public static final int file_online_preview_activity = 2130903179;
        public static final int file_search_result_item = 2130903180;
        public static final int file_search_result_local_item = 2130903181;
        public static final int footer_layout = 2130903182;
        public static final int forget_pwd_populayout = 2130903183;
        public static final int forward_member_listitem = 2130903184;
        public static final int fragment_edit_image_crop = 2130903185;
        public static final int fragment_edit_image_fliter = 2130903186;
        public static final int fragment_edit_image_rotate = 2130903187;
        public static final int fragment_edit_sign = 2130903188;
        public static final int fragment_todo = 2130903189;
        public static final int gallery = 2130903190;
        public static final int gestureentryview_layout = 2130903191;
        public static final int grid_menu_item = 2130903192;
        public static final int grid_tools = 2130903193;
        public static final int group_search_result_item = 2130903194;
        public static final int h5page_fragment = 2130903195;
        public static final int hybirdpage_fragment = 2130903196;
        public static final int im_group_admin_list_activity = 2130903197;
        public static final int im_group_admin_list_activity_listfake = 2130903198;
        public static final int im_group_admin_list_activity_listitem = 2130903199;
        public static final int im_groupbulletindetail_activity = 2130903200;
        public static final int im_groupmemberdetail_activity = 2130903201;
        public static final int im_groupmemberdetail_listitem = 2130903202;
        public static final int im_sessioninfo_fragment = 2130903203;
        public static final int im_sessioninfo_listitem = 2130903204;
        public static final int im_sessioninfo_netstate_listitem = 2130903205;
        public static final int im_sessioninfo_pcstate_listitem = 2130903206;
        public static final int im_sessioninfo_search_listitem = 2130903207;
        public static final int im_showmsgcontent_activity = 2130903208;
        public static final int imageitem = 2130903209;
        public static final int index_setting_layout = 2130903210;
        public static final int intruduce = 2130903211;
        public static final int item_app_msg = 2130903212;
        public static final int item_card_receive = 2130903213;
        public static final int item_card_send = 2130903214;
        public static final int item_category_gridview = 2130903215;
        public static final int item_collect_card = 2130903216;
        public static final int item_collect_file = 2130903217;
        public static final int item_collect_img = 2130903218;
        public static final int item_collect_location = 2130903219;
        public static final int item_collect_multi_pt = 2130903220;
        public static final int item_collect_sound = 2130903221;
        public static final int item_collect_title_layout = 2130903222;
        public static final int item_contact_person_adr = 2130903223;
        public static final int item_contact_person_detail = 2130903224;
        public static final int item_contact_person_phone_num = 2130903225;
        public static final int item_emoticon_receive = 2130903226;
        public static final int item_emoticon_send = 2130903227;
        public static final int item_empty_view = 2130903228;
        public static final int item_event = 2130903229;
        public static final int item_file_receive = 2130903230;
        public static final int item_file_send = 2130903231;
        public static final int item_gif_img = 2130903232;
        public static final int item_location_receive = 2130903233;
        public static final int item_location_send = 2130903234;
        public static final int item_mine_person_phone_num = 2130903235;
        public static final int item_multi_pt_receive = 2130903236;
        public static final int item_multi_pt_send = 2130903237;
        public static final int item_multi_search_local_unit = 2130903238;
        public static final int item_multi_search_unit = 2130903239;
        public static final int item_pic_receive = 2130903240;
        public static final int item_pic_send = 2130903241;
        public static final int item_public_serv_multi_content = 2130903242;
        public static final int item_public_serv_single_content = 2130903243;
        public static final int item_redpacket_receive = 2130903244;
        public static final int item_redpacket_send = 2130903245;
        public static final int item_search_category = 2130903246;
        public static final int item_sound_receive = 2130903247;
        public static final int item_sound_send = 2130903248;
        public static final int item_text_come = 2130903249;
        public static final int item_text_receive = 2130903250;
        public static final int item_text_send = 2130903251;
        public static final int jrmf_activity_add_card = 2130903252;
        public static final int jrmf_activity_add_card_first = 2130903253;
        public static final int jrmf_activity_add_card_second = 2130903254;
        public static final int jrmf_activity_bank_card_list = 2130903255;
        public static final int jrmf_activity_bribery_h5 = 2130903256;
        public static final int jrmf_activity_certification = 2130903257;
        public static final int jrmf_activity_pay_type_new = 2130903258;
        public static final int jrmf_activity_rest_pswd = 2130903259;
        public static final int jrmf_activity_send_group_peak = 2130903260;
        public static final int jrmf_activity_send_single_peak = 2130903261;
        public static final int jrmf_activity_setting_pswd = 2130903262;
        public static final int jrmf_adapter_banklist_item = 2130903263;
        public static final int jrmf_b_dialog_progress = 2130903264;
        public static final int jrmf_b_dialog_pwd_error = 2130903265;
        public static final int jrmf_b_divider = 2130903266;
        public static final int jrmf_b_floating_label_text_view = 2130903267;
        public static final int jrmf_b_gridpasswordview = 2130903268;
        public static final int jrmf_b_textview = 2130903269;
        public static final int jrmf_b_title_bar = 2130903270;
        public static final int jrmf_base_dialog = 2130903271;
        public static final int jrmf_bribery_item = 2130903272;
        public static final int jrmf_browsers = 2130903273;
        public static final int jrmf_de_ui_toast = 2130903274;
        public static final int jrmf_dialog_common_progress = 2130903275;
        public static final int jrmf_dialog_pay_type = 2130903276;
        public static final int jrmf_dialog_paytype = 2130903277;
        public static final int jrmf_dialog_paytype_old_card_item = 2130903278;
        public static final int jrmf_divider = 2130903279;
        public static final int jrmf_floating_label_text_view = 2130903280;
        public static final int jrmf_gridpasswordview = 2130903281;
        public static final int jrmf_layout_actionbar = 2130903282;
        public static final int jrmf_limit_dialog = 2130903283;
        public static final int jrmf_myedittext = 2130903284;
        public static final int jrmf_open_packet = 2130903285;
        public static final int jrmf_pswd_error_dialog = 2130903286;
        public static final int jrmf_rp_activity_add_card = 2130903287;
        public static final int jrmf_rp_activity_add_card_first = 2130903288;
        public static final int jrmf_rp_activity_add_card_second = 2130903289;
        public static final int jrmf_rp_activity_bank_card_list = 2130903290;
        public static final int jrmf_rp_activity_certification = 2130903291;
        public static final int jrmf_rp_activity_en_browser = 2130903292;
        public static final int jrmf_rp_activity_my_rp = 2130903293;
        public static final int jrmf_rp_activity_open_rp = 2130903294;
        public static final int jrmf_rp_activity_pay_type = 2130903295;
        public static final int jrmf_rp_activity_reset_pwd_by_info = 2130903296;
        public static final int jrmf_rp_activity_rest_pswd = 2130903297;
        public static final int jrmf_rp_activity_rp_detail = 2130903298;
        public static final int jrmf_rp_activity_send_group_peak = 2130903299;
        public static final int jrmf_rp_activity_send_single_peak = 2130903300;
        public static final int jrmf_rp_activity_setting_pswd = 2130903301;
        public static final int jrmf_rp_activity_trade_detail = 2130903302;
        public static final int jrmf_rp_activity_trade_history = 2130903303;
        public static final int jrmf_rp_adapter_banklist_item = 2130903304;
        public static final int jrmf_rp_base_dialog = 2130903305;
        public static final int jrmf_rp_dialog_open_rp = 2130903306;
        public static final int jrmf_rp_dialog_pay_type = 2130903307;
        public static final int jrmf_rp_dialog_paytype = 2130903308;
        public static final int jrmf_rp_dialog_paytype_old_card_item = 2130903309;
        public static final int jrmf_rp_fragment_red_packet_history = 2130903310;
		public static final int jrmf_rp_fragment_trade_detail = 0x7f03010f;

		public static final int jrmf_rp_header_receive_rp = 0x7f030110;

		public static final int jrmf_rp_header_rp_detail = 0x7f030111;

		public static final int jrmf_rp_header_send_rp = 0x7f030112;

		public static final int jrmf_rp_item_list_buttom = 0x7f030113;

		public static final int jrmf_rp_item_rp_detail = 0x7f030114;

		public static final int jrmf_rp_item_rp_history = 0x7f030115;

		public static final int jrmf_rp_item_trade_history = 0x7f030116;

		public static final int jrmf_rp_layout_actionbar = 0x7f030117;

		public static final int jrmf_rp_limit_dialog = 0x7f030118;

		public static final int jrmf_rp_open_packet = 0x7f030119;

		public static final int jrmf_rp_pswd_error_dialog = 0x7f03011a;

		public static final int jrmf_rp_verification_code_dialog = 0x7f03011b;

		public static final int jrmf_textview = 0x7f03011c;

		public static final int jrmf_verification_code_dialog = 0x7f03011d;

		public static final int jrmf_w_activity_account_info = 0x7f03011e;

		public static final int jrmf_w_activity_add_card_first = 0x7f03011f;

		public static final int jrmf_w_activity_add_card_second = 0x7f030120;

		public static final int jrmf_w_activity_bank_setting = 0x7f030121;

		public static final int jrmf_w_activity_get_pwd = 0x7f030122;

		public static final int jrmf_w_activity_getdeposit = 0x7f030123;

		public static final int jrmf_w_activity_identity_authen = 0x7f030124;

		public static final int jrmf_w_activity_my_bank_card = 0x7f030125;

		public static final int jrmf_w_activity_my_rp = 0x7f030126;

		public static final int jrmf_w_activity_my_wallet = 0x7f030127;

		public static final int jrmf_w_activity_pwd_check = 0x7f030128;

		public static final int jrmf_w_activity_recharge = 0x7f030129;

		public static final int jrmf_w_activity_secure_setting = 0x7f03012a;

		public static final int jrmf_w_activity_select_sub_bank = 0x7f03012b;

		public static final int jrmf_w_activity_set_pay_pwd = 0x7f03012c;

		public static final int jrmf_w_activity_support_bank_card = 0x7f03012d;

		public static final int jrmf_w_activity_trade_detail = 0x7f03012e;

		public static final int jrmf_w_activity_trade_history = 0x7f03012f;

		public static final int jrmf_w_activity_update_pwd = 0x7f030130;

		public static final int jrmf_w_activity_webview = 0x7f030131;

		public static final int jrmf_w_dialog_input_pwd = 0x7f030132;

		public static final int jrmf_w_dialog_select_pay_type = 0x7f030133;

		public static final int jrmf_w_dialog_select_sub_bank = 0x7f030134;

		public static final int jrmf_w_fragment_getdeposit = 0x7f030135;

		public static final int jrmf_w_fragment_red_packet_history = 0x7f030136;

		public static final int jrmf_w_fragment_trade_detail = 0x7f030137;

		public static final int jrmf_w_header_receive_rp = 0x7f030138;

		public static final int jrmf_w_header_send_rp = 0x7f030139;

		public static final int jrmf_w_item_add_bank_card = 0x7f03013a;

		public static final int jrmf_w_item_bank_cark_list = 0x7f03013b;

		public static final int jrmf_w_item_list_buttom = 0x7f03013c;

		public static final int jrmf_w_item_new_card = 0x7f03013d;

		public static final int jrmf_w_item_rp_history = 0x7f03013e;

		public static final int jrmf_w_item_select_change = 0x7f03013f;

		public static final int jrmf_w_item_select_pay_type = 0x7f030140;

		public static final int jrmf_w_item_setting_bank_cark_list = 0x7f030141;

		public static final int jrmf_w_item_trade_history = 0x7f030142;

		public static final int jrmf_w_item_trade_history_buttom = 0x7f030143;

		public static final int jrmf_w_layout_line = 0x7f030144;

		public static final int jrmf_w_layout_line_959595 = 0x7f030145;

		public static final int jrmf_w_layout_titlebar = 0x7f030146;

		public static final int jrmf_webview = 0x7f030147;

		public static final int jrmf_wx_pay_result = 0x7f030148;

		public static final int keyboard_layer_char_cap2 = 0x7f030149;

		public static final int keyboard_layer_char_low2 = 0x7f03014a;

		public static final int keyboard_layer_digit2 = 0x7f03014b;

		public static final int keyboard_layer_symbol2 = 0x7f03014c;

		public static final int keyboard_layers_v2 = 0x7f03014d;

		public static final int kk_activity_chat_public_serv = 0x7f03014e;

		public static final int kk_activity_chat_session = 0x7f03014f;

		public static final int kk_activity_chat_session_more = 0x7f030150;

		public static final int kk_chat_item_face = 0x7f030151;

		public static final int kk_chat_map_activity = 0x7f030152;

		public static final int kk_chat_session_item_card_come = 0x7f030153;

		public static final int kk_chat_session_item_card_send = 0x7f030154;

		public static final int kk_chat_session_item_come = 0x7f030155;

		public static final int kk_chat_session_item_file_come = 0x7f030156;

		public static final int kk_chat_session_item_file_send = 0x7f030157;

		public static final int kk_chat_session_item_send = 0x7f030158;

		public static final int kk_come_sound_item = 0x7f030159;

		public static final int kk_item_chat_msg_app = 0x7f03015a;

		public static final int kk_main_activity = 0x7f03015b;

		public static final int kk_main_navigation = 0x7f03015c;

		public static final int kk_main_tab_item = 0x7f03015d;

		public static final int kk_notification_item = 0x7f03015e;

		public static final int kk_send_sound_item = 0x7f03015f;

		public static final int kk_sepcial_msg = 0x7f030160;

		public static final int kk_setting_accelerate = 0x7f030161;

		public static final int kk_setting_activity = 0x7f030162;

		public static final int kk_setting_listitem = 0x7f030163;

		public static final int kk_setting_pccontrol_activity = 0x7f030164;

		public static final int layout_kk_file_fragment = 0x7f030165;

		public static final int layout_progressbar_horizon = 0x7f030166;

		public static final int layout_sdcard_file_fragment = 0x7f030167;

		public static final int list_position = 0x7f030168;

		public static final int location_msg_item = 0x7f030169;

		public static final int m00_fragment_picture_slide = 0x7f03016a;

		public static final int m00_see_big_pic_viewpager_item = 0x7f03016b;

		public static final int m01_controler_pop_dialog = 0x7f03016c;

		public static final int m01_kkpad_main_tab_item = 0x7f03016d;

		public static final int m01_load_progress_dialog = 0x7f03016e;

		public static final int m01_sms_bind_activity = 0x7f03016f;

		public static final int m01_sms_check_activity = 0x7f030170;

		public static final int m01_sms_dialog_tip = 0x7f030171;

		public static final int m01_top_full_menu_dialog = 0x7f030172;

		public static final int m01_top_full_menu_item = 0x7f030173;

		public static final int m02_category_item = 0x7f030174;

		public static final int m02_create_group_activity = 0x7f030175;

		public static final int m02_seleced_detail_activity = 0x7f030176;

		public static final int m02_session_manage_activity = 0x7f030177;

		public static final int m03_dept_category_title = 0x7f030178;

		public static final int m03_dept_location = 0x7f030179;

		public static final int m03_my_depts = 0x7f03017a;

		public static final int m05_collect_newfile_detail = 0x7f03017b;

		public static final int m05_collection_com_detail = 0x7f03017c;

		public static final int m05_collection_sound_detail = 0x7f03017d;

		public static final int m05_my_setting_collection = 0x7f03017e;

		public static final int m05_my_setting_device_info_activity = 0x7f03017f;

		public static final int m05_my_setting_device_info_list_item = 0x7f030180;

		public static final int m05_my_setting_device_info_list_new_item = 0x7f030181;

		public static final int m05_my_setting_device_info_list_new_item2 = 0x7f030182;

		public static final int m06_edit_image_main_menu_fragment = 0x7f030183;

		public static final int m06_edit_image_sticker_type_fragment = 0x7f030184;

		public static final int m06_edit_text_fragment = 0x7f030185;

		public static final int m06_image_edit_activity = 0x7f030186;

		public static final int m06_sign_controller_activity = 0x7f030187;

		public static final int m06_view_sticker_type_item = 0x7f030188;

		public static final int m07_download_record_item = 0x7f030189;

		public static final int m07_download_record_title = 0x7f03018a;

		public static final int m07_filemanage_classify_activity = 0x7f03018b;

		public static final int m07_filemanage_entry_activity = 0x7f03018c;

		public static final int m07_filemanage_entry_item = 0x7f03018d;

		public static final int m07_filemanage_record_activity = 0x7f03018e;

		public static final int m07_group_files_activity = 0x7f03018f;

		public static final int m07_show_file_content_activity = 0x7f030190;

		public static final int main_brush = 0x7f030191;

		public static final int main_pic_edit = 0x7f030192;

		public static final int main_pop_item = 0x7f030193;

		public static final int map_detail_activity = 0x7f030194;

		public static final int map_msg_item = 0x7f030195;

		public static final int map_type_popupwindow = 0x7f030196;

		public static final int message_local_search_result_item = 0x7f030197;

		public static final int message_search_list_result_item = 0x7f030198;

		public static final int message_search_result_item = 0x7f030199;

		public static final int mine_tab_app_item = 0x7f03019a;

		public static final int moresetting_popuwindow_layout = 0x7f03019b;

		public static final int multi_textpic_item_bottom = 0x7f03019c;

		public static final int my_setting_activity = 0x7f03019d;

		public static final int my_setting_clearspace = 0x7f03019e;

		public static final int my_setting_common = 0x7f03019f;

		public static final int my_setting_device_info_activity = 0x7f0301a0;

		public static final int my_setting_infoitem = 0x7f0301a1;

		public static final int my_setting_introduce = 0x7f0301a2;

		public static final int my_setting_item = 0x7f0301a3;

		public static final int my_setting_language = 0x7f0301a4;

		public static final int my_setting_language_item = 0x7f0301a5;

		public static final int my_setting_main = 0x7f0301a6;

		public static final int my_setting_new_features = 0x7f0301a7;

		public static final int my_setting_universe = 0x7f0301a8;

		public static final int my_tab_fragment = 0x7f0301a9;

		public static final int new_workspace_fragment = 0x7f0301aa;

		public static final int notification_download = 0x7f0301ab;

		public static final int oauth_login = 0x7f0301ac;

		public static final int option_dialog_layout = 0x7f0301ad;

		public static final int pad_activity_lock_hint = 0x7f0301ae;

		public static final int pad_center_windowtips_layout = 0x7f0301af;

		public static final int pad_check_pwd_populayout = 0x7f0301b0;

		public static final int pad_deviceauthorization_setting_activity = 0x7f0301b1;

		public static final int pad_dialog_normal_double_layout = 0x7f0301b2;

		public static final int pad_dialog_normal_layout = 0x7f0301b3;

		public static final int pad_fequent_app_list_item2 = 0x7f0301b4;

		public static final int pad_gesture_check_view = 0x7f0301b5;

		public static final int pad_guide_1 = 0x7f0301b6;

		public static final int pad_guide_2 = 0x7f0301b7;

		public static final int pad_guide_3 = 0x7f0301b8;

		public static final int pad_index_server_setting_activity = 0x7f0301b9;

		public static final int pad_intruduce = 0x7f0301ba;

		public static final int pad_login_activity = 0x7f0301bb;

		public static final int pad_m00_dialog_normal_layout = 0x7f0301bc;

		public static final int pad_m01_activity_lock_hint = 0x7f0301bd;

		public static final int pad_m01_deviceauthorization_setting_activity = 0x7f0301be;

		public static final int pad_m01_index_server_setting_activity = 0x7f0301bf;

		public static final int pad_m01_login_activity = 0x7f0301c0;

		public static final int pad_m01_main_activity = 0x7f0301c1;

		public static final int pad_m01_moresetting_popuwindow_layout = 0x7f0301c2;

		public static final int pad_m01_select_username = 0x7f0301c3;

		public static final int pad_m01_userdomain_setting_activity = 0x7f0301c4;

		public static final int pad_m02_already_todo_item = 0x7f0301c5;

		public static final int pad_m02_chat_message_activity = 0x7f0301c6;

		public static final int pad_m02_im_fragment = 0x7f0301c7;

		public static final int pad_m02_message_todo_item = 0x7f0301c8;

		public static final int pad_m02_notification_center_fragment = 0x7f0301c9;

		public static final int pad_m02_p2p_chat_setting_view = 0x7f0301ca;

		public static final int pad_m02_todo_content_view = 0x7f0301cb;

		public static final int pad_m02_todo_item = 0x7f0301cc;

		public static final int pad_m02_todo_read_item = 0x7f0301cd;

		public static final int pad_m02_todolist_container_view = 0x7f0301ce;

		public static final int pad_m03_select_contact_layout = 0x7f0301cf;

		public static final int pad_m04_activity_gesture_setting = 0x7f0301d0;

		public static final int pad_m04_app_msg_sessioninfo_listitem = 0x7f0301d1;

		public static final int pad_m04_appmsg_layout = 0x7f0301d2;

		public static final int pad_m04_appmsg_netstate_listitem = 0x7f0301d3;

		public static final int pad_m04_fequent_app_list_item = 0x7f0301d4;

		public static final int pad_m04_fequent_new_app_list_item = 0x7f0301d5;

		public static final int pad_m04_fequent_new_app_list_item2 = 0x7f0301d6;

		public static final int pad_m04_firstcategory_view = 0x7f0301d7;

		public static final int pad_m04_item_app_msg = 0x7f0301d8;

		public static final int pad_m04_no_app_containor = 0x7f0301d9;

		public static final int pad_m04_show_uesr_app_activity = 0x7f0301da;

		public static final int pad_m04_show_user_app_listview_item = 0x7f0301db;

		public static final int pad_m04_user_app_gridview_item = 0x7f0301dc;

		public static final int pad_m04_workspace_fragment = 0x7f0301dd;

		public static final int pad_m04_workspace_fragment_old = 0x7f0301de;

		public static final int pad_m04_workspace_new_showfavapp_activity = 0x7f0301df;

		public static final int pad_m04_workspace_rightview_contain = 0x7f0301e0;

		public static final int pad_m04_workspace_showfavapp_activity = 0x7f0301e1;

		public static final int pad_m05_album_detail_dialog = 0x7f0301e2;

		public static final int pad_m05_album_dialog = 0x7f0301e3;

		public static final int pad_m05_app_order_dialog = 0x7f0301e4;

		public static final int pad_m05_check_version_dialog = 0x7f0301e5;

		public static final int pad_m05_newmsg_notify_dialog = 0x7f0301e6;

		public static final int pad_m05_person_detail_dialog = 0x7f0301e7;

		public static final int pad_m05_person_detail_edit_dialog = 0x7f0301e8;

		public static final int pad_m05_person_detail_set_sex_dialog = 0x7f0301e9;

		public static final int pad_m05_person_detail_show_qr_dialog = 0x7f0301ea;

		public static final int pad_m05_setting_clearspace_dialog = 0x7f0301eb;

		public static final int pad_m05_setting_common_dialog = 0x7f0301ec;

		public static final int pad_m05_setting_dialog = 0x7f0301ed;

		public static final int pad_m05_setting_language_dialog = 0x7f0301ee;

		public static final int pad_m05_setting_list_item = 0x7f0301ef;

		public static final int pad_m05_setting_newmsg_item = 0x7f0301f0;

		public static final int pad_m05_title_dialog = 0x7f0301f1;

		public static final int pad_moresetting_popuwindow_layout = 0x7f0301f2;

		public static final int pad_my_activity_setting_text_size = 0x7f0301f3;

		public static final int pad_my_check_new_version = 0x7f0301f4;

		public static final int pad_my_check_version = 0x7f0301f5;

		public static final int pad_my_feed_back_layout = 0x7f0301f6;

		public static final int pad_my_gerture_seting_layout = 0x7f0301f7;

		public static final int pad_my_gertureseting_layout = 0x7f0301f8;

		public static final int pad_my_gestureentryview_layout = 0x7f0301f9;

		public static final int pad_my_new_msg_notify = 0x7f0301fa;

		public static final int pad_my_person_detail_layout = 0x7f0301fb;

		public static final int pad_my_person_edit_layout = 0x7f0301fc;

		public static final int pad_my_pophead = 0x7f0301fd;

		public static final int pad_my_setting_clearspace = 0x7f0301fe;

		public static final int pad_my_setting_common = 0x7f0301ff;

		public static final int pad_my_setting_language = 0x7f030200;

		public static final int pad_my_setting_new_features = 0x7f030201;

		public static final int pad_my_setting_universe = 0x7f030202;

		public static final int pad_my_show_qr_layout = 0x7f030203;

		public static final int pad_my_tab_fragment = 0x7f030204;

		public static final int pad_my_tab_new_fragment = 0x7f030205;

		public static final int pad_my_title = 0x7f030206;

		public static final int pad_userdomain_setting_activity = 0x7f030207;

		public static final int permission_request_layout = 0x7f030208;

		public static final int person_detail_layout = 0x7f030209;

		public static final int person_edit_layout = 0x7f03020a;

		public static final int phone_meeting_layout = 0x7f03020b;

		public static final int phonemeeting_waittingview = 0x7f03020c;

		public static final int photo_layout = 0x7f03020d;

		public static final int pop_car_info = 0x7f03020e;

		public static final int pop_horizontalprogressbar = 0x7f03020f;

		public static final int pop_layout = 0x7f030210;

		public static final int preview_pic_viewpager_item = 0x7f030211;

		public static final int public_number_search_result_item = 0x7f030212;

		public static final int public_sending_toast = 0x7f030213;

		public static final int public_serv_detail = 0x7f030214;

		public static final int public_service_multi_pictext_top = 0x7f030215;

		public static final int public_service_one_pictext = 0x7f030216;

		public static final int seaaion_message_list_activity = 0x7f030217;

		public static final int search_contact_item_layout = 0x7f030218;

		public static final int search_from_contact_item_layout = 0x7f030219;

		public static final int search_nomal_contact_item_layout = 0x7f03021a;

		public static final int see_big_pic_viewpager_item = 0x7f03021b;

		public static final int see_pic_paint_view = 0x7f03021c;

		public static final int select_contact_layout = 0x7f03021d;

		public static final int select_dept_layout = 0x7f03021e;

		public static final int select_group_layout = 0x7f03021f;

		public static final int select_group_member_layout = 0x7f030220;

		public static final int select_person_icon_layout = 0x7f030221;

		public static final int select_username = 0x7f030222;

		public static final int set_app_order_layout = 0x7f030223;

		public static final int set_app_order_tip = 0x7f030224;

		public static final int set_sex_layout = 0x7f030225;

		public static final int setting_gesture_layout = 0x7f030226;

		public static final int setting_new_msg_item = 0x7f030227;

		public static final int share_car_info = 0x7f030228;

		public static final int show_dept_layout = 0x7f030229;

		public static final int show_public_serv_layout = 0x7f03022a;

		public static final int show_qr_layout = 0x7f03022b;

		public static final int textinimagevie = 0x7f03022c;

		public static final int title_activity = 0x7f03022d;

		public static final int todo_item = 0x7f03022e;

		public static final int todo_main_activity = 0x7f03022f;

		public static final int userdomain_setting_layout = 0x7f030230;

		public static final int view_biggifview = 0x7f030231;

		public static final int view_sticker_item = 0x7f030232;

		public static final int view_sticker_type_item = 0x7f030233;

		public static final int voice_rcd_hint_window = 0x7f030234;

		public static final int vpn_setting_dialog_layout = 0x7f030235;

		public static final int was = 0x7f030236;

		public static final int webview_error_page = 0x7f030237;

		public static final int welcome_view = 0x7f030238;

		public static final int workspace_fragment = 0x7f030239;

		public static final int workspace_new_showfavapp_activity = 0x7f03023a;

		public static final int workspace_showfavapp_activity = 0x7f03023b;

		public static final int xlistview_footer = 0x7f03023c;

		public static final int xlistview_header = 0x7f03023d;
    }

    public static final class id {
		public static final int B_login = 0x7f09026d;

		public static final int CameraView = 0x7f090390;

		public static final int Category = 0x7f090742;

		public static final int FrameLayout01 = 0x7f090000;

		public static final int FrameLayout05 = 0x7f090001;

		public static final int FrameLayout05_search = 0x7f090002;

		public static final int FrameLayout09 = 0x7f090003;

		public static final int I_login_user_icon = 0x7f090264;

		public static final int ImageView01 = 0x7f090248;

		public static final int ItemImage = 0x7f090004;

		public static final int ItemText = 0x7f090005;

		public static final int LinearLayout1 = 0x7f090006;

		public static final int LinearLayout90 = 0x7f090007;

		public static final int Local_search = 0x7f090188;

		public static final int MULTI = 0x7f09014f;

		public static final int NONE = 0x7f090150;

		public static final int SINGLE = 0x7f090151;

		public static final int TextView01 = 0x7f090008;

		public static final int ablum_icon_line = 0x7f09075b;

		public static final int ablum_pho_icon = 0x7f09075c;

		public static final int about_div = 0x7f090009;

		public static final int about_infotips = 0x7f090678;

		public static final int about_more = 0x7f090679;

		public static final int about_name = 0x7f090676;

		public static final int about_smallIcon = 0x7f090677;

		public static final int aboutrelativelayout = 0x7f09000a;

		public static final int actionButton = 0x7f090382;

		public static final int action_cancel = 0x7f0907b3;

		public static final int action_ok = 0x7f0907b4;

		public static final int actionbar = 0x7f09048f;

		public static final int ad_and_date_contain = 0x7f09074d;

		public static final int ad_back = 0x7f0902c8;

		public static final int ad_containor = 0x7f0906d4;

		public static final int ad_displayName = 0x7f0906dd;

		public static final int ad_image = 0x7f0902cb;

		public static final int ad_kk_state = 0x7f0906d8;

		public static final int ad_layout = 0x7f0902dc;

		public static final int ad_main_title_bar = 0x7f0906d7;

		public static final int ad_person_icon = 0x7f0906dc;

		public static final int ad_plus_icon = 0x7f0906da;

		public static final int ad_quit = 0x7f0902c9;

		public static final int ad_setting = 0x7f0906d9;

		public static final int ad_skip = 0x7f0902ce;

		public static final int ad_title = 0x7f0906de;

		public static final int ad_viewGroup = 0x7f0906d6;

		public static final int ad_viewPager = 0x7f0906d5;

		public static final int ad_wallpaper = 0x7f0906db;

		public static final int ad_webview = 0x7f0902cc;

		public static final int addGroupMember = 0x7f0901a2;

		public static final int add_app = 0x7f090745;

		public static final int add_person = 0x7f0902e4;

		public static final int add_person_layout = 0x7f0902e3;

		public static final int add_public_serv_list = 0x7f090164;

		public static final int addtional_string = 0x7f0905c3;

		public static final int admin_list = 0x7f09042b;

		public static final int admin_setting = 0x7f0906d0;

		public static final int adr_line = 0x7f0901f5;

		public static final int adr_line2 = 0x7f09046c;

		public static final int adr_text = 0x7f0901f6;

		public static final int adress = 0x7f09047b;

		public static final int adrll = 0x7f0901f8;

		public static final int ai_back = 0x7f0902f0;

		public static final int ai_console_container = 0x7f0902f9;

		public static final int ai_console_layout = 0x7f0902fa;

		public static final int ai_edit = 0x7f0902f5;

		public static final int ai_edit_layout = 0x7f0902f4;

		public static final int ai_first_tip = 0x7f0902f6;

		public static final int ai_help_btn = 0x7f0902fe;

		public static final int ai_input = 0x7f0902fd;

		public static final int ai_input_type_btn = 0x7f0902fb;

		public static final int ai_lanbot_item_layout = 0x7f090307;

		public static final int ai_listening_layout = 0x7f0902ff;

		public static final int ai_listview = 0x7f0902f3;

		public static final int ai_name = 0x7f0902f1;

		public static final int ai_open_voice_btn = 0x7f0902f7;

		public static final int ai_selector_container = 0x7f090301;

		public static final int ai_setting = 0x7f0902f2;

		public static final int ai_speech_btn = 0x7f0902fc;

		public static final int ai_title_line = 0x7f0902ef;

		public static final int ai_voiceLine = 0x7f090300;

		public static final int airbrush = 0x7f090147;

		public static final int album = 0x7f090799;

		public static final int album_icon = 0x7f090312;

		public static final int album_list = 0x7f090315;

		public static final int album_name = 0x7f090313;

		public static final int album_size = 0x7f090314;

		public static final int alert_edit_msg = 0x7f090319;

		public static final int alert_hit_msg = 0x7f090318;

		public static final int alert_msg = 0x7f090317;

		public static final int alert_title = 0x7f090316;

		public static final int all_groups_framelayout = 0x7f090169;

		public static final int all_groups_group_count = 0x7f090168;

		public static final int all_groups_lable = 0x7f090165;

		public static final int all_groups_layout = 0x7f090167;
        public static final int webview=2131297659;
        public static final int sendMsg=2131296767;
        public static final int sendMsgStr=2131296769;
        public static final int sendMsg_and_callPhone=2131296765;
        public static final int sendMsg_and_callPhone_ll=2131296766;
        public static final int sendText=2131297041;
        public static final int sendWaiting=2131296599;
        public static final int send_error=2131297342;
        public static final int send_error_pic=2131296598;
        public static final int send_image_layout=2131297674;
        public static final int send_plus=2131297673;
        public static final int send_text=2131297260;
        public static final int send_to=2131297672;
        public static final int send_to_msg=2131297669;
        public static final int send_window=2131297312;
        public static final int sender=2131297351;
        public static final int sending=2131297343;
        public static final int sendmessage_linearlayout=2131297663;
        public static final int separation=2131297094;
        public static final int server_setting_button=2131297883;
        public static final int session_btn=2131297665;
        public static final int session_menu=2131297664;
        public static final int set_common_contact_switch_btn=2131298080;
        public static final int set_favorit_layout=2131296999;
        public static final int set_favorit_person=2131297001;
        public static final int set_top=2131298102;
        public static final int set_top_layout=2131296657;
        public static final int setting=2131297185;
        public static final int setting_back_name=2131297930;
        public static final int setting_line=2131297703;
        public static final int setting_list=2131296800;
        public static final int setting_more=2131297965;
        public static final int setting_name=2131297963;
        public static final int setting_over=2131296485;
        public static final int setting_server_more_info=2131296879;
        public static final int setting_smallIcon=2131297964;
        public static final int setting_space=2131297961;
        public static final int settingbutton=2131296486;
        public static final int settingicon=2131296487;
        public static final int sex=2131298144;
        public static final int sex_line=2131298143;
        public static final int sfv_face=2131296917;
        public static final int sfv_preview=2131296916;
        public static final int shadowLayer=2131296935;
        public static final int short_no_icon=2131298151;
        public static final int short_no_line=2131298149;
        public static final int show_adr=2131296759;
        public static final int show_content=2131298027;
        public static final int show_dept=2131296752;
        public static final int show_edit_pic=2131297150;
        public static final int show_emoticon_gifview=2131296726;
        public static final int show_emoticon_layout=2131296725;
        public static final int show_emoticon_view=2131296727;
        public static final int show_errormessage=2131298085;
        public static final int show_errormessage_layout=2131298083;
        public static final int show_history=2131298259;
        public static final int show_in_contacts=2131296645;
        public static final int show_list=2131298284;
        public static final int show_memo=2131296763;
        public static final int show_msg=2131298260;
        public static final int show_path=2131297747;
        public static final int show_position=2131296755;
        public static final int show_position_des=2131296756;
        public static final int showtext_in_imageview=2131296948;
        public static final int showtext_in_imageview2=2131296949;
        public static final int showtext_in_imageview3=2131296950;
        public static final int showview=2131296952;
        public static final int sideBar=2131297069;
        public static final int sidrbar=2131296932;
        public static final int sign_icon=2131298147;
        public static final int sign_line=2131298145;
        public static final int signa_clear=2131296965;
        public static final int signa_delete=2131296966;
        public static final int signa_rgp=2131296954;
        public static final int signa_setting=2131296964;
        public static final int signature=2131296733;
        public static final int signature_detail=2131296907;
        public static final int signature_text=2131297239;
        public static final int signature_tv=2131297988;
        public static final int signature_view=2131296963;
        public static final int single_cancel=2131297163;
        public static final int single_edit=2131297162;
        public static final int single_menu_layout=2131297160;
        public static final int single_sure=2131297161;
        public static final int size=2131297139;
        public static final int slate=2131297833;
        public static final int sms_dynamic_no_info=2131297770;
        public static final int softName=2131297128;
        public static final int sortText=2131296723;
        public static final int sort_list=2131296488;
        public static final int sortlinear=2131296489;
        public static final int sound_duration=2131297384;
        public static final int sound_layout=2131297382;
        public static final int sound_notify_name=2131296897;
        public static final int sound_notify_space=2131296895;
        public static final int sound_notify_switch=2131296898;
        public static final int sound_view=2131297383;
        public static final int source_image=2131296913;
        public static final int source_pic=2131297039;
        public static final int source_pic_farmlayout=2131296621;
        public static final int source_size_text=2131296915;
        public static final int source_text=2131296914;
        public static final int space_holder=2131297776;
        public static final int spacing_email=2131298194;
        public static final int spacing_qr=2131298196;
        public static final int special_msg_chat_time=2131297728;
        public static final int special_msg_chat_time_parent=2131297727;
        public static final int split_time=2131297716;
        public static final int sslErrorHint=2131298331;
        public static final int start_icon=2131298342;
        public static final int state=2131296980;
        public static final int state_text=2131297838;
        public static final int status_line=2131296979;
        public static final int sticker_panel=2131297819;
        public static final int stickers_type_list=2131297811;
        public static final int submenu1=2131297683;
        public static final int submenu2=2131297687;
        public static final int submenu3=2131297691;
        public static final int supportors=2131297254;
        public static final int sure=2131297096;
        public static final int sure_delte_button=2131297078;
        public static final int swipe=2131297324;
        public static final int switch_btn=2131297730;
        public static final int symbol_row_four_2=2131296490;
        public static final int symbol_row_one_1=2131296491;
        public static final int symbol_row_one_2=2131296492;
        public static final int symbol_row_one_3=2131296493;
        public static final int symbol_row_one_4=2131296494;
        public static final int symbol_row_one_5=2131296495;
        public static final int symbol_row_one_6=2131296496;
        public static final int symbol_row_one_7=2131296497;
        public static final int symbol_row_one_8=2131296498;
        public static final int symbol_row_one_9=2131296499;
        public static final int symbol_row_one_A=2131296500;
        public static final int symbol_row_three_1=2131296501;
        public static final int symbol_row_three_2=2131296502;
        public static final int symbol_row_three_3=2131296503;
        public static final int symbol_row_three_4=2131296504;
        public static final int symbol_row_three_5=2131296505;
        public static final int symbol_row_three_6=2131296506;
        public static final int symbol_row_three_7=2131296507;
        public static final int symbol_row_three_8=2131296508;
        public static final int symbol_row_three_delete=2131296509;
        public static final int symbol_row_two_1=2131296510;
        public static final int symbol_row_two_2=2131296511;
        public static final int symbol_row_two_3=2131296512;
        public static final int symbol_row_two_4=2131296513;
        public static final int symbol_row_two_5=2131296514;
        public static final int symbol_row_two_6=2131296515;
        public static final int symbol_row_two_7=2131296516;
        public static final int symbol_row_two_8=2131296517;
        public static final int symbol_row_two_9=2131296518;
        public static final int symbol_row_two_A=2131296519;
        public static final int symbol_to_digit=2131296520;
        public static final int symbol_to_low=2131296521;
        public static final int systemImage=2131297126;
        public static final int system_more=2131297979;
        public static final int system_name=2131297978;
        public static final int tab_FindFragment_title=2131297862;
        public static final int tab_container=2131296861;
        public static final int tab_image=2131297719;
        public static final int tab_name=2131297720;
        public static final int tab_plus_icon=2131297187;
        public static final int telephone=2131298153;
        public static final int telephone_icon=2131298154;
        public static final int telephone_line=2131298152;
        public static final int text=2131297093;
        public static final int text0=2131297199;
        public static final int textPassword=2131296580;
        public static final int textView=2131296522;
        public static final int textView1=2131296523;
        public static final int textView22=2131296524;
        public static final int textView3=2131296803;
        public static final int textView4=2131296809;
        public static final int textViewHintTop=2131297494;
        public static final int textView_search=2131296525;
        public static final int textVisiblePassword=2131296581;
        public static final int textWebPassword=2131296582;
        public static final int text_b=2131296942;
        public static final int text_cancel=2131296526;
        public static final int text_check_password=2131296860;
        public static final int text_hint=2131296985;
        public static final int text_in_image=2131297816;
        public static final int text_reset=2131296527;
        public static final int text_s=2131296943;
        public static final int text_size_info=2131296937;
        public static final int text_size_info1=2131296939;
        public static final int text_size_info2=2131296941;
        public static final int text_size_info3=2131298177;
        public static final int text_size_more=2131297972;
        public static final int text_size_name=2131297971;
        public static final int text_tip=2131296528;
        public static final int text_tips=2131296918;
        public static final int text_title=2131296529;
        public static final int textview=2131297521;
        public static final int textview_message=2131297491;
        public static final int threeText=2131297127;
        public static final int timeHint=2131298317;
        public static final int time_text=2131297170;
        public static final int timer=2131297169;
        public static final int times=2131298321;
        public static final int tip_frame=2131297791;
        public static final int tip_icon=2131297792;
        public static final int tip_str=2131297793;
        public static final int tips=2131296889;
        public static final int tips_line=2131298326;
        public static final int title=2131296530;
        public static final int titleBar=2131296531;
        public static final int title_bt_left=2131296532;
        public static final int title_content=2131298223;
        public static final int title_des=2131298294;
        public static final int title_divider=2131298329;
        public static final int title_layout=2131296608;
        public static final int title_left=2131296533;
        public static final int title_line=2131297780;
        public static final int title_name=2131297781;
        public static final int titleview=2131298252;
        public static final int toast_body=2131298255;
        public static final int toast_title=2131298256;
        public static final int todo=2131298301;
        public static final int todo_click=2131298299;
        public static final int todo_item_layout=2131298293;
        public static final int todo_lock=2131298298;
        public static final int todo_num=2131298302;
        public static final int todo_read=2131298305;
        public static final int todo_read_click=2131298303;
        public static final int todo_read_num=2131298306;
        public static final int todo_tv=2131298300;
        public static final int todoread_tv=2131298304;
        public static final int toolline=2131297305;
        public static final int tools=2131297807;
        public static final int tools_gridview=2131297675;
        public static final int top=2131296588;
        public static final int top_layout=2131296534;
        public static final int top_line=2131297191;
        public static final int top_space=2131297788;
        public static final int tr_search_history=2131297002;
        public static final int trust=2131298334;
        public static final int tv=2131296884;
        public static final int tvItemIcons=2131296535;
        public static final int tvItemPhoto=2131296536;
        public static final int tvItemSubject=2131296537;
        public static final int tvItemSummary=2131296538;
        public static final int tvItemflag=2131296539;
        public static final int tv_addpic=2131297259;
        public static final int tv_address=2131296784;
        public static final int tv_all=2131297549;
        public static final int tv_all_money=2131297648;
        public static final int tv_amount=2131297477;
        public static final int tv_amount_for_show=2131297472;
        public static final int tv_attachment=2131296842;
        public static final int tv_attachment_count=2131296812;
        public static final int tv_back=2131297153;
        public static final int tv_bankCardName=2131297657;
        public static final int tv_bankCardNum=2131297580;
        public static final int tv_bank_name=2131297487;
        public static final int tv_bankname=2131297429;
        public static final int tv_bc_split=2131296838;
        public static final int tv_best=2131297565;
        public static final int tv_bless=2131297559;
        public static final int tv_bottom_tip=2131297419;
        public static final int tv_bri_mess=2131297504;
        public static final int tv_bri_name=2131297506;
        public static final int tv_bri_target=2131297505;
        public static final int tv_cardName=2131297613;
        public static final int tv_cardNum=2131297610;
        public static final int tv_cardType=2131297614;
        public static final int tv_cardname=2131297438;
        public static final int tv_cc=2131296831;
        public static final int tv_change=2131297594;
        public static final int tv_city=2131297629;
        public static final int tv_clear=2131297280;
        public static final int tv_clear_all=2131296798;
        public static final int tv_cleartip=2131297887;
        public static final int tv_color_bg=2131297829;
        public static final int tv_confirm=2131297641;
        public static final int tv_content=2131297242;
        public static final int tv_content_bottom=2131297381;
        public static final int tv_content_top=2131297379;
        public static final int tv_corp_name=2131298288;
        public static final int tv_currpath=2131296854;
        public static final int tv_declare=2131297123;
        public static final int tv_department=2131298286;
        public static final int tv_deposit=2131297590;
        public static final int tv_deposit_fee=2131297592;
        public static final int tv_dept_name=2131298234;
        public static final int tv_device_1=2131296849;
        public static final int tv_device_2=2131296851;
        public static final int tv_email=2131298193;
        public static final int tv_empty=2131297564;
        public static final int tv_exit=2131297517;
        public static final int tv_failed_hint=2131296845;
        public static final int tv_filename=2131298016;
        public static final int tv_forget_pswd=2131297455;
        public static final int tv_forget_pwd=2131297637;
        public static final int tv_gender=2131298233;
        public static final int tv_getDeposit=2131297598;
        public static final int tv_group_member_num=2131297466;
        public static final int tv_hint=2131297147;
        public static final int tv_icon=2131298230;
        public static final int tv_idCardNum=2131297574;
        public static final int tv_identityno=2131297437;
        public static final int tv_image=2131298185;
        public static final int tv_in=2131297526;
        public static final int tv_job=2131297926;
        public static final int tv_job_title=2131298287;
        public static final int tv_landline_telephone=2131298192;
        public static final int tv_languageName=2131297948;
        public static final int tv_left=2131297492;
        public static final int tv_limit=2131297645;
        public static final int tv_look_others=2131297537;
        public static final int tv_look_rp_history=2131297538;
        public static final int tv_mail_list=2131296797;
        public static final int tv_mail_signature=2131296796;
        public static final int tv_mess=2131297499;
        public static final int tv_messamge=2131297572;
        public static final int tv_mid_line=2131296770;
        public static final int tv_mobile1=2131298289;
        public static final int tv_mobile2=2131298290;
        public static final int tv_mobile3=2131298291;
        public static final int tv_money=2131297554;
        public static final int tv_month=2131297570;
        public static final int tv_mount=2131297567;
        public static final int tv_mount_tip=2131297616;
        public static final int tv_name=2131296818;
        public static final int tv_net_tip=2131297794;
        public static final int tv_no_email_hint=2131296822;
        public static final int tv_no_rp=2131297535;
        public static final int tv_no_trade=2131297552;
        public static final int tv_one=2131297932;
        public static final int tv_oneinfo=2131297933;
        public static final int tv_out=2131297528;
        public static final int tv_over_tip=2131297649;
        public static final int tv_pay_title=2131297445;
        public static final int tv_paytype_name=2131297451;
        public static final int tv_peak_amount_icon=2131297468;
        public static final int tv_peak_type=2131297470;
        public static final int tv_pen=2131297826;
        public static final int tv_pen_bg=2131297825;
        public static final int tv_phone=2131297405;
        public static final int tv_plugin_desc=2131296789;
        public static final int tv_plugin_icon=2131296848;
        public static final int tv_plugin_name=2131296787;
        public static final int tv_plugin_status=2131296788;
        public static final int tv_progress_hint=2131296715;
        public static final int tv_protocol=2131297433;
        public static final int tv_province=2131297627;
        public static final int tv_pswd_1=2131297479;
        public static final int tv_pswd_2=2131297480;
        public static final int tv_pswd_3=2131297481;
        public static final int tv_pswd_4=2131297482;
        public static final int tv_pswd_5=2131297483;
        public static final int tv_pswd_6=2131297484;
        public static final int tv_pswd_tips=2131297452;
        public static final int tv_qrcode=2131298195;
        public static final int tv_quit=2131297640;
        public static final int tv_rec_amount=2131297560;
        public static final int tv_receiveBestRpNum=2131297556;
        public static final int tv_receiveRpNum=2131297555;
        public static final int tv_recharge=2131297596;
        public static final int tv_redenvelope_amount=2131297448;
        public static final int tv_redenvelope_name=2131297447;
        public static final int tv_right=2131297493;
        public static final int tv_rp_num=2131297561;
        public static final int tv_rp_time=2131297568;
        public static final int tv_rp_type=2131297566;
        public static final int tv_save=2131297279;
        public static final int tv_search=2131296540;
        public static final int tv_sendRpNum=2131297562;
        public static final int tv_send_code=2131297460;
        public static final int tv_send_rp=2131297534;
        public static final int tv_sender=2131296802;
        public static final int tv_sepmail=2131298164;
        public static final int tv_sepmob=2131297919;
        public static final int tv_sepshortnum=2131298160;
        public static final int tv_sepsign=2131298158;
        public static final int tv_septelpho=2131298162;
        public static final int tv_set_favorit_person=2131297000;
        public static final int tv_set_important=2131296810;
        public static final int tv_settingname=2131297925;
        public static final int tv_short_number=2131298191;
        public static final int tv_show_refresh=2131297283;
        public static final int tv_show_todo=2131297286;
        public static final int tv_sign=2131298197;
        public static final int tv_size=2131296819;
        public static final int tv_space=2131297832;
        public static final int tv_split_1=2131296850;
        public static final int tv_split_2=2131296852;
        public static final int tv_status=2131297569;
        public static final int tv_subBankName=2131297644;
        public static final int tv_sub_bank=2131297631;
        public static final int tv_subject=2131296807;
        public static final int tv_summary=2131296828;
        public static final int tv_support=2131297578;
        public static final int tv_support_banks=2131297427;
        public static final int tv_text=2131297520;
        public static final int tv_time=2131296808;
        public static final int tv_tip=2131297253;
        public static final int tv_tips=2131297425;
        public static final int tv_title=2131296827;
        public static final int tv_tools_name=2131297304;
        public static final int tv_tradeMoney=2131297541;
        public static final int tv_tradeNo=2131297547;
        public static final int tv_tradeState=2131297540;
        public static final int tv_tradeTime=2131297545;
        public static final int tv_tradeType=2131297544;
        public static final int tv_transferType=2131297543;
        public static final int tv_two=2131297936;
        public static final int tv_twoinfo=2131297937;
        public static final int tv_unbind=2131297658;
        public static final int tv_urltip=2131297700;
        public static final int tv_username=2131297436;
        public static final int tv_version=2131297931;
        public static final int tv_warning=2131297330;
        public static final int tv_write_mail=2131296791;
        public static final int tweet_layout=2131296541;
        public static final int txtLoding=2131296542;
        public static final int txtResult=2131297146;
        public static final int txtUserName=2131296543;
        public static final int unbind=2131297799;
        public static final int universe_more=2131297894;
        public static final int universe_name=2131297893;
        public static final int universe_space=2131297255;
        public static final int unread=2131297088;
        public static final int unreadMsgText=2131297697;
        public static final int unreadMsgText_search=2131297698;
        public static final int unread_click=2131297086;
        public static final int unread_person=2131297081;
        public static final int unread_person_tv=2131297087;
        public static final int update_notes=2131296544;
        public static final int update_title=2131296545;
        public static final int use_this=2131297158;
        public static final int user_bind=2131297882;
        public static final int user_domain_back_name=2131298052;
        public static final int user_icon=2131297037;
        public static final int user_layout=2131296870;
        public static final int user_name=2131297386;
        public static final int user_name_layout=2131298036;
        public static final int user_password_layout=2131298038;
        public static final int user_prompt=2131298276;
        public static final int user_select=2131296872;
        public static final int userdomain_edittext=2131298054;
        public static final int userdomain_main_title_bar=2131298051;
        public static final int userdomain_title=2131298053;
        public static final int username_line=2131296981;
        public static final int veiw_all_content=2131297417;
        public static final int verification_num=2131297763;
        public static final int verify_gesture_container=2131297214;
        public static final int verify_text_tip=2131297213;
        public static final int verifycode=2131297764;
        public static final int version=2131296546;
        public static final int vibrate_notify_name=2131296900;
        public static final int vibrate_notify_switch=2131296901;
        public static final int viewAnim=2131297551;
        public static final int viewGroup=2131296990;
        public static final int viewPager=2131296989;
        public static final int view_eiv=2131297248;
        public static final int view_epv=2131297247;
        public static final int view_etv=2131297250;
        public static final int view_spit=2131297249;
        public static final int view_web=2131296817;
        public static final int viewbig_gif_layout=2131298311;
        public static final int viewfinder_view=2131297145;
        public static final int viewmore=2131297422;
        public static final int viewpager=2131296620;
        public static final int voice_icon=2131298314;
        public static final int voice_rcd_hint_loading=2131298322;
        public static final int voice_rcd_hint_rcding=2131298313;
        public static final int voice_rcd_hint_tooshort=2131298324;
        public static final int volume=2131298316;
        public static final int vpn_ip=2131296976;
        public static final int vpn_more=2131297904;
        public static final int vpn_name=2131297903;
        public static final int vpn_password=2131296984;
        public static final int vpn_port=2131296978;
        public static final int vpn_setting=2131298336;
        public static final int vpn_setting_container=2131298337;
        public static final int vpn_username=2131296982;
        public static final int waitTips=2131296987;
        public static final int wait_layout=2131298341;
        public static final int wall_paper=2131296728;
        public static final int wallet_more=2131297960;
        public static final int wallet_name=2131297959;
        public static final int wallpaper=2131298003;
        public static final int want_send_image=2131297701;
        public static final int web=2131297030;
        public static final int webContainer=2131297307;
        public static final int web_back=2131297308;
        public static final int wheelView=0x7f09056a;
        public static final int whiteboard=0x7f09014a;
        public static final int whole_layout=0x7f090458;
        public static final int widget_block_content=0x7f090123;
        public static final int widget_block_loading=0x7f090124;
        public static final int widget_block_login=0x7f090125;
        public static final int widget_btn_down=0x7f090126;
        public static final int widget_btn_logo=0x7f090127;
        public static final int widget_btn_up=0x7f090128;
        public static final int widget_btns=0x7f090129;
        public static final int widget_content=0x7f09012a;
        public static final int widget_line_left=0x7f09012b;
        public static final int widget_line_right=0x7f09012c;
        public static final int widget_message_text=0x7f09012d;
        public static final int widget_progress_comp=0x7f09012e;
        public static final int widget_progress_text=0x7f09012f;
        public static final int widget_refresh_btn=0x7f090130;
        public static final int widget_subject=0x7f090131;
        public static final int work_space=0x7f090619;
        public static final int worksapace_date=0x7f09074f;
        public static final int worksapace_week=0x7f09074e;
        public static final int workspace_wallpaper=0x7f0906d2;
        public static final int wv_content=0x7f090221;
        public static final int xlistview_footer_content=0x7f090132;
        public static final int xlistview_footer_hint_textview=0x7f090133;
        public static final int xlistview_footer_progressbar=0x7f090134;
        public static final int xlistview_header_arrow=0x7f090135;
        public static final int xlistview_header_content=0x7f090136;
        public static final int xlistview_header_hint_textview=0x7f090137;
        public static final int xlistview_header_progressbar=0x7f090138;
        public static final int xlistview_header_text=0x7f090139;
        public static final int xlistview_header_time=0x7f09013a;
        public static final int xxx=0x7f09081c;
    }

    public static final class drawable {
        public static final int a01=0x7f020000;
        public static final int a02=0x7f020001;
        public static final int action_button_bg=0x7f020002;
        public static final int actionbar_button_bg=0x7f02054c;
        public static final int actionbar_button_pressed_bg=0x7f02054d;
        public static final int actionbar_button_selected_bg=0x7f02054e;
        public static final int ad_skip_bg=0x7f020003;
        public static final int add_app_nomal=0x7f020004;
        public static final int add_app_press=0x7f020005;
        public static final int add_contact_selector=0x7f020006;
        public static final int add_custom_face_icon=0x7f020007;
        public static final int add_feedback_image=0x7f020008;
        public static final int add_group_members=0x7f020009;
        public static final int add_icon=0x7f02000a;
        public static final int add_image=0x7f02000b;
        public static final int add_normal=0x7f02000c;
        public static final int add_pressed=0x7f02000d;
        public static final int ai_back_btn=0x7f02000e;
        public static final int ai_background=0x7f02000f;
        public static final int ai_chat_lanbot=0x7f020010;
        public static final int ai_chat_user=0x7f020011;
        public static final int ai_help=0x7f020012;
        public static final int ai_help_btn_selector=0x7f020013;
        public static final int ai_help_pressed=0x7f020014;
        public static final int ai_input_background=0x7f020015;
        public static final int ai_keyboard=0x7f020016;
        public static final int ai_keyboard_pressed=0x7f020017;
        public static final int ai_keyborad_btn_selector=0x7f020018;
        public static final int ai_pop_list_bg_shape=0x7f020019;
        public static final int ai_pop_list_title_bg_shape=0x7f02001a;
        public static final int ai_speech_btn=0x7f02001b;
        public static final int ai_title_bg=0x7f02001c;
        public static final int ai_voice=0x7f02001d;
        public static final int ai_voice_btn_selector=0x7f02001e;
        public static final int ai_voice_pressed=0x7f02001f;
        public static final int airbrush_dark=0x7f020020;
        public static final int airbrush_light=0x7f020021;
        public static final int amp1=0x7f020022;
        public static final int amp2=0x7f020023;
        public static final int amp3=0x7f020024;
        public static final int amp4=0x7f020025;
        public static final int amp5=0x7f020026;
        public static final int amp6=0x7f020027;
        public static final int amp7=0x7f020028;
        public static final int app_admin_add_selector=0x7f020029;
        public static final int app_admin_nomal=0x7f02002a;
        public static final int app_admin_press=0x7f02002b;
        public static final int app_admin_selector=0x7f02002c;
        public static final int app_close_icon=0x7f02002d;
        public static final int app_menu_collection=0x7f02002e;
        public static final int app_menu_collection_pressed=0x7f02002f;
        public static final int app_menu_collection_selector=0x7f020030;
        public static final int app_menu_copy=0x7f020031;
        public static final int app_menu_copy_pressed=0x7f020032;
        public static final int app_menu_copy_selector=0x7f020033;
        public static final int app_menu_openie=0x7f020034;
        public static final int app_menu_openie_pressed=0x7f020035;
        public static final int app_menu_openie_selector=0x7f020036;
        public static final int app_menu_reload=0x7f020037;
        public static final int app_menu_reload_pressed=0x7f020038;
        public static final int app_menu_reload_selector=0x7f020039;
        public static final int app_menu_share2workmate=0x7f02003a;
        public static final int app_menu_share2workmate_pressed=0x7f02003b;
        public static final int app_menu_share2workmate_selector=0x7f02003c;
        public static final int app_menu_share2wx=0x7f02003d;
        public static final int app_menu_share2wx_pressed=0x7f02003e;
        public static final int app_menu_share2wx_selector=0x7f02003f;
        public static final int app_menu_share2wx_timeline=0x7f020040;
        public static final int app_menu_share2wx_timeline_pressed=0x7f020041;
        public static final int app_menu_share2wx_timeline_selector=0x7f020042;
        public static final int app_press_bg=0x7f020043;
        public static final int array_icon=0x7f020044;
        public static final int atta_delete=0x7f020045;
        public static final int attachments_icon=0x7f020046;
        public static final int attachments_normal=0x7f020047;
        public static final int attachments_pressed=0x7f020048;
        public static final int auth_success=0x7f020049;
        public static final int authorization_btn_mormal=0x7f02004a;
        public static final int authorization_btn_pressed=0x7f02004b;
        public static final int authorization_button_selector=0x7f02004c;
        public static final int authorizationbtn_disabled=0x7f02004d;
        public static final int back_current_location=0x7f02004e;
        public static final int back_icon=0x7f02004f;
        public static final int back_selector=0x7f020050;
        public static final int bg=0x7f020051;
        public static final int bg_search_input=0x7f020052;
        public static final int big_icon=0x7f020053;
        public static final int big_pc=0x7f020054;
        public static final int big_pc_bg_anx_nor=0x7f020055;
        public static final int big_pc_bg_anx_on=0x7f020056;
        public static final int big_pc_bg_nor=0x7f020057;
        public static final int big_pc_bg_on=0x7f020058;
        public static final int blue_button_shape_normal=0x7f020059;
        public static final int blue_corner_button_shape_normal=0x7f02005a;
        public static final int broadcast_icon=0x7f02005b;
        public static final int brushes_paint_check_black=0x7f02005c;
        public static final int brushes_paint_check_blue=0x7f02005d;
        public static final int brushes_paint_check_green=0x7f02005e;
        public static final int brushes_paint_check_red=0x7f02005f;
        public static final int brushes_paint_check_yellow=0x7f020060;
        public static final int btn_add=0x7f020061;
        public static final int btn_attachment=0x7f020062;
        public static final int btn_back_camera_nor=0x7f020063;
        public static final int btn_back_camera_press=0x7f020064;
        public static final int btn_back_camera_selector=0x7f020065;
        public static final int btn_back_selector=0x7f020066;
        public static final int btn_bg=0x7f020067;
        public static final int btn_blue_normal=0x7f020068;
        public static final int btn_blue_press=0x7f020069;
        public static final int btn_collect_del_nor=0x7f02006a;
        public static final int btn_collect_del_on=0x7f02006b;
        public static final int btn_collect_del_selector=0x7f02006c;
        public static final int btn_color=0x7f02006d;
        public static final int btn_config=0x7f02006e;
        public static final int btn_corner=0x7f02006f;
        public static final int btn_corner_4_loading=0x7f020070;
        public static final int btn_corner_4sign=0x7f020071;
        public static final int btn_corner_blue=0x7f020072;
        public static final int btn_corner_bottom_normal=0x7f020073;
        public static final int btn_corner_bottom_pressed=0x7f020074;
        public static final int btn_corner_bottom_selector=0x7f020075;
        public static final int btn_corner_gray_normal=0x7f020076;
        public static final int btn_corner_left=0x7f020077;
        public static final int btn_corner_right=0x7f020078;
        public static final int btn_corner_sound=0x7f020079;
        public static final int btn_corner_top_normal=0x7f02007a;
        public static final int btn_corner_top_pressed=0x7f02007b;
        public static final int btn_corner_top_selector=0x7f02007c;
        public static final int btn_corner_white_normal=0x7f02007d;
        public static final int btn_corner_white_pressed=0x7f02007e;
        public static final int btn_corner_white_selector=0x7f02007f;
        public static final int btn_disabled=0x7f020080;
        public static final int btn_gray=0x7f020081;
        public static final int btn_gray_normal=0x7f020082;
        public static final int btn_green=0x7f020083;
        public static final int btn_green_normal=0x7f020084;
        public static final int btn_green_press=0x7f020085;
        public static final int btn_invalid=0x7f020086;
        public static final int btn_lanbot=0x7f020087;
        public static final int btn_load=0x7f020088;
        public static final int btn_load_normal=0x7f020089;
        public static final int btn_load_pressed=0x7f02008a;
        public static final int btn_mail_address=0x7f02008b;
        public static final int btn_normal=0x7f02008c;
        public static final int btn_normal_bg=0x7f02008d;
        public static final int btn_off=0x7f02008e;
        public static final int btn_on=0x7f02008f;
        public static final int btn_orange=0x7f020090;
        public static final int btn_orange_border=0x7f020091;
        public static final int btn_orange_border_color=0x7f020092;
        public static final int btn_orange_normal=0x7f020093;
        public static final int btn_orange_press=0x7f020094;
        public static final int btn_pressed=0x7f020095;
        public static final int btn_pressed_fg_selector=0x7f020096;
        public static final int btn_red=0x7f020097;
        public static final int btn_red_normal=0x7f020098;
        public static final int btn_red_press=0x7f020099;
        public static final int btn_title_left_focus_bg=0x7f02009a;
        public static final int btn_title_right_focus_bg=0x7f02009b;
        public static final int btn_transparent=0x7f02009c;
        public static final int btn_white=0x7f02009d;
        public static final int btn_white_normal=0x7f02009e;
        public static final int bulletin_default_icon=0x7f02009f;
        public static final int button_back_default=0x7f0200a0;
        public static final int button_back_pressed=0x7f0200a1;
        public static final int call_phone_pressed_shape=0x7f0200a2;
        public static final int call_phone_selector=0x7f0200a3;
        public static final int cam_default=0x7f0200a4;
        public static final int cam_pressed=0x7f0200a5;
        public static final int center_dialog_bg=0x7f0200a6;
        public static final int change_chat_image=0x7f0200a7;
        public static final int change_to_menu=0x7f0200a8;
        public static final int change_to_session=0x7f0200a9;
        public static final int chat_from_bg_normal=0x7f0200aa;
        public static final int chat_from_bg_singlecolor_normal=0x7f0200ab;
        public static final int chat_group_setting_check=0x7f0200ac;
        public static final int chat_img_come_selector=0x7f0200ad;
        public static final int chat_img_send_selector=0x7f0200ae;
        public static final int chat_location_icon=0x7f0200af;
        public static final int chat_mute=0x7f0200b0;
        public static final int chat_num_circle=0x7f0200b1;
        public static final int chat_send_to=0x7f0200b2;
        public static final int chat_tips_bg=0x7f0200b3;
        public static final int chat_to_bg_normal=0x7f0200b4;
        public static final int chat_to_bg_pt_normal=0x7f0200b5;
        public static final int chat_to_bg_singlecolor_normal=0x7f0200b6;
        public static final int chat_tool_collection=0x7f0200b7;
        public static final int chat_tool_collection_icon=0x7f0200b8;
        public static final int chat_tool_collection_pressed=0x7f0200b9;
        public static final int chat_tool_icon_redpacket=0x7f0200ba;
        public static final int chat_tool_redpacket_nor=0x7f0200bb;
        public static final int chat_tool_redpacket_on=0x7f0200bc;
        public static final int chatfrom_bg_app_normal=0x7f0200bd;
        public static final int chatfrom_bg_app_pressed=0x7f0200be;
        public static final int chatto_bg_app_normal=0x7f0200bf;
        public static final int chatto_bg_app_pressed=0x7f0200c0;
        public static final int check=0x7f0200c1;
        public static final int check_box_selector=0x7f0200c2;
        public static final int check_icon_device_info=0x7f0200c3;
        public static final int checkbox_checked=0x7f0200c4;
        public static final int checkbox_disable=0x7f0200c5;
        public static final int checkbox_normal=0x7f0200c6;
        public static final int checks_light=0x7f0200c7;
        public static final int checks_small_dark=0x7f0200c8;
        public static final int choice_claim_comm_icon=0x7f0200c9;
        public static final int choice_claim_team_icon=0x7f0200ca;
        public static final int choice_claim_train_icon=0x7f0200cb;
        public static final int circle=0x7f0200cc;
        public static final int circle_1bpp=0x7f0200cd;
        public static final int clipfocus=0x7f0200ce;
        public static final int clipnofocus=0x7f0200cf;
        public static final int close_view_default=0x7f0200d0;
        public static final int close_view_pressed=0x7f0200d1;
        public static final int closephotomeeting_view=0x7f0200d2;
        public static final int co_back=0x7f0200d3;
        public static final int co_back_on=0x7f0200d4;
        public static final int co_back_selector=0x7f0200d5;
        public static final int co_camera_action=0x7f0200d6;
        public static final int co_camera_action_on=0x7f0200d7;
        public static final int co_camera_action_selector=0x7f0200d8;
        public static final int co_camera_cancel=0x7f0200d9;
        public static final int co_camera_cancel_on=0x7f0200da;
        public static final int co_camera_cancel_selector=0x7f0200db;
        public static final int co_camera_delete=0x7f0200dc;
        public static final int co_camera_delete_on=0x7f0200dd;
        public static final int co_camera_delete_selector=0x7f0200de;
        public static final int co_camera_sure=0x7f0200df;
        public static final int co_camera_sure_on=0x7f0200e0;
        public static final int co_camera_sure_selector=0x7f0200e1;
        public static final int co_contactor_default=0x7f0200e2;
        public static final int co_docview_back=0x7f0200e3;
        public static final int co_docview_back_bg=0x7f0200e4;
        public static final int co_docview_back_bg_on=0x7f0200e5;
        public static final int co_docview_btn=0x7f0200e6;
        public static final int co_docview_btn_bg=0x7f0200e7;
        public static final int co_docview_btn_bg_on=0x7f0200e8;
        public static final int co_docview_top=0x7f0200e9;
        public static final int co_loading_01=0x7f0200ea;
        public static final int co_loading_02=0x7f0200eb;
        public static final int co_loading_03=0x7f0200ec;
        public static final int co_loading_04=0x7f0200ed;
        public static final int co_loading_05=0x7f0200ee;
        public static final int co_loading_06=0x7f0200ef;
        public static final int co_loading_07=0x7f0200f0;
        public static final int co_loading_08=0x7f0200f1;
        public static final int co_loading_09=0x7f0200f2;
        public static final int co_loading_10=0x7f0200f3;
        public static final int co_loading_11=0x7f0200f4;
        public static final int co_loading_12=0x7f0200f5;
        public static final int co_loading_13=0x7f0200f6;
        public static final int co_loading_14=0x7f0200f7;
        public static final int co_loading_15=0x7f0200f8;
        public static final int co_loading_16=0x7f0200f9;
        public static final int co_loading_17=0x7f0200fa;
        public static final int co_loading_18=0x7f0200fb;
        public static final int co_qrcode_scan_line=0x7f0200fc;
        public static final int co_video_camera_action=0x7f0200fd;
        public static final int co_video_camera_action_on=0x7f0200fe;
        public static final int co_video_camera_action_selector=0x7f0200ff;
        public static final int co_video_camera_capture=0x7f020100;
        public static final int co_video_camera_capture_off=0x7f020101;
        public static final int co_video_camera_capture_on=0x7f020102;
        public static final int co_video_camera_capture_selector=0x7f020103;
        public static final int co_video_camera_rec=0x7f020104;
        public static final int co_video_camera_sure=0x7f020105;
        public static final int co_video_camera_sure_on=0x7f020106;
        public static final int co_video_camera_sure_selector=0x7f020107;
        public static final int co_was_titlebar_bg=0x7f020108;
        public static final int collcetion_face_tab_icon=0x7f020109;
        public static final int com_logo=0x7f02010a;
        public static final int common_button=0x7f02010b;
        public static final int common_button_shape_click=0x7f02010c;
        public static final int common_button_shape_normal=0x7f02010d;
        public static final int common_button_shape_not_enable=0x7f02010e;
        public static final int computer_icon=0x7f02010f;
        public static final int computer_msg_list_off=0x7f020110;
        public static final int computer_msg_list_on=0x7f020111;
        public static final int computer_session_off=0x7f020112;
        public static final int computer_session_on=0x7f020113;
        public static final int contactor_item_normal_drawable=0x7f02054f;
        public static final int contactor_item_selector=0x7f020114;
        public static final int contactor_wall_paper=0x7f020115;
        public static final int contator_slider_bg=0x7f020116;
        public static final int corner=0x7f020117;
        public static final int crop_normal=0x7f020118;
        public static final int crop_pressed=0x7f020119;
        public static final int de_toast_bg=0x7f02011a;
        public static final int delete_cancel_normal=0x7f02011b;
        public static final int delete_cancel_press=0x7f02011c;
        public static final int delete_group_members=0x7f02011d;
        public static final int delete_pressed=0x7f02011e;
        public static final int deletebtn_red=0x7f02011f;
        public static final int deletebtn_red_normal=0x7f020120;
        public static final int deletebtn_red_press=0x7f020121;
        public static final int deletecancel_btn=0x7f020122;
        public static final int dept_contactor_icon=0x7f020123;
        public static final int dept_index=0x7f020124;
        public static final int dept_index_deep_to_black=0x7f020125;
        public static final int dept_index_deep_to_shallow=0x7f020126;
        public static final int dept_index_shallow_to_black=0x7f020127;
        public static final int dept_index_shallow_to_deep=0x7f020128;
        public static final int device_anx_nor=0x7f020129;
        public static final int device_anx_on=0x7f02012a;
        public static final int dotted_line_gray=0x7f02012b;
        public static final int download_not_install=0x7f02012c;
        public static final int drag_icon=0x7f02012d;
        public static final int drawable_expand_close=0x7f02012e;
        public static final int drawable_expand_open=0x7f02012f;
        public static final int edit=0x7f020130;
        public static final int edit_bg=0x7f020131;
        public static final int edit_clear=0x7f020132;
        public static final int edit_corner=0x7f020133;
        public static final int edit_pressed=0x7f020134;
        public static final int edit_selector=0x7f020135;
        public static final int email_icon=0x7f020136;
        public static final int emoji_1f319=0x7f020137;
        public static final int emoji_1f339=0x7f020138;
        public static final int emoji_1f33c=0x7f020139;
        public static final int emoji_1f340=0x7f02013a;
        public static final int emoji_1f344=0x7f02013b;
        public static final int emoji_1f347=0x7f02013c;
        public static final int emoji_1f34c=0x7f02013d;
        public static final int emoji_1f34d=0x7f02013e;
        public static final int emoji_1f354=0x7f02013f;
        public static final int emoji_1f35a=0x7f020140;
        public static final int emoji_1f35c=0x7f020141;
        public static final int emoji_1f35d=0x7f020142;
        public static final int emoji_1f35e=0x7f020143;
        public static final int emoji_1f35f=0x7f020144;
        public static final int emoji_1f363=0x7f020145;
        public static final int emoji_1f367=0x7f020146;
        public static final int emoji_1f36d=0x7f020147;
        public static final int emoji_1f37b=0x7f020148;
        public static final int emoji_1f380=0x7f020149;
        public static final int emoji_1f382=0x7f02014a;
        public static final int emoji_1f384=0x7f02014b;
        public static final int emoji_1f388=0x7f02014c;
        public static final int emoji_1f389=0x7f02014d;
        public static final int emoji_1f3a4=0x7f02014e;
        public static final int emoji_1f3ae=0x7f02014f;
        public static final int emoji_1f3b3=0x7f020150;
        public static final int emoji_1f3b5=0x7f020151;
        public static final int emoji_1f3b9=0x7f020152;
        public static final int emoji_1f3bb=0x7f020153;
        public static final int emoji_1f3be=0x7f020154;
        public static final int emoji_1f3c0=0x7f020155;
        public static final int emoji_1f3c6=0x7f020156;
        public static final int emoji_1f3ca=0x7f020157;
        public static final int emoji_1f3e5=0x7f020158;
        public static final int emoji_1f3e6=0x7f020159;
        public static final int emoji_1f44a=0x7f02015a;
        public static final int emoji_1f44c=0x7f02015b;
        public static final int emoji_1f44d=0x7f02015c;
        public static final int emoji_1f44f=0x7f02015d;
        public static final int emoji_1f451=0x7f02015e;
        public static final int emoji_1f466=0x7f02015f;
        public static final int emoji_1f467=0x7f020160;
        public static final int emoji_1f468=0x7f020161;
        public static final int emoji_1f469=0x7f020162;
        public static final int emoji_1f47f=0x7f020163;
        public static final int emoji_1f49d=0x7f020164;
        public static final int emoji_1f4a8=0x7f020165;
        public static final int emoji_1f4bb=0x7f020166;
        public static final int emoji_1f4f1=0x7f020167;
        public static final int emoji_1f4f7=0x7f020168;
        public static final int emoji_1f525=0x7f020169;
        public static final int emoji_1f601=0x7f02016a;
        public static final int emoji_1f602=0x7f02016b;
        public static final int emoji_1f603=0x7f02016c;
        public static final int emoji_1f604=0x7f02016d;
        public static final int emoji_1f605=0x7f02016e;
        public static final int emoji_1f606=0x7f02016f;
        public static final int emoji_1f609=0x7f020170;
        public static final int emoji_1f60a=0x7f020171;
        public static final int emoji_1f60b=0x7f020172;
        public static final int emoji_1f60c=0x7f020173;
        public static final int emoji_1f60d=0x7f020174;
        public static final int emoji_1f60f=0x7f020175;
        public static final int emoji_1f612=0x7f020176;
        public static final int emoji_1f613=0x7f020177;
        public static final int emoji_1f614=0x7f020178;
        public static final int emoji_1f616=0x7f020179;
        public static final int emoji_1f618=0x7f02017a;
        public static final int emoji_1f61a=0x7f02017b;
        public static final int emoji_1f61c=0x7f02017c;
        public static final int emoji_1f61d=0x7f02017d;
        public static final int emoji_1f61e=0x7f02017e;
        public static final int emoji_1f620=0x7f02017f;
        public static final int emoji_1f621=0x7f020180;
        public static final int emoji_1f623=0x7f020181;
        public static final int emoji_1f624=0x7f020182;
        public static final int emoji_1f625=0x7f020183;
        public static final int emoji_1f628=0x7f020184;
        public static final int emoji_1f629=0x7f020185;
        public static final int emoji_1f62a=0x7f020186;
        public static final int emoji_1f62b=0x7f020187;
        public static final int emoji_1f62d=0x7f020188;
        public static final int emoji_1f630=0x7f020189;
        public static final int emoji_1f631=0x7f02018a;
        public static final int emoji_1f632=0x7f02018b;
        public static final int emoji_1f633=0x7f02018c;
        public static final int emoji_1f635=0x7f02018d;
        public static final int emoji_1f637=0x7f02018e;
        public static final int emoji_1f64f=0x7f02018f;
        public static final int emoji_1f684=0x7f020190;
        public static final int emoji_1f68c=0x7f020191;
        public static final int kk_voice_node_other_playing003=0x7f02032c;
        public static final int link=0x7f02032d;
        public static final int list_chat_item=0x7f020550;
        public static final int list_chat_null=0x7f02032e;
        public static final int list_normal_white=0x7f020551;
        public static final int list_selector_gray=0x7f020552;
        public static final int listitem_selector=0x7f02032f;
        public static final int litte_pc=0x7f020330;
        public static final int litte_pc_new=0x7f020331;
        public static final int load1_01=0x7f020332;
        public static final int load1_02=0x7f020333;
        public static final int load1_03=0x7f020334;
        public static final int load1_04=0x7f020335;
        public static final int load1_05=0x7f020336;
        public static final int load1_06=0x7f020337;
        public static final int load2_01=0x7f020338;
        public static final int load2_02=0x7f020339;
        public static final int load2_03=0x7f02033a;
        public static final int load2_04=0x7f02033b;
        public static final int load2_05=0x7f02033c;
        public static final int load2_06=0x7f02033d;
        public static final int load_default_faild=0x7f02033e;
        public static final int load_jh=0x7f02033f;
        public static final int load_pictur_default=0x7f020340;
        public static final int loading=0x7f020341;
        public static final int loading_jh=0x7f020342;
        public static final int loading_pg=0x7f020343;
        public static final int location_default_icon=0x7f020344;
        public static final int location_nomal=0x7f020345;
        public static final int location_press=0x7f020346;
        public static final int location_select_icon=0x7f020347;
        public static final int lock_pattern_node_anx_normal=0x7f020348;
        public static final int lock_pattern_node_anx_pressed=0x7f020349;
        public static final int lock_pattern_node_normal=0x7f02034a;
        public static final int lock_pattern_node_normal_gray=0x7f02034b;
        public static final int lock_pattern_node_pressed=0x7f02034c;
        public static final int login=0x7f02034d;
        public static final int login_bg=0x7f02034e;
        public static final int login_input_bk=0x7f02034f;
        public static final int login_logo=0x7f020350;
        public static final int login_on=0x7f020351;
        public static final int login_selector=0x7f020352;
        public static final int look_source_pic=0x7f020353;
        public static final int look_source_pic_btn_selector=0x7f020354;
        public static final int look_source_pic_dowm=0x7f020355;
        public static final int m01_controler_pop_dialog=0x7f020356;
        public static final int m01_kkpad_main_tab_item=0x7f020357;
        public static final int m01_oauth_fail=0x7f020358;
        public static final int m01_oauth_no_conection=0x7f020359;
        public static final int m01_slide_left=0x7f02035a;
        public static final int m01_slide_right=0x7f02035b;
        public static final int m01_top_menu_bg=0x7f02035c;
        public static final int m01_top_menu_right_bg=0x7f02035d;
        public static final int m02_add_groupmember_icon=0x7f02035e;
        public static final int m02_chat_with_device_selector=0x7f02035f;
        public static final int m02_chat_with_notice_selector=0x7f020360;
        public static final int m02_chat_with_pc_selector=0x7f020361;
        public static final int m02_choose_forward_icon=0x7f020362;
        public static final int m02_no_session=0x7f020363;
        public static final int m02_remove_groupmember_icon=0x7f020364;
        public static final int m02_session_manage_icon=0x7f020365;
        public static final int m03_address_bg=0x7f020366;
        public static final int m03_address_icon=0x7f020367;
        public static final int m03_click_to_delete_contacts=0x7f020368;
        public static final int m03_click_to_save_contacts=0x7f020369;
        public static final int m03_contact_more=0x7f02036a;
        public static final int m03_contact_more_1=0x7f02036b;
        public static final int m03_fav_person_title_bg=0x7f02036c;
        public static final int m03_save_to_mobile=0x7f02036d;
        public static final int m03_session_manage_selected=0x7f02036e;
        public static final int m03_session_manage_unselect=0x7f02036f;
        public static final int m04_anxin_workspace_person_card=0x7f020370;
        public static final int m05_btn_setting=0x7f020371;
        public static final int m05_collect_tip=0x7f020372;
        public static final int m05_setting_app_icon=0x7f020373;
        public static final int m05_setting_app_sort_icon=0x7f020374;
        public static final int m05_setting_app_vpn_icon=0x7f020375;
        public static final int m05_setting_collection_icon=0x7f020376;
        public static final int m05_setting_device_icon=0x7f020377;
        public static final int m05_setting_fuction_icon=0x7f020378;
        public static final int m05_setting_setting_icon=0x7f020379;
        public static final int m05_setting_vpn_icon=0x7f02037a;
        public static final int m05_setting_wallet_icon=0x7f02037b;
        public static final int m06_edit_pic_back=0x7f02037c;
        public static final int m06_edit_pic_circle=0x7f02037d;
        public static final int m06_edit_pic_color_nor=0x7f02037e;
        public static final int m06_edit_pic_color_on=0x7f02037f;
        public static final int m06_edit_pic_color_selector=0x7f020380;
        public static final int m06_edit_pic_heart=0x7f020381;
        public static final int m06_edit_pic_pen_nor=0x7f020382;
        public static final int m06_edit_pic_pen_on=0x7f020383;
        public static final int m06_edit_pic_pen_selector=0x7f020384;
        public static final int m06_edit_pic_rect=0x7f020385;
        public static final int m06_edit_pic_sign=0x7f020386;
        public static final int m06_edit_pic_sticker=0x7f020387;
        public static final int m06_edit_pic_text=0x7f020388;
        public static final int m06_edit_pic_text_color_selector=0x7f020389;
        public static final int m06_take_pic_action=0x7f02038a;
        public static final int m06_take_pic_cancel=0x7f02038b;
        public static final int m06_take_pic_edit=0x7f02038c;
        public static final int m06_take_pic_retake=0x7f02038d;
        public static final int m06_take_pic_sure=0x7f02038e;
        public static final int m07_download_failed=0x7f02038f;
        public static final int m07_download_failed_on=0x7f020390;
        public static final int m07_download_failed_selector=0x7f020391;
        public static final int m07_download_pause=0x7f020392;
        public static final int m07_download_pause_on=0x7f020393;
        public static final int m07_download_pause_selector=0x7f020394;
        public static final int m07_download_start=0x7f020395;
        public static final int m07_download_start_on=0x7f020396;
        public static final int m07_download_start_selector=0x7f020397;
        public static final int m07_download_success=0x7f020398;
        public static final int m07_file_avaiable=0x7f020399;
        public static final int m07_file_not_avaiable=0x7f02039a;
        public static final int m07_file_not_existent=0x7f02039b;
        public static final int m07_filemanage=0x7f02039c;
        public static final int m07_filemanage_group=0x7f02039d;
        public static final int m07_filemanage_group_pressed=0x7f02039e;
        public static final int m07_filemanage_pressed=0x7f02039f;
        public static final int m07_filemanager_color_selector=0x7f0203a0;
        public static final int m07_filemanager_group_selector=0x7f0203a1;
        public static final int m07_filemanager_icon=0x7f0203a2;
        public static final int m07_filemanager_selector=0x7f0203a3;
        public static final int m07_filetype_icon_app=0x7f0203a4;
        public static final int m07_filetype_icon_audio=0x7f0203a5;
        public static final int m07_filetype_icon_excel=0x7f0203a6;
        public static final int m07_filetype_icon_image=0x7f0203a7;
        public static final int m07_filetype_icon_other=0x7f0203a8;
        public static final int m07_filetype_icon_pdf=0x7f0203a9;
        public static final int m07_filetype_icon_ppt=0x7f0203aa;
        public static final int m07_filetype_icon_txt=0x7f0203ab;
        public static final int m07_filetype_icon_video=0x7f0203ac;
        public static final int m07_filetype_icon_word=0x7f0203ad;
        public static final int m07_filetype_icon_zip=0x7f0203ae;
        public static final int m07_menu_application=0x7f0203af;
        public static final int m07_menu_application_pressed=0x7f0203b0;
        public static final int m07_menu_compress_pressed=0x7f0203b1;
        public static final int m07_menu_comress=0x7f0203b2;
        public static final int m07_menu_doucment=0x7f0203b3;
        public static final int m07_menu_doucment_pressed=0x7f0203b4;
        public static final int m07_menu_image=0x7f0203b5;
        public static final int m07_menu_image_pressed=0x7f0203b6;
        public static final int m07_menu_music=0x7f0203b7;
        public static final int m07_menu_music_pressed=0x7f0203b8;
        public static final int m07_menu_other=0x7f0203b9;
        public static final int m07_menu_other_pressed=0x7f0203ba;
        public static final int m07_menu_video=0x7f0203bb;
        public static final int m07_menu_video_pressed=0x7f0203bc;
        public static final int m07_no_download_record=0x7f0203bd;
        public static final int m07_no_file=0x7f0203be;
        public static final int m07_no_group=0x7f0203bf;
        public static final int m07_option_dialog_check_=0x7f0203c0;
        public static final int m07_option_dialog_uncheck_=0x7f0203c1;
        public static final int main_bg=0x7f0203c2;
        public static final int main_more_icon=0x7f0203c3;
        public static final int main_more_icon_on=0x7f0203c4;
        public static final int main_more_selector=0x7f0203c5;
        public static final int male=0x7f0203c6;
        public static final int map_button_navigation=0x7f0203c7;
        public static final int map_navigation_down=0x7f0203c8;
        public static final int map_navigation_up=0x7f0203c9;
        public static final int menu_call=0x7f0203ca;
        public static final int menu_chat=0x7f0203cb;
        public static final int menu_chat_pc=0x7f0203cc;
        public static final int menu_creat_group=0x7f0203cd;
        public static final int menu_file_brower=0x7f0203ce;
        public static final int menu_group_chat=0x7f0203cf;
        public static final int menu_multi_call=0x7f0203d0;
        public static final int menu_normal=0x7f020553;
        public static final int menu_press=0x7f020554;
        public static final int menu_pressed_bg=0x7f0203d1;
        public static final int menu_public_service=0x7f0203d2;
        public static final int menu_qr_code=0x7f0203d3;
        public static final int menu_share=0x7f0203d4;
        public static final int menu_start_chat=0x7f0203d5;
        public static final int message_icon=0x7f0203d6;
        public static final int meun_icon_normal=0x7f0203d7;
        public static final int mm_listitem_grey_normal=0x7f0203d8;
        public static final int mm_listitem_pressed=0x7f0203d9;
        public static final int mobile_phone=0x7f0203da;
        public static final int modular=0x7f0203db;
        public static final int more_unread=0x7f0203dc;
        public static final int more_unread_on=0x7f0203dd;
        public static final int more_unread_selector=0x7f0203de;
        public static final int msg_item_cancel=0x7f0203df;
        public static final int msg_item_collection=0x7f0203e0;
        public static final int msg_item_copy=0x7f0203e1;
        public static final int msg_item_delete=0x7f0203e2;
        public static final int msg_item_forward=0x7f0203e3;
        public static final int msg_send_btn=0x7f0203e4;
        public static final int msg_send_btn_pressed=0x7f0203e5;
        public static final int msg_send_button=0x7f0203e6;
        public static final int msg_state_failed=0x7f0203e7;
        public static final int multiple_calls=0x7f0203e8;
        public static final int multiple_calls_pressed=0x7f0203e9;
        public static final int multiplemeeting=0x7f0203ea;
        public static final int my_dept=0x7f0203eb;
        public static final int name_bg=0x7f0203ec;
        public static final int name_bg_pressed=0x7f0203ed;
        public static final int netstate_icon=0x7f0203ee;
        public static final int new_app_flag=0x7f0203ef;
        public static final int new_chat_tips_blue_bg=0x7f0203f0;
        public static final int new_chat_tips_red_bg=0x7f0203f1;
        public static final int new_msg_bubble=0x7f0203f2;
        public static final int new_red_packet=0x7f0203f3;
        public static final int new_tixing=0x7f0203f4;
        public static final int new_workspace_wallpaper_bg=0x7f0203f5;
        public static final int next_icon=0x7f0203f6;
        public static final int no_discuss=0x7f0203f7;
        public static final int no_msg_bg=0x7f0203f8;
        public static final int non_read_detail=0x7f0203f9;
        public static final int not_select=0x7f0203fa;
        public static final int notice_nor=0x7f0203fb;
        public static final int notice_on=0x7f0203fc;
        public static final int oauth_retry_button=0x7f0203fd;
        public static final int orange_border=0x7f0203fe;
        public static final int orange_circle=0x7f0203ff;
        public static final int own_bg=0x7f020400;
        public static final int p2p_detail_icon=0x7f020401;
        public static final int pad_add_app_icon=0x7f020402;
        public static final int pad_already_todo=0x7f020403;
        public static final int pad_app_admin_add_icon=0x7f020404;
        public static final int pad_app_admin_remove_icon=0x7f020405;
        public static final int pad_btn_login_corner=0x7f020406;
        public static final int pad_btn_textcolor_selector=0x7f020407;
        public static final int pad_btn_use_first=0x7f020408;
        public static final int pad_chat_from_normal=0x7f020409;
        public static final int pad_chat_group_setting_check=0x7f02040a;
        public static final int pad_chat_to_normal=0x7f02040b;
        public static final int pad_check=0x7f02040c;
        public static final int pad_common_button=0x7f02040d;
        public static final int pad_common_button_shape_normal=0x7f02040e;
        public static final int pad_common_button_shape_on=0x7f02040f;
        public static final int pad_dialog_bg_shape=0x7f020410;
        public static final int pad_edit_clear=0x7f020411;
        public static final int pad_eweixin_switch_off=0x7f020412;
        public static final int pad_eweixin_switch_on=0x7f020413;
        public static final int pad_feedback_image=0x7f020414;
        public static final int pad_forget_password=0x7f020415;
        public static final int pad_g_1=0x7f020416;
        public static final int pad_g_2=0x7f020417;
        public static final int pad_g_3=0x7f020418;
        public static final int pad_gc_1=0x7f020419;
        public static final int pad_gc_2=0x7f02041a;
        public static final int pad_gc_3=0x7f02041b;
        public static final int pad_guide_1=0x7f02041c;
        public static final int pad_guide_2=0x7f02041d;
        public static final int pad_guide_3=0x7f02041e;
        public static final int pad_intruduce_selector=0x7f02041f;
        public static final int pad_selnotix_logo=0x7f020420;
        public static final int pad_loading=0x7f020421;
        public static final int pad_login_bg=0x7f020422;
        public static final int pad_login_btn=0x7f020423;
        public static final int pad_login_btn_on=0x7f020424;
        public static final int pad_logo=0x7f020425;
        public static final int pad_logo40x40cm=0x7f020426;
        public static final int pad_m00_btn_textcolor_selector=0x7f020427;
        public static final int pad_m00_common_button=0x7f020428;
        public static final int pad_m00_common_button_shape_normal=0x7f020429;
        public static final int pad_m00_common_button_shape_on=0x7f02042a;
        public static final int pad_m00_dialog_bg_shape=0x7f02042b;
        public static final int pad_m01_btn_login=0x7f02042c;
        public static final int pad_m01_edit_text_bg=0x7f02042d;
        public static final int pad_m01_edit_text_bg_on=0x7f02042e;
        public static final int pad_m01_edit_text_bg_selector=0x7f02042f;
        public static final int pad_m01_fullscreen=0x7f020430;
        public static final int pad_m01_home_nor=0x7f020431;
        public static final int pad_m01_home_selected=0x7f020432;
        public static final int pad_m01_index_setting_sure=0x7f020433;
        public static final int pad_m01_login_bg=0x7f020434;
        public static final int pad_m01_login_content_bg_corner=0x7f020435;
        public static final int pad_m01_notice_nor=0x7f020436;
        public static final int pad_m01_notice_selected=0x7f020437;
        public static final int pad_m01_select_user_corner=0x7f020438;
        public static final int pad_m01_work_nor=0x7f020439;
        public static final int pad_m01_work_selected=0x7f02043a;
        public static final int pad_m04_app_msg_detail=0x7f02043b;
        public static final int pad_m04_close_msg=0x7f02043c;
        public static final int pad_m04_no_app_add_btn_shape=0x7f02043d;
        public static final int pad_m04_no_app_icon=0x7f02043e;
        public static final int pad_m04_no_appmsg=0x7f02043f;
        public static final int pad_m05_btn_client_update_selector=0x7f020440;
        public static final int pad_m05_client_update_btn_press=0x7f020441;
        public static final int pad_m05_client_update_btn_shape_normal=0x7f020442;
        public static final int pad_m05_popdialog_bg_shape=0x7f020443;
        public static final int pad_m05_setting_title_bg_shape=0x7f020444;
        public static final int pad_mine_collection=0x7f020445;
        public static final int pad_mine_data=0x7f020446;
        public static final int pad_mine_item_selector=0x7f020447;
        public static final int pad_mine_new_function=0x7f020448;
        public static final int pad_mine_person_icon=0x7f020449;
        public static final int pad_mine_qrbg=0x7f02044a;
        public static final int pad_mine_setting=0x7f02044b;
        public static final int pad_mine_wallet=0x7f02044c;
        public static final int pad_my_back=0x7f02044d;
        public static final int pad_my_head_popup=0x7f02044e;
        public static final int pad_my_selnotix=0x7f02044f;
        public static final int pad_my_qr_bg=0x7f020450;
        public static final int pad_my_setting_common=0x7f020451;
        public static final int pad_my_setting_download=0x7f020452;
        public static final int pad_new=0x7f020453;
        public static final int pad_password=0x7f020454;
        public static final int pad_progress_btn=0x7f020455;
        public static final int pad_select=0x7f020456;
        public static final int pad_select_on=0x7f020457;
        public static final int pad_tixing_dan=0x7f020458;
        public static final int pad_tixing_shuang=0x7f020459;
        public static final int pad_todo_icon=0x7f02045a;
        public static final int pad_todo_icon_read=0x7f02045b;
        public static final int pad_todo_num_bg=0x7f02045c;
        public static final int pad_user_default_icon=0x7f02045d;
        public static final int pad_user_list=0x7f02045e;
        public static final int pad_user_name=0x7f02045f;
        public static final int pad_welcome_jd=0x7f020460;
        public static final int pad_work_space_bg=0x7f020461;
        public static final int paint_back=0x7f020462;
        public static final int paint_black_select=0x7f020463;
        public static final int paint_black_unselect=0x7f020464;
        public static final int paint_blue_select=0x7f020465;
        public static final int paint_blue_unselect=0x7f020466;
        public static final int paint_green_select=0x7f020467;
        public static final int paint_green_unselect=0x7f020468;
        public static final int paint_max=0x7f020469;
        public static final int paint_middle=0x7f02046a;
        public static final int paint_min=0x7f02046b;
        public static final int paint_red_select=0x7f02046c;
        public static final int paint_red_unselect=0x7f02046d;
        public static final int paint_success=0x7f02046e;
        public static final int paint_yellow_select=0x7f02046f;
        public static final int paint_yellow_unselect=0x7f020470;
        public static final int pause=0x7f020471;
        public static final int pause_state=0x7f020472;
        public static final int person_detail_bg=0x7f020473;
        public static final int person_detail_email=0x7f020474;
        public static final int person_detail_email_disable=0x7f020475;
        public static final int person_detail_email_disabled=0x7f020476;
        public static final int person_detail_email_pressed=0x7f020477;
        public static final int person_detail_email_selector=0x7f020478;
        public static final int person_detail_msg=0x7f020479;
        public static final int person_detail_msg_disable=0x7f02047a;
        public static final int person_detail_msg_disabled=0x7f02047b;
        public static final int person_detail_msg_pressed=0x7f02047c;
        public static final int person_detail_msg_selector=0x7f02047d;
        public static final int person_detail_phone=0x7f02047e;
        public static final int person_detail_phone_disable=0x7f02047f;
        public static final int person_detail_phone_disabled=0x7f020480;
        public static final int person_detail_phone_pressed=0x7f020481;
        public static final int person_detail_phone_selector=0x7f020482;
        public static final int person_detail_sms=0x7f020483;
        public static final int person_detail_sms_disable=0x7f020484;
        public static final int person_detail_sms_disabled=0x7f020485;
        public static final int person_detail_sms_pressed=0x7f020486;
        public static final int person_detail_sms_selector=0x7f020487;
        public static final int person_detial_icon_shape=0x7f020488;
        public static final int person_email=0x7f020489;
        public static final int person_message=0x7f02048a;
        public static final int person_phone=0x7f02048b;
        public static final int personal_list_item_down=0x7f020555;
        public static final int personal_list_item_normal=0x7f020556;
        public static final int personal_list_text=0x7f020557;
        public static final int personal_list_text_background_color=0x7f020558;
        public static final int phone_gray_icon=0x7f02048c;
        public static final int phone_icon=0x7f02048d;
        public static final int phone_no_sound_anx_nor=0x7f02048e;
        public static final int phone_no_sound_anx_on=0x7f02048f;
        public static final int phone_no_sound_nor=0x7f020490;
        public static final int phone_no_sound_on=0x7f020491;
        public static final int photobg=0x7f020492;
        public static final int pictrue_btn_nor=0x7f020493;
        public static final int pictrue_btn_pressed1=0x7f020494;
        public static final int pictuer_default=0x7f020495;
        public static final int pictuer_pressed=0x7f020496;
        public static final int picture=0x7f020497;
        public static final int ppt=0x7f020498;
        public static final int preview_pic_check_box_selector=0x7f020499;
        public static final int progres_bg=0x7f02049a;
        public static final int progress_btn=0x7f02049b;
        public static final int progress_color_horizontal=0x7f02049c;
        public static final int progress_layout=0x7f02049d;
        public static final int progressbar=0x7f02049e;
        public static final int progressbar_bg=0x7f02049f;
        public static final int progressbar_color=0x7f0204a0;
        public static final int progressbarstyle=0x7f0204a1;
        public static final int public_serv_icon=0x7f0204a2;
        public static final int public_toast_shape=0x7f0204a3;
        public static final int qr_icon=0x7f0204a4;
        public static final int quit_photomeeting_default=0x7f0204a5;
        public static final int quit_photomeeting_pressed=0x7f0204a6;
        public static final int quitphotomeeting=0x7f0204a7;
        public static final int rcd_cancel_icon=0x7f0204a8;
        public static final int receive_sound_item_1=0x7f0204a9;
        public static final int receive_sound_item_2=0x7f0204aa;
        public static final int receive_sound_item_3=0x7f0204ab;
        public static final int red_button=0x7f0204ac;
        public static final int red_button_shape_click=0x7f0204ad;
        public static final int red_button_shape_normal=0x7f0204ae;
        public static final int remove_app_nomal=0x7f0204af;
        public static final int remove_app_press=0x7f0204b0;
        public static final int return_icon=0x7f0204b1;
        public static final int round_background=0x7f0204b2;
        public static final int save_selector=0x7f0204b3;
        public static final int saying_btn_pressd_shape=0x7f0204b4;
        public static final int saying_btn_shape=0x7f0204b5;
        public static final int saying_button=0x7f0204b6;
        public static final int saying_button_on=0x7f0204b7;
        public static final int scan_contact_selector=0x7f0204b8;
        public static final int scan_face_layout_bg=0x7f0204b9;
        public static final int search_bar_icon_normal=0x7f0204ba;
        public static final int search_delete=0x7f0204bb;
        public static final int search_delete_down=0x7f0204bc;
        public static final int search_icon=0x7f0204bd;
        public static final int search_item_bg=0x7f0204be;
        public static final int search_message_icon=0x7f0204bf;
        public static final int search_message_icon_dowm=0x7f0204c0;
        public static final int search_result_item_bg=0x7f0204c1;
        public static final int search_start_chat_selector=0x7f0204c2;
        public static final int select_file=0x7f0204c3;
        public static final int select_off=0x7f0204c4;
        public static final int select_on=0x7f0204c5;
        public static final int selectalbum=0x7f0204c6;
        public static final int selector_icon_multi_search=0x7f0204c7;
        public static final int selector_icon_search_delete=0x7f0204c8;
        public static final int send_btn_nor=0x7f0204c9;
        public static final int send_btn_pressed=0x7f0204ca;
        public static final int send_file_anx_nor=0x7f0204cb;
        public static final int send_file_anx_on=0x7f0204cc;
        public static final int send_file_nor=0x7f0204cd;
        public static final int send_file_on=0x7f0204ce;
        public static final int send_image_selector=0x7f0204cf;
        public static final int send_invalid=0x7f0204d0;
        public static final int send_sound_item1=0x7f0204d1;
        public static final int send_sound_item2=0x7f0204d2;
        public static final int send_sound_item3=0x7f0204d3;
        public static final int send_sound_item_main=0x7f0204d4;
        public static final int send_takephotoimage_selector=0x7f0204d5;
        public static final int send_to_bg=0x7f0204d6;
        public static final int sent_icon_normal=0x7f0204d7;
        public static final int sent_icon_unavailable=0x7f0204d8;
        public static final int sessoin_prompt=0x7f0204d9;
        public static final int setting_bg_normal=0x7f020559;
        public static final int setting_bg_pressed=0x7f02055a;
        public static final int setting_item__drawable=0x7f02055b;
        public static final int setting_item_normal_drawable=0x7f02055c;
        public static final int setting_sorting=0x7f0204da;
        public static final int settings=0x7f0204db;
        public static final int settings_selected=0x7f0204dc;
        public static final int shadow_bg=0x7f0204dd;
        public static final int shadow_setting_bg=0x7f0204de;
        public static final int shang_bg=0x7f0204df;
        public static final int shape=0x7f0204e0;
        public static final int shape_frame=0x7f0204e1;
        public static final int shape_frame_gray=0x7f0204e2;
        public static final int shape_rect=0x7f0204e3;
        public static final int shape_sms_code=0x7f0204e4;
        public static final int share=0x7f0204e5;
        public static final int share2workmate=0x7f0204e6;
        public static final int share2wx=0x7f0204e7;
        public static final int show_head_toast_bg=0x7f0204e8;
        public static final int show_location_icon=0x7f0204e9;
        public static final int shuffle=0x7f0204ea;
        public static final int sidebar_background=0x7f0204eb;
        public static final int signature_clear=0x7f0204ec;
        public static final int signature_delete=0x7f0204ed;
        public static final int single_btn_corner_right=0x7f0204ee;
        public static final int someatmehide=0x7f0204ef;
        public static final int sponsor_chat=0x7f0204f0;
        public static final int sticker_delete=0x7f0204f1;
        public static final int sticker_normal=0x7f0204f2;
        public static final int sticker_pressed=0x7f0204f3;
        public static final int sticker_rotate=0x7f0204f4;
        public static final int stickers_type_animal=0x7f0204f5;
        public static final int stickers_type_cos=0x7f0204f6;
        public static final int stickers_type_decoration=0x7f0204f7;
        public static final int stickers_type_frame=0x7f0204f8;
        public static final int stickers_type_mark=0x7f0204f9;
        public static final int stickers_type_motion=0x7f0204fa;
        public static final int stickers_type_number=0x7f0204fb;
        public static final int stickers_type_profession=0x7f0204fc;
        public static final int stickers_type_spring=0x7f0204fd;
        public static final int stickers_type_text=0x7f0204fe;
        public static final int sz_icon=0x7f0204ff;
        public static final int sz_icon_p=0x7f020500;
        public static final int takephoto=0x7f020501;
        public static final int takepicture_btn=0x7f020502;
        public static final int test=0x7f020503;
        public static final int text_big=0x7f020504;
        public static final int text_in_imageview_demo=0x7f020505;
        public static final int text_size_icon=0x7f020506;
        public static final int text_small=0x7f020507;
        public static final int texture_normal=0x7f020508;
        public static final int texture_pressed=0x7f020509;
        public static final int time=0x7f02050a;
        public static final int title_btn_color_selector=0x7f02050b;
        public static final int tixing_dan_bg=0x7f02050c;
        public static final int tixing_shuang_bg=0x7f02050d;
        public static final int tmp_group_icon=0x7f02050e;
        public static final int todo=0x7f02050f;
        public static final int todo_password=0x7f020510;
        public static final int translucence=0x7f02055d;
        public static final int transparent=0x7f020511;
        public static final int transparent_tool=0x7f020512;
        public static final int transpraent=0x7f020513;
        public static final int type_select_btn_nor=0x7f020514;
        public static final int type_select_btn_pressed=0x7f020515;
        public static final int unbind=0x7f020516;
        public static final int uncledan=0x7f020517;
        public static final int uncledan_save=0x7f020518;
        public static final int under_list_bg=0x7f020519;
        public static final int unfold=0x7f02051a;
        public static final int unfollow_nor=0x7f02051b;
        public static final int unfollow_on=0x7f02051c;
        public static final int unfollow_public_selector=0x7f02051d;
        public static final int unfollow_public_serv=0x7f02051e;
        public static final int unread_app_bg=0x7f02051f;
        public static final int unread_count=0x7f020520;
        public static final int user_defaulte_icon=0x7f020521;
        public static final int version_update_bg=0x7f020522;
        public static final int view_web_btn=0x7f020523;
        public static final int voice_button=0x7f020524;
        public static final int voice_button_on=0x7f020525;
        public static final int voice_button_selector=0x7f020526;
        public static final int voice_rcd_hint=0x7f020527;
        public static final int voice_rcd_hint_bg=0x7f020528;
        public static final int voice_recording_selector=0x7f020529;
        public static final int voice_to_short=0x7f02052a;
        public static final int vpn_dialog_bg=0x7f02052b;
        public static final int waitview_image=0x7f02052c;
        public static final int webview_error_page_icon=0x7f02052d;
        public static final int welcome_ad=0x7f02052e;
        public static final int welcome_jd=0x7f02052f;
        public static final int white_button_15radius_selector=0x7f020530;
        public static final int white_button_15radius_shape_normal=0x7f020531;
        public static final int white_button_15radius_shape_pressed=0x7f020532;
        public static final int white_button_selector=0x7f020533;
        public static final int white_button_shape_normal=0x7f020534;
        public static final int white_button_shape_pressed=0x7f020535;
        public static final int white_rect_background=0x7f020536;
        public static final int white_rect_shape=0x7f020537;
        public static final int white_round_background=0x7f020538;
        public static final int white_round_background_person=0x7f020539;
        public static final int white_round_bg=0x7f02053a;
        public static final int workspace_actionsheet_graybtn_icon=0x7f02053b;
        public static final int workspace_actionsheet_graybtn_icon_on=0x7f02053c;
        public static final int workspace_appdelete_icon=0x7f02053d;
        public static final int workspace_deafult_app_icon=0x7f02053e;
        public static final int workspace_defaultwallpaper_icon=0x7f02053f;
        public static final int workspace_favapp_addbtn=0x7f020540;
        public static final int workspace_favapp_addbtn_added=0x7f020541;
        public static final int workspace_favapp_addbtn_on=0x7f020542;
        public static final int workspace_favapp_addbtn_selector=0x7f020543;
        public static final int workspace_pageindex_icon=0x7f020544;
        public static final int workspace_pageindex_icon_on=0x7f020545;
        public static final int workspace_plusapp_icon=0x7f020546;
        public static final int workspace_wallpaper_bg=0x7f020547;
        public static final int xiala=0x7f020548;
        public static final int xlistview_arrow=0x7f020549;
        public static final int yd_image_tx=0x7f02054a;
        public static final int yes_selected=0x7f02054b;
    }

    public static final class dimen {
        public static final int action_bar_height=0x7f060003;
        public static final int action_bar_logo_width=0x7f060004;
        public static final int action_button_padding_v=0x7f060005;
        public static final int action_button_width=0x7f060006;
        public static final int actionbar_height=0x7f060007;
        public static final int activity_horizontal_margin=0x7f060008;
        public static final int activity_vertical_margin=0x7f060009;
        public static final int base_margin=0x7f06000a;
        public static final int base_margin2=0x7f06000b;
        public static final int base_padding=0x7f06000c;
        public static final int base_padding2=0x7f06000d;
        public static final int border_margin=0x7f06000e;
        public static final int btn_height=0x7f06000f;
        public static final int btn_radius=0x7f060010;
        public static final int contact_list_item_describe_text_size=0x7f060011;
        public static final int contact_list_item_name_text_size=0x7f060012;
        public static final int default_pen_size_max=0x7f060013;
        public static final int default_pen_size_min=0x7f060014;
        public static final int emoticon_bar_tool_btn_width=0x7f060015;
        public static final int emoticon_item_size_default=0x7f060016;
        public static final int half_base_margin=0x7f060017;
        public static final int half_base_padding=0x7f060018;
        public static final int image_edit_text_padding=0x7f060019;
        public static final int image_edit_text_size=0x7f06001a;
        public static final int image_height=0x7f06001b;
        public static final int image_width=0x7f06001c;
        public static final int input_height=0x7f06001d;
        public static final int item_mywallet_height=0x7f06001e;
        public static final int item_trade_detail_height=0x7f06001f;
        public static final int key_board_margin_top=0x7f060020;
        public static final int key_board_txt_size=0x7f060021;
        public static final int popup_width=0x7f060022;
        public static final int round_radius=0x7f060023;
        public static final int search_main_cancel_text_size=0x7f060000;
        public static final int search_main_grid_category_rl_height=0x7f060024;
        public static final int search_main_grid_category_rl_separation=0x7f060025;
        public static final int search_main_grid_category_text_size=0x7f060001;
        public static final int search_main_grid_category_tx_width=0x7f060026;
        public static final int search_main_tip_text_size=0x7f060002;
        public static final int text_size_14=0x7f060027;
        public static final int text_size_16=0x7f060028;
        public static final int text_size_18=0x7f060029;
        public static final int text_size_20=0x7f06002a;
        public static final int title_bar_text_size=0x7f06002b;
        public static final int title_size=0x7f06002c;
        public static final int titlebar_height=0x7f06002d;
        public static final int tool_palette_gutter=0x7f06002e;
        public static final int ui_font_size=0x7f06002f;
    }

    public static final class color {
        public static final int ai_color_console_bg=0x7f080000;
        public static final int ai_color_console_edit_bg=0x7f080001;
        public static final int ai_color_item_bg=0x7f080002;
        public static final int ai_color_item_divider=0x7f080003;
        public static final int ai_color_text_translucent=0x7f080004;
        public static final int ai_color_text_white=0x7f080005;
        public static final int ai_title_colors_bg_center=0x7f080006;
        public static final int ai_title_colors_bg_end=0x7f080007;
        public static final int ai_title_colors_bg_start=0x7f080008;
        public static final int app_nomal_color=0x7f080009;
        public static final int app_press_color=0x7f08000a;
        public static final int background=0x7f08000b;
        public static final int bg_gray_color=0x7f08000c;
        public static final int bg_write_color=0x7f08000d;
        public static final int black=0x7f08000e;
        public static final int black_20=0x7f08000f;
        public static final int black_30=0x7f080010;
        public static final int black_overlay=0x7f080011;
        public static final int block_workspace_color=0x7f080012;
        public static final int blue=0x7f080013;
        public static final int btn_bg=0x7f080014;
        public static final int btn_fg=0x7f080015;
        public static final int btn_pressed_bg=0x7f080016;
        public static final int btn_pressed_fg=0x7f080017;
        public static final int btn_selected_bg=0x7f080018;
        public static final int btn_selected_fg=0x7f080019;
        public static final int button_stroke_color=0x7f08001a;
        public static final int colorAccent=0x7f08001b;
        public static final int colorPrimary=0x7f08001c;
        public static final int colorPrimaryDark=0x7f08001d;
        public static final int color_03a9f4=0x7f08001e;
        public static final int color_040000=0x7f08001f;
        public static final int color_1bfd00=0x7f080020;
        public static final int color_323232=0x7f080021;
        public static final int color_434343=0x7f080022;
        public static final int color_535353=0x7f080023;
        public static final int color_80b5b5b5=0x7f080024;
        public static final int color_80c9c9c9=0x7f080025;
        public static final int color_959595=0x7f080026;
        public static final int color_a0a0a0=0x7f080027;
        public static final int color_aaaaaa=0x7f080028;
        public static final int color_b5b5b5=0x7f080029;
        public static final int color_b7b7b7=0x7f08002a;
        public static final int color_black=0x7f08002b;
        public static final int color_button_click=0x7f08002c;
        public static final int color_button_not_enable=0x7f08002d;
        public static final int color_c9c9c9=0x7f08002e;
        public static final int color_ededed=0x7f08002f;
        public static final int color_fed55a=0x7f080030;
        public static final int color_ff9893=0x7f080031;
        public static final int color_key_txt_normal=0x7f080032;
        public static final int color_key_txt_pressed=0x7f080033;
        public static final int color_list_diliver=0x7f080034;
        public static final int color_list_diliver_dark=0x7f080035;
        public static final int colors=0x7f0800a8;
        public static final int contact_list_item_describe_text_color=0x7f080036;
        public static final int contact_list_item_name_text_color=0x7f080037;
        public static final int contents_text=0x7f080038;
        public static final int default_shadow_color=0x7f080039;
        public static final int divider=0x7f08003a;
        public static final int divider_color=0x7f08003b;
        public static final int divider_color_red=0x7f08003c;
        public static final int encode_view=0x7f08003d;
        public static final int gesture_cancel_text_color=0x7f0800a9;
        public static final int gray=0x7f08003e;
        public static final int help_button_view=0x7f08003f;
        public static final int help_view=0x7f080040;
        public static final int item_bg_color_pressed=0x7f080041;
        public static final int item_divider_color_bg=0x7f080042;
        public static final int item_divider_color_normal=0x7f080043;
        public static final int jrmf_b_black=0x7f080044;
        public static final int jrmf_b_blue=0x7f080045;
        public static final int jrmf_b_title_bar_color=0x7f080046;
        public static final int jrmf_b_transparent=0x7f080047;
        public static final int jrmf_b_white=0x7f080048;
        public static final int jrmf_rp_background=0x7f080049;
        public static final int jrmf_rp_black=0x7f08004a;
        public static final int jrmf_rp_blue=0x7f08004b;
        public static final int jrmf_rp_gray=0x7f08004c;
        public static final int jrmf_rp_red=0x7f08004d;
        public static final int jrmf_rp_red_trans=0x7f08004e;
        public static final int jrmf_rp_status_bar=0x7f08004f;
        public static final int jrmf_rp_title_bar=0x7f080050;
        public static final int jrmf_rp_transparent=0x7f080051;
        public static final int jrmf_rp_white=0x7f080052;
        public static final int jrmf_w_black=0x7f080053;
        public static final int jrmf_w_color_087efb=0x7f080054;
        public static final int jrmf_w_color_bg=0x7f080055;
        public static final int jrmf_w_gray=0x7f080056;
        public static final int jrmf_w_red=0x7f080057;
        public static final int jrmf_w_red_dark=0x7f080058;
        public static final int jrmf_w_status_bar_color=0x7f080059;
        public static final int jrmf_w_title_bar_color=0x7f08005a;
        public static final int jrmf_w_title_bar_dark_color=0x7f08005b;
        public static final int jrmf_w_trans_title_bar_color=0x7f08005c;
        public static final int kk6_defaule_icon_color_01=0x7f08005d;
        public static final int kk6_defaule_icon_color_02=0x7f08005e;
        public static final int kk6_defaule_icon_color_03=0x7f08005f;
        public static final int kk6_defaule_icon_color_04=0x7f080060;
        public static final int kk6_defaule_icon_color_05=0x7f080061;
        public static final int kk6_main_app_color=0x7f080062;
        public static final int kk6_main_app_color_disable=0x7f080063;
        public static final int kk_gray=0x7f080064;
        public static final int kktransparent=0x7f080065;
        public static final int link_color=0x7f080066;
        public static final int m01_menu_bar_text_color=0x7f0800aa;
        public static final int m02_pc_control_activity_text_bg=0x7f0800ab;
        public static final int main_app_color=0x7f080067;
        public static final int navpage=0x7f080068;
        public static final int pad_color_button_nomal=0x7f080069;
        public static final int pad_color_button_on=0x7f08006a;
        public static final int pad_dialog_bg_color=0x7f08006b;
        public static final int pentool_bg=0x7f0800ac;
        public static final int pentool_fg=0x7f0800ad;
        public static final int possible_result_points=0x7f08006c;
        public static final int red=0x7f08006d;
        public static final int red_dark=0x7f08006e;
        public static final int red_trans=0x7f08006f;
        public static final int result_image_border=0x7f080070;
        public static final int result_minor_text=0x7f080071;
        public static final int result_points=0x7f080072;
        public static final int result_text=0x7f080073;
        public static final int result_view=0x7f080074;
        public static final int sbc_header_text=0x7f080075;
        public static final int sbc_header_view=0x7f080076;
        public static final int sbc_layout_view=0x7f080077;
        public static final int sbc_list_item=0x7f080078;
        public static final int sbc_page_number_text=0x7f080079;
        public static final int sbc_snippet_text=0x7f08007a;
        public static final int share_text=0x7f08007b;
        public static final int share_view=0x7f08007c;
        public static final int skin_btn_color_disable=0x7f08007d;
        public static final int skin_btn_color_pressed=0x7f08007e;
        public static final int skin_kk_main_color=0x7f08007f;
        public static final int skin_titlebar_bg_color=0x7f080080;
        public static final int skin_titlebar_btn_color=0x7f080081;
        public static final int skin_titlebar_delete_btn_color=0x7f080082;
        public static final int skin_titlebar_title_color=0x7f080083;
        public static final int some_one_at_me_session_text_color=0x7f080084;
        public static final int status_text=0x7f080085;
        public static final int status_view=0x7f080086;
        public static final int tab_text_color_gray=0x7f080087;
        public static final int text_black=0x7f080088;
        public static final int text_blue=0x7f080089;
        public static final int text_color_666=0x7f08008a;
        public static final int text_color_black=0x7f08008b;
        public static final int text_color_blue=0x7f08008c;
        public static final int text_color_disabled=0x7f08008d;
        public static final int text_color_gray=0x7f08008e;
        public static final int text_color_hint=0x7f08008f;
        public static final int text_color_normal=0x7f080090;
        public static final int text_color_pressed=0x7f080091;
        public static final int text_color_red=0x7f080092;
        public static final int text_color_red_disable=0x7f080093;
        public static final int text_color_white=0x7f080094;
        public static final int text_filemanger_color_blue=0x7f080095;
        public static final int text_gray=0x7f080096;
        public static final int title_bar=0x7f080097;
        public static final int title_color=0x7f080098;
        public static final int transparency=0x7f080099;
        public static final int transparent=0x7f08009a;
        public static final int transparent_statebar_background=0x7f08009b;
        public static final int tx_bk_color=0x7f08009c;
        public static final int tx_dark_gray_color=0x7f08009d;
        public static final int tx_gray_color=0x7f08009e;
        public static final int tx_orange_color=0x7f08009f;
        public static final int tx_orangeplus_color=0x7f0800a0;
        public static final int viewfinder_frame=0x7f0800a1;
        public static final int viewfinder_laser=0x7f0800a2;
        public static final int viewfinder_mask=0x7f0800a3;
        public static final int white=0x7f0800a4;
        public static final int white_70=0x7f0800a5;
        public static final int white_overlay=0x7f0800a6;
        public static final int workspace_background=0x7f0800a7;
    }

    public static final class attr {
        public static final int align=0x7f010003;
        public static final int allowEmpty=0x7f010012;
        public static final int backgroud=0x7f01001d;
        public static final int backgroundColor=0x7f010045;
        public static final int bankground=0x7f010009;
        public static final int bmpNomal=0x7f010006;
        public static final int bmpSelect=0x7f010007;
        public static final int bottomEdgeSwipeOffset=0x7f01002e;
        public static final int buttonBarButtonStyle=0x7f010005;
        public static final int buttonBarStyle=0x7f010004;
        public static final int civ_border_color=0x7f01000d;
        public static final int civ_border_overlay=0x7f01000e;
        public static final int civ_border_width=0x7f01000c;
        public static final int civ_fill_color=0x7f01000f;
        public static final int clickToClose=0x7f010030;
        public static final int codeBackground=0x7f010032;
        public static final int codeLength=0x7f010033;
        public static final int codeTextSize=0x7f010031;
        public static final int color=0x7f010029;
        public static final int content=0x7f010008;
        public static final int drag_edge=0x7f01002a;
        public static final int enableSignature=0x7f010042;
        public static final int gpvGridColor=0x7f010018;
        public static final int gpvLineColor=0x7f010017;
        public static final int gpvLineWidth=0x7f010019;
        public static final int gpvPasswordLength=0x7f01001a;
        public static final int gpvPasswordTransformation=0x7f01001b;
        public static final int gpvPasswordType=0x7f01001c;
        public static final int gpvTextColor=0x7f010015;
        public static final int gpvTextSize=0x7f010016;
        public static final int hintText=0x7f010011;
        public static final int interpolator=0x7f010022;
        public static final int isBackFinish=0x7f01000a;
        public static final int isContainChar=0x7f010034;
        public static final int labelBackground=0x7f010041;
        public static final int labelTextColor=0x7f010039;
        public static final int labelTextPaddingBottom=0x7f01003e;
        public static final int labelTextPaddingLeft=0x7f01003b;
        public static final int labelTextPaddingRight=0x7f01003d;
        public static final int labelTextPaddingTop=0x7f01003c;
        public static final int labelTextSize=0x7f01003a;
        public static final int leftEdgeSwipeOffset=0x7f01002b;
        public static final int leftIcon=0x7f01000b;
        public static final int linNum=0x7f010036;
        public static final int lineMargin=0x7f01003f;
        public static final int maxSelect=0x7f010038;
        public static final int penColor=0x7f010044;
        public static final int penSize=0x7f010043;
        public static final int penType=0x7f010023;
        public static final int pointNum=0x7f010035;
        public static final int rightEdgeSwipeOffset=0x7f01002c;
        public static final int selectType=0x7f010037;
        public static final int show_mode=0x7f01002f;
        public static final int sl_cornerRadius=0x7f010024;
        public static final int sl_dx=0x7f010027;
        public static final int sl_dy=0x7f010028;
        public static final int sl_shadowColor=0x7f010026;
        public static final int sl_shadowRadius=0x7f010025;
        public static final int strokeWidthMax=0x7f010020;
        public static final int strokeWidthMin=0x7f010021;
        public static final int textSize=0x7f010014;
        public static final int titleText=0x7f010000;
        public static final int titleTextColor=0x7f010001;
        public static final int titleTextSize=0x7f010002;
        public static final int title_color=0x7f01001f;
        public static final int title_size=0x7f01001e;
        public static final int topEdgeSwipeOffset=0x7f01002d;
        public static final int validationMessage=0x7f010010;
        public static final int validatorType=0x7f010013;
        public static final int wordMargin=0x7f010040;
    }

    public static final class anim {
        public static final int co_url_loading=0x7f040000;
        public static final int ekp_voice_play_other=0x7f040001;
        public static final int fade_in=0x7f040002;
        public static final int fade_out=0x7f040003;
        public static final int ic_progress_white=0x7f040004;
        public static final int in_bottom_to_top=0x7f040005;
        public static final int jrmf_push_bottom_in=0x7f040006;
        public static final int jrmf_push_bottom_out=0x7f040007;
        public static final int jrmf_rp_fade_in=0x7f040008;
        public static final int jrmf_rp_fade_out=0x7f040009;
        public static final int jrmf_rp_slide_right_in=0x7f04000a;
        public static final int jrmf_rp_slide_right_out=0x7f04000b;
        public static final int jrmf_slide_right_in=0x7f04000c;
        public static final int jrmf_slide_right_out=0x7f04000d;
        public static final int jrmf_w_actionsheet_dialog_in=0x7f04000e;
        public static final int jrmf_w_actionsheet_dialog_out=0x7f04000f;
        public static final int l_r=0x7f040010;
        public static final int load1=0x7f040011;
        public static final int load2=0x7f040012;
        public static final int out_bottom_to_top=0x7f040013;
        public static final int r_l=0x7f040014;
        public static final int shake=0x7f040015;
        public static final int slide_in_from_left=0x7f040016;
        public static final int slide_in_from_right=0x7f040017;
        public static final int slide_out_to_left=0x7f040018;
        public static final int slide_out_to_right=0x7f040019;
        public static final int start_right_to_left=0x7f04001a;
        public static final int url_loading=0x7f04001b;
    }
}
