/*
 * Binds a personal-data screen with a root layout, a circular avatar and an included title bar.
 * Five String profile fields, a loading flag and the activity are declared as variables. The
 * constructor stores the views and links the title bar binding as a child, and every setter is
 * abstract.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.cynevia.zhuanche.customer.ui.personal.PersonalDataActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class PersonalDataActivityBinding extends ViewDataBinding {
    /**
     * Stored apart from the _root view passed to the superclass, as its own final field.
     */
    public final LinearLayout root;

    public final TitleBarBinding includedBar;

    public final CircleImageView avatarView;

    protected PersonalDataActivity activity;

    /**
     * Profile text values are plain Strings that start as null; this class has no getters, so only
     * the subclass can read them.
     */
    protected String name;

    protected String phone;

    protected String email;

    protected String birthday;

    protected String address;

    protected Boolean loading;

    protected PersonalDataActivityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout root, TitleBarBinding includedBar,
            CircleImageView avatarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.includedBar = includedBar;
        // Registers the included title bar binding as contained in this one, so the data binding
        // library treats it as part of this layout.
        setContainedBinding(this.includedBar);
        this.avatarView = avatarView;
    }

    public abstract void setActivity(PersonalDataActivity activity);

    public abstract void setName(String name);

    public abstract void setPhone(String phone);

    public abstract void setEmail(String email);

    public abstract void setBirthday(String birthday);

    public abstract void setAddress(String address);

    public abstract void setLoading(Boolean loading);
}
