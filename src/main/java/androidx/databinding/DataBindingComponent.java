package androidx.databinding;

/**
 * The component that binding classes receive. The data binding compiler generates this interface for each app
 * (with a getter per instance binding adapter); this app's adapters are all static, so it declares none.
 */
public interface DataBindingComponent {
}
