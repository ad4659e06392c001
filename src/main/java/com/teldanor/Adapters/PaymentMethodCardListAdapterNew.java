package com.teldanor.Adapters;

import android.content.Context;

import com.teldanor.Model.Response.GetCreditCardResponseGSRecordPaymentmethod;

import java.util.List;

/**
 * The payment methods list of PaymentActivityNew: the same list as PaymentMethodCardListAdapter.
 */
public class PaymentMethodCardListAdapterNew extends PaymentMethodCardListAdapter {

    public PaymentMethodCardListAdapterNew(Context context, List<GetCreditCardResponseGSRecordPaymentmethod> methods, String activityType) {
        super(context, methods, activityType);
    }
}
