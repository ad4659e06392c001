/*
 * Carries the login credentials (email and password) together with the device token, platform,
 * timezone, app version and company id. Unlike the other request classes here, it has no session,
 * account or user id fields. All fields are write-only through setters.
 */
package com.teldanor.Model.Request;

public class LoginRequestGS {

    private String company_id;
    private String current;
    private String device_token;
    private String email;
    /**
     * The password is stored exactly as passed to setPassword.
     */
    private String password;
    private String platform;
    private String timezone;
    private String version;

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
