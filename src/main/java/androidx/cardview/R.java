package androidx.cardview;

public final class R {
    private R(){}

    public static final class attr {
        public static final int cardBackgroundColor = 0x7f03007a;
        public static final int cardCornerRadius = 0x7f03007b;
        public static final int cardElevation = 0x7f03007c;
        public static final int cardMaxElevation = 0x7f03007e;
        public static final int cardPreventCornerOverlap = 0x7f03007f;
        public static final int cardUseCompatPadding = 0x7f030080;
        public static final int cardViewStyle = 0x7f030081;
        public static final int contentPadding = 0x7f0300e7;
        public static final int contentPaddingBottom = 0x7f0300e8;
        public static final int contentPaddingLeft = 0x7f0300ea;
        public static final int contentPaddingRight = 0x7f0300eb;
        public static final int contentPaddingTop = 0x7f0300ed;

        private attr(){}
    }

    public static final class color {
        public static final int cardview_dark_background = 0x7f050053;
        public static final int cardview_light_background = 0x7f050054;
        public static final int cardview_shadow_end_color = 0x7f050055;
        public static final int cardview_shadow_start_color = 0x7f050056;

        private color(){}
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 0x7f060053;
        public static final int cardview_default_elevation = 0x7f060054;
        public static final int cardview_default_radius = 0x7f060055;

        private dimen(){}
    }

    public static final class style {
        public static final int Base_CardView = 0x7f100012;
        public static final int CardView = 0x7f1000eb;
        public static final int CardView_Dark = 0x7f1000ec;
        public static final int CardView_Light = 0x7f1000ed;

        private style(){}
    }

    public static final class styleable {
        public static final int[] CardView = {
            android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor, R.attr.cardCornerRadius,
            R.attr.cardElevation, R.attr.cardMaxElevation,
            R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding,
            R.attr.contentPadding, R.attr.contentPaddingBottom,
            R.attr.contentPaddingLeft, R.attr.contentPaddingRight,
            R.attr.contentPaddingTop
        };
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;

        private styleable(){}
    }
}
