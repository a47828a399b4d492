// Stand-in for the Android data binding runtime 3.x (only 1.3.1 is served): the base of the per-module layout-to-binding mappers.
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Builds the binding of an inflated layout. Each module with binding layouts has one subclass;
 * DataBindingUtil asks the app's mapper and the mappers it depends on, in that order.
 */
public abstract class DataBinderMapper {

    /** The binding for a layout with a single root, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a layout whose roots are several views (a merge layout), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The layout id for a root tag "layout/<name>_0", or 0 when the tag is not this mapper's. */
    public abstract int getLayoutId(String tag);

    /** The mappers of the modules this one depends on; none unless a subclass lists them. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
