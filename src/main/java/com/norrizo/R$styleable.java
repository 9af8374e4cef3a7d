package com.norrizo;

/**
 * Attribute index constants for the custom views, each paired with the int[] of the same prefix
 * below. A constant is a position inside that array, not a resource ID.
 */
public final class R$styleable {
   /**
    * Never assigned in the static block, so it keeps the int default 0, which is the index it
    * needs.
    */
   public static int CircleImageView_border_color;
   public static int CircleImageView_border_overlay;
   public static int CircleImageView_border_width;
   public static int CircleProgressBar_mlpb_arrow_height;
   public static int CircleProgressBar_mlpb_arrow_width;
   public static int CircleProgressBar_mlpb_background_color;
   public static int CircleProgressBar_mlpb_enable_circle_background;
   public static int CircleProgressBar_mlpb_inner_radius;
   public static int CircleProgressBar_mlpb_max;
   public static int CircleProgressBar_mlpb_progress;
   public static int CircleProgressBar_mlpb_progress_color;
   public static int CircleProgressBar_mlpb_progress_stoke_width;
   public static int CircleProgressBar_mlpb_progress_text_color;
   public static int CircleProgressBar_mlpb_progress_text_size;
   public static int CircleProgressBar_mlpb_progress_text_visibility;
   public static int CircleProgressBar_mlpb_show_arrow;
   public static int ConvenientBanner_canLoop;
   public static int DashedLineStyle_dashedLineColor;
   public static int ExpandableLayout_el_contentLayout;
   public static int ExpandableLayout_el_duration;
   public static int ExpandableLayout_el_headerLayout;
   public static int MyRatingBar_clearRatingEnabled;
   public static int MyRatingBar_clickable;
   public static int MyRatingBar_drawableEmpty;
   public static int MyRatingBar_drawableFilled;
   public static int MyRatingBar_isIndicator;
   public static int MyRatingBar_numStars;
   public static int MyRatingBar_rating;
   public static int MyRatingBar_scrollable;
   public static int MyRatingBar_starHeight;
   public static int MyRatingBar_starPadding;
   public static int MyRatingBar_starWidth;
   public static int MyRatingBar_stepSize;
   public static int MyRoundedImageView_android_scaleType;
   public static int MyRoundedImageView_sriv_border_color;
   public static int MyRoundedImageView_sriv_border_width;
   public static int MyRoundedImageView_sriv_left_bottom_corner_radius;
   public static int MyRoundedImageView_sriv_left_top_corner_radius;
   public static int MyRoundedImageView_sriv_oval;
   public static int MyRoundedImageView_sriv_right_bottom_corner_radius;
   public static int MyRoundedImageView_sriv_right_top_corner_radius;
   public static int SCTextView_typeface;
   public static int ShadowLayout_hl_cornerRadius;
   public static int ShadowLayout_hl_cornerRadius_leftBottom;
   public static int ShadowLayout_hl_cornerRadius_leftTop;
   public static int ShadowLayout_hl_cornerRadius_rightBottom;
   public static int ShadowLayout_hl_cornerRadius_rightTop;
   public static int ShadowLayout_hl_layoutBackground;
   public static int ShadowLayout_hl_layoutBackground_clickFalse;
   public static int ShadowLayout_hl_layoutBackground_true;
   public static int ShadowLayout_hl_shadowColor;
   public static int ShadowLayout_hl_shadowHidden;
   public static int ShadowLayout_hl_shadowHiddenBottom;
   public static int ShadowLayout_hl_shadowHiddenLeft;
   public static int ShadowLayout_hl_shadowHiddenRight;
   public static int ShadowLayout_hl_shadowHiddenTop;
   public static int ShadowLayout_hl_shadowLimit;
   public static int ShadowLayout_hl_shadowOffsetX;
   public static int ShadowLayout_hl_shadowOffsetY;
   public static int ShadowLayout_hl_shadowSymmetry;
   public static int ShadowLayout_hl_shapeMode;
   public static int ShadowLayout_hl_strokeColor;
   public static int ShadowLayout_hl_strokeColor_true;
   public static int ShadowLayout_hl_strokeWith;
   public static int StickyScrollView_stuckShadowDrawable;
   public static int StickyScrollView_stuckShadowHeight;
   public static int TagFlowLayout_max_select;
   public static int TagFlowLayout_tag_gravity;
   public static int indicator_currentColor;
   public static int indicator_defaultColor;

