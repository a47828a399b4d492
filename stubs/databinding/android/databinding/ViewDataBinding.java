// Stand-in for the Android data binding runtime 3.x (only 1.3.1 is served): the base class of every layout binding.
package android.databinding;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the bindings built from layouts. A binding finds its views once (mapBindings), keeps
 * dirty flags set by its setters, and writes the values to the views in executeBindings, which
 * runs on the root view's next post after requestRebind, or at once from executePendingBindings.
 * A binding included in another layout rebinds through the binding that contains it.
 */
public abstract class ViewDataBinding extends BaseObservable {
    /**
     * Key of the view tag that holds a root view's binding. Package id 0x02 is never given to an
     * app's or the framework's resources, so the key clashes with no tag key the app uses.
     */
    static final int BINDING_TAG_KEY = 0x02000001;

    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View root;
    /** One slot per observable field of the layout (localFieldCount), for updateRegistration. */
    private final FieldListener[] fieldListeners;
    private final Runnable rebindTask = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            executePendingBindings();
        }
    };
    /** Runs the bindings deferred while the lifecycle owner was not started. */
    private final GenericLifecycleObserver startObserver = new GenericLifecycleObserver() {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                executePendingBindings();
            }
        }
    };
    private ViewDataBinding containingBinding;
    private LifecycleOwner lifecycleOwner;
    private boolean pendingRebind;
    private boolean executing;

    /**
     * The component is only handed on, by mapBindings, to the bindings of included layouts, so it
     * is not kept here.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.fieldListeners = new FieldListener[localFieldCount];
    }

    /** Writes the values marked dirty to the views and clears the dirty flags. */
    protected abstract void executeBindings();

    /** True while some value has not been written to the views yet. */
    public abstract boolean hasPendingBindings();

    /** Marks every value dirty and asks for a rebind. */
    public abstract void invalidateAll();

    /**
     * Called when the observable registered in slot localFieldId reports that its property
     * fieldId changed; true asks for a rebind. Bindings that register no observable keep this.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The library declares onFieldChange abstract, so every generated binding defines it; this
        // default answers false, so no change asks for a rebind.
        return false;
    }

    /** The outermost view of the layout. */
    public View getRoot() {
        return root;
    }

    /** Stores this binding on its root view, where DataBindingUtil.getBinding finds it. */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    /**
     * Makes the included binding rebind through this one, so its bindings run when this binding's
     * do (executeBindingsOn).
     */
    protected void setContainedBinding(ViewDataBinding included) {
        included.containingBinding = this;
    }

    /**
     * Bindings requested while the owner is not started wait for its start; until then only
     * executePendingBindings runs them.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner == owner) {
            return;
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(startObserver);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver(startObserver);
        }
    }

    /**
     * Schedules executePendingBindings on the root view's next post (a view not yet attached runs
     * it once attached). An included binding asks the binding that contains it.
     */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        if (lifecycleOwner != null
                && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // The library posts the rebind as a Choreographer frame callback, or through a main-thread
        // Handler on old API levels, not on the root view's queue.
        root.post(rebindTask);
    }

    /** Writes the pending values to the views now. */
    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (executing) {
            // A setter called from executeBindings: its values are written on the next pass.
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            // No OnRebindCallback hears of the pass here; in the library such callbacks are told
            // first and can halt it.
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /** Runs the pending bindings of an included binding from its container's executeBindings. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /**
     * Watches observable for property changes in slot localFieldId, in place of what the slot
     * watched before; each change goes to onFieldChange, and a true answer asks for a rebind.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        FieldListener current = fieldListeners[localFieldId];
        if (current != null) {
            if (current.target == observable) {
                return false;
            }
            current.target.removeOnPropertyChangedCallback(current);
            fieldListeners[localFieldId] = null;
        }
        if (observable != null) {
            FieldListener listener = new FieldListener(localFieldId, observable);
            fieldListeners[localFieldId] = listener;
            // The callback holds the observable and the observable holds the callback, so it keeps
            // this binding alive; the library's listener refers to the binding only weakly.
            observable.addOnPropertyChangedCallback(listener);
        }
        // A null observable on an empty slot still answers true here, where the library answers
        // false because nothing was unregistered.
        return true;
    }

    private final class FieldListener extends Observable.OnPropertyChangedCallback {
        final int localFieldId;
        final Observable target;

        FieldListener(int localFieldId, Observable target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The sender is not checked against target; the library drops a change from any object
            // other than the slot's target.
            if (onFieldChange(localFieldId, sender, propertyId)) {
                requestRebind();
            }
        }
    }

    /**
     * Finds the views of a layout: slot numBindings-wide array where the root (tag
     * "layout/<name>_N") goes to N, a view tagged "binding_N" to N, a view whose id viewsWithIds
     * maps goes to the mapped slot, and a layout included under a bound view (includes) goes to
     * its slot as the binding the mapper builds for it. The inside of another layout's root is
     * left to that layout's binding.
     */
    protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(bindingComponent, root, true, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void mapView(Object bindingComponent, View view, boolean isRoot, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        boolean otherLayoutRoot = !isRoot && tagText != null && tagText.startsWith(LAYOUT_TAG_PREFIX);
        int index = -1;
        if (isRoot && tagText != null && tagText.startsWith(LAYOUT_TAG_PREFIX)) {
            index = parseIndex(tagText, tagText.lastIndexOf('_') + 1);
        } else if (tagText != null && tagText.startsWith(BINDING_TAG_PREFIX)) {
            index = parseIndex(tagText, BINDING_TAG_PREFIX.length());
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (otherLayoutRoot || !(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (index < 0 || includes == null
                    || !bindInclude(bindingComponent, child, index, bindings, includes)) {
                mapView(bindingComponent, child, false, bindings, includes, viewsWithIds);
            }
        }
    }

    /**
     * Binds child when it is the root of a layout that includes lists under the view in slot
     * parentIndex; includes of the same layout fill their slots in list order.
     */
    private static boolean bindInclude(Object bindingComponent, View child, int parentIndex,
            Object[] bindings, IncludedLayouts includes) {
        String[] names = parentIndex < includes.layouts.length ? includes.layouts[parentIndex] : null;
        Object tag = child.getTag();
        if (names == null || !(tag instanceof String) || !((String) tag).startsWith(LAYOUT_TAG_PREFIX)) {
            return false;
        }
        String tagText = (String) tag;
        int end = tagText.lastIndexOf('_');
        String name = tagText.substring(LAYOUT_TAG_PREFIX.length(), end > 0 ? end : tagText.length());
        for (int k = 0; k < names.length; k++) {
            int slot = includes.indexes[parentIndex][k];
            if (names[k].equals(name) && bindings[slot] == null) {
                // One root view makes one include here; the library also binds an included merge
                // layout, whose roots are several consecutive children, as one binding over that
                // View array.
                bindings[slot] = DataBindingUtil.bind(bindingComponent, child,
                        includes.layoutIds[parentIndex][k]);
                return true;
            }
        }
        return false;
    }

    private static int parseIndex(String text, int start) {
        if (start <= 0 || start >= text.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        // Context.getColor is called on every API level; the library uses Resources.getColor below
        // API 23.
        return view.getContext().getColor(resourceId);
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        // Context.getDrawable is called on every API level; the library uses Resources.getDrawable
        // below API 21.
        return view.getContext().getDrawable(resourceId);
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    /**
     * The layouts a binding's layout includes: for each bound parent view, the names, slots and
     * layout ids of the layouts included directly under it.
     */
    public static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
