/*
 * Binds the call-car panel. Setters store five values (the group-account flag, the use time, the
 * group name, the start-position flag and a handler), and each marks one dirty bit before
 * requesting a rebind. executeBindings turns these values into visibilities, texts and a text
 * color, then runs the included choose-car binding held in content on every pass. That included
 * binding is also observed as local field 0, so its changes mark this binding dirty. Four
 * clickable views report positions 1 to 4 through PositionClickListener, which forwards them to
 * the handler as it stands at click time.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.callcar.CallCarFragment3;

public class CallCarBinding extends CallCarBaseBinding2 implements PositionClickListener.PositionCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include_choose_car layout nested in the view at slot 4 is bound into slot 8 of the
        // sixteen-slot array, and the constructor passes it up as the content binding.
        sIncludes.setIncludes(4
                , new String[]{"include_choose_car"}
                , new int[]{8}
                , new int[]{com.cynevia.zhuanche.customer.R.layout.include_choose_car});
        // Slots 9 to 15 are views found by resource id rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cynevia.zhuanche.customer.R.id.carNoteContent, 9);
        sViewsWithIds.put(com.cynevia.zhuanche.customer.R.id.carNote, 10);
        sViewsWithIds.put(com.cynevia.zhuanche.customer.R.id.refreshCar, 11);
        sViewsWithIds.put(com.cynevia.zhuanche.customer.R.id.noteContent, 12);
        sViewsWithIds.put(com.cynevia.zhuanche.customer.R.id.note, 13);
        sViewsWithIds.put(com.cynevia.zhuanche.customer.R.id.refresh, 14);
        sViewsWithIds.put(com.cynevia.zhuanche.customer.R.id.payTypeContent, 15);
    }

    private final CardView carNoteCard;
    private final CardView refreshCarCard;
    private final LinearLayout noteLayout;
    private final TextView payTypeText;
    private final View.OnClickListener mainClickListener;
    private final View.OnClickListener noteClickListener;
    private final View.OnClickListener carNoteClickListener;
    private final View.OnClickListener timeClickListener;
    /**
     * Bits: 0x1 included binding changed, 0x2 showGroupAccount, 0x4 useTime, 0x8 groupName, 0x10
     * hasStartPosition, 0x20 handler, 0x40 full refresh.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public CallCarBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    @Override
    public void setShowGroupAccount(Boolean showNoteLayout) {
        this.showGroupAccount = showNoteLayout;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setHasStartPosition(Boolean showCarNote) {
        this.hasStartPosition = showCarNote;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, because executeBindings is what applies
        // it.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        // The included binding is invalidated together with this one, so a full refresh also
        // redraws its views.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public void setGroupName(String noteText) {
        this.groupName = noteText;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    private CallCarBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the number of observed local fields: the included binding, which arrives as
        // localFieldId 0 in onFieldChange.
        super(bindingComponent, view, 1
                , (TextView) bindings[7]
                , (MotionContentBinding) bindings[8]
                , (TextView) bindings[10]
                , (RelativeLayout) bindings[9]
                , (TextView) bindings[13]
                , (RelativeLayout) bindings[12]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[14]
                , (TextView) bindings[11]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // mapBindings has already used the binding tags to find these views, so each one has its
        // tag cleared.
        this.callCarButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.carNoteCard = (CardView) bindings[3];
        this.carNoteCard.setTag(null);
        this.refreshCarCard = (CardView) bindings[4];
        this.refreshCarCard.setTag(null);
        this.noteLayout = (LinearLayout) bindings[5];
        this.noteLayout.setTag(null);
        this.payTypeText = (TextView) bindings[6];
        this.payTypeText.setTag(null);
        this.startPositionText.setTag(null);
        this.carNumberText.setTag(null);
        setRootTag(view);
        // listeners
        mainClickListener = new PositionClickListener(this, 4);
        noteClickListener = new PositionClickListener(this, 2);
        carNoteClickListener = new PositionClickListener(this, 3);
        timeClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setUseTime(String carNumber) {
        this.useTime = carNumber;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }

    @Override
    public void setHandler(CallCarFragment3 callback) {
        this.handler = callback;
        synchronized (this) {
            // The handler is read only when a click arrives, so no check in executeBindings tests
            // 0x20.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the included binding, is observed; any other id returns
                // false and requests nothing.
                return onIncludeChooseCarChanged((MotionContentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onIncludeChooseCarChanged(MotionContentBinding chooseCar, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks 0x1, and returning true asks for a rebind, during which
            // executeBindingsOn(content) applies the included binding's changes; other field ids
            // are ignored.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read once up front, so every view in this pass sees the same values even
        // if a setter runs meanwhile.
        Boolean def = this.showGroupAccount;
        String carNumberValue = this.useTime;
        String noteText = this.groupName;
        Boolean showCarNote = this.hasStartPosition;

        int noteLayoutVisibility = 0;
        boolean noteLayoutShown = false;
        boolean carNumberMissing = false;
        String carNumberDisplay = null;
        int carNumberColor = 0;
        int carNoteCardVisibility = 0;
        boolean carNoteShown = false;

        // Runs when showGroupAccount changed or on a full refresh. safeUnbox turns null into
        // false, so null or false hides the note layout with GONE and only true shows it.
        if ((dirtyFlags & 0x42L) != 0) {
            noteLayoutShown = ViewDataBinding.safeUnbox(def);
            if ((dirtyFlags & 0x42L) != 0) {
                if (noteLayoutShown) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            noteLayoutVisibility = (noteLayoutShown) ? (View.VISIBLE) : (View.GONE);
        }

        if ((dirtyFlags & 0x44L) != 0) {
            // A null use time selects the gray_light color and, further down, the appointment hint
            // text; any non-null value is shown as given, in black_light.
            carNumberMissing = (carNumberValue) == (null);
            if ((dirtyFlags & 0x44L) != 0) {
                if (carNumberMissing) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                }
            }
            carNumberColor = (carNumberMissing) ? (ViewDataBinding.getColorFromResource(carNumberText, com.cynevia.zhuanche.customer.R.color.gray_light)) : (ViewDataBinding.getColorFromResource(carNumberText, com.cynevia.zhuanche.customer.R.color.black_light));
        }

        if ((dirtyFlags & 0x50L) != 0) {
            // The two cards are driven in opposite directions: true hides carNoteCard and shows
            // refreshCarCard, while false or null (via safeUnbox) shows carNoteCard and hides
            // refreshCarCard.
            carNoteShown = ViewDataBinding.safeUnbox(showCarNote);
            if ((dirtyFlags & 0x50L) != 0) {
                if (carNoteShown) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                }
            }
            carNoteCardVisibility = (carNoteShown) ? (View.GONE) : (View.VISIBLE);
        }

        if ((dirtyFlags & 0x44L) != 0) {
            // without a value, show the appointment hint (drawn in gray)
            if (carNumberMissing) {
                // The hint string is loaded from the text view's own resources, so it follows that
                // view's configuration.
                carNumberDisplay = carNumberText.getResources().getString(com.cynevia.zhuanche.customer.R.string.str_time_appoint);
            } else {
                carNumberDisplay = carNumberValue;
            }
        }
        // 0x40 is only set by invalidateAll, so listeners are attached once
        if ((dirtyFlags & 0x40L) != 0) {
            // Click routing: callCarButton gives position 4 (callCar), payTypeText gives 3
            // (showWalletChooser), startPositionText gives 2 (chooseStartPosition) and
            // carNumberText gives 1 (showTimePicker).
            callCarButton.setOnClickListener(mainClickListener);
            payTypeText.setOnClickListener(carNoteClickListener);
            startPositionText.setOnClickListener(noteClickListener);
            carNumberText.setOnClickListener(timeClickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Both cards are set under the same 0x50 check, so exactly one of them is visible
            // after each pass.
            carNoteCard.setVisibility(carNoteCardVisibility);
            refreshCarCard.setVisibility(carNoteShown ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x42L) != 0) {
            noteLayout.setVisibility(noteLayoutVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The group name is written into payTypeText.
            BindingAdapters.setText(payTypeText, noteText);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Text and color are set from the same null check, so the gray hint and the black
            // value never mix.
            BindingAdapters.setText(carNumberText, carNumberDisplay);
            carNumberText.setTextColor(carNumberColor);
        }
        // Runs on every pass regardless of flags, which is how changes flagged through the
        // included binding reach its views.
        executeBindingsOn(content);
    }

    @Override
    public final void onPositionClick(int positionIndex, View view) {
        switch (positionIndex) {
            case 1:
                CallCarFragment3 callback = this.handler;
                // A null handler turns each of the four clicks into a no-op.
                boolean callbackNotNull = (callback) != (null);
                if (callbackNotNull) {
                    callback.showTimePicker();
                }
                break;
            case 2:
                CallCarFragment3 callback1 = this.handler;
                boolean callback1NotNull = (callback1) != (null);
                if (callback1NotNull) {
                    callback1.chooseStartPosition();
                }
                break;
            case 3:
                CallCarFragment3 callback2 = this.handler;
                boolean callback2NotNull = (callback2) != (null);
                if (callback2NotNull) {
                    callback2.showWalletChooser();
                }
                break;
            case 4:
                CallCarFragment3 callback3 = this.handler;
                boolean callback3NotNull = (callback3) != (null);
                if (callback3NotNull) {
                    callback3.callCar();
                }
                break;
        }
    }
}