   /**
    * Each array's order fixes the meaning of the matching index constants. Reordering, inserting
    * or removing an entry shifts every later index, so the constants must be renumbered to match.
    */
   public static int[] CircleImageView = new int[]{2130968686, 2130968687, 2130968688};
   public static int[] CircleProgressBar = new int[]{2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341};
   public static int[] ConvenientBanner = new int[]{2130968731};
   public static int[] DashedLineStyle = new int[]{2130968901};
   public static int[] ExpandableLayout = new int[]{2130968947, 2130968948, 2130968949};
   /**
    * Twelve entries, so the MyRatingBar indices run 0 to 11.
    */
   public static int[] MyRatingBar = new int[]{2130968786, 2130968791, 2130968930, 2130968932, 2130969118, 2130969374, 2130969452, 2130969520, 2130969588, 2130969589, 2130969590, 2130969607};
   /**
    * The first entry pairs with MyRoundedImageView_android_scaleType at index 0. The seven that
    * follow line up with the sriv_ indices 1 to 7.
    */
   public static int[] MyRoundedImageView = new int[]{16843037, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585};
   public static int[] SCTextView = new int[]{2130969755};
   /**
    * Twenty-two entries, so the ShadowLayout indices run 0 to 21. An index of 22 or more would
    * fall outside this array.
    */
   public static int[] ShadowLayout = new int[]{2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076};
   public static int[] StickyScrollView = new int[]{2130969610, 2130969611};
   public static int[] TagFlowLayout = new int[]{2130969320, 2130969650};
   public static int[] indicator = new int[]{2130968887, 2130968906};

   static {
      CircleImageView_border_overlay = 1;
      CircleImageView_border_width = 2;
      CircleProgressBar_mlpb_arrow_height = 0;
      CircleProgressBar_mlpb_arrow_width = 1;
      CircleProgressBar_mlpb_background_color = 2;
      CircleProgressBar_mlpb_enable_circle_background = 3;
      CircleProgressBar_mlpb_inner_radius = 4;
      CircleProgressBar_mlpb_max = 5;
      CircleProgressBar_mlpb_progress = 6;
      CircleProgressBar_mlpb_progress_color = 7;
      CircleProgressBar_mlpb_progress_stoke_width = 8;
      CircleProgressBar_mlpb_progress_text_color = 9;
      CircleProgressBar_mlpb_progress_text_size = 10;
      CircleProgressBar_mlpb_progress_text_visibility = 11;
      CircleProgressBar_mlpb_show_arrow = 12;
      ConvenientBanner_canLoop = 0;
      DashedLineStyle_dashedLineColor = 0;
      ExpandableLayout_el_contentLayout = 0;
      ExpandableLayout_el_duration = 1;
      ExpandableLayout_el_headerLayout = 2;
      MyRatingBar_clearRatingEnabled = 0;
      MyRatingBar_clickable = 1;
      MyRatingBar_drawableEmpty = 2;
      MyRatingBar_drawableFilled = 3;
      MyRatingBar_isIndicator = 4;
      MyRatingBar_numStars = 5;
      MyRatingBar_rating = 6;
      MyRatingBar_scrollable = 7;
      MyRatingBar_starHeight = 8;
      MyRatingBar_starPadding = 9;
      MyRatingBar_starWidth = 10;
      MyRatingBar_stepSize = 11;
      MyRoundedImageView_android_scaleType = 0;
      MyRoundedImageView_sriv_border_color = 1;
      MyRoundedImageView_sriv_border_width = 2;
      MyRoundedImageView_sriv_left_bottom_corner_radius = 3;
      MyRoundedImageView_sriv_left_top_corner_radius = 4;
      MyRoundedImageView_sriv_oval = 5;
      MyRoundedImageView_sriv_right_bottom_corner_radius = 6;
      MyRoundedImageView_sriv_right_top_corner_radius = 7;
      SCTextView_typeface = 0;
      ShadowLayout_hl_cornerRadius = 0;
      ShadowLayout_hl_cornerRadius_leftBottom = 1;
      ShadowLayout_hl_cornerRadius_leftTop = 2;
      ShadowLayout_hl_cornerRadius_rightBottom = 3;
      ShadowLayout_hl_cornerRadius_rightTop = 4;
      ShadowLayout_hl_layoutBackground = 5;
      ShadowLayout_hl_layoutBackground_clickFalse = 6;
      ShadowLayout_hl_layoutBackground_true = 7;
      ShadowLayout_hl_shadowColor = 8;
      ShadowLayout_hl_shadowHidden = 9;
      ShadowLayout_hl_shadowHiddenBottom = 10;
      ShadowLayout_hl_shadowHiddenLeft = 11;
      ShadowLayout_hl_shadowHiddenRight = 12;
      ShadowLayout_hl_shadowHiddenTop = 13;
      ShadowLayout_hl_shadowLimit = 14;
      ShadowLayout_hl_shadowOffsetX = 15;
      ShadowLayout_hl_shadowOffsetY = 16;
      ShadowLayout_hl_shadowSymmetry = 17;
      ShadowLayout_hl_shapeMode = 18;
      ShadowLayout_hl_strokeColor = 19;
      ShadowLayout_hl_strokeColor_true = 20;
      ShadowLayout_hl_strokeWith = 21;
      StickyScrollView_stuckShadowDrawable = 0;
      StickyScrollView_stuckShadowHeight = 1;
      TagFlowLayout_max_select = 0;
      TagFlowLayout_tag_gravity = 1;
      indicator_currentColor = 0;
      indicator_defaultColor = 1;
   }

   /**
    * Private constructor, since this class only holds static constants.
    */
   private R$styleable() {
   }
}
