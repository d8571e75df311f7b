// Small stand-in for the data-binding runtime (databinding-runtime is not served), written for this project.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/** The {@code android:text} binding. */
public class TextViewBindingAdapter {

    /** Sets the text unless it has the same contents already (so the cursor and spans stay). */
    @BindingAdapter("android:text")
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (!haveContentsChanged(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    private static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
        if ((str1 == null) != (str2 == null)) {
            return true;
        } else if (str1 == null) {
            return false;
        }
        return !str1.toString().equals(str2.toString());
    }
}
