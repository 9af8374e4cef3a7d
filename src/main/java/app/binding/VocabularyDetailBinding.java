/*
 * Inflates the activity_vocabulary_detail layout and binds ten children under a LinearLayout root:
 * five ImageViews, a plain View, a LinearLayout, a SeekBar, a TextView and a ViewPager. bind finds
 * them in field order and throws NullPointerException naming the first missing id, so a returned
 * binding never holds null. Both inflate overloads go through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norrizo.R;

public final class VocabularyDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout allLessonView;

  public final ImageView collected;

  public final ImageView iconBack;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  public final View lockView;

  public final ImageView pinyin;

  public final ImageView plusProgressView;

  public final SeekBar seekBar;

  public final TextView startTest;

  public final ImageView tortoise;

  public final ViewPager viewPager;

  private VocabularyDetailBinding(LinearLayout rootView,
      LinearLayout allLessonView, ImageView collected,
      ImageView iconBack, View lockView, ImageView pinyin,
      ImageView plusProgressView, SeekBar seekBar, TextView startTest,
      ImageView tortoise, ViewPager viewPager) {
    this.rootView = rootView;
    this.allLessonView = allLessonView;
    this.collected = collected;
    this.iconBack = iconBack;
    this.lockView = lockView;
    this.pinyin = pinyin;
    this.plusProgressView = plusProgressView;
    this.seekBar = seekBar;
    this.startTest = startTest;
    this.tortoise = tortoise;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VocabularyDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VocabularyDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater never attaches to it; any attaching is
    // the addView below, so bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_vocabulary_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static VocabularyDetailBinding bind(View rootView) {
    int id;
    // Ten lookups share one id variable. For example, if the first seven succeed and startTest is
    // missing, id is R.id.startTest, and tortoise and viewPager are never looked up.
    missingId: {
      id = R.id.allLessonView;
      LinearLayout allLessonView = ViewBindings.findChildViewById(rootView, id);
      if (allLessonView == null) {
        break missingId;
      }

      id = R.id.collected;
      ImageView collected = ViewBindings.findChildViewById(rootView, id);
      if (collected == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.lockView;
      // Declared as View, so any view class carrying this id passes the lookup.
      View lockView = ViewBindings.findChildViewById(rootView, id);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.pinyin;
      ImageView pinyin = ViewBindings.findChildViewById(rootView, id);
      if (pinyin == null) {
        break missingId;
      }

      id = R.id.plusProgressView;
      ImageView plusProgressView = ViewBindings.findChildViewById(rootView, id);
      if (plusProgressView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.startTest;
      TextView startTest = ViewBindings.findChildViewById(rootView, id);
      if (startTest == null) {
        break missingId;
      }

      id = R.id.tortoise;
      ImageView tortoise = ViewBindings.findChildViewById(rootView, id);
      if (tortoise == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The ViewPager is checked last, so it is searched only after all nine other views were
      // found.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The constructor takes five ImageViews by position; swapping two still compiles but binds
      // them to the wrong fields.
      return new VocabularyDetailBinding((LinearLayout) rootView, allLessonView, collected,
          iconBack, lockView, pinyin, plusProgressView, seekBar, startTest, tortoise, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
