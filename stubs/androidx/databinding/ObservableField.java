// Small stand-in for the data-binding runtime (databinding-runtime is not served), written for this project.
package androidx.databinding;

/**
 * An observable holder of one object; {@link #set} notifies with field id 0 when the value changes.
 */
public class ObservableField<T> extends BaseObservable {

    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
