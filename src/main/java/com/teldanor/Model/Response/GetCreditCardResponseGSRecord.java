/*
 * Read-only pair of lists, paymentmethod and preffercard, that travels between Android components
 * as a Parcelable. Each list is written with writeTypedList and rebuilt with createTypedArrayList
 * using its element type's CREATOR. The element classes must therefore be Parcelable, and the two
 * lists must be handled in the same order on both sides.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class GetCreditCardResponseGSRecord implements Parcelable {

    private List<GetCreditCardResponseGSRecordPaymentmethod> paymentmethod;
    private List<GetCommonPaymentMethod> preffercard;

    public List<GetCreditCardResponseGSRecordPaymentmethod> getPaymentmethod() {
        return paymentmethod;
    }

    public List<GetCommonPaymentMethod> getPreffercard() {
        return preffercard;
    }

    public GetCreditCardResponseGSRecord() {
    }

    protected GetCreditCardResponseGSRecord(Parcel in) {
        // A list written as null comes back as null rather than as an empty list.
        paymentmethod = in.createTypedArrayList(GetCreditCardResponseGSRecordPaymentmethod.CREATOR);
        preffercard = in.createTypedArrayList(GetCommonPaymentMethod.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(paymentmethod);
        dest.writeTypedList(preffercard);
    }

    public static final Creator<GetCreditCardResponseGSRecord> CREATOR = new Creator<GetCreditCardResponseGSRecord>() {
        @Override
        public GetCreditCardResponseGSRecord createFromParcel(Parcel in) {
            return new GetCreditCardResponseGSRecord(in);
        }

        @Override
        public GetCreditCardResponseGSRecord[] newArray(int size) {
            return new GetCreditCardResponseGSRecord[size];
        }
    };
}
