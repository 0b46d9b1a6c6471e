package com.valrorio.app.module.framework;

public final class R {
	public static final class string {
		public static final int app_name = 2131755048;
	}
	public static final class id {
		public static final int hierarchy = 2131296804;
		public static final int isexpand = 2131297027;
	}
	public static final class drawable {
		public static final int fragmentation_help = 2131230936;
		public static final int fragmentation_ic_expandable = 2131230937;
		public static final int fragmentation_ic_right = 2131230938;
		public static final int fragmentation_ic_stack = 2131230939;
	}
	public static final class anim {
		public static final int h_fragment_enter = 2130771990;
		public static final int h_fragment_exit = 2130771991;
		public static final int h_fragment_pop_enter = 2130771992;
		public static final int h_fragment_pop_exit = 2130771993;
		public static final int no_anim = 2130771994;
		public static final int pop_exit_no_anim = 2130771995;
		public static final int v_fragment_enter = 2130772010;
		public static final int v_fragment_exit = 2130772011;
		public static final int v_fragment_pop_enter = 2130772012;
		public static final int v_fragment_pop_exit = 2130772013;
		public final static int anim_left_in = 2130771981;
		public final static int anim_left_out = 2130771982;
		public final static int anim_right_in = 2130771984;
		public final static int anim_right_out = 2130771985;
	}
}
