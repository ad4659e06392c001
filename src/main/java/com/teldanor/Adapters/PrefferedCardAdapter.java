/*
 * Shows the user's saved payment cards as a list, one row per card with its type and last four
 * digits, a preferred tag and a delete button. The static selectedPos decides on each bind which
 * card gets the selected background; the constructor, setSelectedPos and row taps all set it.
 * Binding the selected row reports that card to the hosting PaymentActivity through setResult
 * while the activity's isFirstTimeSetResult flag is set. The context must be a PaymentActivity,
 * and setOnItemClickListener must be called before any row is tapped. A null or empty list shows a
 * single placeholder row whose message depends on isSearching.
 */
package com.teldanor.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.limoalliance.elite.R;
import com.teldanor.Model.Response.GetCommonPaymentMethod;
import com.teldanor.ReservationListing.PaymentActivity;
import com.teldanor.Utility.UtilityCommon.OnCardItemClickListener;

import java.util.List;

public class PrefferedCardAdapter extends RecyclerView.Adapter<PrefferedCardAdapter.HolderPrefferedCards> {

    private Context context;
    private PaymentActivity paymentActivity;
    private List<GetCommonPaymentMethod> preffer_card;
    private OnCardItemClickListener onCardItemClickListener;
    private String activityType;
    private boolean isSearching;

    /**
     * Writes the shared static field, so the value is seen by every instance of this adapter until
     * the constructor or a tap resets it.
     */
    public void setSelectedPos(int selectedPos) {
        PrefferedCardAdapter.selectedPos = selectedPos;
    }

    /**
     * Index of the highlighted card, or -1 for none; being static, it is shared by all instances.
     */
    public static int selectedPos;

    public PrefferedCardAdapter(Context context, List<GetCommonPaymentMethod> preffer_card,String activityType,boolean isSearching) {
        this.context = context;
        this.preffer_card = preffer_card;
        this.activityType = activityType;
        this.isSearching = isSearching;
        // Only in the MyTripActivity context is the first card preselected; for example, a 3-card
        // list starts with index 0 highlighted. With a null or empty list in that context,
        // selectedPos keeps its previous value. Any other context clears the selection to -1.
        if(activityType.equalsIgnoreCase("MyTripActivity")){
            if(preffer_card!=null && preffer_card.size()>0){
                preffer_card.get(0).setSelected(true);
                selectedPos= 0;
            }
        }else{
            selectedPos= -1;
        }

        // The cast throws ClassCastException unless the context is a PaymentActivity; the
        // reference serves the delete dialog and setResult.
        paymentActivity = (PaymentActivity) context;

    }

    public void setOnItemClickListener(OnCardItemClickListener item) {
        this.onCardItemClickListener = item;
    }

    @NonNull
    @Override
    public PrefferedCardAdapter.HolderPrefferedCards onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same row layout serves both card rows and the empty-list placeholder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cards_others, parent, false);
        return new HolderPrefferedCards(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PrefferedCardAdapter.HolderPrefferedCards holder, int position) {

        if (preffer_card != null && preffer_card.size() > 0) {
            final GetCommonPaymentMethod getCreditCardResponseGSRecords = preffer_card.get(position);
            // The tag is hidden first because a recycled row may still show it for an earlier
            // card; it reappears only when the card's preferred value is "1".
            holder.tvPreferred.setVisibility(View.GONE);
            if (getCreditCardResponseGSRecords.getPreffer_card() != null && getCreditCardResponseGSRecords.getPreffer_card().equalsIgnoreCase("1")) {
                holder.tvPreferred.setVisibility(View.VISIBLE);
            }

            // This code only ever makes the delete button visible, so in other contexts it keeps
            // whatever visibility the row view already has.
            if(activityType.equalsIgnoreCase("HomeActivity")){
                holder.imgDelete.setVisibility(View.VISIBLE);
            }

            holder.tvCardType.setText(getCreditCardResponseGSRecords.getCc_type() + " " + getCreditCardResponseGSRecords.getLast_four());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Outside MyTripActivity a tap leaves nothing highlighted. Either way, the
                    // card goes to the listener and every row is rebound so that the backgrounds
                    // follow the new selectedPos.
                    if(activityType.equalsIgnoreCase("MyTripActivity")){
                        selectedPos = position;
                    }else{
                        selectedPos= -1;
                    }

                    onCardItemClickListener.onItemClick(v, preffer_card.get(position));
                    notifyDataSetChanged();
                }
            });

            // The card text gets the same handler as the whole row, so a tap on the text behaves
            // like a tap on the row.
            holder.tvCardType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(activityType.equalsIgnoreCase("MyTripActivity")){
                        selectedPos = position;
                    }else{
                        selectedPos= -1;
                    }

                    onCardItemClickListener.onItemClick(v, preffer_card.get(position));
                    notifyDataSetChanged();
                }
            });

            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion goes through the activity's password dialog, passing the card bound
                    // to this row.
                    paymentActivity.ShowPasswordDialog(getCreditCardResponseGSRecords);

                }
            });

            // The model's selected flag is rewritten from selectedPos on every bind, so it always
            // matches the static index rather than earlier state.
            if (selectedPos == position) {
                getCreditCardResponseGSRecords.setSelected(true);
            } else {
                getCreditCardResponseGSRecords.setSelected(false);
            }

            if (getCreditCardResponseGSRecords.isSelected()) {
                holder.linearLayoutCards.setBackgroundResource(R.drawable.select_checked_preffered);
                // While the activity's flag is set, binding the highlighted row reports its card;
                // for example, in MyTripActivity the first bind of row 0 reports the preselected
                // card.
                if(paymentActivity.isFirstTimeSetResult){
                    paymentActivity.setResult(getCreditCardResponseGSRecords);
                }
            } else {
                holder.linearLayoutCards.setBackgroundResource(R.drawable.add_card_btn);
            }


        } else {
            // This is the placeholder row for a null or empty list, and no click handlers are
            // attached to it. The text distinguishes having no saved cards from a search that
            // matched nothing.
            if(!isSearching){
                holder.tvCardType.setText(context.getResources().getString(R.string.no_preffered_card_avaliable));
            }else{
                holder.tvCardType.setText(context.getResources().getString(R.string.no_card_found));
            }

        }
    }

    @Override
    public int getItemCount() {
        // Returns 1 for a null or empty list so that the placeholder row still appears.
        if (preffer_card != null && preffer_card.size() != 0) {
            return preffer_card.size();
        } else {
            return 1;
        }
    }

    /**
     * The row's views are assigned by ButterKnife when the holder is constructed.
     */
    class HolderPrefferedCards extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCardType)
        TextView tvCardType;

        @BindView(R.id.tvPreferred)
        TextView tvPreferred;

        @BindView(R.id.deleteButton)
        ImageView imgDelete;

        @BindView(R.id.llCards)
        RelativeLayout linearLayoutCards;


        HolderPrefferedCards(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }

}
