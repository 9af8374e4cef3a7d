/*
 * Binds the layout f_me, whose FrameLayout root contains forty-nine named child views, and exposes
 * each as a public final field typed to match its widget class. Both inflate overloads inflate the
 * layout unattached and hand the root to bind, which looks the children up one by one in
 * alphabetical field order. If every lookup succeeds, bind passes them all to the private
 * constructor. At the first missing id it stops and throws a NullPointerException carrying that
 * id's resource name. Since only bind constructs instances, any MeBinding in hand has every field
 * set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.CircleImageView;
import com.norrizo.view.MyScrollView;

/**
 * Implements ViewBinding with getRoot narrowed to FrameLayout. Being final with a private
 * constructor, it can only be obtained through inflate or bind.
 */
final public class MeBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot. It is the same view object bind received, cast to
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView activityTimeLeftView;

    @NonNull
    public final TextView answers;

    @NonNull
    public final ImageView avatarBackground;

    /**
     * Declared as plain View, so a widget of any class with this id satisfies the lookup. The same
     * holds for bottomEmptyView, iconLiveLiving, lineLive and myHomeworkPoint.
     */
    @NonNull
    public final View bgLiveBig;

    @NonNull
    public final LinearLayout bindMessageLayout;

    @NonNull
    public final TextView bindMessageView;

    @NonNull
    public final View bottomEmptyView;

    @NonNull
    public final LinearLayout collection;

    @NonNull
    public final LinearLayout composition;

    @NonNull
    public final TextView createAccount;

    @NonNull
    public final TextView duration;

    @NonNull
    public final LinearLayout eduPage;

    @NonNull
    public final TextView eduPageName;

    @NonNull
    public final TextView essayTimes;

    @NonNull
    public final TextView hskTest;

    @NonNull
    public final LinearLayout hskTestLayout;

    @NonNull
    public final View iconLiveLiving;

    @NonNull
    public final LinearLayout level;

    @NonNull
    public final TextView levelValue;

    @NonNull
    public final View lineLive;

    @NonNull
    public final LinearLayout live;

    /**
     * Typed as ConstraintLayout, so the view under this id must be that class or a subclass, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout liveBig;

    @NonNull
    public final TextView liveDes;

    @NonNull
    public final TextView liveTitle;

    @NonNull
    public final LinearLayout maxLayout;

    @NonNull
    public final LinearLayout maxMessageLayout;

    @NonNull
    public final TextView maxMessageView;

    @NonNull
    public final ImageView maxTag;

    @NonNull
    public final TextView maxTitleView;

    /**
     * Found by id like any other child, regardless of how deep it sits below the FrameLayout root.
     */
    @NonNull
    public final SwipeRefreshLayout meRefreshLayout;

    @NonNull
    public final LinearLayout mistakesCollection;

    @NonNull
    public final LinearLayout myHomeworkLayout;

    @NonNull
    public final View myHomeworkPoint;

    @NonNull
    public final TextView myHomeworkText;

    @NonNull
    public final LinearLayout note;

    @NonNull
    public final LinearLayout offLineExam;

    @NonNull
    public final ImageView plusTag;

    @NonNull
    public final RelativeLayout rlBanner;

    @NonNull
    public final ImageView rlBannerImageView;

    /**
     * Typed as MyScrollView, so a view of any other class under this id fails the cast in bind.
     */
    @NonNull
    public final MyScrollView scrollView;

    @NonNull
    public final ImageView settingView;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final LinearLayout tvLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final CircleImageView userImage;

    @NonNull
    public final LinearLayout userLayout;

    @NonNull
    public final TextView userName;

    @NonNull
    public final TextView vocabulary;

    @NonNull
    public final ImageView zxingView;

    /**
     * Passes no parent, so no parent generates layout params for the root and nothing is attached.
     * The caller adds the root to a hierarchy itself.
     */
    @NonNull
    public static MeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * Returns the binding for the freshly inflated layout whatever attachToParent is. The flag
     * only decides whether the root is added to parent before bind runs.
     */
    @NonNull
    public static MeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attach even when attachToParent is true. With attach set, the inflater
        // would return parent instead of the layout root, and bind needs the root.
        View root = inflater.inflate(R.layout.f_me, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws NullPointerException here,
            // before any lookup happens.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower FrameLayout return type, so callers get the
     * root without casting.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Called only from bind, once every lookup has produced a non-null view. The parameter order
     * must match the argument order at that call: many parameters share a type, so a swap would
     * still compile and bind the wrong views.
     */
    private MeBinding(@NonNull FrameLayout rootView, @NonNull TextView activityTimeLeftView, @NonNull TextView answers, @NonNull ImageView avatarBackground, @NonNull View bgLiveBig, @NonNull LinearLayout bindMessageLayout, @NonNull TextView bindMessageView, @NonNull View bottomEmptyView, @NonNull LinearLayout collection, @NonNull LinearLayout composition, @NonNull TextView createAccount, @NonNull TextView duration, @NonNull LinearLayout eduPage, @NonNull TextView eduPageName, @NonNull TextView essayTimes, @NonNull TextView hskTest, @NonNull LinearLayout hskTestLayout, @NonNull View iconLiveLiving, @NonNull LinearLayout level, @NonNull TextView levelValue, @NonNull View lineLive, @NonNull LinearLayout live, @NonNull ConstraintLayout liveBig, @NonNull TextView liveDes, @NonNull TextView liveTitle, @NonNull LinearLayout maxLayout, @NonNull LinearLayout maxMessageLayout, @NonNull TextView maxMessageView, @NonNull ImageView maxTag, @NonNull TextView maxTitleView, @NonNull SwipeRefreshLayout meRefreshLayout, @NonNull LinearLayout mistakesCollection, @NonNull LinearLayout myHomeworkLayout, @NonNull View myHomeworkPoint, @NonNull TextView myHomeworkText, @NonNull LinearLayout note, @NonNull LinearLayout offLineExam, @NonNull ImageView plusTag, @NonNull RelativeLayout rlBanner, @NonNull ImageView rlBannerImageView, @NonNull MyScrollView scrollView, @NonNull ImageView settingView, @NonNull TextView tvDesc, @NonNull LinearLayout tvLayout, @NonNull TextView tvTitle, @NonNull CircleImageView userImage, @NonNull LinearLayout userLayout, @NonNull TextView userName, @NonNull TextView vocabulary, @NonNull ImageView zxingView) {
        this.rootView = rootView;
        this.activityTimeLeftView = activityTimeLeftView;
        this.answers = answers;
        this.avatarBackground = avatarBackground;
        this.bgLiveBig = bgLiveBig;
        this.bindMessageLayout = bindMessageLayout;
        this.bindMessageView = bindMessageView;
        this.bottomEmptyView = bottomEmptyView;
        this.collection = collection;
        this.composition = composition;
        this.createAccount = createAccount;
        this.duration = duration;
        this.eduPage = eduPage;
        this.eduPageName = eduPageName;
        this.essayTimes = essayTimes;
        this.hskTest = hskTest;
        this.hskTestLayout = hskTestLayout;
        this.iconLiveLiving = iconLiveLiving;
        this.level = level;
        this.levelValue = levelValue;
        this.lineLive = lineLive;
        this.live = live;
        this.liveBig = liveBig;
        this.liveDes = liveDes;
        this.liveTitle = liveTitle;
        this.maxLayout = maxLayout;
        this.maxMessageLayout = maxMessageLayout;
        this.maxMessageView = maxMessageView;
        this.maxTag = maxTag;
        this.maxTitleView = maxTitleView;
        this.meRefreshLayout = meRefreshLayout;
        this.mistakesCollection = mistakesCollection;
        this.myHomeworkLayout = myHomeworkLayout;
        this.myHomeworkPoint = myHomeworkPoint;
        this.myHomeworkText = myHomeworkText;
        this.note = note;
        this.offLineExam = offLineExam;
        this.plusTag = plusTag;
        this.rlBanner = rlBanner;
        this.rlBannerImageView = rlBannerImageView;
        this.scrollView = scrollView;
        this.settingView = settingView;
        this.tvDesc = tvDesc;
        this.tvLayout = tvLayout;
        this.tvTitle = tvTitle;
        this.userImage = userImage;
        this.userLayout = userLayout;
        this.userName = userName;
        this.vocabulary = vocabulary;
        this.zxingView = zxingView;
    }

    /**
     * Works on any view tree whose descendants carry these ids, such as one the caller inflated
     * itself, and inflates nothing. Each lookup starts from rootView, so nesting inside the layout
     * does not matter, only that the id exists somewhere below the root.
     */
    @NonNull
    public static MeBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value can still be read after a break,
        // where it names the view that was not found.
        int id;
        // The label marks the block that break jumps out of. It shares its name with the local
        // string declared after the block, which Java permits because labels use a separate
        // namespace.
        missingId: {
            // Setting id before each lookup is what lets the error name the right view. After a
            // failed lookup the remaining ids are not checked, so only the first missing view in
            // this order appears in the message; if both answers and duration were missing, only
            // answers is reported.
            id = R.id.activityTimeLeftView;
            // findChildViewById searches beneath rootView but not rootView itself. The generic
            // result is cast to TextView at this assignment, so a view of another class with this
            // id throws ClassCastException rather than being skipped.
            TextView activityTimeLeftView = ViewBindings.findChildViewById(rootView, id);
            if (activityTimeLeftView == null) {
                break missingId;
            }

            id = R.id.answers;
            TextView answers = ViewBindings.findChildViewById(rootView, id);
            if (answers == null) {
                break missingId;
            }

            id = R.id.avatarBackground;
            ImageView avatarBackground = ViewBindings.findChildViewById(rootView, id);
            if (avatarBackground == null) {
                break missingId;
            }

            // Found as a plain View, so this step can fail only when the id is absent, never on a
            // class mismatch.
            id = R.id.bgLiveBig;
            View bgLiveBig = ViewBindings.findChildViewById(rootView, id);
            if (bgLiveBig == null) {
                break missingId;
            }

            id = R.id.bindMessageLayout;
            LinearLayout bindMessageLayout = ViewBindings.findChildViewById(rootView, id);
            if (bindMessageLayout == null) {
                break missingId;
            }

            id = R.id.bindMessageView;
            TextView bindMessageView = ViewBindings.findChildViewById(rootView, id);
            if (bindMessageView == null) {
                break missingId;
            }

            id = R.id.bottomEmptyView;
            View bottomEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (bottomEmptyView == null) {
                break missingId;
            }

            id = R.id.collection;
            LinearLayout collection = ViewBindings.findChildViewById(rootView, id);
            if (collection == null) {
                break missingId;
            }

            id = R.id.composition;
            LinearLayout composition = ViewBindings.findChildViewById(rootView, id);
            if (composition == null) {
                break missingId;
            }

            id = R.id.createAccount;
            TextView createAccount = ViewBindings.findChildViewById(rootView, id);
            if (createAccount == null) {
                break missingId;
            }

            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.eduPage;
            LinearLayout eduPage = ViewBindings.findChildViewById(rootView, id);
            if (eduPage == null) {
                break missingId;
            }

            id = R.id.eduPageName;
            TextView eduPageName = ViewBindings.findChildViewById(rootView, id);
            if (eduPageName == null) {
                break missingId;
            }

            id = R.id.essayTimes;
            TextView essayTimes = ViewBindings.findChildViewById(rootView, id);
            if (essayTimes == null) {
                break missingId;
            }

            id = R.id.hskTest;
            TextView hskTest = ViewBindings.findChildViewById(rootView, id);
            if (hskTest == null) {
                break missingId;
            }

            id = R.id.hskTestLayout;
            LinearLayout hskTestLayout = ViewBindings.findChildViewById(rootView, id);
            if (hskTestLayout == null) {
                break missingId;
            }

            id = R.id.iconLiveLiving;
            View iconLiveLiving = ViewBindings.findChildViewById(rootView, id);
            if (iconLiveLiving == null) {
                break missingId;
            }

            id = R.id.level;
            LinearLayout level = ViewBindings.findChildViewById(rootView, id);
            if (level == null) {
                break missingId;
            }

            id = R.id.levelValue;
            TextView levelValue = ViewBindings.findChildViewById(rootView, id);
            if (levelValue == null) {
                break missingId;
            }

            id = R.id.lineLive;
            View lineLive = ViewBindings.findChildViewById(rootView, id);
            if (lineLive == null) {
                break missingId;
            }

            id = R.id.live;
            LinearLayout live = ViewBindings.findChildViewById(rootView, id);
            if (live == null) {
                break missingId;
            }

            // If the layout changes this view to a class that is not a ConstraintLayout, this
            // assignment throws ClassCastException instead of breaking to the missing-id path.
            id = R.id.liveBig;
            ConstraintLayout liveBig = ViewBindings.findChildViewById(rootView, id);
            if (liveBig == null) {
                break missingId;
            }

            id = R.id.liveDes;
            TextView liveDes = ViewBindings.findChildViewById(rootView, id);
            if (liveDes == null) {
                break missingId;
            }

            id = R.id.liveTitle;
            TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
            if (liveTitle == null) {
                break missingId;
            }

            id = R.id.maxLayout;
            LinearLayout maxLayout = ViewBindings.findChildViewById(rootView, id);
            if (maxLayout == null) {
                break missingId;
            }

            id = R.id.maxMessageLayout;
            LinearLayout maxMessageLayout = ViewBindings.findChildViewById(rootView, id);
            if (maxMessageLayout == null) {
                break missingId;
            }

            id = R.id.maxMessageView;
            TextView maxMessageView = ViewBindings.findChildViewById(rootView, id);
            if (maxMessageView == null) {
                break missingId;
            }

            id = R.id.maxTag;
            ImageView maxTag = ViewBindings.findChildViewById(rootView, id);
            if (maxTag == null) {
                break missingId;
            }

            id = R.id.maxTitleView;
            TextView maxTitleView = ViewBindings.findChildViewById(rootView, id);
            if (maxTitleView == null) {
                break missingId;
            }

            // Later lookups still start from rootView, not from this container, so views placed
            // inside it are found the same way as any other.
            id = R.id.meRefreshLayout;
            SwipeRefreshLayout meRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (meRefreshLayout == null) {
                break missingId;
            }

            id = R.id.mistakesCollection;
            LinearLayout mistakesCollection = ViewBindings.findChildViewById(rootView, id);
            if (mistakesCollection == null) {
                break missingId;
            }

            id = R.id.myHomeworkLayout;
            LinearLayout myHomeworkLayout = ViewBindings.findChildViewById(rootView, id);
            if (myHomeworkLayout == null) {
                break missingId;
            }

            id = R.id.myHomeworkPoint;
            View myHomeworkPoint = ViewBindings.findChildViewById(rootView, id);
            if (myHomeworkPoint == null) {
                break missingId;
            }

            id = R.id.myHomeworkText;
            TextView myHomeworkText = ViewBindings.findChildViewById(rootView, id);
            if (myHomeworkText == null) {
                break missingId;
            }

            id = R.id.note;
            LinearLayout note = ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }

            id = R.id.offLineExam;
            LinearLayout offLineExam = ViewBindings.findChildViewById(rootView, id);
            if (offLineExam == null) {
                break missingId;
            }

            id = R.id.plusTag;
            ImageView plusTag = ViewBindings.findChildViewById(rootView, id);
            if (plusTag == null) {
                break missingId;
            }

            id = R.id.rlBanner;
            RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
            if (rlBanner == null) {
                break missingId;
            }

            id = R.id.rlBannerImageView;
            ImageView rlBannerImageView = ViewBindings.findChildViewById(rootView, id);
            if (rlBannerImageView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // A view of a class other than MyScrollView carrying this id fails the cast at this
            // assignment.
            MyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.settingView;
            ImageView settingView = ViewBindings.findChildViewById(rootView, id);
            if (settingView == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvLayout;
            LinearLayout tvLayout = ViewBindings.findChildViewById(rootView, id);
            if (tvLayout == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.userImage;
            // The same cast rule applies here for CircleImageView.
            CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
            if (userImage == null) {
                break missingId;
            }

            id = R.id.userLayout;
            LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
            if (userLayout == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.vocabulary;
            TextView vocabulary = ViewBindings.findChildViewById(rootView, id);
            if (vocabulary == null) {
                break missingId;
            }

            // This is the last of the forty-nine lookups. Passing it means every child was found,
            // and control falls through to the constructor call.
            id = R.id.zxingView;
            ImageView zxingView = ViewBindings.findChildViewById(rootView, id);
            if (zxingView == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only here, after all children are found. A root of
            // the wrong class therefore shows up as ClassCastException rather than as a missing-id
            // error.
            return new MeBinding((FrameLayout) rootView, activityTimeLeftView, answers, avatarBackground, bgLiveBig, bindMessageLayout, bindMessageView, bottomEmptyView, collection, composition, createAccount, duration, eduPage, eduPageName, essayTimes, hskTest, hskTestLayout, iconLiveLiving, level, levelValue, lineLive, live, liveBig, liveDes, liveTitle, maxLayout, maxMessageLayout, maxMessageView, maxTag, maxTitleView, meRefreshLayout, mistakesCollection, myHomeworkLayout, myHomeworkPoint, myHomeworkText, note, offLineExam, plusTag, rlBanner, rlBannerImageView, scrollView, settingView, tvDesc, tvLayout, tvTitle, userImage, userLayout, userName, vocabulary, zxingView);
        }
        // Converts the numeric id into its full resource name, in package, type and entry form, so
        // the message identifies the view instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with no cause. A layout lacking a required view fails
        // at binding time rather than at a later null field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
