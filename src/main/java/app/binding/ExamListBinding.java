/*
 * Wraps the activity_exam_list layout in one object that has a typed, non-null field for each
 * required view found by id. Both inflate overloads end in bind, and bind can also be called
 * directly on a view tree the caller already has. bind looks up each id in a fixed order and then
 * either builds the object or throws. The toolbar include is wrapped in its own
 * ToolbarClearStatusBarBinding, so its inner views are reached through tooBarLayout. After
 * construction the object only holds references and does no further lookups.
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
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.MyListView;

public final class ExamListBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot. bind casts the given root to
   * RelativeLayout, so a root of any other type fails with ClassCastException and no instance is
   * built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout alphaView;

  @NonNull
  public final TextView countList;

  @NonNull
  public final LinearLayout expireIntroLayout;

  @NonNull
  public final TextView expireIntroView;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final LinearLayout headLayout;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View headLayoutListBackground;

  @NonNull
  public final MyListView listView;

  @NonNull
  public final SwipeRefreshLayout ptrFrame;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subTitle;

  /**
   * Holds the nested binding for the include, not the raw View that bind found under this id.
   */
  @NonNull
  public final ToolbarClearStatusBarBinding tooBarLayout;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * bind's null check.
   */
  private ExamListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout alphaView,
      @NonNull TextView countList, @NonNull LinearLayout expireIntroLayout,
      @NonNull TextView expireIntroView, @NonNull ImageView headImage,
      @NonNull LinearLayout headLayout, @NonNull View headLayoutListBackground,
      @NonNull MyListView listView, @NonNull SwipeRefreshLayout ptrFrame,
      @NonNull NestedScrollView scrollView, @NonNull TextView subTitle,
      @NonNull ToolbarClearStatusBarBinding tooBarLayout) {
    this.rootView = rootView;
    this.alphaView = alphaView;
    this.countList = countList;
    this.expireIntroLayout = expireIntroLayout;
    this.expireIntroView = expireIntroView;
    this.headImage = headImage;
    this.headLayout = headLayout;
    this.headLayoutListBackground = headLayoutListBackground;
    this.listView = listView;
    this.ptrFrame = ptrFrame;
    this.scrollView = scrollView;
    this.subTitle = subTitle;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static ExamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for that parent,
    // while the explicit addView below does the attaching. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Views added by addView are still looked up from root, so attaching first does not change
    // what bind finds.
    return bind(root);
  }

  @NonNull
  public static ExamListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. If both countList and subTitle are absent, the error names
      // countList because its lookup runs first.
      id = R.id.alphaView;
      LinearLayout alphaView = ViewBindings.findChildViewById(rootView, id);
      if (alphaView == null) {
        break missingId;
      }

      id = R.id.countList;
      TextView countList = ViewBindings.findChildViewById(rootView, id);
      if (countList == null) {
        break missingId;
      }

      id = R.id.expireIntroLayout;
      LinearLayout expireIntroLayout = ViewBindings.findChildViewById(rootView, id);
      if (expireIntroLayout == null) {
        break missingId;
      }

      id = R.id.expireIntroView;
      TextView expireIntroView = ViewBindings.findChildViewById(rootView, id);
      if (expireIntroView == null) {
        break missingId;
      }

      id = R.id.headImage;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.headLayout;
      LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.headLayoutListBackground;
      View headLayoutListBackground = ViewBindings.findChildViewById(rootView, id);
      if (headLayoutListBackground == null) {
        break missingId;
      }

      id = R.id.listView;
      MyListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ptrFrame;
      SwipeRefreshLayout ptrFrame = ViewBindings.findChildViewById(rootView, id);
      if (ptrFrame == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // The found view reaches ToolbarClearStatusBarBinding.bind only after its null check, so
      // that call is never given null.
      ToolbarClearStatusBarBinding binding_tooBarLayout = ToolbarClearStatusBarBinding.bind(tooBarLayout);

      // Reached only when all twelve lookups succeed. The cast here is the only check on the type
      // of the root itself.
      return new ExamListBinding((RelativeLayout) rootView, alphaView, countList, expireIntroLayout,
          expireIntroView, headImage, headLayout, headLayoutListBackground, listView, ptrFrame,
          scrollView, subTitle, binding_tooBarLayout);
    }
    // This is reached only through a break. The resource name lets the message name the view, for
    // example "com.norrizo:id/countList".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown, so a caller that catches it around bind or inflate
    // gets this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
