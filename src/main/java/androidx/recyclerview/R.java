package androidx.recyclerview;

public final class R {

    private R() {}

    /**
     * RecyclerView 样式属性资源。
     */
    public static final class attr {
        public static final int recyclerViewStyle = 2130969483;

        public static final int fastScrollEnabled = 2130969039;
        public static final int fastScrollHorizontalThumbDrawable = 2130969040;
        public static final int fastScrollHorizontalTrackDrawable = 2130969041;
        public static final int fastScrollVerticalThumbDrawable = 2130969042;
        public static final int fastScrollVerticalTrackDrawable = 2130969043;

        /** RecyclerView_layoutManager: 自定义 LayoutManager 类名。*/
        public static final int layoutManager = 2130969199;

        /** RecyclerView_reverseLayout: 反向布局。*/
        public static final int reverseLayout = 2130969489;

        /** RecyclerView_spanCount: grid 列数。*/
        public static final int spanCount = 2130969560;

        /** RecyclerView_stackFromEnd: 从底部堆叠。*/
        public static final int stackFromEnd = 2130969567;

        private attr() {}
    }

    /**
     * RecyclerView 相关尺寸资源。
     */
    public static final class dimen {
        public static final int fastscroll_default_thickness = 2131165333;
        public static final int fastscroll_margin = 2131165334;
        public static final int fastscroll_minimum_range = 2131165335;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165343;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165344;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165345;

        private dimen() {}
    }

    /**
     * RecyclerView 相关 ID 资源。
     */
    public static final class id {
        public static final int item_touch_helper_previous_elevation = 2131362610;

        private id() {}
    }

    public static final class styleable {

        public static final int[] RecyclerView = {
                16842948   /* RecyclerView_android_orientation */,
                16842987   /* RecyclerView_android_clipToPadding */,
                16842993   /* RecyclerView_android_descendantFocusability */,
                2130969039 /* RecyclerView_fastScrollEnabled */,
                2130969040 /* RecyclerView_fastScrollHorizontalThumbDrawable */,
                2130969041 /* RecyclerView_fastScrollHorizontalTrackDrawable */,
                2130969042 /* RecyclerView_fastScrollVerticalThumbDrawable */,
                2130969043 /* RecyclerView_fastScrollVerticalTrackDrawable */,
                2130969199 /* RecyclerView_layoutManager */,
                2130969489 /* RecyclerView_reverseLayout */,
                2130969560 /* RecyclerView_spanCount */,
                2130969567 /* RecyclerView_stackFromEnd */
        };

        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_android_clipToPadding = 1;
        public static final int RecyclerView_android_descendantFocusability = 2;
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_stackFromEnd = 11;

        private styleable() {}
    }
}
