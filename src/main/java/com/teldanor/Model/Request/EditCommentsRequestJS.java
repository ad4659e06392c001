/*
 * Holds the values for a request that edits a comment or feedback entry on a reservation: rating,
 * comment, gratuity and the driver, feedback and reservation ids. It also carries the account,
 * booker, company, session and user identity fields that the other request classes here share.
 * Callers fill it only through setters, and no getter exists, so nothing in the class reads the
 * values back.
 */
package com.teldanor.Model.Request;

public class EditCommentsRequestJS {

    private String account_id;
    /**
     * This is the only numeric field here. As a float it reads 0.0 when never set, while rating is
     * a String and starts as null.
     */
    private float avg_rating;
    private String booker_id;
    private String booker_user_id;
    private String comment;
    private String company_id;
    private String created_on;
    private String current;
    private String driver_id;
    private String feedback_id;
    /**
     * Gratuity stays text like the other values, and this class does no parsing or range check on
     * it.
     */
    private String gratuity;
    private String is_booker;
    private String rating;
    private String rating_type;
    private String reservation_id;
    private String session;
    private String user_id;

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setAvg_rating(float avg_rating) {
        this.avg_rating = avg_rating;
    }

    public void setBooker_id(String booker_id) {
        this.booker_id = booker_id;
    }

    public void setBooker_user_id(String booker_user_id) {
        this.booker_user_id = booker_user_id;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setFeedback_id(String feedback_id) {
        this.feedback_id = feedback_id;
    }

    public void setGratuity(String gratuity) {
        this.gratuity = gratuity;
    }

    public void setIs_booker(String is_booker) {
        this.is_booker = is_booker;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRating_type(String rating_type) {
        this.rating_type = rating_type;
    }

    public void setReservation_id(String reservation_id) {
        this.reservation_id = reservation_id;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
