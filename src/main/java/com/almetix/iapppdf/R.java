package com.almetix.iapppdf;

public final class R {

    public static final class xml {
        public static final int edit_text_bg = 2131951616;

        private xml() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 2131820560;
        public static final int AppTheme = 2131820562;
        public static final int MyDialog = 2131820751;

        private style() {
        }
    }

    public static final class string {
        public static final int CertificateType = 2131755008;
        public static final int ballpen = 2131755062;
        public static final int brushpen = 2131755065;
        public static final int cache_moving_progress = 2131755073;
        public static final int cache_moving_text = 2131755074;
        public static final int cancel = 2131755077;
        public static final int dialog_bad_file = 2131755131;
        public static final int dialog_open_document = 2131755137;
        public static final int dialog_repair_file = 2131755138;
        public static final int dialog_title = 2131755140;
        public static final int dialog_verify = 2131755141;
        public static final int dialog_wrong_password = 2131755142;
        public static final int enter = 2131755153;
        public static final int error_page_out_of_rande = 2131755156;
        public static final int finger_add = 2131755158;
        public static final int freeSignCertificate = 2131755161;
        public static final int hasSignCertificate = 2131755178;
        public static final int hint_nosigned = 2131755180;
        public static final int iAppPDFVerifyP7 = 2131755205;
        public static final int insertHandwrittenFailed = 2131755216;
        public static final int interchangeCertificate = 2131755218;
        public static final int keylength = 2131755222;
        public static final int move_note_propmt = 2131756768;
        public static final int msg_loading_book = 2131756769;
        public static final int msg_no_text_found = 2131756771;
        public static final int msg_password_required = 2131756772;
        public static final int msg_search_text_on_page = 2131756773;
        public static final int msg_wrong_password = 2131756774;
        public static final int note_add = 2131756894;
        public static final int ok = 2131756904;
        public static final int opds_loading_book = 2131756905;
        public static final int password_authentication = 2131756941;
        public static final int pencil = 2131756951;
        public static final int penwidth = 2131756952;
        public static final int pictureRegion = 2131756955;
        public static final int print = 2131756959;
        public static final int programError = 2131756960;
        public static final int read_only = 2131757055;
        public static final int repair = 2131757059;
        public static final int sealVerifyFailed = 2131757088;
        public static final int sealVerifySuccess = 2131757089;
        public static final int signatureCertificate = 2131757121;
        public static final int sound_add = 2131757131;
        public static final int text_page = 2131757253;
        public static final int tip_title = 2131757256;
        public static final int username_different_edit = 2131757277;
        public static final int waterpen = 2131757288;

        private string() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;

        private mipmap() {
        }
    }

    public static final class menu {
        public static final int annotation_option = 2131492864;

        private menu() {
        }
    }

    public static final class layout {
        public static final int combobox = 2131427481;
        public static final int error_file_layout = 2131427534;
        public static final int insert_progress = 2131427584;
        public static final int repair_file_layout = 2131427974;
        public static final int text_rect_options = 2131428016;
        public static final int tip_dialog_layout = 2131428018;
        public static final int verify = 2131428026;

        private layout() {
        }
    }

    public static final class id {
        public static final int action_del = 2131296307;
        public static final int action_ok = 2131296315;
        public static final int bottom = 2131296566;
        public static final int btn3 = 2131296583;
        public static final int btn_repair = 2131296617;
        public static final int btn_sure = 2131296628;
        public static final int btn_unrepair = 2131296630;
        public static final int cancel = 2131296664;
        public static final int input = 2131297379;
        public static final int listview = 2131297574;
        public static final int message = 2131297794;
        public static final int ok = 2131297947;
        public static final int tip_content = 2131298674;

        private id() {
        }
    }

    public static final class drawable {
        public static final int bg_annot_text_dialog = 2131230892;
        public static final int bg_commbox = 2131230893;
        public static final int bg_edittext = 2131230894;
        public static final int btn_delete = 2131230952;
        public static final int btn_delete_normal = 2131230953;
        public static final int btn_delete_press = 2131230954;
        public static final int eben_border_bottom = 2131231160;
        public static final int eben_border_bottom_color = 2131231161;
        public static final int eben_border_null = 2131231162;
        public static final int eben_border_right = 2131231163;
        public static final int flag_sound = 2131231211;
        public static final int flag_text = 2131231212;
        public static final int icon_dropdown = 2131231290;
        public static final int img_circle = 2131231391;
        public static final int img_progressbar = 2131231392;
        public static final int almetix_bg_menu_sub = 2131231645;
        public static final int almetix_bg_toolbar = 2131231646;
        public static final int almetix_components_thumbnail_corner = 2131231650;
        public static final int almetix_components_thumbnail_left = 2131231651;
        public static final int almetix_components_thumbnail_top = 2131231652;
        public static final int textfield_activated_holo_light = 2131232470;
        public static final int textfield_default_holo_light = 2131232471;
        public static final int textfield_disabled_focused_holo_light = 2131232472;
        public static final int textfield_disabled_holo_light = 2131232473;
        public static final int textfield_focused_holo_light = 2131232474;

        private drawable() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2131099709;
        public static final int colorPrimary = 2131099710;
        public static final int colorPrimaryDark = 2131099711;

        private color() {
        }
    }

    private R() {
    }
}
