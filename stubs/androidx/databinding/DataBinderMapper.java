// Small stand-in for the data-binding runtime (databinding-runtime is not served), written for this project.
package androidx.databinding;

import android.view.View;

/**
 * Maps a binding layout to its generated binding class; the app's {@code DataBinderMapperImpl} implements it.
 */
public abstract class DataBinderMapper {

    /** A new binding of {@code layoutId} over {@code view}, or null when the layout is not a binding layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The layout id of a root tag {@code layout/<name>_0}, or 0 when unknown. */
    public abstract int getLayoutId(String tag);
}
