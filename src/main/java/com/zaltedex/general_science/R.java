package com.zaltedex.general_science;

public final class R {

    public static final class anim {
        public static final int marks_anim = 2130772009;

        private anim() {
        }
    }

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 2130903040;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static final int preloaded_fonts = 2130903043;
        public static final int quiz_rules = 2130903044;

        private array() {
        }
    }

    public static final class color {
        public static final int accent = 2131099673;
        public static final int bg_text = 2131099682;
        public static final int black = 2131099683;
        public static final int divider = 2131099753;
        public static final int green = 2131099769;
        public static final int grey_100 = 2131099770;
        public static final int grey_300 = 2131099771;
        public static final int ic_launcher_background = 2131099774;
        public static final int icons = 2131099775;
        public static final int light_blue = 2131099776;
        public static final int light_green = 2131099777;
        public static final int light_purple = 2131099778;
        public static final int light_red = 2131099779;
        public static final int primary = 2131100303;
        public static final int primary_dark = 2131100304;
        public static final int primary_light = 2131100307;
        public static final int primary_text = 2131100310;
        public static final int purple = 2131100315;
        public static final int red = 2131100316;
        public static final int secondary_text = 2131100319;
        public static final int transparent = 2131100332;

        private color() {
        }
    }

    public static final class dimen {
        public static final int margin_12dp = 2131165649;
        public static final int margin_16dp = 2131165650;
        public static final int margin_24dp = 2131165651;
        public static final int margin_32dp = 2131165652;
        public static final int margin_4dp = 2131165653;
        public static final int margin_8dp = 2131165654;
        public static final int marginnormal = 2131165655;
        public static final int marginsmall = 2131165656;
        public static final int marginverysmall = 2131165657;
        public static final int text_24sp = 2131165909;
        public static final int textbig = 2131165910;
        public static final int textnormal = 2131165911;
        public static final int textsmall = 2131165912;
        public static final int textsuperbig = 2131165913;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int a = 2131230760;
        public static final int a10 = 2131230761;
        public static final int a100 = 2131230762;
        public static final int a101 = 2131230763;
        public static final int a102 = 2131230764;
        public static final int a103 = 2131230765;
        public static final int a104 = 2131230766;
        public static final int a105 = 2131230767;
        public static final int a106 = 2131230768;
        public static final int a107 = 2131230769;
        public static final int a108 = 2131230770;
        public static final int a109 = 2131230771;
        public static final int a11 = 2131230772;
        public static final int a110 = 2131230773;
        public static final int a111 = 2131230774;
        public static final int a112 = 2131230775;
        public static final int a113 = 2131230776;
        public static final int a114 = 2131230777;
        public static final int a115 = 2131230778;
        public static final int a116 = 2131230779;
        public static final int a117 = 2131230780;
        public static final int a118 = 2131230781;
        public static final int a119 = 2131230782;
        public static final int a12 = 2131230783;
        public static final int a120 = 2131230784;
        public static final int a121 = 2131230785;
        public static final int a122 = 2131230786;
        public static final int a123 = 2131230787;
        public static final int a124 = 2131230788;
        public static final int a125 = 2131230789;
        public static final int a126 = 2131230790;
        public static final int a127 = 2131230791;
        public static final int a128 = 2131230792;
        public static final int a129 = 2131230793;
        public static final int a13 = 2131230794;
        public static final int a130 = 2131230795;
        public static final int a131 = 2131230796;
        public static final int a132 = 2131230797;
        public static final int a133 = 2131230798;
        public static final int a134 = 2131230799;
        public static final int a135 = 2131230800;
        public static final int a136 = 2131230801;
        public static final int a137 = 2131230802;
        public static final int a138 = 2131230803;
        public static final int a139 = 2131230804;
        public static final int a14 = 2131230805;
        public static final int a140 = 2131230806;
        public static final int a141 = 2131230807;
        public static final int a142 = 2131230808;
        public static final int a143 = 2131230809;
        public static final int a144 = 2131230810;
        public static final int a145 = 2131230811;
        public static final int a146 = 2131230812;
        public static final int a147 = 2131230813;
        public static final int a148 = 2131230814;
        public static final int a149 = 2131230815;
        public static final int a15 = 2131230816;
        public static final int a150 = 2131230817;
        public static final int a151 = 2131230818;
        public static final int a152 = 2131230819;
        public static final int a153 = 2131230820;
        public static final int a154 = 2131230821;
        public static final int a155 = 2131230822;
        public static final int a156 = 2131230823;
        public static final int a157 = 2131230824;
        public static final int a158 = 2131230825;
        public static final int a159 = 2131230826;
        public static final int a16 = 2131230827;
        public static final int a160 = 2131230828;
        public static final int a161 = 2131230829;
        public static final int a162 = 2131230830;
        public static final int a163 = 2131230831;
        public static final int a164 = 2131230832;
        public static final int a165 = 2131230833;
        public static final int a166 = 2131230834;
        public static final int a167 = 2131230835;
        public static final int a168 = 2131230836;
        public static final int a169 = 2131230837;
        public static final int a17 = 2131230838;
        public static final int a170 = 2131230839;
        public static final int a171 = 2131230840;
        public static final int a172 = 2131230841;
        public static final int a173 = 2131230842;
        public static final int a174 = 2131230843;
        public static final int a175 = 2131230844;
        public static final int a176 = 2131230845;
        public static final int a177 = 2131230846;
        public static final int a178 = 2131230847;
        public static final int a179 = 2131230848;
        public static final int a18 = 2131230849;
        public static final int a180 = 2131230850;
        public static final int a181 = 2131230851;
        public static final int a182 = 2131230852;
        public static final int a183 = 2131230853;
        public static final int a184 = 2131230854;
        public static final int a185 = 2131230855;
        public static final int a186 = 2131230856;
        public static final int a187 = 2131230857;
        public static final int a188 = 2131230858;
        public static final int a189 = 2131230859;
        public static final int a19 = 2131230860;
        public static final int a190 = 2131230861;
        public static final int a191 = 2131230862;
        public static final int a192 = 2131230863;
        public static final int a193 = 2131230864;
        public static final int a194 = 2131230865;
        public static final int a195 = 2131230866;
        public static final int a196 = 2131230867;
        public static final int a197 = 2131230868;
        public static final int a198 = 2131230869;
        public static final int a199 = 2131230870;
        public static final int a2 = 2131230871;
        public static final int a20 = 2131230872;
        public static final int a200 = 2131230873;
        public static final int a201 = 2131230874;
        public static final int a202 = 2131230875;
        public static final int a203 = 2131230876;
        public static final int a204 = 2131230877;
        public static final int a205 = 2131230878;
        public static final int a206 = 2131230879;
        public static final int a207 = 2131230880;
        public static final int a208 = 2131230881;
        public static final int a209 = 2131230882;
        public static final int a21 = 2131230883;
        public static final int a210 = 2131230884;
        public static final int a211 = 2131230885;
        public static final int a212 = 2131230886;
        public static final int a213 = 2131230887;
        public static final int a214 = 2131230888;
        public static final int a215 = 2131230889;
        public static final int a216 = 2131230890;
        public static final int a217 = 2131230891;
        public static final int a218 = 2131230892;
        public static final int a219 = 2131230893;
        public static final int a22 = 2131230894;
        public static final int a220 = 2131230895;
        public static final int a221 = 2131230896;
        public static final int a222 = 2131230897;
        public static final int a223 = 2131230898;
        public static final int a224 = 2131230899;
        public static final int a225 = 2131230900;
        public static final int a226 = 2131230901;
        public static final int a227 = 2131230902;
        public static final int a228 = 2131230903;
        public static final int a229 = 2131230904;
        public static final int a23 = 2131230905;
        public static final int a230 = 2131230906;
        public static final int a231 = 2131230907;
        public static final int a232 = 2131230908;
        public static final int a233 = 2131230909;
        public static final int a234 = 2131230910;
        public static final int a235 = 2131230911;
        public static final int a236 = 2131230912;
        public static final int a237 = 2131230913;
        public static final int a238 = 2131230914;
        public static final int a239 = 2131230915;
        public static final int a24 = 2131230916;
        public static final int a240 = 2131230917;
        public static final int a241 = 2131230918;
        public static final int a242 = 2131230919;
        public static final int a243 = 2131230920;
        public static final int a244 = 2131230921;
        public static final int a245 = 2131230922;
        public static final int a246 = 2131230923;
        public static final int a247 = 2131230924;
        public static final int a248 = 2131230925;
        public static final int a249 = 2131230926;
        public static final int a25 = 2131230927;
        public static final int a250 = 2131230928;
        public static final int a251 = 2131230929;
        public static final int a252 = 2131230930;
        public static final int a253 = 2131230931;
        public static final int a254 = 2131230932;
        public static final int a255 = 2131230933;
        public static final int a256 = 2131230934;
        public static final int a26 = 2131230935;
        public static final int a260 = 2131230936;
        public static final int a261 = 2131230937;
        public static final int a262 = 2131230938;
        public static final int a263 = 2131230939;
        public static final int a264 = 2131230940;
        public static final int a265 = 2131230941;
        public static final int a266 = 2131230942;
        public static final int a267 = 2131230943;
        public static final int a268 = 2131230944;
        public static final int a269 = 2131230945;
        public static final int a27 = 2131230946;
        public static final int a270 = 2131230947;
        public static final int a271 = 2131230948;
        public static final int a272 = 2131230949;
        public static final int a273 = 2131230950;
        public static final int a274 = 2131230951;
        public static final int a275 = 2131230952;
        public static final int a276 = 2131230953;
        public static final int a277 = 2131230954;
        public static final int a278 = 2131230955;
        public static final int a279 = 2131230956;
        public static final int a28 = 2131230957;
        public static final int a280 = 2131230958;
        public static final int a281 = 2131230959;
        public static final int a282 = 2131230960;
        public static final int a283 = 2131230961;
        public static final int a284 = 2131230962;
        public static final int a285 = 2131230963;
        public static final int a286 = 2131230964;
        public static final int a287 = 2131230965;
        public static final int a288 = 2131230966;
        public static final int a289 = 2131230967;
        public static final int a29 = 2131230968;
        public static final int a290 = 2131230969;
        public static final int a291 = 2131230970;
        public static final int a292 = 2131230971;
        public static final int a293 = 2131230972;
        public static final int a294 = 2131230973;
        public static final int a295 = 2131230974;
        public static final int a296 = 2131230975;
        public static final int a297 = 2131230976;
        public static final int a298 = 2131230977;
        public static final int a299 = 2131230978;
        public static final int a3 = 2131230979;
        public static final int a30 = 2131230980;
        public static final int a300 = 2131230981;
        public static final int a301 = 2131230982;
        public static final int a302 = 2131230983;
        public static final int a303 = 2131230984;
        public static final int a304 = 2131230985;
        public static final int a305 = 2131230986;
        public static final int a306 = 2131230987;
        public static final int a307 = 2131230988;
        public static final int a308 = 2131230989;
        public static final int a309 = 2131230990;
        public static final int a31 = 2131230991;
        public static final int a310 = 2131230992;
        public static final int a311 = 2131230993;
        public static final int a312 = 2131230994;
        public static final int a313 = 2131230995;
        public static final int a315 = 2131230996;
        public static final int a318 = 2131230997;
        public static final int a32 = 2131230998;
        public static final int a33 = 2131230999;
        public static final int a331 = 2131231000;
        public static final int a338 = 2131231001;
        public static final int a34 = 2131231002;
        public static final int a340 = 2131231003;
        public static final int a35 = 2131231004;
        public static final int a36 = 2131231005;
        public static final int a360 = 2131231006;
        public static final int a37 = 2131231007;
        public static final int a375 = 2131231008;
        public static final int a376 = 2131231009;
        public static final int a38 = 2131231010;
        public static final int a39 = 2131231011;
        public static final int a4 = 2131231012;
        public static final int a40 = 2131231013;
        public static final int a41 = 2131231014;
        public static final int a42 = 2131231015;
        public static final int a43 = 2131231016;
        public static final int a44 = 2131231017;
        public static final int a45 = 2131231018;
        public static final int a46 = 2131231019;
        public static final int a47 = 2131231020;
        public static final int a48 = 2131231021;
        public static final int a49 = 2131231022;
        public static final int a5 = 2131231023;
        public static final int a50 = 2131231024;
        public static final int a51 = 2131231025;
        public static final int a52 = 2131231026;
        public static final int a53 = 2131231027;
        public static final int a54 = 2131231028;
        public static final int a55 = 2131231029;
        public static final int a56 = 2131231030;
        public static final int a57 = 2131231031;
        public static final int a58 = 2131231032;
        public static final int a59 = 2131231033;
        public static final int a6 = 2131231034;
        public static final int a60 = 2131231035;
        public static final int a61 = 2131231036;
        public static final int a62 = 2131231037;
        public static final int a63 = 2131231038;
        public static final int a64 = 2131231039;
        public static final int a65 = 2131231040;
        public static final int a66 = 2131231041;
        public static final int a67 = 2131231042;
        public static final int a68 = 2131231043;
        public static final int a69 = 2131231044;
        public static final int a7 = 2131231045;
        public static final int a70 = 2131231046;
        public static final int a71 = 2131231047;
        public static final int a72 = 2131231048;
        public static final int a73 = 2131231049;
        public static final int a74 = 2131231050;
        public static final int a76 = 2131231051;
        public static final int a762 = 2131231052;
        public static final int a77 = 2131231053;
        public static final int a78 = 2131231054;
        public static final int a79 = 2131231055;
        public static final int a797 = 2131231056;
        public static final int a8 = 2131231057;
        public static final int a80 = 2131231058;
        public static final int a81 = 2131231059;
        public static final int a82 = 2131231060;
        public static final int a83 = 2131231061;
        public static final int a84 = 2131231062;
        public static final int a85 = 2131231063;
        public static final int a86 = 2131231064;
        public static final int a87 = 2131231065;
        public static final int a88 = 2131231066;
        public static final int a888 = 2131231067;
        public static final int a89 = 2131231068;
        public static final int a898 = 2131231069;
        public static final int a899 = 2131231070;
        public static final int a9 = 2131231071;
        public static final int a90 = 2131231072;
        public static final int a902 = 2131231073;
        public static final int a91 = 2131231074;
        public static final int a911 = 2131231075;
        public static final int a92 = 2131231076;
        public static final int a93 = 2131231077;
        public static final int a94 = 2131231078;
        public static final int a95 = 2131231079;
        public static final int a96 = 2131231080;
        public static final int a97 = 2131231081;
        public static final int a98 = 2131231082;
        public static final int a99 = 2131231083;
        public static final int a_a1 = 2131231084;
        public static final int axayazmik = 2131231168;
        public static final int baseline_favorite_24 = 2131231169;
        public static final int bg1 = 2131231170;
        public static final int bg2 = 2131231171;
        public static final int bg3 = 2131231172;
        public static final int bg4 = 2131231173;
        public static final int bg9 = 2131231174;
        public static final int bio1 = 2131231175;
        public static final int button_custom_blue = 2131231184;
        public static final int button_custom_dark_blue = 2131231185;
        public static final int ch1 = 2131231186;
        public static final int circleblue = 2131231187;
        public static final int circlegrey = 2131231188;
        public static final int custom_button_qu = 2131231208;
        public static final int custom_button_qu_green = 2131231209;
        public static final int custom_button_qu_red = 2131231210;
        public static final int dot = 2131231216;
        public static final int favorite_button = 2131231217;
        public static final int human_voice = 2131231231;
        public static final int human_voice_mute = 2131231232;
        public static final int ic_del = 2131231236;
        public static final int ic_down = 2131231237;
        public static final int ic_empty = 2131231238;
        public static final int ic_like = 2131231240;
        public static final int ic_like_pressed = 2131231241;
        public static final int ic_menu_forward = 2131231245;
        public static final int ic_menu_forward_pressed = 2131231246;
        public static final int ic_menu_help = 2131231247;
        public static final int ic_menu_help_focused = 2131231248;
        public static final int ic_menu_help_pressed = 2131231249;
        public static final int ic_next = 2131231254;
        public static final int ic_next_black = 2131231255;
        public static final int ic_nexta = 2131231256;
        public static final int ic_noti = 2131231257;
        public static final int ic_play_button = 2131231258;
        public static final int ic_pre = 2131231259;
        public static final int ic_refresh = 2131231260;
        public static final int ic_retry = 2131231261;
        public static final int ic_right = 2131231262;
        public static final int ic_share = 2131231264;
        public static final int ic_sharebutton = 2131231265;
        public static final int ic_stat_ic_notification = 2131231266;
        public static final int ic_stat_sci = 2131231267;
        public static final int ic_up = 2131231268;
        public static final int ic_wrong = 2131231269;
        public static final int logox = 2131231270;
        public static final int ma = 2131231282;
        public static final int mb = 2131231293;
        public static final int mc = 2131231294;
        public static final int md = 2131231295;
        public static final int mn = 2131231296;
        public static final int mute = 2131231334;
        public static final int ni10 = 2131231336;
        public static final int ni105 = 2131231337;
        public static final int ni106 = 2131231338;
        public static final int ni11 = 2131231339;
        public static final int ni12 = 2131231340;
        public static final int ni122 = 2131231341;
        public static final int ni124 = 2131231342;
        public static final int ni128 = 2131231343;
        public static final int ni13 = 2131231344;
        public static final int ni132 = 2131231345;
        public static final int ni14 = 2131231346;
        public static final int ni144 = 2131231347;
        public static final int ni146 = 2131231348;
        public static final int ni147 = 2131231349;
        public static final int ni15 = 2131231350;
        public static final int ni16 = 2131231351;
        public static final int ni162 = 2131231352;
        public static final int ni17 = 2131231353;
        public static final int ni192 = 2131231354;
        public static final int ni22 = 2131231355;
        public static final int ni234 = 2131231356;
        public static final int ni25 = 2131231357;
        public static final int ni29 = 2131231358;
        public static final int ni3 = 2131231359;
        public static final int ni30 = 2131231360;
        public static final int ni33 = 2131231361;
        public static final int ni39 = 2131231362;
        public static final int ni393 = 2131231363;
        public static final int ni394 = 2131231364;
        public static final int ni40 = 2131231365;
        public static final int ni400 = 2131231366;
        public static final int ni42 = 2131231367;
        public static final int ni45 = 2131231368;
        public static final int ni46 = 2131231369;
        public static final int ni5 = 2131231370;
        public static final int ni565 = 2131231371;
        public static final int ni57 = 2131231372;
        public static final int ni572 = 2131231373;
        public static final int ni589 = 2131231374;
        public static final int ni6 = 2131231375;
        public static final int ni63 = 2131231376;
        public static final int ni64 = 2131231377;
        public static final int ni65 = 2131231378;
        public static final int ni66 = 2131231379;
        public static final int ni67 = 2131231380;
        public static final int ni7 = 2131231381;
        public static final int ni70 = 2131231382;
        public static final int ni73 = 2131231383;
        public static final int ni77 = 2131231384;
        public static final int ni78 = 2131231385;
        public static final int ni79 = 2131231386;
        public static final int ni8 = 2131231387;
        public static final int ni82 = 2131231388;
        public static final int ni88 = 2131231389;
        public static final int ni89 = 2131231390;
        public static final int ni9 = 2131231391;
        public static final int ni92 = 2131231392;
        public static final int ni97 = 2131231393;
        public static final int ni98 = 2131231394;
        public static final int nil = 2131231395;
        public static final int option_button = 2131231408;
        public static final int phy1 = 2131231409;
        public static final int placeholder = 2131231410;
        public static final int primary_button = 2131231411;
        public static final int purple_button = 2131231412;
        public static final int r_button = 2131231413;
        public static final int report_button = 2131231414;
        public static final int right_button = 2131231415;
        public static final int science = 2131231416;
        public static final int simple_button = 2131231417;
        public static final int sound = 2131231418;
        public static final int wrong_button = 2131231422;

        private drawable() {
        }
    }

    public static final class font {
        public static final int noto_serif = 2131296256;

        private font() {
        }
    }

    public static final class id {
        public static final int aa = 2131361806;
        public static final int aab = 2131361807;
        public static final int about = 2131361808;
        public static final int ad_view_container = 2131361863;
        public static final int adnew = 2131361867;
        public static final int adnewmik = 2131361868;
        public static final int adsa = 2131361869;
        public static final int apps = 2131361876;
        public static final int bottom = 2131361889;
        public static final int bottombar = 2131361890;
        public static final int bottomline = 2131361891;
        public static final int branding = 2131361893;
        public static final int button1 = 2131361900;
        public static final int button10 = 2131361901;
        public static final int button11 = 2131361902;
        public static final int button18 = 2131361903;
        public static final int button2 = 2131361904;
        public static final int button20 = 2131361905;
        public static final int button2q = 2131361906;
        public static final int buttonNext = 2131361907;
        public static final int buttonReport = 2131361909;
        public static final int buttonbox = 2131361916;
        public static final int card_view = 2131361920;
        public static final int cat_ll = 2131361921;
        public static final int catname = 2131361922;
        public static final int contact = 2131361943;
        public static final int content = 2131361945;
        public static final int dated = 2131361961;
        public static final int detail = 2131361973;
        public static final int detail_text = 2131361974;
        public static final int done = 2131361982;
        public static final int exp = 2131362008;
        public static final int expbox = 2131362011;
        public static final int f = 2131362012;
        public static final int footer = 2131362026;
        public static final int fullalert = 2131362031;
        public static final int humanvoice = 2131362050;
        public static final int i1 = 2131362051;
        public static final int imageView2 = 2131362059;
        public static final int imageView3 = 2131362060;
        public static final int imageView4 = 2131362061;
        public static final int imageView5 = 2131362062;
        public static final int imageview = 2131362063;
        public static final int img_layout = 2131362064;
        public static final int ju = 2131362072;
        public static final int l2 = 2131362075;
        public static final int l3 = 2131362076;
        public static final int lesson = 2131362081;
        public static final int likebutton = 2131362083;
        public static final int listView1 = 2131362088;
        public static final int list_avatar = 2131362089;
        public static final int llt = 2131362091;
        public static final int m = 2131362093;
        public static final int mainbox = 2131362096;
        public static final int mainlayout = 2131362097;
        public static final int mainqu = 2131362098;
        public static final int marks = 2131362099;
        public static final int maxmarks = 2131362124;
        public static final int newtext = 2131362170;
        public static final int next = 2131362171;
        public static final int noqubox = 2131362174;
        public static final int notext = 2131362176;
        public static final int nullbox = 2131362180;
        public static final int opta = 2131362183;
        public static final int optb = 2131362184;
        public static final int optc = 2131362185;
        public static final int optd = 2131362186;
        public static final int parcticetest = 2131362191;
        public static final int perc = 2131362202;
        public static final int playbutton = 2131362208;
        public static final int playnow = 2131362209;
        public static final int previous = 2131362213;
        public static final int progress = 2131362214;
        public static final int progressBar = 2131362215;
        public static final int progressBar2 = 2131362216;
        public static final int qu = 2131362219;
        public static final int qu_img = 2131362220;
        public static final int qu_layout = 2131362221;
        public static final int quizname = 2131362222;
        public static final int quiznum = 2131362223;
        public static final int quiztitle = 2131362224;
        public static final int qunum = 2131362225;
        public static final int qunuma = 2131362226;
        public static final int r1 = 2131362227;
        public static final int r2 = 2131362228;
        public static final int re = 2131362231;
        public static final int refresh = 2131362233;
        public static final int relative = 2131362234;
        public static final int relativeLayout2 = 2131362235;
        public static final int relativelayout = 2131362236;
        public static final int remain = 2131362237;
        public static final int result = 2131362240;
        public static final int resultboxa = 2131362241;
        public static final int retryButton = 2131362242;
        public static final int reviewbox = 2131362244;
        public static final int rightbox = 2131362249;
        public static final int rightqu = 2131362250;
        public static final int rightqucount = 2131362251;
        public static final int rulelist = 2131362255;
        public static final int scroll = 2131362261;
        public static final int scrollView = 2131362264;
        public static final int scrollableContents = 2131362266;
        public static final int share = 2131362296;
        public static final int share_alert = 2131362297;
        public static final int shareit = 2131362298;
        public static final int sp = 2131362311;
        public static final int spalshimg = 2131362313;
        public static final int start_text = 2131362328;
        public static final int t1 = 2131362336;
        public static final int t2 = 2131362337;
        public static final int testno = 2131362352;
        public static final int textCatnamenew = 2131362355;
        public static final int textView = 2131362361;
        public static final int textView1 = 2131362362;
        public static final int textView2 = 2131362363;
        public static final int textView3 = 2131362364;
        public static final int textView5 = 2131362365;
        public static final int textView6 = 2131362366;
        public static final int textView7 = 2131362367;
        public static final int textView8 = 2131362368;
        public static final int textView9 = 2131362369;
        public static final int textdetail = 2131362373;
        public static final int textnull = 2131362380;
        public static final int textnullbox = 2131362381;
        public static final int title_text = 2131362387;
        public static final int toolbar = 2131362389;
        public static final int toptext = 2131362394;
        public static final int totalqu = 2131362395;
        public static final int totalqucount = 2131362396;
        public static final int totalqunum = 2131362397;
        public static final int upper = 2131362412;
        public static final int view = 2131362414;
        public static final int voice = 2131362422;
        public static final int wait = 2131362423;
        public static final int welcomeText = 2131362424;
        public static final int wrongqu = 2131362435;
        public static final int wrongqucount = 2131362436;

        private id() {
        }
    }

    public static final class integer {
        public static final int qucountquiz = 2131427388;

        private integer() {
        }
    }

    public static final class layout {
        public static final int about = 2131558428;
        public static final int activity_main = 2131558429;
        public static final int alertlayout = 2131558431;
        public static final int alertlone = 2131558432;
        public static final int catone = 2131558435;
        public static final int catonerownew = 2131558436;
        public static final int maincategory = 2131558484;
        public static final int maincategoryold = 2131558485;
        public static final int page = 2131558547;
        public static final int pageslist = 2131558548;
        public static final int prequiz_new = 2131558549;
        public static final int prequiz_rule_single = 2131558550;
        public static final int quiz_one_rowa = 2131558551;
        public static final int quizlistactivitya = 2131558552;
        public static final int quizquestion = 2131558553;
        public static final int quone = 2131558554;
        public static final int result_quiz = 2131558555;
        public static final int reviewcategory = 2131558556;
        public static final int splash = 2131558560;
        public static final int tool_bar = 2131558562;
        public static final int welcomeactivity = 2131558563;

        private layout() {
        }
    }

    public static final class menu {
        public static final int main = 2131689472;
        public static final int menu_main = 2131689473;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_foreground = 2131755009;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int next = 2131886081;
        public static final int pc_sound = 2131886082;
        public static final int right = 2131886083;
        public static final int wrongnew = 2131886084;

        private raw() {
        }
    }

    public static final class string {
        public static final int CHANNEL_ID = 2131951616;
        public static final int _80 = 2131951617;
        public static final int a = 2131951618;
        public static final int about1 = 2131951646;
        public static final int about2 = 2131951647;
        public static final int ad_unit_id = 2131951648;
        public static final int alerts = 2131951649;
        public static final int app_detail = 2131951651;
        public static final int app_id = 2131951652;
        public static final int app_msg = 2131951653;
        public static final int app_name = 2131951654;
        public static final int appdata = 2131951656;
        public static final int b = 2131951657;
        public static final int c = 2131951664;
        public static final int channel_description = 2131951665;
        public static final int channel_name = 2131951666;
        public static final int d = 2131951690;
        public static final int default_web_client_id = 2131951691;
        public static final int email = 2131951692;
        public static final int errorupdate = 2131951695;
        public static final int explanation = 2131951696;
        public static final int facebook = 2131951700;
        public static final int firebase_database_url = 2131951707;
        public static final int ga = 2131951802;
        public static final int gb = 2131951803;
        public static final int gc = 2131951804;
        public static final int gcm_defaultSenderId = 2131951805;
        public static final int gd = 2131951807;
        public static final int zaltedex_imran = 2131951808;
        public static final int google_api_key = 2131951809;
        public static final int google_app_id = 2131951810;
        public static final int google_crash_reporting_api_key = 2131951811;
        public static final int google_storage_bucket = 2131951812;
        public static final int int_ad_unit_id = 2131951815;
        public static final int likedqu = 2131951817;
        public static final int mail = 2131951829;
        public static final int mohammad_imran_khan = 2131951852;
        public static final int newa = 2131951918;
        public static final int next = 2131951919;
        public static final int next_question = 2131951920;
        public static final int nfq = 2131951921;
        public static final int no = 2131951922;
        public static final int no_content = 2131951923;
        public static final int percsign = 2131951936;
        public static final int please_wait_or_see_after_sometime = 2131951937;
        public static final int prefname = 2131951938;
        public static final int previous = 2131951939;
        public static final int project_id = 2131951940;
        public static final int quiznoti = 2131951941;
        public static final int report = 2131951947;
        public static final int result = 2131951948;
        public static final int review = 2131951949;
        public static final int rightqu = 2131951950;
        public static final int sciwnce_hindi = 2131951958;
        public static final int sciwnce_tagline = 2131951959;
        public static final int sciwnce_tagline2 = 2131951960;
        public static final int share = 2131951965;
        public static final int start_now = 2131951968;
        public static final int t1 = 2131951970;
        public static final int t2 = 2131951971;
        public static final int t3 = 2131951972;
        public static final int t4 = 2131951973;
        public static final int t6 = 2131951974;
        public static final int topic_firebase_msg = 2131951975;
        public static final int totalqu = 2131951976;
        public static final int waitmsg = 2131951977;
        public static final int welcome = 2131951979;
        public static final int wrongqu = 2131951980;
        public static final int yes = 2131951981;
        public static final int your_score_is = 2131951982;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2132017161;

        private style() {
        }
    }

    private R() {
    }
}
