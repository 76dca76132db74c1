package androidx.databinding;

/**
 * What the data binding compiler would generate for an app with no @BindingAdapter methods:
 * the runtime and the binding classes name it.
 */
public interface DataBindingComponent {
}
