/*
 * Read-only record of account and contact strings: account_id, account_no, account_type, email,
 * first and last name, mobile and user_id. It has no setters or constructor, so nothing in the
 * class assigns these fields, and each getter returns null for a field that was never filled.
 */
package com.teldanor.Model.Response;

public class BookerPassengerListResponseGSRecord {

    private String account_id;
    private String account_no;
    private String account_type;
    private String email;
    private String first_name;
    private String last_name;
    private String mobile;
    private String user_id;

    public String getAccount_id() {
        return account_id;
    }

    public String getAccount_no() {
        return account_no;
    }

    public String getAccount_type() {
        return account_type;
    }

    public String getEmail() {
        return email;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUser_id() {
        return user_id;
    }
}
