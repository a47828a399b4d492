// Stand-in for the Android data binding runtime 3.x (only 1.3.1 is served): an object whose property changes can be watched.
package android.databinding;

/**
 * An object that tells registered callbacks when one of its properties changes. Bindings register
 * on the observables they display (ViewDataBinding.updateRegistration).
 */
public interface Observable {

    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    /** Told the sender and the id of the property that changed; 0 means every property. */
    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
