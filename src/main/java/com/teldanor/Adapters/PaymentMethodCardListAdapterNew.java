package com.teldanor.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.limoalliance.elite.R;
import com.teldanor.Model.Response.GetCreditCardResponseGSRecordPaymentmethod;
import com.teldanor.Utility.UtilityCommon.OnCardItemClickListener;

import java.util.List;

/**
 * The payment methods other than saved cards (cash, direct bill ...) on the payment screen; the
 * chosen one is marked and handed to the listener.
 */
public class PaymentMethodCardListAdapterNew extends RecyclerView.Adapter<PaymentMethodCardListAdapterNew.MethodHolder> {

    private final Context context;
    private final List<GetCreditCardResponseGSRecordPaymentmethod> methods;
    private final String activityType;
    private OnCardItemClickListener onItemClickListener;
    private int selectedPos = -1;

    public PaymentMethodCardListAdapterNew(Context context, List<GetCreditCardResponseGSRecordPaymentmethod> methods, String activityType) {
        this.context = context;
        this.methods = methods;
        this.activityType = activityType;
    }

    public void setOnItemClickListener(OnCardItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    @Override
    public MethodHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MethodHolder(LayoutInflater.from(context).inflate(R.layout.item_cards_others_new, parent, false));
    }

    @Override
    public void onBindViewHolder(MethodHolder holder, int position) {
        GetCreditCardResponseGSRecordPaymentmethod method = methods.get(position);
        holder.tvCardType.setText(method.getPayment_method());
        holder.deleteButton.setVisibility(View.GONE);
        holder.imgCardSelect.setBackgroundResource(position == selectedPos ? R.drawable.card_selected : R.drawable.card_unselect);
        holder.itemView.setOnClickListener(v -> {
            selectedPos = holder.getAdapterPosition();
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, methods.get(selectedPos));
            }
        });
    }

    @Override
    public int getItemCount() {
        return methods.size();
    }

    static class MethodHolder extends RecyclerView.ViewHolder {
        final TextView tvCardType;
        final ImageView deleteButton;
        final ImageView imgCardSelect;

        MethodHolder(View itemView) {
            super(itemView);
            tvCardType = itemView.findViewById(R.id.tvCardType);
            deleteButton = itemView.findViewById(R.id.deleteButton);
            imgCardSelect = itemView.findViewById(R.id.img_card_select);
        }
    }
}
