// Stand-in for the Android data binding runtime 3.x (only 1.3.1 is served): inflates binding layouts and builds their bindings.
package android.databinding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry points for binding layouts. The bindings come from the app's mapper, the class
 * "DataBinderMapperImpl" in the package named by the app's Context.getPackageName(), and from the
 * mappers its collectDependencies() lists, asked in that order.
 */
public class DataBindingUtil {
    private static final String MAPPER_CLASS_NAME = "DataBinderMapperImpl";

    private static List<DataBinderMapper> mappers;

    private DataBindingUtil() {
    }

    /** Sets the activity's content to the layout and returns the layout's binding. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindAdded(content, 0, layoutId);
    }

    /**
     * Inflates the layout and returns its binding; with attachToParent the views added to parent
     * are bound.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        boolean attached = parent != null && attachToParent;
        int childrenBefore = attached ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attached) {
            return bindAdded(parent, childrenBefore, layoutId);
        }
        return bind(null, view, layoutId);
    }

    /**
     * The binding of an inflated layout's root view: the one it already has, or a new one for the
     * layout its tag "layout/<name>_0" names.
     */
    public static <T extends ViewDataBinding> T bind(View root) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        int layoutId = 0;
        for (DataBinderMapper mapper : mappers(root.getContext())) {
            layoutId = mapper.getLayoutId((String) tag);
            if (layoutId != 0) {
                break;
            }
        }
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return bind(null, root, layoutId);
    }

    /** The binding stored on a root view, or null when the view is no bound layout's root. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        // A null view throws here, while the library's getBinding answers null for a null view.
        return (T) view.getTag(ViewDataBinding.BINDING_TAG_KEY);
    }

    /** Builds the binding of the layout layoutId whose root is root; null when no mapper knows it. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(Object bindingComponent, View root, int layoutId) {
        for (DataBinderMapper mapper : mappers(root.getContext())) {
            ViewDataBinding binding = mapper.getDataBinder((DataBindingComponent) bindingComponent, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    /** Binds the children of parent from index start on, which one layout has just added. */
    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bindAdded(ViewGroup parent, int start, int layoutId) {
        int count = parent.getChildCount() - start;
        if (count == 1) {
            return bind(null, parent.getChildAt(start), layoutId);
        }
        View[] roots = new View[count];
        for (int i = 0; i < count; i++) {
            roots[i] = parent.getChildAt(start + i);
        }
        for (DataBinderMapper mapper : mappers(parent.getContext())) {
            ViewDataBinding binding = mapper.getDataBinder(null, roots, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    /** The app's mapper and, after it, every mapper it depends on, found once. */
    private static synchronized List<DataBinderMapper> mappers(Context context) {
        if (mappers == null) {
            // The library does no lookup by package name: it constructs the generated
            // android.databinding.DataBinderMapperImpl directly, and that merged mapper adds the
            // app's own mapper.
            String name = context.getPackageName() + "." + MAPPER_CLASS_NAME;
            DataBinderMapper appMapper;
            try {
                appMapper = (DataBinderMapper) Class.forName(name, true, DataBindingUtil.class.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No data binding mapper " + name, e);
            }
            List<DataBinderMapper> found = new ArrayList<>();
            addWithDependencies(appMapper, found);
            mappers = found;
        }
        return mappers;
    }

    private static void addWithDependencies(DataBinderMapper mapper, List<DataBinderMapper> found) {
        for (DataBinderMapper known : found) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        found.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addWithDependencies(dependency, found);
        }
    }
}
