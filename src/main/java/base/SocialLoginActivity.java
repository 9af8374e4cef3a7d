/*
 * Each request method starts from HttpUtil.newParams(), fills in its fields and passes the map
 * through signed() before it runs. Guest, password, register and bind requests all go through
 * send(), which stores the returned User and then routes through handGuide(). isRequesting is
 * raised before those requests and reset in their onFinish, so a screen can tell whether a request
 * is running. For the code countdown to show, bindCodeView must run before sendVerificationCode.
 * codeTimer is shared between the text watcher and the countdown.
 */
package base;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Map;

import app.binding.PrivacyViewBinding;
import com.norrizo.BaseActivity;
import com.norrizo.R;
import com.norrizo.bean.OauthData;
import com.norrizo.bean.User;
import com.norrizo.home.BasisPurposesActivity;
import com.norrizo.home.CourseIndexActivity;
import com.norrizo.home.MainActivity;
import com.norrizo.http.HttpUtil;
import com.norrizo.me.view.OtherAuthLoginLayout;
import dialog.DialogHelper;
import http.HttpCallback;
import util.UserPrefs;

/**
 * Parent of the start, login, register, reset-password and bind-account screens: the account
 * requests they share, the verification-code button, the agreement check box, and where a
 * signed-in user goes next.
 */
public abstract class SocialLoginActivity extends BaseActivity {

    /** Verifies the user before a request; none is configured, so requests go out at once. */
    public interface CaptchaClient {
        void verifyWithCaptcha();
    }

    protected CaptchaClient captchaClient;
    /**
     * Starts empty and is exposed through getCaptchaToken.
     */
    protected String captchaToken = "";
    protected String loginVerify = "";
    /**
     * Raised only by send() and resetPassword(); the code and third-party option requests leave it
     * unchanged.
     */
    protected boolean isRequesting;
    protected boolean isGuestMode;
    protected PrivacyViewBinding privacyBinding;
    /**
     * Sent as "type" when the third-party options are loaded; set it with setLoginType before
     * calling loadOtherAuthOptions.
     */
    private String loginType = "login";
    private TextView codeView;
    /**
     * Non-null exactly while a countdown runs, which tells the account watcher to leave the button
     * disabled.
     */
    private CountDownTimer codeTimer;

