/*
 * Holds a code and company_id set by the caller. With no getters, both are reachable only by
 * reading the fields directly.
 */
package com.teldanor.Model.Common;

public class VerifyCompanyRequestGS {

    private String code;
    private String company_id;

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }
}
