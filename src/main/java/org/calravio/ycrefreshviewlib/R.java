package org.calravio.ycrefreshviewlib;

public final class R {
    public static final class attr {
        public static final int layoutManager = 2130772373;
        public static final int ios = 2130772654;
        public static final int layout_empty = 2130772642;
        public static final int layout_error = 2130772644;
        public static final int layout_progress = 2130772643;
        public static final int leftSwipe = 2130772655;
        public static final int recyclerClipToPadding = 2130772645;
        public static final int recyclerPadding = 2130772646;
        public static final int recyclerPaddingBottom = 2130772648;
        public static final int recyclerPaddingLeft = 2130772649;
        public static final int recyclerPaddingRight = 2130772650;
        public static final int recyclerPaddingTop = 2130772647;
        public static final int reverseLayout = 2130772375;
        public static final int scrollbarStyle = 2130772651;
        public static final int scrollbars = 2130772652;
        public static final int spanCount = 2130772374;
        public static final int stackFromEnd = 2130772376;
        public static final int swipeEnable = 2130772653;
    }
    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131363057;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131363058;
        public static final int item_touch_helper_swipe_escape_velocity = 2131363059;
    }
    public static final class id {
        public static final int empty = 2131755641;
        public static final int error = 2131755643;
        public static final int horizontal = 2131755180;
        public static final int insideInset = 2131755176;
        public static final int insideOverlay = 2131755177;
        public static final int item_touch_helper_previous_elevation = 2131755016;
        public static final int none = 2131755065;
        public static final int outsideInset = 2131755178;
        public static final int outsideOverlay = 2131755179;
        public static final int progress = 2131755642;
        public static final int ptr_layout = 2131755640;
        public static final int vertical = 2131755181;
    }
    public static final class string {
        public static final int app_name = 2131296297;
    }
    public static final class styleable {
        public static final int[] RecyclerView = new int[] { 16842948, 16842993, 2130772373, 2130772374, 2130772375, 2130772376, 2130772377, 2130772378, 2130772379, 2130772380, 2130772381 };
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
        public static final int[] YCRefreshView = new int[] { 2130772642, 2130772643, 2130772644, 2130772645, 2130772646, 2130772647, 2130772648, 2130772649, 2130772650, 2130772651, 2130772652 };
        public static final int YCRefreshView_layout_empty = 0;
        public static final int YCRefreshView_layout_error = 2;
        public static final int YCRefreshView_layout_progress = 1;
        public static final int YCRefreshView_recyclerClipToPadding = 3;
        public static final int YCRefreshView_recyclerPadding = 4;
        public static final int YCRefreshView_recyclerPaddingBottom = 6;
        public static final int YCRefreshView_recyclerPaddingLeft = 7;
        public static final int YCRefreshView_recyclerPaddingRight = 8;
        public static final int YCRefreshView_recyclerPaddingTop = 5;
        public static final int YCRefreshView_scrollbarStyle = 9;
        public static final int YCRefreshView_scrollbars = 10;
        public static final int[] YCSwipeMenu = new int[] { 2130772653, 2130772654, 2130772655 };
        public static final int YCSwipeMenu_ios = 1;
        public static final int YCSwipeMenu_leftSwipe = 2;
        public static final int YCSwipeMenu_swipeEnable = 0;
    }
    public static final class layout {
        public static final int refresh_recyclerview = 2130968764;
    }
}
