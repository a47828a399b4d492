/*
 * Receives log lines, each given as a priority, a tag and message text.
 */
package com.cynevia.zhuanche.customer;

public interface Logger3 {
  void log(int priority, String tag, String message);
}
