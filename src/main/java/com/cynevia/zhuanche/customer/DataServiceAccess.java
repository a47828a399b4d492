/*
 * Static shortcuts that look up CustomerApi, either in ServiceRegistry's current instance or in
 * its default instance.
 */
package com.cynevia.zhuanche.customer;

public class DataServiceAccess {

  public static CustomerApi getCustomerApi() {
    return ServiceRegistry.getInstance().get(CustomerApi.class);
  }

  public static CustomerApi getDefaultCustomerApi() {
    return ServiceRegistry.getDefaultInstance().get(CustomerApi.class);
  }
}
