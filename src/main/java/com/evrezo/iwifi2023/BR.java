package com.evrezo.iwifi2023;

/**
 * Ids of the data-binding variables, as the Gradle plugin would generate them: _all is 0 and the
 * variables follow in alphabetical order.
 */
public class BR {
  public static final int _all = 0;

  public static final int vpn = 1;

  public static final int wifi = 2;
}
