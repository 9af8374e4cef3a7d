/*
 * Gathers the eighteen views of one layout into typed fields: an audio view, several nested
 * containers, a scroll view, a recycler view, a list view and text views. Either inflate method
 * builds the layout and passes its root to bind. bind finds seventeen children by id in a fixed
 * order and takes the root itself as dragLayout. A missing child ends the search and throws a
 * NullPointerException naming that child, so a built binding holds no null field. The root must be
 * a LinearLayout, since bind casts it for both rootView and dragLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.playui.AudioWordLayout;
import com.norrizo.view.MyListView;
import com.norrizo.view.shadow.ShadowLayout;

public final class LayoutWordAnalysisBinding implements ViewBinding {
    /**
     * The layout root; bind stores this same LinearLayout in dragLayout as well.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AudioWordLayout audioLayoutView;

    @NonNull
    public final LinearLayout drag;

    @NonNull
    public final RelativeLayout dragFirstLayout;

    /**
     * Not looked up: it is the root view, so it is the same object that getRoot returns.
     */
    @NonNull
    public final LinearLayout dragLayout;

    @NonNull
    public final RelativeLayout dragSecondLayout;

    @NonNull
    public final ShadowLayout dragShadowLayout;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final NestedScrollView scrollContent;

    @NonNull
    public final ImageView tortoiseImg;

    @NonNull
    public final RecyclerView wordAnalysisRecyclerView;

    @NonNull
    public final LinearLayout wordAnalysisSentenceContent;

    @NonNull
    public final LinearLayout wordAnalysisSentenceLayout;

    @NonNull
    public final TextView wordBtn;

    @NonNull
    public final MyListView wordListView;

    @NonNull
    public final TextView wordMsg;

    @NonNull
    public final TextView wordPinyin;

    @NonNull
    public final TextView wordProp;

    @NonNull
    public final TextView wordValue;

    /**
     * Private, so the only way to get an instance is bind, which passes each argument only after
     * finding it.
     */
    private LayoutWordAnalysisBinding(@NonNull LinearLayout rootView,
            @NonNull AudioWordLayout audioLayoutView, @NonNull LinearLayout drag,
            @NonNull RelativeLayout dragFirstLayout, @NonNull LinearLayout dragLayout,
            @NonNull RelativeLayout dragSecondLayout, @NonNull ShadowLayout dragShadowLayout,
            @NonNull LinearLayout mainLayout, @NonNull NestedScrollView scrollContent,
            @NonNull ImageView tortoiseImg, @NonNull RecyclerView wordAnalysisRecyclerView,
            @NonNull LinearLayout wordAnalysisSentenceContent,
            @NonNull LinearLayout wordAnalysisSentenceLayout, @NonNull TextView wordBtn,
            @NonNull MyListView wordListView, @NonNull TextView wordMsg,
            @NonNull TextView wordPinyin, @NonNull TextView wordProp, @NonNull TextView wordValue) {
        this.rootView = rootView;
        this.audioLayoutView = audioLayoutView;
        this.drag = drag;
        this.dragFirstLayout = dragFirstLayout;
        this.dragLayout = dragLayout;
        this.dragSecondLayout = dragSecondLayout;
        this.dragShadowLayout = dragShadowLayout;
        this.mainLayout = mainLayout;
        this.scrollContent = scrollContent;
        this.tortoiseImg = tortoiseImg;
        this.wordAnalysisRecyclerView = wordAnalysisRecyclerView;
        this.wordAnalysisSentenceContent = wordAnalysisSentenceContent;
        this.wordAnalysisSentenceLayout = wordAnalysisSentenceLayout;
        this.wordBtn = wordBtn;
        this.wordListView = wordListView;
        this.wordMsg = wordMsg;
        this.wordPinyin = wordPinyin;
        this.wordProp = wordProp;
        this.wordValue = wordValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root that holds all the other field views, and dragLayout too, since
        // dragLayout is that root.
        return rootView;
    }

    @NonNull
    public static LayoutWordAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added to parent only if attachToParent is true. When
     * parent is given, it still sets the root's layout params during inflation. parent must be
     * non-null whenever attachToParent is true, or addView throws a NullPointerException.
     */
    @NonNull
    public static LayoutWordAnalysisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_word_analysis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Seventeen lookups run in declaration order and the first failure wins. With audioLayoutView,
     * drag and dragFirstLayout found but dragSecondLayout absent, id holds R.id.dragSecondLayout
     * and that name appears in the exception.
     */
    @NonNull
    public static LayoutWordAnalysisBinding bind(@NonNull View rootView) {
        // When a child view is missing, id still holds the id that was looked up last.
        int id;
        // Each failed lookup breaks out of this block. The block itself always ends in return, so
        // code after it runs only when a view is missing.
        missingId: {
            id = R.id.audioLayoutView;
            AudioWordLayout audioLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (audioLayoutView == null) {
                break missingId;
            }

            id = R.id.drag;
            LinearLayout drag = ViewBindings.findChildViewById(rootView, id);
            if (drag == null) {
                break missingId;
            }

            id = R.id.dragFirstLayout;
            RelativeLayout dragFirstLayout = ViewBindings.findChildViewById(rootView, id);
            if (dragFirstLayout == null) {
                break missingId;
            }

            // Filled by cast rather than lookup, and leaves id untouched. A root of another type
            // throws ClassCastException here, after three lookups have already run.
            LinearLayout dragLayout = (LinearLayout) rootView;

            id = R.id.dragSecondLayout;
            RelativeLayout dragSecondLayout = ViewBindings.findChildViewById(rootView, id);
            if (dragSecondLayout == null) {
                break missingId;
            }

            id = R.id.dragShadowLayout;
            ShadowLayout dragShadowLayout = ViewBindings.findChildViewById(rootView, id);
            if (dragShadowLayout == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.scrollContent;
            NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = R.id.tortoiseImg;
            ImageView tortoiseImg = ViewBindings.findChildViewById(rootView, id);
            if (tortoiseImg == null) {
                break missingId;
            }

            id = R.id.wordAnalysisRecyclerView;
            RecyclerView wordAnalysisRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (wordAnalysisRecyclerView == null) {
                break missingId;
            }

            id = R.id.wordAnalysisSentenceContent;
            LinearLayout wordAnalysisSentenceContent = ViewBindings.findChildViewById(rootView, id);
            if (wordAnalysisSentenceContent == null) {
                break missingId;
            }

            id = R.id.wordAnalysisSentenceLayout;
            LinearLayout wordAnalysisSentenceLayout = ViewBindings.findChildViewById(rootView, id);
            if (wordAnalysisSentenceLayout == null) {
                break missingId;
            }

            id = R.id.wordBtn;
            TextView wordBtn = ViewBindings.findChildViewById(rootView, id);
            if (wordBtn == null) {
                break missingId;
            }

            // The result is cast to the declared MyListView type at this assignment, so a view of
            // another class under this id fails with ClassCastException rather than the
            // missing-view message.
            id = R.id.wordListView;
            MyListView wordListView = ViewBindings.findChildViewById(rootView, id);
            if (wordListView == null) {
                break missingId;
            }

            id = R.id.wordMsg;
            TextView wordMsg = ViewBindings.findChildViewById(rootView, id);
            if (wordMsg == null) {
                break missingId;
            }

            id = R.id.wordPinyin;
            TextView wordPinyin = ViewBindings.findChildViewById(rootView, id);
            if (wordPinyin == null) {
                break missingId;
            }

            id = R.id.wordProp;
            TextView wordProp = ViewBindings.findChildViewById(rootView, id);
            if (wordProp == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all seventeen children were found.
            id = R.id.wordValue;
            TextView wordValue = ViewBindings.findChildViewById(rootView, id);
            if (wordValue == null) {
                break missingId;
            }

            // rootView is cast again here, giving the same object that dragLayout already holds.
            return new LayoutWordAnalysisBinding((LinearLayout) rootView, audioLayoutView, drag,
                    dragFirstLayout, dragLayout, dragSecondLayout, dragShadowLayout, mainLayout,
                    scrollContent, tortoiseImg, wordAnalysisRecyclerView,
                    wordAnalysisSentenceContent, wordAnalysisSentenceLayout, wordBtn, wordListView,
                    wordMsg, wordPinyin, wordProp, wordValue);
        }
        // The name comes from the resources of the view tree, in package:type/entry form. An id
        // unknown to them makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
