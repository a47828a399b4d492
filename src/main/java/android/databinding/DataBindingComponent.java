package android.databinding;

/**
 * The app's binding component: its bindings call their adapters statically, so it holds nothing.
 */
public interface DataBindingComponent {
}
