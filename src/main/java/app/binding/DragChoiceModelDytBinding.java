/*
 * Binds the drag_choice_model_dyt layout: a LinearLayout root with six directly typed children and
 * one child that gets its own AnalysisLayoutBinding. inflate builds the tree and passes its root
 * to bind, which resolves the children in a fixed order. bind then binds the nested child from the
 * view it found and only afterwards constructs this object. Callers reach the nested views through
 * layoutAnalysisLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.flow.RecyclerFlowLayout;

public final class DragChoiceModelDytBinding implements ViewBinding {
  /**
   * The exact view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dragDYTAnswer;

  @NonNull
  public final LinearLayout dragDYTContentLayout;

  @NonNull
  public final RecyclerFlowLayout dragDYTFlowContentLayout;

  @NonNull
  public final LinearLayout dragDYTLayout;

  @NonNull
  public final ImageView dragDYTSound;

  @NonNull
  public final TextView dragDYTTitle;

  /**
   * A nested binding, not a view, built by AnalysisLayoutBinding.bind from the child found under
   * the layoutAnalysisLayout id.
   */
  @NonNull
  public final AnalysisLayoutBinding layoutAnalysisLayout;

  @NonNull
  public static DragChoiceModelDytBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DragChoiceModelDytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters only; attaching is left to the addView step
    // below.
    View root = inflater.inflate(R.layout.drag_choice_model_dyt, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DragChoiceModelDytBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dragDYTAnswer, @NonNull LinearLayout dragDYTContentLayout,
      @NonNull RecyclerFlowLayout dragDYTFlowContentLayout, @NonNull LinearLayout dragDYTLayout,
      @NonNull ImageView dragDYTSound, @NonNull TextView dragDYTTitle,
      @NonNull AnalysisLayoutBinding layoutAnalysisLayout) {
    this.rootView = rootView;
    this.dragDYTAnswer = dragDYTAnswer;
    this.dragDYTContentLayout = dragDYTContentLayout;
    this.dragDYTFlowContentLayout = dragDYTFlowContentLayout;
    this.dragDYTLayout = dragDYTLayout;
    this.dragDYTSound = dragDYTSound;
    this.dragDYTTitle = dragDYTTitle;
    this.layoutAnalysisLayout = layoutAnalysisLayout;
  }

  @NonNull
  public static DragChoiceModelDytBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below, which names its id.
    int id;
    missingId: {
      id = R.id.dragDYTAnswer;
      TextView dragDYTAnswer = ViewBindings.findChildViewById(rootView, id);
      if (dragDYTAnswer == null) {
        break missingId;
      }

      id = R.id.dragDYTContentLayout;
      LinearLayout dragDYTContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragDYTContentLayout == null) {
        break missingId;
      }

      id = R.id.dragDYTFlowContentLayout;
      // The generic lookup is cast to RecyclerFlowLayout at this assignment, so a view of another
      // type under this id throws ClassCastException instead of hitting the null check.
      RecyclerFlowLayout dragDYTFlowContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragDYTFlowContentLayout == null) {
        break missingId;
      }

      id = R.id.dragDYTLayout;
      LinearLayout dragDYTLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragDYTLayout == null) {
        break missingId;
      }

      id = R.id.dragDYTSound;
      ImageView dragDYTSound = ViewBindings.findChildViewById(rootView, id);
      if (dragDYTSound == null) {
        break missingId;
      }

      id = R.id.dragDYTTitle;
      TextView dragDYTTitle = ViewBindings.findChildViewById(rootView, id);
      if (dragDYTTitle == null) {
        break missingId;
      }

      id = R.id.layoutAnalysisLayout;
      // Kept as a plain View, because its concrete type matters only to the nested binding built
      // from it.
      View layoutAnalysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalysisLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view;
      // anything it throws comes straight from this line, not from the missingId path here.
      AnalysisLayoutBinding binding_layoutAnalysisLayout = AnalysisLayoutBinding.bind(layoutAnalysisLayout);

      // Reached only when all seven lookups and the nested bind succeed; a non-LinearLayout root
      // fails the cast.
      return new DragChoiceModelDytBinding((LinearLayout) rootView, dragDYTAnswer,
          dragDYTContentLayout, dragDYTFlowContentLayout, dragDYTLayout, dragDYTSound, dragDYTTitle,
          binding_layoutAnalysisLayout);
    }
    // id holds the first missing child's id, turned into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
