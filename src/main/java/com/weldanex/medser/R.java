package com.weldanex.medser;

public final class R {
    public static final class anim {
        public static final int mainfadein=0x7f040000;
        public static final int splashfadeout=0x7f040001;
    }
    public static final class array {
        public static final int chat_let=0x7f070003;
        public static final int search_city_en=0x7f070000;
        public static final int search_city_ids_en=0x7f070001;
        public static final int search_type=0x7f070002;
        public static final int specialty_en=0x7f070004;
        public static final int specialty_ids=0x7f070005;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int accept=0x7f020000;
        public static final int ass=0x7f020001;
        public static final int back_btn=0x7f020002;
        public static final int back_g=0x7f020003;
        public static final int candy=0x7f020004;
        public static final int candy_click=0x7f020005;
        public static final int cok=0x7f020006;
        public static final int cok_click=0x7f020007;
        public static final int ditaile_back=0x7f020008;
        public static final int element_act_img=0x7f020009;
        public static final int element_back=0x7f02000a;
        public static final int example=0x7f02000b;
        public static final int first_clicked_eff=0x7f02000c;
        public static final int header_1=0x7f02000d;
        public static final int header_2=0x7f02000e;
        public static final int header_3=0x7f02000f;
        public static final int header_back=0x7f020010;
        public static final int header_inner_logo=0x7f020011;
        public static final int header_main=0x7f020012;
        public static final int ic_launcher=0x7f020013;
        public static final int ic_launcher_new=0x7f020014;
        public static final int list_d=0x7f020015;
        public static final int list_h=0x7f020016;
        public static final int list_l=0x7f020017;
        public static final int list_o=0x7f020018;
        public static final int list_p=0x7f020019;
        public static final int list_x=0x7f02001a;
        public static final int logo=0x7f02001b;
        public static final int medseve_new=0x7f02001c;
        public static final int mokabilat=0x7f02001d;
        public static final int mokabilat_new=0x7f02001e;
        public static final int not_accept=0x7f02001f;
        public static final int result_back=0x7f020020;
        public static final int search_bg=0x7f020021;
        public static final int search_ddl=0x7f020022;
        public static final int search_edit_text_back=0x7f020023;
        public static final int search_go_button=0x7f020024;
        public static final int seco_clicked_eff=0x7f020025;
        public static final int slogan=0x7f020026;
        public static final int spalsh=0x7f020027;
        public static final int splash=0x7f020028;
        public static final int splash_lefter=0x7f020029;
        public static final int ther_clicked_eff=0x7f02002a;
        public static final int video_blank=0x7f02002b;
    }
    public static final class id {
        public static final int accept_img=0x7f0a0017;
        public static final int action_arabic=0x7f0a0018;
        public static final int action_english=0x7f0a0019;
        public static final int change_lang=0x7f0a0003;
        public static final int ddl_city=0x7f0a0007;
        public static final int ddl_spic=0x7f0a0006;
        public static final int ddl_type=0x7f0a0005;
        public static final int go_search_button=0x7f0a0001;
        public static final int header_=0x7f0a000a;
        public static final int header_back_button=0x7f0a000f;
        public static final int header_right_logo=0x7f0a0010;
        public static final int header_title=0x7f0a0011;
        public static final int imageView1=0x7f0a0000;
        public static final int imageView2=0x7f0a0009;
        public static final int listView1=0x7f0a000e;
        public static final int loading_view=0x7f0a000b;
        public static final int no_data=0x7f0a000d;
        public static final int result_list=0x7f0a000c;
        public static final int result_row_city_name=0x7f0a0015;
        public static final int result_row_location=0x7f0a0016;
        public static final int result_row_name=0x7f0a0013;
        public static final int result_row_number_image=0x7f0a0012;
        public static final int result_row_number_text=0x7f0a0014;
        public static final int scrollView1=0x7f0a0002;
        public static final int search_edit_text=0x7f0a0004;
        public static final int search_footer_text=0x7f0a0008;
    }
    public static final class layout {
        public static final int about_main=0x7f030000;
        public static final int activity_cat_main=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int all_element_activity=0x7f030003;
        public static final int element_activity=0x7f030004;
        public static final int fragment_element=0x7f030005;
        public static final int header_all=0x7f030006;
        public static final int result_adapter_row=0x7f030007;
        public static final int tearms=0x7f030008;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int city=0x7f060006;
        public static final int enter_name=0x7f060007;
        public static final int header_title=0x7f06000c;
        public static final int hello_world=0x7f060002;
        public static final int internet_plz=0x7f06000e;
        public static final int lang_change=0x7f06000d;
        public static final int lang_id_=0x7f060009;
        public static final int search_=0x7f060008;
        public static final int search_result=0x7f06000a;
        public static final int search_text=0x7f060003;
        public static final int selectType=0x7f060004;
        public static final int specialty=0x7f060005;
        public static final int select_type=0x7f06000b;
        public static final int tearms=0x7f06000f;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
}
