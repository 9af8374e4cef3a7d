/*
 * Binds the layout_word_analysis_sentence layout: a LinearLayout root with a content container, a
 * number text view, a translation text view and a TranslationLayout. inflate builds the tree and
 * delegates to bind, which resolves the four children in that order and stops at the first missing
 * one with a NullPointerException naming its resource. The constructor is private and is called
 * only from bind, so every instance comes from bind and has all fields non-null.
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
import com.norrizo.view.TranslationLayout;

public final class WordAnalysisSentenceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout sentenceContent;

    @NonNull
    public final TextView sentenceNumber;

    @NonNull
    public final TextView sentenceTranslation;

    /**
     * Typed as TranslationLayout, so the layout must declare that class under
     * sentenceTranslationGoogle; any other view class there throws ClassCastException during bind.
     */
    @NonNull
    public final TranslationLayout sentenceTranslationGoogle;

    private WordAnalysisSentenceBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout sentenceContent, @NonNull TextView sentenceNumber,
            @NonNull TextView sentenceTranslation,
            @NonNull TranslationLayout sentenceTranslationGoogle) {
        this.rootView = rootView;
        this.sentenceContent = sentenceContent;
        this.sentenceNumber = sentenceNumber;
        this.sentenceTranslation = sentenceTranslation;
        this.sentenceTranslationGoogle = sentenceTranslationGoogle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WordAnalysisSentenceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached and without layout parameters derived from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WordAnalysisSentenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the return value as this layout's root. Adding the root to the
        // parent, when requested, happens next and requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_word_analysis_sentence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WordAnalysisSentenceBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.sentenceContent;
            LinearLayout sentenceContent = ViewBindings.findChildViewById(rootView, id);
            if (sentenceContent == null) {
                break missingId;
            }

            id = R.id.sentenceNumber;
            TextView sentenceNumber = ViewBindings.findChildViewById(rootView, id);
            if (sentenceNumber == null) {
                break missingId;
            }

            id = R.id.sentenceTranslation;
            TextView sentenceTranslation = ViewBindings.findChildViewById(rootView, id);
            if (sentenceTranslation == null) {
                break missingId;
            }

            id = R.id.sentenceTranslationGoogle;
            TranslationLayout sentenceTranslationGoogle = ViewBindings.findChildViewById(rootView, id);
            if (sentenceTranslationGoogle == null) {
                break missingId;
            }

            // All four lookups have passed; the root cast throws ClassCastException if the
            // layout's top element is not a LinearLayout.
            return new WordAnalysisSentenceBinding((LinearLayout) rootView, sentenceContent,
                    sentenceNumber, sentenceTranslation, sentenceTranslationGoogle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
