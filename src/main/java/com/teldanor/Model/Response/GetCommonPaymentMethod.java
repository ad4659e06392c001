/*
 * Describes one stored payment method: card type, last_four, two method fields, preffer_card,
 * several card and token ids, and a selected flag that callers can toggle. It is Parcelable, so
 * writeToParcel and the Parcel constructor must walk its twelve fields in the same order. selected
 * is the only non-string field and travels as one byte.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetCommonPaymentMethod implements Parcelable {

    /**
     * cardInfo, preffer_card and square_card_id have getters only, while cc_name and connectaId
     * have setters only; all five still travel through the Parcel.
     */
    private String cardInfo;
    private String cc_type;
    private String conektaToken;
    private String id;
    private String last_four;
    /**
     * payment_method and pmt_method are separate fields with their own accessors; setting one
     * leaves the other unchanged.
     */
    private String payment_method;
    private String pmt_method;
    private String preffer_card;
    private String square_card_id;
    /**
     * selected is not derived from preffer_card or any other field; it changes only through
     * setSelected or when read from a Parcel.
     */
    private boolean selected;
    private String cc_name;
    private String connectaId;

    public String getCardInfo() {
        return cardInfo;
    }

    public String getCc_type() {
        return cc_type;
    }

    public void setCc_type(String cc_type) {
        this.cc_type = cc_type;
    }

    public String getConektaToken() {
        return conektaToken;
    }

    public void setConektaToken(String conektaToken) {
        this.conektaToken = conektaToken;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLast_four() {
        return last_four;
    }

    public void setLast_four(String last_four) {
        this.last_four = last_four;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public String getPmt_method() {
        return pmt_method;
    }

    public void setPmt_method(String pmt_method) {
        this.pmt_method = pmt_method;
    }

    public String getPreffer_card() {
        return preffer_card;
    }

    public String getSquare_card_id() {
        return square_card_id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setCc_name(String cc_name) {
        this.cc_name = cc_name;
    }

    public void setConnectaId(String connectaId) {
        this.connectaId = connectaId;
    }

    public GetCommonPaymentMethod() {
    }

    /**
     * Read order must match writeToParcel. For example, selected is the tenth value and is read as
     * a byte; moving it would corrupt cc_name and connectaId.
     */
    protected GetCommonPaymentMethod(Parcel in) {
        cardInfo = in.readString();
        cc_type = in.readString();
        conektaToken = in.readString();
        id = in.readString();
        last_four = in.readString();
        payment_method = in.readString();
        pmt_method = in.readString();
        preffer_card = in.readString();
        square_card_id = in.readString();
        // Any nonzero byte means true; writeToParcel only writes 1 or 0.
        selected = in.readByte() != 0;
        cc_name = in.readString();
        connectaId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardInfo);
        dest.writeString(cc_type);
        dest.writeString(conektaToken);
        dest.writeString(id);
        dest.writeString(last_four);
        dest.writeString(payment_method);
        dest.writeString(pmt_method);
        dest.writeString(preffer_card);
        dest.writeString(square_card_id);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(cc_name);
        dest.writeString(connectaId);
    }

    /**
     * The framework's entry point for rebuilding instances; GetCreditCardResponseGSRecord also
     * passes it to createTypedArrayList to read its preffercard list.
     */
    public static final Creator<GetCommonPaymentMethod> CREATOR = new Creator<GetCommonPaymentMethod>() {
        @Override
        public GetCommonPaymentMethod createFromParcel(Parcel in) {
            return new GetCommonPaymentMethod(in);
        }

        @Override
        public GetCommonPaymentMethod[] newArray(int size) {
            return new GetCommonPaymentMethod[size];
        }
    };
}
