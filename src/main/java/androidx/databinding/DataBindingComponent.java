package androidx.databinding;

/**
 * The binding component that the data binding build generates for the app. No layout of the app
 * uses an instance binding adapter, so it declares no getters.
 */
public interface DataBindingComponent {
}
