/*
 * Declares the app's JPush message permission name as a string constant.
 */
package com.daltanor.appointment;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.daltanor.appointment.permission.JPUSH_MESSAGE";
  }
}
