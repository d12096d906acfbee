package com.velnetor.rplib;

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
}
