/*
 * Binds the ai_answer layout, rooted in a LinearLayout, to four typed fields: a flow layout, an
 * inner LinearLayout, an audio layout and a translation TextView. The inflate overloads inflate
 * the layout and pass the root to bind. bind checks the four ids in order and either builds the
 * binding or throws a NullPointerException naming the first id not found.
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
import com.norrizo.playui.AudioFormatLayout;
import com.norrizo.view.flow.RecyclerFlowLayout;

public final class AiAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerFlowLayout aiAnswerItemFlowView;

  @NonNull
  public final LinearLayout aiAnswerItemView;

  @NonNull
  public final AudioFormatLayout aiAnswerMainAudioView;

  @NonNull
  public final TextView aiAnswerTranslationView;

  private AiAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerFlowLayout aiAnswerItemFlowView, @NonNull LinearLayout aiAnswerItemView,
      @NonNull AudioFormatLayout aiAnswerMainAudioView,
      @NonNull TextView aiAnswerTranslationView) {
    this.rootView = rootView;
    this.aiAnswerItemFlowView = aiAnswerItemFlowView;
    this.aiAnswerItemView = aiAnswerItemView;
    this.aiAnswerMainAudioView = aiAnswerMainAudioView;
    this.aiAnswerTranslationView = aiAnswerTranslationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for inflating without a parent; the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation instead of through the inflater, so a true
    // value with a null parent throws from addView.
    View root = inflater.inflate(R.layout.ai_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiAnswerBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both aiAnswerItemFlowView and
      // aiAnswerTranslationView are absent, only aiAnswerItemFlowView is named.
      id = R.id.aiAnswerItemFlowView;
      RecyclerFlowLayout aiAnswerItemFlowView = ViewBindings.findChildViewById(rootView, id);
      if (aiAnswerItemFlowView == null) {
        break missingId;
      }

      id = R.id.aiAnswerItemView;
      LinearLayout aiAnswerItemView = ViewBindings.findChildViewById(rootView, id);
      if (aiAnswerItemView == null) {
        break missingId;
      }

      id = R.id.aiAnswerMainAudioView;
      AudioFormatLayout aiAnswerMainAudioView = ViewBindings.findChildViewById(rootView, id);
      if (aiAnswerMainAudioView == null) {
        break missingId;
      }

      id = R.id.aiAnswerTranslationView;
      TextView aiAnswerTranslationView = ViewBindings.findChildViewById(rootView, id);
      if (aiAnswerTranslationView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast requires the layout's root
      // to be a LinearLayout.
      return new AiAnswerBinding((LinearLayout) rootView, aiAnswerItemFlowView, aiAnswerItemView,
          aiAnswerMainAudioView, aiAnswerTranslationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
