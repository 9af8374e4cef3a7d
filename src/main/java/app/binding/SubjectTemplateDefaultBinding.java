/*
 * Binds the subject_template_default layout, rooted at a NestedScrollView, to thirteen child
 * views, to the root itself and to an AnalysisLayoutBinding for an included layout. bind works
 * through the ids in a fixed order and stops with NullPointerException at the first missing one.
 * The root is reused as defaultScrollView without any lookup. The included layout is bound midway
 * through that order, so its failures appear before the later ids are checked. inflate only
 * creates the tree and passes it to bind; bind can also be called on an existing tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.core.view.OptionsLayout;
import com.norrizo.playui.AudioMainLayout;
import com.norrizo.view.MyGridView;
import com.norrizo.view.MyListView;
import com.norrizo.view.MyRoundedImageView;
import com.norrizo.view.flow.RecyclerFlowLayout;

public final class SubjectTemplateDefaultBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AudioMainLayout audioView;

  @NonNull
  public final MyListView choiceList;

  @NonNull
  public final LinearLayout defaultContentLayout;

  /**
   * Not found by id: bind assigns the root here, so this always equals what getRoot returns.
   */
  @NonNull
  public final NestedScrollView defaultScrollView;

  /**
   * Typed as the androidx.legacy Space. A view of an unrelated class under emptyBottomView throws
   * ClassCastException at assignment in bind.
   */
  @NonNull
  public final Space emptyBottomView;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final MyRoundedImageView image;

  /**
   * Holds the nested binding produced for the included layout, not the include's root View.
   */
  @NonNull
  public final AnalysisLayoutBinding layoutAnalysisLayout;

  @NonNull
  public final OptionsLayout optionsLayout;

  @NonNull
  public final RecyclerFlowLayout questionFlowLayout;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final LinearLayout questionLayoutParent;

  @NonNull
  public final RecyclerFlowLayout subjectFlowLayout;

  @NonNull
  public final LinearLayout subjectLayout;

  @NonNull
  public final TextView tvStar;

  private SubjectTemplateDefaultBinding(@NonNull NestedScrollView rootView,
      @NonNull AudioMainLayout audioView, @NonNull MyListView choiceList,
      @NonNull LinearLayout defaultContentLayout, @NonNull NestedScrollView defaultScrollView,
      @NonNull Space emptyBottomView, @NonNull MyGridView gridView,
      @NonNull MyRoundedImageView image, @NonNull AnalysisLayoutBinding layoutAnalysisLayout,
      @NonNull OptionsLayout optionsLayout, @NonNull RecyclerFlowLayout questionFlowLayout,
      @NonNull LinearLayout questionLayout, @NonNull LinearLayout questionLayoutParent,
      @NonNull RecyclerFlowLayout subjectFlowLayout, @NonNull LinearLayout subjectLayout,
      @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.choiceList = choiceList;
    this.defaultContentLayout = defaultContentLayout;
    this.defaultScrollView = defaultScrollView;
    this.emptyBottomView = emptyBottomView;
    this.gridView = gridView;
    this.image = image;
    this.layoutAnalysisLayout = layoutAnalysisLayout;
    this.optionsLayout = optionsLayout;
    this.questionFlowLayout = questionFlowLayout;
    this.questionLayout = questionLayout;
    this.questionLayoutParent = questionLayoutParent;
    this.subjectFlowLayout = subjectFlowLayout;
    this.subjectLayout = subjectLayout;
    this.tvStar = tvStar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectTemplateDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectTemplateDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.subject_template_default, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so a root already added to parent stays there even if
      // bind later throws. A null parent with attachToParent true throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectTemplateDefaultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.audioView;
      AudioMainLayout audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.choiceList;
      MyListView choiceList = ViewBindings.findChildViewById(rootView, id);
      if (choiceList == null) {
        break missingId;
      }

      id = R.id.defaultContentLayout;
      LinearLayout defaultContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultContentLayout == null) {
        break missingId;
      }

      // The root is cast directly instead of looked up, because findChildViewById searches only
      // the root's descendants and never returns the root. If the root is not a NestedScrollView,
      // ClassCastException is thrown here, before emptyBottomView and the later ids are checked.
      NestedScrollView defaultScrollView = (NestedScrollView) rootView;

      id = R.id.emptyBottomView;
      Space emptyBottomView = ViewBindings.findChildViewById(rootView, id);
      if (emptyBottomView == null) {
        break missingId;
      }

      id = R.id.gridView;
      MyGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.image;
      MyRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layoutAnalysisLayout;
      // Fetched as a plain View with no cast, since it is passed whole to
      // AnalysisLayoutBinding.bind rather than stored.
      View layoutAnalysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalysisLayout == null) {
        break missingId;
      }
      // The included layout is found by its own id and then bound separately. Any exception from
      // AnalysisLayoutBinding.bind propagates out of this bind unchanged, and the lookups after
      // this point never run.
      AnalysisLayoutBinding binding_layoutAnalysisLayout = AnalysisLayoutBinding.bind(layoutAnalysisLayout);

      id = R.id.optionsLayout;
      OptionsLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.questionFlowLayout;
      RecyclerFlowLayout questionFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionFlowLayout == null) {
        break missingId;
      }

      id = R.id.questionLayout;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.questionLayoutParent;
      LinearLayout questionLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (questionLayoutParent == null) {
        break missingId;
      }

      id = R.id.subjectFlowLayout;
      RecyclerFlowLayout subjectFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectFlowLayout == null) {
        break missingId;
      }

      id = R.id.subjectLayout;
      LinearLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.tvStar;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      // rootView is cast again here. This object is the same one already held in
      // defaultScrollView.
      return new SubjectTemplateDefaultBinding((NestedScrollView) rootView, audioView, choiceList,
          defaultContentLayout, defaultScrollView, emptyBottomView, gridView, image,
          binding_layoutAnalysisLayout, optionsLayout, questionFlowLayout, questionLayout,
          questionLayoutParent, subjectFlowLayout, subjectLayout, tvStar);
    }
    // Reports only the id current at the break. A layout missing both gridView and tvStar fails on
    // gridView, because gridView is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
