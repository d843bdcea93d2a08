package com.obritia.othello;

public final class R {
	public static final class attr {
	}
	public static final class drawable {
		public static final int background_game = 0x7f020000;
		public static final int background_help1 = 0x7f020001;
		public static final int background_help2 = 0x7f020002;
		public static final int background_help3 = 0x7f020003;
		public static final int background_help4 = 0x7f020004;
		public static final int background_help5 = 0x7f020005;
		public static final int background_help6 = 0x7f020006;
		public static final int background_intro = 0x7f020007;
		public static final int background_lost = 0x7f020008;
		public static final int background_menu = 0x7f020009;
		public static final int background_options = 0x7f02000a;
		public static final int background_tie = 0x7f02000b;
		public static final int background_version = 0x7f02000c;
		public static final int background_win = 0x7f02000d;
		public static final int background_win_black = 0x7f02000e;
		public static final int button_1player = 0x7f02000f;
		public static final int button_2player = 0x7f020010;
		public static final int button_done = 0x7f020011;
		public static final int button_easy = 0x7f020012;
		public static final int button_hard = 0x7f020013;
		public static final int button_harder = 0x7f020014;
		public static final int button_help = 0x7f020015;
		public static final int button_later = 0x7f020016;
		public static final int button_medium = 0x7f020017;
		public static final int button_next = 0x7f020019;
		public static final int button_no = 0x7f02001a;
		public static final int button_options = 0x7f02001b;
		public static final int button_restart = 0x7f02001d;
		public static final int button_resume = 0x7f02001e;
		public static final int button_update = 0x7f02001f;
		public static final int button_yes = 0x7f020020;
		public static final int icon = 0x7f020021;
		public static final int interstitial_ad_explain_it = 0x7f020022;
		public static final int interstitial_ad_paper_blobs = 0x7f020023;
		public static final int interstitial_ad_raindrop = 0x7f020024;
		public static final int sprite_chiptype_black = 0x7f020025;
		public static final int sprite_chiptype_white = 0x7f020026;
		public static final int square_expanding = 0x7f020027;
		public static final int square_flipped = 0x7f020028;
		public static final int square_normal = 0x7f020029;
		public static final int square_pressed = 0x7f02002a;
		public static final int square_vanishing = 0x7f02002b;
		public static final int button_new_game = 0x7f020018;
		public static final int button_play_again = 0x7f02001c;
	}
	public static final class layout {
		public static final int main = 0x7f030000;
	}
	public static final class raw {
		public static final int button_click = 0x7f040000;
		public static final int expanding_black = 0x7f040001;
		public static final int expanding_white = 0x7f040002;
		public static final int paper_blobs_theme = 0x7f040003;
		public static final int place_black = 0x7f040004;
		public static final int place_white = 0x7f040005;
		public static final int vanishing = 0x7f040006;
		public static final int you_lost = 0x7f040007;
		public static final int you_tie = 0x7f040008;
		public static final int you_win = 0x7f040009;
	}
	public static final class string {
		public static final int ad_mob_id = 0x7f050003;
		public static final int app_name = 0x7f050000;
		public static final int google_analytics_id_free = 0x7f050001;
		public static final int google_analytics_id_paid = 0x7f050002;
		public static final int version_url_free = 0x7f050004;
		public static final int version_url_paid = 0x7f050005;
	}
}
