/*
 * Pairs an entry code with its display name as two plain string fields, set and read through
 * setters and getters with no checks.
 */
package com.cynevia.zhuanche.customer.bean;

public class DictionaryInfo {
  private String entryCode;
  private String entryName;

  public String getEntryCode() {
    return entryCode;
  }

  public String getEntryName() {
    return entryName;
  }

  public void setEntryCode(String entryCode) {
    this.entryCode = entryCode;
  }

  public void setEntryName(String entryName) {
    this.entryName = entryName;
  }
}
