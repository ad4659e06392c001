/*
 * Response holder with getters only and no setters or constructor. Its fields get values only from
 * code that writes them directly, and otherwise return null.
 */
package com.teldanor.Model.Common;

public class CommonResponseForAll {

    private String acc_comp_id;
    private String alias_id;
    private String company_id;
    private String conf_no;
    private String gen_email;
    private String message;
    private String ph_no;
    private String reservation_id;
    private String status;
    private String username;

    public String getAcc_comp_id() {
        return acc_comp_id;
    }

    public String getAlias_id() {
        return alias_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getConf_no() {
        return conf_no;
    }

    public String getGen_email() {
        return gen_email;
    }

    public String getMessage() {
        return message;
    }

    public String getPh_no() {
        return ph_no;
    }

    public String getReservation_id() {
        return reservation_id;
    }

    /**
     * status is kept as a String, so callers must compare it as text.
     */
    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }
}
