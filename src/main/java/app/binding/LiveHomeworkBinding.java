/*
 * Binds the activity_live_homework layout, which has fourteen required child views, to typed
 * public fields. inflate creates the tree with attachToRoot false and may add it to a parent
 * itself. bind resolves every child by id in a fixed order and constructs the holder once all are
 * found. It throws a NullPointerException naming the first id it cannot find. The root view stays
 * private and is reached through getRoot, typed as RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norrizo.R;

public final class LiveHomeworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView maxNum;

  @NonNull
  public final ImageView practiceBeiKao;

  @NonNull
  public final TextView practiceTitle;

  @NonNull
  public final TextView submit;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RelativeLayout yd;

  @NonNull
  public final ImageView yd1;

  @NonNull
  public final ImageView yd2;

  @NonNull
  public final ImageView yd3;

  @NonNull
  public final RelativeLayout ydHorizontal;

  @NonNull
  public final LinearLayout ydVertical;

  /**
   * Private and reached only from bind, so every field is set once from a lookup already checked
   * for null. The argument order must match the call in bind, since several parameters share a
   * type; a swapped TextView or ImageView would still compile.
   */
  private LiveHomeworkBinding(@NonNull RelativeLayout rootView, @NonNull TextView duration,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView iconBack, @NonNull TextView maxNum,
      @NonNull ImageView practiceBeiKao, @NonNull TextView practiceTitle, @NonNull TextView submit,
      @NonNull ViewPager2 viewPager, @NonNull RelativeLayout yd, @NonNull ImageView yd1,
      @NonNull ImageView yd2, @NonNull ImageView yd3, @NonNull RelativeLayout ydHorizontal,
      @NonNull LinearLayout ydVertical) {
    this.rootView = rootView;
    this.duration = duration;
    this.headerLayout = headerLayout;
    this.iconBack = iconBack;
    this.maxNum = maxNum;
    this.practiceBeiKao = practiceBeiKao;
    this.practiceTitle = practiceTitle;
    this.submit = submit;
    this.viewPager = viewPager;
    this.yd = yd;
    this.yd1 = yd1;
    this.yd2 = yd2;
    this.yd3 = yd3;
    this.ydHorizontal = ydHorizontal;
    this.ydVertical = ydVertical;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, which bind needs. The parent
    // still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_live_homework, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveHomeworkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in field order, and the first null stops the rest. If duration through
    // practiceTitle are found but submit is missing, id equals R.id.submit when the break runs.
    // Only submit is reported, even if views after it are also missing.
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.maxNum;
      TextView maxNum = ViewBindings.findChildViewById(rootView, id);
      if (maxNum == null) {
        break missingId;
      }

      id = R.id.practiceBeiKao;
      ImageView practiceBeiKao = ViewBindings.findChildViewById(rootView, id);
      if (practiceBeiKao == null) {
        break missingId;
      }

      id = R.id.practiceTitle;
      TextView practiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (practiceTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // findChildViewById is generic, so the ViewPager2 type is inferred from the assignment. A
      // view with this id but a different class fails with ClassCastException rather than null.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.yd;
      RelativeLayout yd = ViewBindings.findChildViewById(rootView, id);
      if (yd == null) {
        break missingId;
      }

      id = R.id.yd1;
      ImageView yd1 = ViewBindings.findChildViewById(rootView, id);
      if (yd1 == null) {
        break missingId;
      }

      id = R.id.yd2;
      ImageView yd2 = ViewBindings.findChildViewById(rootView, id);
      if (yd2 == null) {
        break missingId;
      }

      id = R.id.yd3;
      ImageView yd3 = ViewBindings.findChildViewById(rootView, id);
      if (yd3 == null) {
        break missingId;
      }

      id = R.id.ydHorizontal;
      RelativeLayout ydHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ydHorizontal == null) {
        break missingId;
      }

      id = R.id.ydVertical;
      LinearLayout ydVertical = ViewBindings.findChildViewById(rootView, id);
      if (ydVertical == null) {
        break missingId;
      }

      // The root cast is unchecked and runs only after all fourteen lookups succeed.
      return new LiveHomeworkBinding((RelativeLayout) rootView, duration, headerLayout, iconBack,
          maxNum, practiceBeiKao, practiceTitle, submit, viewPager, yd, yd1, yd2, yd3,
          ydHorizontal, ydVertical);
    }
    // The id left by the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
