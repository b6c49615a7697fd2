/*
 * Serializable pair of an id and a name, plus a telephone string, held as public fields.
 */
package com.daltanor.appointment.model;

import java.io.Serializable;

public class StoreTelephoneBean implements Serializable {

    /**
     * id : 9
     * name : 最新测试
     */

    public int id;
    public String name;
    public String telephone;
}
