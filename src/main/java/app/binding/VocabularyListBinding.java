/*
 * Binds the activity_vocabulary_list layout to twelve public view fields: text and image views, a
 * ListView, two LinearLayout containers and a RelativeLayout named toolBar. inflate creates the
 * tree and passes its root to bind. bind resolves each child by ID in declaration order and throws
 * NullPointerException on the first one absent, and it also works on a tree inflated by other
 * code.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class VocabularyListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the root it is given to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ImageView headPlusView;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageView plusBtnView;

  @NonNull
  public final TextView startStudy;

  @NonNull
  public final TextView startTest;

  /**
   * A child RelativeLayout found by ID, distinct from the RelativeLayout root, because the lookup
   * searches only inside the root.
   */
  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView topTitleView;

  @NonNull
  public final TextView tryStudyView;

  /**
   * Private, and only bind calls it after every lookup has succeeded, so no field is ever null.
   * Five parameters are TextView and three are ImageView, so the argument order in bind must
   * follow this list exactly.
   */
  private VocabularyListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout btnLayout,
      @NonNull ImageView headPlusView, @NonNull TextView headTitle, @NonNull ImageView iconBack,
      @NonNull ListView listView, @NonNull ImageView plusBtnView, @NonNull TextView startStudy,
      @NonNull TextView startTest, @NonNull RelativeLayout toolBar, @NonNull TextView topTitleView,
      @NonNull TextView tryStudyView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnLayout = btnLayout;
    this.headPlusView = headPlusView;
    this.headTitle = headTitle;
    this.iconBack = iconBack;
    this.listView = listView;
    this.plusBtnView = plusBtnView;
    this.startStudy = startStudy;
    this.startTest = startTest;
    this.toolBar = toolBar;
    this.topTitleView = topTitleView;
    this.tryStudyView = tryStudyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VocabularyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VocabularyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root, which bind needs. parent, if
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_vocabulary_list, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VocabularyListBinding bind(@NonNull View rootView) {
    // id tracks the lookup under way, so the message after the block can name whichever view was
    // first found missing.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.headPlusView;
      ImageView headPlusView = ViewBindings.findChildViewById(rootView, id);
      if (headPlusView == null) {
        break missingId;
      }

      id = R.id.headTitle;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.listView;
      // As with every lookup, a null result breaks out at once. With the earlier views present but
      // listView absent, the error names listView and the six later IDs are never queried.
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.plusBtnView;
      ImageView plusBtnView = ViewBindings.findChildViewById(rootView, id);
      if (plusBtnView == null) {
        break missingId;
      }

      id = R.id.startStudy;
      TextView startStudy = ViewBindings.findChildViewById(rootView, id);
      if (startStudy == null) {
        break missingId;
      }

      id = R.id.startTest;
      TextView startTest = ViewBindings.findChildViewById(rootView, id);
      if (startTest == null) {
        break missingId;
      }

      id = R.id.toolBar;
      RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.topTitleView;
      TextView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tryStudyView;
      TextView tryStudyView = ViewBindings.findChildViewById(rootView, id);
      if (tryStudyView == null) {
        break missingId;
      }

      // Because the cast happens here, a non-RelativeLayout root fails only after all twelve
      // lookups succeed, and then with ClassCastException.
      return new VocabularyListBinding((RelativeLayout) rootView, bottomLayout, btnLayout,
          headPlusView, headTitle, iconBack, listView, plusBtnView, startStudy, startTest, toolBar,
          topTitleView, tryStudyView);
    }
    // Only a break reaches this line. getResourceName turns the numeric id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
