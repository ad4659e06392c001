/*
 * Holds three strings, company_id, current and user_id, set through setters; the class has no
 * getters, and any field left unset stays null.
 */
package com.teldanor.Model.Request;

public class VerificationCommonGS {

    private String company_id;
    private String current;
    private String user_id;

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
