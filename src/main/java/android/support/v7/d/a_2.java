/*
 * Holds integer resource constants in two nested groups: the first names single dimension values,
 * the second pairs attribute ID arrays with constants that give positions inside them. An index
 * constant only means something together with the array whose name prefixes it, as in
 * FontFamilyFont_fontWeight = 2 selecting the third entry of FontFamilyFont. Every member is
 * static final, so the class keeps no state and has no call order.
 */
package android.support.v7.d;

public final class a_2 {

    /**
     * Each constant here is one resource ID, with no arrays or indexes. The IDs are not in
     * declaration order (notification_content_margin_start is lower than the constants before it),
     * so none can be derived from a neighbour by offset.
     */
    public static final class a_3 {
        public static final int compat_button_inset_horizontal_material = 2131230811;
        public static final int compat_button_inset_vertical_material = 2131230812;
        public static final int compat_button_padding_horizontal_material = 2131230813;
        public static final int compat_button_padding_vertical_material = 2131230814;
        public static final int compat_control_corner_material = 2131230815;
        public static final int fastscroll_default_thickness = 2131230848;
        public static final int fastscroll_margin = 2131230849;
        public static final int fastscroll_minimum_range = 2131230850;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230858;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230859;
        public static final int item_touch_helper_swipe_escape_velocity = 2131230860;
        public static final int notification_action_icon_size = 2131230861;
        public static final int notification_action_text_size = 2131230862;
        public static final int notification_big_circle_margin = 2131230863;
        public static final int notification_content_margin_start = 2131230746;
        public static final int notification_large_icon_height = 2131230864;
        public static final int notification_large_icon_width = 2131230865;
        public static final int notification_main_column_padding_top = 2131230747;
        public static final int notification_media_narrow_margin = 2131230748;
        public static final int notification_right_icon_size = 2131230866;
        public static final int notification_right_side_padding_top = 2131230744;
        public static final int notification_small_icon_background_padding = 2131230867;
        public static final int notification_small_icon_size_as_large = 2131230868;
        public static final int notification_subtext_size = 2131230869;
        public static final int notification_top_pad = 2131230870;
        public static final int notification_top_pad_large_text = 2131230871;
    }

    public static final class b {
        /**
         * Six entries, and the six FontFamily_ index constants below cover 0 through 5 once each,
         * so reordering this array without renumbering them would make lookups read the wrong
         * attribute.
         */
        public static final int[] FontFamily = new int[]{2130772205, 2130772206, 2130772207, 2130772208, 2130772209, 2130772210};
        /**
         * Three entries indexed 0 to 2 by the FontFamilyFont_ constants; FontFamilyFont_font = 1
         * reads the second entry, 2130772212.
         */
        public static final int[] FontFamilyFont = new int[]{2130772211, 2130772212, 2130772213};
        public static final int FontFamilyFont_font = 1;
        public static final int FontFamilyFont_fontStyle = 0;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        /**
         * Eleven entries, the first two from a different ID range than the rest; the RecyclerView_
         * constants map indexes 0 to 10 onto them, so RecyclerView_android_orientation = 0 reads
         * 16842948.
         */
        public static final int[] RecyclerView = new int[]{16842948, 16842993, 2130772257, 2130772258, 2130772259, 2130772260, 2130772261, 2130772262, 2130772263, 2130772264, 2130772265};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 6;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
    }
}
