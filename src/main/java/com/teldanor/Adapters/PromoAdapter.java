/*
 * Lists promo codes with their title, description and code, and highlights at most one row. The
 * highlighted index lives in itemSelected and changes through setItemSelected or a tap. Each
 * change rebinds every row, so only the matching position gets the highlighted background.
 * updateItems swaps in a new list, and the click listener must be set before rows are tapped.
 */
package com.teldanor.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.limoalliance.elite.R;
import com.teldanor.Model.Response.VerifyPromoResponseRecord;
import com.teldanor.Utility.OnRecyclerItemClickListener;

import java.util.List;

public class PromoAdapter extends RecyclerView.Adapter<PromoAdapter.PromoViewHolder> {

	private List<VerifyPromoResponseRecord> listPromoCodes;
	private OnRecyclerItemClickListener onRecyclerItemClickListener;
	/**
	 * No position equals -1, so the starting value highlights nothing.
	 */
	private int itemSelected = -1;

	public PromoAdapter(Context context, List<VerifyPromoResponseRecord> listPromoCodes) {
		this.listPromoCodes = listPromoCodes;
	}

	// Following method will set the listener to recycler view
	public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
		this.onRecyclerItemClickListener = onRecyclerItemClickListener;
	}

	/**
	 * The index is not range-checked; a value past the list simply highlights no row.
	 */
	public void setItemSelected(int position) {
		this.itemSelected = position;
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public PromoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promo, parent, false);
		return new PromoViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull final PromoViewHolder holder, final int position) {
		final VerifyPromoResponseRecord promoListData = listPromoCodes.get(position);

		// Both branches set a background, so a recycled row never keeps an old highlight.
		if (itemSelected == position) {
			holder.itemView.setBackgroundResource(R.drawable.rectangle_red_white_base);
		} else {
			holder.itemView.setBackgroundResource(R.drawable.rectangle_grey_white_base);
		}

		holder.tvTitle.setText(promoListData.getPromo_title());
		holder.tvDescription.setText(promoListData.getPromo_desc());
		holder.tvPromoCode.setText(promoListData.getPromo_code());
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The selection is stored before the listener runs, and the rebind afterwards
				// moves the highlight; the listener receives the position rather than the record.
				itemSelected = position;
				onRecyclerItemClickListener.onItemClick(v, position);
				notifyDataSetChanged();
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty and, unlike the card adapters, shows no placeholder row.
		return listPromoCodes != null ? listPromoCodes.size() : 0;
	}

	public void updateItems(List<VerifyPromoResponseRecord> values) {
		// itemSelected is not reset, so the same index stays highlighted in the new list.
		this.listPromoCodes = values;
		notifyDataSetChanged();
	}

	/**
	 * Its views are assigned by ButterKnife in the constructor.
	 */
	class PromoViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.tvTitle)
		TextView tvTitle;

		@BindView(R.id.tvDescription)
		TextView tvDescription;

		@BindView(R.id.tvPromoCode)
		TextView tvPromoCode;

		PromoViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
