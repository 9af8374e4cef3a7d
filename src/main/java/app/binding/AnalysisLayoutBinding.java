/*
 * Binds the analysis screen's layout by inflating it or taking an existing root, then finding
 * eleven child views by id and holding them in public final fields. Both inflate overloads finish
 * by calling bind, so every instance passes the same lookup. Because bind throws on the first
 * missing child, a caller that gets an instance holds a non-null reference in every field. The
 * root LinearLayout fills two slots: the private rootView behind getRoot, and the public
 * analysisLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.AnalysisReView;
import com.norrizo.view.KeyWordTextView;
import com.norrizo.view.flow.RecyclerFlowLayout;

public final class AnalysisLayoutBinding implements ViewBinding {
  /**
   * This is the same object as analysisLayout, because bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View analysisBottomView;

  @NonNull
  public final LinearLayout analysisCurrent;

  @NonNull
  public final RecyclerFlowLayout analysisCurrentFlowLayout;

  @NonNull
  public final RecyclerFlowLayout analysisFlowReView;

  @NonNull
  public final TextView analysisInfo;

  @NonNull
  public final KeyWordTextView analysisKeyContent;

  @NonNull
  public final RecyclerFlowLayout analysisKeyFlowContent;

  /**
   * This field is not looked up by id: bind casts the root itself into it, so it always equals
   * getRoot().
   */
  @NonNull
  public final LinearLayout analysisLayout;

  @NonNull
  public final TextView analysisMsg;

  @NonNull
  public final AnalysisReView analysisReView;

  @NonNull
  public final TextView analysisResult;

  @NonNull
  public final TextView analysisUser;

  /**
   * Inflates with no parent, so the root is returned unattached and its layout params are left for
   * whoever adds it to a container.
   */
  @NonNull
  public static AnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, so the root handed to bind is always the inflated view and never the
    // parent.
    View root = inflater.inflate(R.layout.layout_analysis, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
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

  private AnalysisLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View analysisBottomView, @NonNull LinearLayout analysisCurrent,
      @NonNull RecyclerFlowLayout analysisCurrentFlowLayout,
      @NonNull RecyclerFlowLayout analysisFlowReView, @NonNull TextView analysisInfo,
      @NonNull KeyWordTextView analysisKeyContent,
      @NonNull RecyclerFlowLayout analysisKeyFlowContent, @NonNull LinearLayout analysisLayout,
      @NonNull TextView analysisMsg, @NonNull AnalysisReView analysisReView,
      @NonNull TextView analysisResult, @NonNull TextView analysisUser) {
    this.rootView = rootView;
    this.analysisBottomView = analysisBottomView;
    this.analysisCurrent = analysisCurrent;
    this.analysisCurrentFlowLayout = analysisCurrentFlowLayout;
    this.analysisFlowReView = analysisFlowReView;
    this.analysisInfo = analysisInfo;
    this.analysisKeyContent = analysisKeyContent;
    this.analysisKeyFlowContent = analysisKeyFlowContent;
    this.analysisLayout = analysisLayout;
    this.analysisMsg = analysisMsg;
    this.analysisReView = analysisReView;
    this.analysisResult = analysisResult;
    this.analysisUser = analysisUser;
  }

  /**
   * Searches the root's children for each id in field order and stops at the first one missing.
   * The root must be a LinearLayout, or either cast throws ClassCastException.
   */
  @NonNull
  public static AnalysisLayoutBinding bind(@NonNull View view) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.analysisBottomView;
      View analysisBottomView = ViewBindings.findChildViewById(view, id);
      if (analysisBottomView == null) {
        break missingId;
      }

      id = R.id.analysisCurrent;
      LinearLayout analysisCurrent = ViewBindings.findChildViewById(view, id);
      if (analysisCurrent == null) {
        break missingId;
      }

      id = R.id.analysisCurrentFlowLayout;
      RecyclerFlowLayout analysisCurrentFlowLayout = ViewBindings.findChildViewById(view, id);
      if (analysisCurrentFlowLayout == null) {
        break missingId;
      }

      id = R.id.analysisFlowReView;
      RecyclerFlowLayout analysisFlowReView = ViewBindings.findChildViewById(view, id);
      if (analysisFlowReView == null) {
        break missingId;
      }

      id = R.id.analysisInfo;
      TextView analysisInfo = ViewBindings.findChildViewById(view, id);
      if (analysisInfo == null) {
        break missingId;
      }

      id = R.id.analysisKeyContent;
      KeyWordTextView analysisKeyContent = ViewBindings.findChildViewById(view, id);
      if (analysisKeyContent == null) {
        break missingId;
      }

      id = R.id.analysisKeyFlowContent;
      RecyclerFlowLayout analysisKeyFlowContent = ViewBindings.findChildViewById(view, id);
      if (analysisKeyFlowContent == null) {
        break missingId;
      }

      // The root layout itself is the analysis layout.
      LinearLayout analysisLayout = (LinearLayout) view;

      // Lookups resume here after the root cast. id still holds the previous id at this point, but
      // it is reassigned before any further break.
      id = R.id.analysisMsg;
      TextView analysisMsg = ViewBindings.findChildViewById(view, id);
      if (analysisMsg == null) {
        break missingId;
      }

      id = R.id.analysisReView;
      AnalysisReView analysisReView = ViewBindings.findChildViewById(view, id);
      if (analysisReView == null) {
        break missingId;
      }

      id = R.id.analysisResult;
      TextView analysisResult = ViewBindings.findChildViewById(view, id);
      if (analysisResult == null) {
        break missingId;
      }

      id = R.id.analysisUser;
      TextView analysisUser = ViewBindings.findChildViewById(view, id);
      if (analysisUser == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups succeed.
      return new AnalysisLayoutBinding((LinearLayout) view, analysisBottomView, analysisCurrent,
          analysisCurrentFlowLayout, analysisFlowReView, analysisInfo, analysisKeyContent,
          analysisKeyFlowContent, analysisLayout, analysisMsg, analysisReView, analysisResult,
          analysisUser);
    }
    // This is reached only through a break, so id names the view that was missing. For example, if
    // the first four views exist but analysisInfo does not, id is R.id.analysisInfo and its full
    // resource name goes into the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
