/*
 * Holds naming details and lazily builds an identifier string from the name, an optional tag, an
 * optional phone number and the current time. getID computes the value once and caches it, so
 * setTag or setPhoneNumber only affect the identifier if they are called before its first use.
 */
package com.fenlazo.util.net;

import com.fenlazo.util.java.TimeUtil;

public class Dumper {
    private String category = null;
    private String name = null;
    private String id = null;
    private String phoneNumber = null;
    private String tag = null;
    
    public Dumper(String category, String name) {
        this.category = category;
        this.name = name;
        this.id = null;
        this.phoneNumber = null;
        tag = null;
    }
    
    public Dumper(String category) {
        this(category, "Dumper");
    }
    
    private synchronized String getID() {
        if (id == null) {
            // For name "Dumper" and tag "x" with no phone number, this builds "IDDumper:%%x%%@@"
            // followed by the milliseconds.
            id  = "ID";
            // class name
            id += name + ":";
            // tag optional
            if (tag != null) {
                id += "%%" + tag + "%%";
            }
            // phone number optional
            if (phoneNumber != null) {
                id += "##" + phoneNumber + "##";
            }
            // milliseconds
            id += "@@" + TimeUtil.currentTimeMillis();
        }
        return id;
    }
    
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
    
    public void setTag(String tag) {
        this.tag = tag;
    }
}
