/*
 * Binds a personal-data screen to a PersonalDataActivity: seven numbered PositionClickListeners
 * serve the rows, five text views show string properties, and an included title bar binding is
 * kept in step. Each setter stores its value, sets its own dirty bit and requests a rebind;
 * invalidateAll sets 0x100. executeBindings updates only the views whose mask meets the current
 * flags, then runs the title bar's pending bindings. Clicks go through onPositionClick, which
 * reads the activity, name and address fields at click time, so setActivity needs no view work.
 * Changes to the included title bar are seen through local field id 0 and set bit 0x1.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.personal.PersonalDataActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalDataBinding extends PersonalDataActivityBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mainLayout;
    private final LinearLayout subLayout;
    private final TextView mobileView;
    private final TextView nameView;
    private final TextView subtitleView;
    private final TextView typeView;
    private final TextView arrowView;
    private final TextView footerView;
    private final TextView actionView;
    // OnClickListener handlers for each click
    private final View.OnClickListener onClickThree;
    private final View.OnClickListener onClickFour;
    private final View.OnClickListener onClickOne;
    private final View.OnClickListener onClickTwo;
    private final View.OnClickListener onClickSeven;
    private final View.OnClickListener onClickFive;
    private final View.OnClickListener onClickSix;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The title bar layout is included under the root at slot 0 and its binding is placed in
        // slot 9. Slots 10 and 11 hold the content layout and the CircleImageView by id, so
        // mapBindings needs 12 slots in all.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"},
                new int[]{9}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 10);
        sViewsWithIds.put(R.id.userHeader, 11);
    }

    public PersonalDataBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, sIncludes, sViewsWithIds));
    }

    private PersonalDataBinding(DataBindingComponent component, View view, Object[] objs) {
        // Slots 10, 9 and 11 are handed to the superclass; this class refers to the title bar
        // binding afterwards only as includedBar.
        super(component, view, 1
                , (LinearLayout) objs[10]
                , (TitleBarBinding) objs[9]
                , (CircleImageView) objs[11]
        );
        this.mainLayout = (LinearLayout) objs[0];
        this.mainLayout.setTag(null);
        this.subLayout = (LinearLayout) objs[1];
        this.subLayout.setTag(null);
        this.mobileView = (TextView) objs[2];
        this.mobileView.setTag(null);
        this.nameView = (TextView) objs[3];
        this.nameView.setTag(null);
        this.subtitleView = (TextView) objs[4];
        this.subtitleView.setTag(null);
        this.typeView = (TextView) objs[5];
        this.typeView.setTag(null);
        this.arrowView = (TextView) objs[6];
        this.arrowView.setTag(null);
        this.footerView = (TextView) objs[7];
        this.footerView.setTag(null);
        this.actionView = (TextView) objs[8];
        this.actionView.setTag(null);
        setRootTag(view);
        // listeners
        this.onClickThree = new PositionClickListener(this, 3);
        this.onClickFour = new PositionClickListener(this, 4);
        this.onClickOne = new PositionClickListener(this, 1);
        this.onClickTwo = new PositionClickListener(this, 2);
        this.onClickSeven = new PositionClickListener(this, 7);
        this.onClickFive = new PositionClickListener(this, 5);
        this.onClickSix = new PositionClickListener(this, 6);
        // Once all views and listeners above are assigned, the flags become 256 (0x100), the bit
        // that attaches listeners and sets every text.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar's own pending work also counts, so the screen reports pending bindings
        // until both levels have run.
        if (this.includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 256;
        }
        // The included binding is invalidated first so the next executeBindings, which ends with
        // executeBindingsOn, refreshes the title bar along with this layout.
        this.includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) is recorded; any other field id returns false and
        // sets no bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setName(String name) {
        this.name = name;
        synchronized (this) {
            // Setter bits: phone 0x2, birthday 0x4, email 0x8, name 0x10, address 0x20, activity
            // 0x40, loading 0x80. Each text or loading mask in executeBindings pairs one of them
            // with 0x100.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setPhone(String phone) {
        this.phone = phone;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setBirthday(String birthday) {
        this.birthday = birthday;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setActivity(PersonalDataActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // No mask in executeBindings contains 0x40, because the activity is only read inside
            // onPositionClick when a row is tapped.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared in one locked step, so a setter that runs during this
            // pass keeps its bit for the next.
            mDirtyFlags = 0;
        }
        java.lang.String phoneMobileJavaLangStringPhone = this.phone;
        java.lang.String subtitleJavaLangStringBirthday = this.birthday;
        java.lang.String phoneMobileJavaLangStringEmail = this.email;
        java.lang.String typeJavaLangStringName = this.name;
        java.lang.String footerJavaLangStringAddress = this.address;
        java.lang.Boolean loadingValue = this.loading;
        Drawable loadingArrowDrawable = null;
        boolean loadingBoolean = false;
        if ((dirtyFlags & 0x180L) != 0) {
            // safeUnbox maps a null loading value to false. Example: setLoading(true) gives flags
            // 0x80, and 0x80 & 0x180 is nonzero, so the arrow view gets the ic_go drawable; with
            // false or null the drawable stays null.
            loadingBoolean = ViewDataBinding.safeUnbox(loadingValue);
            if ((dirtyFlags & 0x180L) != 0) {
                if (loadingBoolean) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if (loadingBoolean) {
                loadingArrowDrawable = ViewDataBinding.getDrawableFromResource(this.arrowView, R.drawable.ic_go);
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Attached only on a full rebind. Listener 5 is not attached here, because the arrow
            // view's click goes to BindingAdapters.setOnClick together with loadingBoolean below.
            // mainLayout gets no listener.
            this.subLayout.setOnClickListener(this.onClickOne);
            this.mobileView.setOnClickListener(this.onClickTwo);
            this.nameView.setOnClickListener(this.onClickThree);
            this.typeView.setOnClickListener(this.onClickFour);
            this.footerView.setOnClickListener(this.onClickSix);
            this.actionView.setOnClickListener(this.onClickSeven);
        }
        // Each text update runs when its setter bit or the full-rebind bit is set. For example,
        // 0x110 covers setName (0x10) plus 0x100.
        if ((dirtyFlags & 0x110L) != 0) {

            // Text targets as written: mobileView shows name, nameView shows phone, subtitleView
            // shows email, arrowView shows birthday and footerView shows address.
            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.mobileView, typeJavaLangStringName);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.nameView, phoneMobileJavaLangStringPhone);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.subtitleView, phoneMobileJavaLangStringEmail);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            com.cynevia.zhuanche.customer.BindingAdapters.setTrailingDrawable(this.arrowView, loadingArrowDrawable);
            // Rerun whenever loading changes, so the arrow's drawable and its click wiring are
            // refreshed together from the same loadingBoolean.
            com.cynevia.zhuanche.customer.BindingAdapters.setOnClick(this.arrowView, this.onClickFive, loadingBoolean);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.arrowView, subtitleJavaLangStringBirthday);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.footerView, footerJavaLangStringAddress);
        }
        // Runs on every pass, so pending title bar work is flushed whenever this layout rebinds.
        ViewDataBinding.executeBindingsOn(this.includedBar);
    }

    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        // Number to action: 1 avatar picker, 2 startPersonEdit with 1 and the current name, 3
        // change phone, 4 gender picker, 5 birthday picker, 6 startPersonEdit with 2 and the
        // current address, 7 logout dialog.
        switch (sourceId) {
            case 1: {
                // activity
                PersonalDataActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;


                activityJavaLangObjectNull = (activity) != (null);
                // When the activity is null, as before setActivity runs, the click is dropped; an
                // unknown number falls through the switch the same way.
                if (activityJavaLangObjectNull) {


                    activity.showAvatarPicker();
                }
                break;
            }
            case 2: {
                // activity
                PersonalDataActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // name
                java.lang.String name = this.name;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    // name is read from the field at click time, so the value passed is the last
                    // one given to setName, even if no rebind has run yet.
                    activity.startPersonEdit(1, name);
                }
                break;
            }
            case 3: {
                // activity
                PersonalDataActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.openChangePhone();
                }
                break;
            }
            case 4: {
                // activity
                PersonalDataActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.showGenderPicker();
                }
                break;
            }
            case 5: {
                // activity
                PersonalDataActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.showBirthdayPicker();
                }
                break;
            }
            case 6: {
                // address
                java.lang.String address = this.address;
                // activity
                PersonalDataActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.startPersonEdit(2, address);
                }
                break;
            }
            case 7: {
                // activity
                PersonalDataActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.showLogoutDialog();
                }
                break;
            }
        }
    }

}
