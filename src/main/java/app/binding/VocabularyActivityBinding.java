/*
 * Binds the activity_vocabulary layout: a LinearLayout root with seven required children, among
 * them a back icon, a SeekBar, a NoScrollViewPager and a LinearLayout named allLessonView. The
 * one-argument inflate creates a detached tree for the caller to place, while bind works on a tree
 * already inflated elsewhere. Each child is fetched by id in field order, and any absent child
 * stops binding with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.NoScrollViewPager;

public final class VocabularyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allLessonView;

  @NonNull
  public final ImageView collected;

  @NonNull
  public final ImageView iconBack;

  /**
   * A plain View, so any widget class can carry this id.
   */
  @NonNull
  public final View lockView;

  @NonNull
  public final ImageView plusProgressView;

  @NonNull
  public final SeekBar seekBar;

  /**
   * The lookup returns whatever view has this id, and the assignment casts it to
   * NoScrollViewPager.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  private VocabularyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allLessonView, @NonNull ImageView collected,
      @NonNull ImageView iconBack, @NonNull View lockView, @NonNull ImageView plusProgressView,
      @NonNull SeekBar seekBar, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.allLessonView = allLessonView;
    this.collected = collected;
    this.iconBack = iconBack;
    this.lockView = lockView;
    this.plusProgressView = plusProgressView;
    this.seekBar = seekBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, narrowing the View return type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static VocabularyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VocabularyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment, when requested, is a separate addView step, so the value handed to bind is
    // always the layout's own LinearLayout root.
    View root = inflater.inflate(R.layout.activity_vocabulary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VocabularyActivityBinding bind(@NonNull View rootView) {
    int id;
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
      View lockView = ViewBindings.findChildViewById(rootView, id);
      if (lockView == null) {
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

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views; the root cast still requires
      // a LinearLayout.
      return new VocabularyActivityBinding((LinearLayout) rootView, allLessonView, collected,
          iconBack, lockView, plusProgressView, seekBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If the layout lacks plusProgressView, the four earlier lookups succeed and the message ends
    // in id/plusProgressView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
