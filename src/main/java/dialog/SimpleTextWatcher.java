package dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Empty defaults for the three callbacks, so subclasses override only the ones they need.
 */
public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
