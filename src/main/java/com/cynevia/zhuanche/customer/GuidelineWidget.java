package com.cynevia.zhuanche.customer;

import java.util.HashMap;

/**
 * A horizontal or vertical guideline widget
 */
public class GuidelineWidget extends ConstraintWidget {
    /**
     * A value of -1 means "not set" for each of percent, begin and end. Every setter sets one of
     * them and clears the other two.
     */
    protected float guidePercent = -1.0f;
    protected int guideBegin = -1;
    protected int guideEnd = -1;
    private boolean needsUpdate;

    /**
     * Reference to the anchor we are using as our parent (horizontal or vertical)
     */
    private ConstraintAnchor anchor = mTop;

    /**
     * The orientation of this guideline (0 horizontal, 1 vertical).
     */
    private int orientation = 0;

    @Override
    public boolean isResolvedHorizontally() {
        return needsUpdate;
    }

    @Override
    public boolean isResolvedVertically() {
        return needsUpdate;
    }

    /**
     * Base constructor
     */
    public GuidelineWidget() {
        // A guideline has a single anchor, so every entry in mListAnchors points at it, and any
        // index resolves to that anchor.
        super();
        mAnchors.clear();
        mAnchors.add(anchor);
        final int count = mListAnchors.length;
        for (int i = 0; i < count; i++) {
            mListAnchors[i] = anchor;
        }
    }

    public ConstraintAnchor getAnchor() {
        return anchor;
    }

    /**
     * Return the orientation of this guideline
     *
     * @return the orientation of the guideline (0 horizontal, 1 vertical)
     */
    public int getOrientation() {
        return orientation;
    }

    /**
     * Return the beginning of the guideline
     *
     * @return the offset of the beginning of the guideline to the beginning
     * of the parent (from left to right or top to bottom).
     */
    public int getBegin() {
        return guideBegin;
    }

    /**
     * Return the end of the guideline
     *
     * @return the offset of the end of the guideline to the end of the parent
     * (from right to left or bottom to top).
     */
    public int getEnd() {
        return guideEnd;
    }

    /**
     * Return the percent of the guideline.
     *
     * @return the percent of the guideline from the beginning of the parent
     * (from left to right or top to bottom).
     */
    public float getPercent() {
        return guidePercent;
    }

    /**
     * Read the guideline position back from the solver
     */
    @Override
    public void updateFromSolver(LinearSystem system, boolean optimize) {
        // Without a parent there is no size to span, so the widget keeps its previous geometry.
        if (getParent() == null) return;
        int position = system.getObjectVariableValue(anchor);
        // A vertical guideline sits at x = position with zero width and spans the parent's full
        // height. A horizontal one is the transpose.
        if (orientation == 1) {
            setX(position);
            setY(0);
            setHeight(getParent().getHeight());
            setWidth(0);
        } else {
            setX(0);
            setY(position);
            setWidth(getParent().getWidth());
            setHeight(0);
        }
    }

    /**
     * Indicate we want the guideline positioned at a percent of the parent
     *
     * @param ratio the percent of the guideline from the beginning of the parent
     */
    public void setGuidePercent(float ratio) {
        // Values of -1 or less are ignored and leave the current setting unchanged.
        if (ratio > -1) {
            guidePercent = ratio;
            guideBegin = -1;
            guideEnd = -1;
        }
    }

    /**
     * This pins the anchor to a fixed value and arms a one-shot override that the next addToSolver
     * consumes.
     */
    public void setMargin(int m) {
        anchor.setFinalValue(m);
        needsUpdate = true;
    }

    /**
     * Indicate we want the guideline relative to begin (left or top)
     *
     * @param begin the offset of the guideline to begin (left or top)
     */
    public void setGuideBegin(int begin) {
        if (begin > -1) {
            guidePercent = -1.0f;
            guideBegin = begin;
            guideEnd = -1;
        }
    }

    /**
     * Indicate we want the guideline relative to the right or the bottom
     *
     * @param end the offset of the guideline to the right or the bottom
     */
    public void setGuideEnd(int end) {
        if (end > -1) {
            guidePercent = -1.0f;
            guideBegin = -1;
            guideEnd = end;
        }
    }

    /**
     * Indicates the orientation of the guideline
     *
     * @param orientation 0 for horizontal or 1 for vertical
     */
    public void setOrientation(int orientation) {
        // When the orientation is unchanged, this returns early and leaves the anchor lists as
        // they are. copy relies on that.
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        mAnchors.clear();
        // A vertical guideline tracks the left anchor and a horizontal one tracks the top anchor,
        // and both anchor lists are rebuilt to hold only that anchor.
        if (this.orientation == 1) {
            anchor = mLeft;
        } else {
            anchor = mTop;
        }
        mAnchors.add(anchor);
        final int count = mListAnchors.length;
        for (int i = 0; i < count; i++) {
            mListAnchors[i] = anchor;
        }
    }

