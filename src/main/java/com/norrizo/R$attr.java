package com.norrizo;

/**
 * Attribute IDs under type byte 0x04, read when custom views parse XML attributes. An ID here is
 * not an index into a styleable array, because obtainStyledAttributes returns values by their
 * position in the array it was given.
 */
public final class R$attr {
    public static int border_color = 0x7f04006e;
    public static int border_overlay = 0x7f04006f;
    public static int border_width = 0x7f040070;
    /**
     * The jump from border_width 0x7f040070 to canLoop 0x7f04009b shows the numbering is not dense
     * within this class. No ID can be worked out from its neighbour.
     */
    public static int canLoop = 0x7f04009b;
    public static int clearRatingEnabled = 0x7f0400d2;
    public static int clickable = 0x7f0400d7;
    public static int currentColor = 0x7f040137;
    public static int dashedLineColor = 0x7f040145;
    public static int defaultColor = 0x7f04014a;
    public static int drawableEmpty = 0x7f040162;
    public static int drawableFilled = 0x7f040164;
    public static int el_contentLayout = 0x7f040173;
    public static int el_duration = 0x7f040174;
    public static int el_headerLayout = 0x7f040175;
    /**
     * The hl_cornerRadius entries, one unsuffixed and four corner-suffixed, have consecutive IDs
     * 0x7f0401df to 0x7f0401e3 because their names sort together.
     */
    public static int hl_cornerRadius = 0x7f0401df;
    public static int hl_cornerRadius_leftBottom = 0x7f0401e0;
    public static int hl_cornerRadius_leftTop = 0x7f0401e1;
    public static int hl_cornerRadius_rightBottom = 0x7f0401e2;
    public static int hl_cornerRadius_rightTop = 0x7f0401e3;
    public static int hl_layoutBackground = 0x7f0401e4;
    public static int hl_layoutBackground_clickFalse = 0x7f0401e5;
    public static int hl_layoutBackground_true = 0x7f0401e6;
    public static int hl_shadowColor = 0x7f0401e7;
    public static int hl_shadowHidden = 0x7f0401e8;
    public static int hl_shadowHiddenBottom = 0x7f0401e9;
    public static int hl_shadowHiddenLeft = 0x7f0401ea;
    public static int hl_shadowHiddenRight = 0x7f0401eb;
    public static int hl_shadowHiddenTop = 0x7f0401ec;
    public static int hl_shadowLimit = 0x7f0401ed;
    public static int hl_shadowOffsetX = 0x7f0401ee;
    public static int hl_shadowOffsetY = 0x7f0401ef;
    public static int hl_shadowSymmetry = 0x7f0401f0;
    public static int hl_shapeMode = 0x7f0401f1;
    public static int hl_strokeColor = 0x7f0401f2;
    public static int hl_strokeColor_true = 0x7f0401f3;
    public static int hl_strokeWith = 0x7f0401f4;
    public static int isIndicator = 0x7f04021e;
    public static int max_select = 0x7f0402e8;
    /**
     * Names sort in ASCII order, so each prefix group gets a run of adjacent IDs. For example,
     * mlpb_arrow_height 0x7f0402f1 through mlpb_show_arrow 0x7f0402fd are thirteen entries.
     */
    public static int mlpb_arrow_height = 0x7f0402f1;
    public static int mlpb_arrow_width = 0x7f0402f2;
    public static int mlpb_background_color = 0x7f0402f3;
    public static int mlpb_enable_circle_background = 0x7f0402f4;
    public static int mlpb_inner_radius = 0x7f0402f5;
    public static int mlpb_max = 0x7f0402f6;
    public static int mlpb_progress = 0x7f0402f7;
    public static int mlpb_progress_color = 0x7f0402f8;
    public static int mlpb_progress_stoke_width = 0x7f0402f9;
    public static int mlpb_progress_text_color = 0x7f0402fa;
    public static int mlpb_progress_text_size = 0x7f0402fb;
    public static int mlpb_progress_text_visibility = 0x7f0402fc;
    public static int mlpb_show_arrow = 0x7f0402fd;
    public static int numStars = 0x7f04031e;
    public static int rating = 0x7f04036c;
    public static int scrollable = 0x7f0403b0;
    public static int sriv_border_color = 0x7f0403eb;
    public static int sriv_border_width = 0x7f0403ec;
    public static int sriv_left_bottom_corner_radius = 0x7f0403ed;
    public static int sriv_left_top_corner_radius = 0x7f0403ee;
    public static int sriv_oval = 0x7f0403ef;
    public static int sriv_right_bottom_corner_radius = 0x7f0403f0;
    public static int sriv_right_top_corner_radius = 0x7f0403f1;
    public static int starHeight = 0x7f0403f4;
    public static int starPadding = 0x7f0403f5;
    public static int starWidth = 0x7f0403f6;
    public static int stepSize = 0x7f040407;
    public static int stuckShadowDrawable = 0x7f04040a;
    public static int stuckShadowHeight = 0x7f04040b;
    public static int tag_gravity = 0x7f040432;
    public static int typeface = 0x7f04049b;

    private R$attr() {
    }
}
