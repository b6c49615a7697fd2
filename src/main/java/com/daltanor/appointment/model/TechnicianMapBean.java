/*
 * Serializable map marker data: an id, a nickname, an avatar and a longitude/latitude pair as
 * doubles.
 */
package com.daltanor.appointment.model;

import java.io.Serializable;

public class TechnicianMapBean implements Serializable {

    /**
     * id : 1
     * longitude : 104.015091
     * latitude : 30.632992
     */

    public int id;
    public String nickname;
    public String avatar;
    public double longitude;
    public double latitude;
}
