// Small stand-in for the data-binding runtime (databinding-runtime is not served), written for this project.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

import androidx.databinding.BindingConversion;

/** Turns a colour int into a drawable where a binding sets a background from a colour. */
public class Converters {

    @BindingConversion
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