    /**
     * Copy everything from source into ourselves.
     */
    @Override
    public void copy(ConstraintWidget src, HashMap<ConstraintWidget, ConstraintWidget> map) {
        super.copy(src, map);
        // The cast throws ClassCastException if src is not a GuidelineWidget.
        GuidelineWidget srcGuideline = (GuidelineWidget) src;
        guidePercent = srcGuideline.guidePercent;
        guideBegin = srcGuideline.guideBegin;
        guideEnd = srcGuideline.guideEnd;
        // setOrientation runs last so the anchor lists are rebuilt for the copied orientation.
        setOrientation(srcGuideline.orientation);
    }

    @Override
    public ConstraintAnchor getAnchor(ConstraintAnchor.Type type) {
        // Only sides on the guideline's own axis return the anchor. Sides on the other axis break
        // out and reach the AssertionError, while center, baseline and none return null.
        switch (type) {
            case LEFT:
            case RIGHT:
                if (orientation == 1) {
                    return anchor;
                }
                break;
            case TOP:
            case BOTTOM:
                if (orientation == 0) {
                    return anchor;
                }
                break;
            case BASELINE:
            case CENTER:
            case CENTER_X:
            case CENTER_Y:
            case NONE:
                return null;
        }
        throw new AssertionError(type.name());
    }

    @Override
    public void addToSolver(LinearSystem system, boolean optimize) {
        // The parent must be a ConstraintWidgetContainer or this cast throws. Without a parent, no
        // constraints are added.
        ConstraintWidgetContainer widgetContainer = (ConstraintWidgetContainer) getParent();
        if (widgetContainer == null) {
            return;
        }
        // left and right are reused to mean top and bottom when the guideline is horizontal.
        ConstraintAnchor left = widgetContainer.getAnchor(ConstraintAnchor.Type.LEFT);
        ConstraintAnchor right = widgetContainer.getAnchor(ConstraintAnchor.Type.RIGHT);
        // This is true when the parent wraps content along the guideline's axis. In that case the
        // extra strength-5 inequalities keep the guideline between the parent's start and end.
        boolean parentResolved = mParent != null && mParent.mListDimensionBehaviors[0] == DimensionBehaviour.WRAP_CONTENT;
        if (orientation == 0) {
            left = widgetContainer.getAnchor(ConstraintAnchor.Type.TOP);
            right = widgetContainer.getAnchor(ConstraintAnchor.Type.BOTTOM);
            parentResolved = mParent != null && mParent.mListDimensionBehaviors[1] == DimensionBehaviour.WRAP_CONTENT;
        }
        // strength 5: equality, strength 8: fixed
        if (needsUpdate && anchor.hasFinalValue()) {
            SolverVariable var = system.createObjectVariable(anchor);
            system.addEquality(var, anchor.getFinalValue());
            if (guideBegin != -1) {
                if (parentResolved) {
                    system.addGreaterThan(system.createObjectVariable(right), var, 0, 5);
                }
            } else if (guideEnd != -1) {
                if (parentResolved) {
                    SolverVariable v2 = system.createObjectVariable(right);
                    system.addGreaterThan(var, system.createObjectVariable(left), 0, 5);
                    system.addGreaterThan(v2, var, 0, 5);
                }
            }
            needsUpdate = false;
            return;
        }
        // The precedence is begin, then end, then percent. For example, with guideEnd 20 and a
        // parent end of 300, the anchor is pinned at 280.
        if (guideBegin != -1) {
            SolverVariable var = system.createObjectVariable(anchor);
            system.addEquality(var, system.createObjectVariable(left), guideBegin,
                    8);
            if (parentResolved) {
                system.addGreaterThan(system.createObjectVariable(right), var, 0, 5);
            }
        } else if (guideEnd != -1) {
            SolverVariable var = system.createObjectVariable(anchor);
            SolverVariable end = system.createObjectVariable(right);
            system.addEquality(var, end, -guideEnd,
                    8);
            if (parentResolved) {
                system.addGreaterThan(var, system.createObjectVariable(left), 0, 5);
                system.addGreaterThan(end, var, 0, 5);
            }
        } else if (guidePercent != -1) {
            system.addConstraint(LinearSystem.createRowDimensionPercent(system,
                    system.createObjectVariable(anchor),
                    system.createObjectVariable(right),
                    guidePercent));
        }
    }

    @Override
    public boolean allowedInBarrier() {
        return true;
    }
}
