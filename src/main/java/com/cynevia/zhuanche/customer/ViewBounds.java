/*
 * Mutable record of a view's four edges, plus a snapshot of top and bottom taken in the
 * constructor and on every setBounds call. setTop and setBottom change only the current edges,
 * leaving the start values as a fixed reference.
 */
package com.cynevia.zhuanche.customer;

import android.view.View;

public class ViewBounds {
  private View view;
  private int left, top, right, bottom;
  private int startTop;

  private int startBottom;

  public ViewBounds(View view, int left, int top, int right, int bottom) {
    this.view = view;
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
    startTop = top;
    startBottom = bottom;
  }

  public void setTop(int top) {
    this.top = top;
  }

  public int getStartTop() {
    return startTop;
  }

  public int getLeft() {
    return left;
  }

  public int getRight() {
    return right;
  }

  public int getTop() {
    return top;
  }

  public View getView() {
    return view;
  }

  public void setBounds(int l, int t, int r, int b) {
    this.left = l;
    this.top = t;
    this.right = r;
    this.bottom = b;

    // The snapshot reads the just-assigned fields, so after setBounds(0, 10, 50, 90) the start top
    // and bottom are 10 and 90 until the next setBounds.
    startTop = top;
    startBottom = bottom;
  }

  public int getStartBottom() {
    return startBottom;
  }

  public int getBottom() {
    return bottom;
  }

  public void setBottom(int bottom) {
    this.bottom = bottom;
  }
}
