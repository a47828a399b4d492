package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.widget.CustomRatingBar;

public class RatingBarHelper {

  public static void setRating(CustomRatingBar ratingBar, float rating) {
    // Negative ratings and NaN fail this test and leave the bar's current rating unchanged. A
    // rating of 0 is applied.
    if (rating >= 0f) {
      ratingBar.setRating(rating);
    }
  }
}
