package androidx.databinding;

/**
 * The component passed to the bindings (as the data-binding compiler generates it: no binding adapter of
 * this app is an instance method, so it is empty).
 */
public interface DataBindingComponent {
}
