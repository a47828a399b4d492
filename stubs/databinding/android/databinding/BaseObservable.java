// Stand-in for the Android data binding runtime 3.x (only 1.3.1 is served): the base class of view models and bindings.
package android.databinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the property callbacks of an observable and calls each of them from notifyPropertyChanged.
 */
public class BaseObservable implements Observable {
    private final List<OnPropertyChangedCallback> callbacks = new ArrayList<>();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (callbacks) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
    }

    /** Tells every registered callback that the property fieldId changed. */
    public void notifyPropertyChanged(int fieldId) {
        List<OnPropertyChangedCallback> current;
        synchronized (callbacks) {
            if (callbacks.isEmpty()) {
                return;
            }
            // A callback may unregister itself while it is called, so a copy is walked.
            current = new ArrayList<>(callbacks);
        }
        // A callback removed by another during this walk is still called here, whereas the
        // library's callback registry skips it.
        for (OnPropertyChangedCallback callback : current) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
