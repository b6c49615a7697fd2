/*
 * Holds a record id paired with a sort value, as public fields with no behavior.
 */
package com.daltanor.appointment.model;

public class QuickReplySortBean {


    /**
     * id : 999
     * sort : 9999
     */

    public int id;
    public int sort;

}