    /** A screen that subscribes to events (a country picked in CountryActivity) registers for them. */
    @Override
    public boolean needsEventBus() {
        // getDeclaredMethods sees only the runtime class's own methods, so a @Subscribe method
        // inherited from a parent class does not count.
        for (java.lang.reflect.Method method : getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(org.greenrobot.eventbus.Subscribe.class)) return true;
        }
        return false;
    }

    public CaptchaClient getCaptchaClient() {
        return captchaClient;
    }

    public String getCaptchaToken() {
        return captchaToken;
    }

    public boolean isRequesting() {
        return isRequesting;
    }

    @Override
    public boolean isGuestMode() {
        return isGuestMode || super.isGuestMode();
    }

    public void setLoginType(String type) {
        loginType = type;
    }

    /** Called with the captcha's answer once the user has passed it. */
    public void onCaptchaVerified(String captcha) {
    }

    /** The code button is enabled while an account is typed and no countdown runs. */
    public void bindCodeView(EditText account, TextView getCode) {
        codeView = getCode;
        // Reflects text already in the field, since the watcher only fires on later edits.
        getCode.setEnabled(account.getText().length() > 0);
        account.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                if (codeTimer == null) getCode.setEnabled(s.length() > 0);
            }
        });
    }

    public void initAgreementLayout(ViewGroup container) {
        // Attaches the inflated view to container; until this runs, bindAgreementViews returns
        // early and the dialog callback skips the check box.
        privacyBinding = PrivacyViewBinding.inflate(LayoutInflater.from(this), container, true);
    }

    /** Tapping the agreement text asks for consent, which ticks the box. */
    public void bindAgreementViews() {
        if (privacyBinding == null) return;
        privacyBinding.privacyTextView.setOnClickListener(v -> showPrivacyDialog());
        privacyBinding.protocolTextView.setOnClickListener(v -> showPrivacyDialog());
    }

    public void showPrivacyDialog() {
        DialogHelper.INSTANCE.showPrivacyDialog(this, position -> {
            // Only choice 1 ticks the box; any other choice leaves it as it was, and the box is
            // never unticked here.
            if (position == 1 && privacyBinding != null) privacyBinding.checkBox.setChecked(true);
        }, true);
    }

    /** Shows the server's third-party sign-in options; none can be reached from this build. */
    public void loadOtherAuthOptions(OtherAuthLoginLayout layout) {
        Map<String, String> params = HttpUtil.INSTANCE.newParams();
        params.put("type", loginType);
        HttpUtil.INSTANCE.execute(HttpUtil.INSTANCE.apiService().oauthIndex(signed(params)),
                new HttpCallback<ArrayList<OauthData>>(this) {
                    @Override
                    public void onSuccess2(ArrayList<OauthData> list) {
                        // Tapping any option only shows a message; no sign-in starts.
                        layout.showOauthButtons(list, data -> {
                            Toast.makeText(SocialLoginActivity.this, data.getName() + " sign-in is not available here", Toast.LENGTH_SHORT).show();
                            // The listener is a Kotlin function returning Unit, so Java must
                            // return Unit.INSTANCE.
                            return kotlin.Unit.INSTANCE;
                        });
                    }
                });
    }

    /** A returning guest signs in with its key; a new one is registered for this device. */
    public void loginAsGuest() {
        Map<String, String> params = HttpUtil.INSTANCE.newParams();
        // A saved key is used only when local_visitor is 1 and authKey is not empty; otherwise the
        // device id registers a new guest. Either way send() saves the user and routes on.
        if (UserPrefs.INSTANCE.getInt2("local_visitor", 0) == 1 && !UserPrefs.INSTANCE.getString2("authKey").isEmpty()) {
            params.put("uid", UserPrefs.INSTANCE.getString2("uid"));
            params.put("auth_key", UserPrefs.INSTANCE.getString2("authKey"));
            send(HttpUtil.INSTANCE.apiService().visitorLogin(signed(params)));
        } else {
            params.put("device_id", util.ApiConfig.INSTANCE.getDeviceId());
            send(HttpUtil.INSTANCE.apiService().visitorRegister(signed(params)));
        }
    }

    public void loginWithPassword(String account, String password, String verify, String captcha) {
        Map<String, String> params = HttpUtil.INSTANCE.newParams();
        params.put("account", account);
        params.put("password", password);
        // Null verify or captcha values become "", so every key is always sent.
        params.put("login_verify", verify == null ? "" : verify);
        params.put("captcha", captcha == null ? "" : captcha);
        send(HttpUtil.INSTANCE.apiService().userLogin(signed(params)));
    }

    public void registerAccount(String country, String account, String password, String code, String verify, String captcha) {
        Map<String, String> params = HttpUtil.INSTANCE.newParams();
        params.put("country", country == null ? "" : country);
        params.put("account", account);
        params.put("password", password);
        params.put("code", code);
        params.put("login_verify", verify == null ? "" : verify);
        params.put("captcha", captcha == null ? "" : captcha);
        send(HttpUtil.INSTANCE.apiService().userRegister(signed(params)));
    }

    public void bindPersonalAccount(String country, String account, String password, String code, String captcha) {
        Map<String, String> params = HttpUtil.INSTANCE.newParams();
        params.put("country", country == null ? "" : country);
        params.put("account", account);
        params.put("password", password);
        params.put("code", code);
        params.put("captcha", captcha == null ? "" : captcha);
        send(HttpUtil.INSTANCE.apiService().userBind(signed(params)));
    }

    /** type "1" asks for a sign-up code, "2" for a password-reset code. */
    public void sendVerificationCode(String type, String account, String country, String captcha) {
        Map<String, String> params = HttpUtil.INSTANCE.newParams();
        params.put("type", type);
        params.put("account", account);
        params.put("country", country == null ? "" : country);
        params.put("captcha", captcha == null ? "" : captcha);
        HttpUtil.INSTANCE.execute(HttpUtil.INSTANCE.apiService().userCode(signed(params)),
                new HttpCallback<String>(this) {
                    @Override
                    public void onSuccess2(String msg) {
                        // The countdown starts only after the server accepts the request; on
                        // failure the button stays as it was.
                        startCodeCountdown();
                    }
                });
    }

    public void resetPassword(String account, String password, String code, String country, String captcha) {
        Map<String, String> params = HttpUtil.INSTANCE.newParams();
        params.put("account", account);
        params.put("password", password);
        params.put("code", code);
        params.put("country", country == null ? "" : country);
        params.put("captcha", captcha == null ? "" : captcha);
        // Unlike send(), a success here returns a message rather than a User: it is shown and the
        // screen closes instead of routing.
        isRequesting = true;
        HttpUtil.INSTANCE.execute(HttpUtil.INSTANCE.apiService().userForgetPwd(signed(params)),
                new HttpCallback<String>(this) {
                    @Override
                    public void onSuccess2(String msg) {
                        Toast.makeText(SocialLoginActivity.this, msg, Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        isRequesting = false;
                    }
                });
    }

    /** Where a signed-in user goes next: the purpose and the level are asked for when missing. */
    public void handGuide() {
        Class<?> next = MainActivity.class;
        // The purpose is checked first. Example: purpose 2 with level 0 leads to
        // CourseIndexActivity, while purpose 0 leads to BasisPurposesActivity whatever the level.
        if (UserPrefs.INSTANCE.getInt2("local_purpose", 0) <= 0) {
            next = BasisPurposesActivity.class;
        } else if (UserPrefs.INSTANCE.getInt2("local_current_level", 0) <= 0) {
            next = CourseIndexActivity.class;
        }
        startActivity(new Intent(this, next));
        // Closing this screen means Back does not return to the sign-in flow.
        finish();
    }

    private static Map<String, String> signed(Map<String, String> params) {
        // The map itself is returned, so whatever prepareParams adds has to be in this same map;
        // returning it lets callers wrap it inline.
        HttpUtil.INSTANCE.prepareParams(params);
        return params;
    }

    private void send(rx.Observable<retrofit2.Response<User>> request) {
        isRequesting = true;
        HttpUtil.INSTANCE.execute(request, new HttpCallback<User>(this) {
            @Override
            public void onSuccess2(User user) {
                // The user is saved before handGuide, which reads its routing values from
                // UserPrefs.
                UserPrefs.INSTANCE.saveUser(user);
                handGuide();
            }

            @Override
            public void onFinish() {
                isRequesting = false;
            }
        });
    }

    private void startCodeCountdown() {
        // If bindCodeView was never called, there is no button to count down on.
        if (codeView == null) return;
        codeView.setEnabled(false);
        // Runs 60 s in 1 s ticks; with 59,400 ms left the button reads "59".
        codeTimer = new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long left) {
                codeView.setText(String.valueOf(left / 1000));
            }

            @Override
            public void onFinish() {
                // Cleared before re-enabling so the account watcher starts controlling the button
                // again. The button is enabled here whatever the account field holds.
                codeTimer = null;
                codeView.setEnabled(true);
                codeView.setText(R.string.get_code);
            }
        };
        codeTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelled so that no tick touches the views of a destroyed screen.
        if (codeTimer != null) codeTimer.cancel();
        super.onDestroy();
    }
}
