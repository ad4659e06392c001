/*
 * Lists saved payment cards for PaymentActivityNew, one row per card with its type and last four
 * digits, and marks the chosen card with a selection icon instead of a row background. The static
 * selectedPos, set by the constructor, setSelectedPos and row taps, decides on each bind which
 * card is marked. Taps pass the card to the listener set through setOnItemClickListener, which
 * must be set first. The delete button opens the activity's password dialog. A null or empty list
 * shows one placeholder row with a message chosen by isSearching.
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
import com.teldanor.ReservationListing.PaymentActivityNew;
import com.teldanor.Utility.UtilityCommon.OnCardItemClickListener;

import java.util.List;

public class PrefferedCardAdapterNew extends RecyclerView.Adapter<PrefferedCardAdapterNew.HolderPrefferedCards> {

    private Context context;
    private PaymentActivityNew paymentActivityNew;
    private List<GetCommonPaymentMethod> preffer_card;
    private OnCardItemClickListener onCardItemClickListener;
    private String activityType;
    private boolean isSearching;

    /**
     * Sets the static field shared by all instances of this class; it is separate from the field
     * in PrefferedCardAdapter.
     */
    public void setSelectedPos(int selectedPos) {
        PrefferedCardAdapterNew.selectedPos = selectedPos;
    }

    /**
     * Index of the marked card, or -1 when none is marked.
     */
    public static int selectedPos;

    public PrefferedCardAdapterNew(Context context, List<GetCommonPaymentMethod> preffer_card, String activityType, boolean isSearching) {
        this.context = context;
        this.preffer_card = preffer_card;
        this.activityType = activityType;
        this.isSearching = isSearching;
        // In MyTripActivity a non-empty list starts with card 0 selected; an empty or null list
        // leaves selectedPos unchanged. Every other context resets it to -1.
        if(activityType.equalsIgnoreCase("MyTripActivity")){
            if(preffer_card!=null && preffer_card.size()>0){
                preffer_card.get(0).setSelected(true);
                selectedPos= 0;
            }
        }else{
            selectedPos= -1;
        }

        // The cast throws ClassCastException unless the context is a PaymentActivityNew.
        paymentActivityNew = (PaymentActivityNew) context;

    }

    public void setOnItemClickListener(OnCardItemClickListener item) {
        this.onCardItemClickListener = item;
    }

    @NonNull
    @Override
    public HolderPrefferedCards onCreateViewHolder(ViewGroup parent, int viewType) {
        // Card rows and the placeholder row share this layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cards_others_new, parent, false);
        return new HolderPrefferedCards(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HolderPrefferedCards holder, int position) {

        if (preffer_card != null && preffer_card.size() > 0) {
            final GetCommonPaymentMethod getCreditCardResponseGSRecords = preffer_card.get(position);
            // In HomeActivity the delete button is shown only while searching; otherwise it is
            // INVISIBLE, so it still takes up space. Other contexts leave it as the row view had
            // it.
            if(activityType.equalsIgnoreCase("HomeActivity")){
                if(isSearching){
                    holder.imgDelete.setVisibility(View.VISIBLE);
                }else{
                    holder.imgDelete.setVisibility(View.INVISIBLE);
                }

            }

            holder.tvCardType.setText(getCreditCardResponseGSRecords.getCc_type() + " " + getCreditCardResponseGSRecords.getLast_four());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only MyTripActivity keeps a tapped row marked; elsewhere the tap clears the
                    // mark. The listener then gets the card, and all rows are rebound.
                    if(activityType.equalsIgnoreCase("MyTripActivity")){
                        selectedPos = position;
                    }else{
                        selectedPos= -1;
                    }

                    onCardItemClickListener.onItemClick(v, preffer_card.get(position));
                    notifyDataSetChanged();
                }
            });

            // A tap on the card text repeats the row handler, so both taps give the same result.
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
                    // Asks the activity for a password before deleting this row's card.
                    paymentActivityNew.ShowPasswordDialog(getCreditCardResponseGSRecords);

                }
            });

            // The model's flag is recomputed from selectedPos on each bind; for example, with
            // selectedPos 2 only the third card is flagged.
            if (selectedPos == position) {
                getCreditCardResponseGSRecords.setSelected(true);
            } else {
                getCreditCardResponseGSRecords.setSelected(false);
           }

            if (getCreditCardResponseGSRecords.isSelected()) {
                 // The layout must contain img_card_select here, because that view is looked up
                 // optionally.
                 holder.imgCarSelect.setBackgroundResource(R.drawable.card_selected);
                if(paymentActivityNew.isFirstTimeSetResult){
                }
            } else {
                holder.imgCarSelect.setBackgroundResource(R.drawable.card_unselect);
            }


        } else {
            // Placeholder text for a null or empty list: no saved cards when not searching, no
            // match when searching.
            if(!isSearching){
                holder.tvCardType.setText(context.getResources().getString(R.string.no_preffered_card_avaliable));
            }else{
                holder.tvCardType.setText(context.getResources().getString(R.string.no_card_found));
            }

        }
    }

    @Override
    public int getItemCount() {
        // Reports one row when there are no cards so that the placeholder is drawn.
        if (preffer_card != null && preffer_card.size() != 0) {
            return preffer_card.size();
        } else {
            return 1;
        }
    }

    /**
     * Its views are filled by ButterKnife in the constructor; imgCarSelect may be null if the
     * layout lacks it.
     */
    class HolderPrefferedCards extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCardType)
        TextView tvCardType;

        @BindView(R.id.deleteButton)
        ImageView imgDelete;

        @BindView(R.id.llCards)
        RelativeLayout linearLayoutCards;

        @BindView(R.id.img_card_select)
        ImageView imgCarSelect;


        public HolderPrefferedCards(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }

}
