/*
 * Binds the dialog_ranking layout: a RelativeLayout root with ten required children, six
 * TextViews, three ImageViews and one CircleImageView. Data flows one way: inflate builds the tree
 * and bind resolves each child by id in declaration order. bind then passes all ten to the private
 * constructor, and callers read the public fields or getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.CircleImageView;

public final class DialogRankingBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rankAction;

  @NonNull
  public final TextView rankAnswer;

  @NonNull
  public final CircleImageView rankAvatar;

  @NonNull
  public final TextView rankDuration;

  @NonNull
  public final TextView rankMessage;

  @NonNull
  public final TextView rankName;

  @NonNull
  public final ImageView rankSex;

  @NonNull
  public final TextView rankWord;

  @NonNull
  public final ImageView rankingClose;

  @NonNull
  public final ImageView vip;

  @NonNull
  public static DialogRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout parameters are not applied against a container; the
    // caller sets them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here; attaching waits for the addView
    // step.
    View root = inflater.inflate(R.layout.dialog_ranking, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private DialogRankingBinding(@NonNull RelativeLayout rootView, @NonNull TextView rankAction,
      @NonNull TextView rankAnswer, @NonNull CircleImageView rankAvatar,
      @NonNull TextView rankDuration, @NonNull TextView rankMessage, @NonNull TextView rankName,
      @NonNull ImageView rankSex, @NonNull TextView rankWord, @NonNull ImageView rankingClose,
      @NonNull ImageView vip) {
    this.rootView = rootView;
    this.rankAction = rankAction;
    this.rankAnswer = rankAnswer;
    this.rankAvatar = rankAvatar;
    this.rankDuration = rankDuration;
    this.rankMessage = rankMessage;
    this.rankName = rankName;
    this.rankSex = rankSex;
    this.rankWord = rankWord;
    this.rankingClose = rankingClose;
    this.vip = vip;
  }

  @NonNull
  public static DialogRankingBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below, which names its id.
    int id;
    // Lookups run in field order and stop at the first gap: if the first nine are found but vip is
    // absent, id holds vip's id when the block breaks and no binding is built.
    missingId: {
      id = R.id.rankAction;
      TextView rankAction = ViewBindings.findChildViewById(rootView, id);
      if (rankAction == null) {
        break missingId;
      }

      id = R.id.rankAnswer;
      TextView rankAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rankAnswer == null) {
        break missingId;
      }

      id = R.id.rankAvatar;
      // findChildViewById is generic, so the result is cast to CircleImageView at this assignment,
      // and a view of another type under this id throws ClassCastException rather than reaching
      // the null check.
      CircleImageView rankAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rankAvatar == null) {
        break missingId;
      }

      id = R.id.rankDuration;
      TextView rankDuration = ViewBindings.findChildViewById(rootView, id);
      if (rankDuration == null) {
        break missingId;
      }

      id = R.id.rankMessage;
      TextView rankMessage = ViewBindings.findChildViewById(rootView, id);
      if (rankMessage == null) {
        break missingId;
      }

      id = R.id.rankName;
      TextView rankName = ViewBindings.findChildViewById(rootView, id);
      if (rankName == null) {
        break missingId;
      }

      id = R.id.rankSex;
      ImageView rankSex = ViewBindings.findChildViewById(rootView, id);
      if (rankSex == null) {
        break missingId;
      }

      id = R.id.rankWord;
      TextView rankWord = ViewBindings.findChildViewById(rootView, id);
      if (rankWord == null) {
        break missingId;
      }

      id = R.id.rankingClose;
      ImageView rankingClose = ViewBindings.findChildViewById(rootView, id);
      if (rankingClose == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root that is not a RelativeLayout fails this
      // cast.
      return new DialogRankingBinding((RelativeLayout) rootView, rankAction, rankAnswer, rankAvatar,
          rankDuration, rankMessage, rankName, rankSex, rankWord, rankingClose, vip);
    }
    // Turns the id of the first missing child into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
