/*
 * Interpolator that maps animation progress through a viscous-fluid curve: an exponential ease-in
 * while the scaled input is below 1, then an exponential ease-out. The static constants normalize
 * the curve so input 0 gives 0 and input 1 gives 1.
 */
package com.cynevia.zhuanche.customer;

import android.view.animation.Interpolator;

public class ViscousFluidInterpolator implements Interpolator {

  private static final float VISCOUS_FLUID_SCALE = 8.0f;

  private static float viscousFluid(float x) {
    x *= VISCOUS_FLUID_SCALE;
    if (x < 1.0f) {
      x -= (1.0f - (float) Math.exp(-x));
    } else {
      float start = 0.36787945f;
      x = 1.0f - (float) Math.exp(1.0f - x);
      x = start + x * (1.0f - start);
    }
    return x;
  }

  /**
   * SCALE stretches the curve so it reaches 1 at t = 1; OFFSET takes up the float rounding left at
   * that point.
   */
  private static final float SCALE = 1.0f / viscousFluid(1.0f);
  private static final float OFFSET = 1.0f - SCALE * viscousFluid(1.0f);

  @Override
  public float getInterpolation(float t) {
    // Map t in [0, 1] to [0, 1]
    t = SCALE * viscousFluid(t);
    // viscousFluid(0) is 0, and skipping the offset keeps an input of 0 at exactly 0.
    if (t > 0.0f) {
      t += OFFSET;
    }
    return t;
  }
}
