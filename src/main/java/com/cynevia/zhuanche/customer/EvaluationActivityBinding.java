/*
 * Declares the binding for an evaluation screen, holding a text input, a rating bar and an
 * included title bar. A generated subclass implements the setters for the entered content and the
 * activity.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.cynevia.zhuanche.customer.ui.travel.EvaluationActivity;

public abstract class EvaluationActivityBinding extends ViewDataBinding {
    public final EditText contentInput;
    public final RatingBar ratingBar;
    public final TitleBarBinding titleBar;
    protected String content;
    protected EvaluationActivity activity;

    protected EvaluationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText contentInput, RatingBar ratingBar, TitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentInput = contentInput;
        this.ratingBar = ratingBar;
        this.titleBar = titleBar;
        // Registers the included title bar as a child of this binding; it must come after the
        // field is assigned, because it is passed the stored reference.
        setContainedBinding(this.titleBar);
    }

    public abstract void setContent(String content);

    public abstract void setActivity(EvaluationActivity activity);
}
