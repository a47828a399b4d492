/*
 * Static helpers that apply a rating to a rating bar only when it is zero or more. A negative
 * value, such as -1f, leaves the current rating as it is.
 */
package com.cynevia.zhuanche.customer;

import android.widget.RatingBar;

import com.cynevia.zhuanche.customer.widget.CustomRatingBar;

public class RatingBarHelper {

  public static void setRating(CustomRatingBar ratingBar, float rating) {
    if (rating >= 0f) {
      ratingBar.setRating(rating);
    }
  }

  /** The same rule for the framework's RatingBar. */
  public static void setRating(RatingBar ratingBar, float rating) {
    if (rating >= 0f) {
      ratingBar.setRating(rating);
    }
  }
}
