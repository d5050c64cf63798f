/*
 * Shows a list of branch inventory entries as store rows with name, address, phone and, when the
 * adapter is built for the find-in-store case, a stock status. The mode flag is fixed in the
 * constructor and read in every bind. Taps are forwarded to an optional listener with the entry at
 * the tapped adapter position.
 */
package com.obreto.tokyolife.main.detailproduct.view.store;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.util.CommonUtils;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.model.GetListBranchInventoryResponse;

import java.util.List;

public class RvStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GetListBranchInventoryResponse.BranchInventory> mDataSets;
    private IRvStoreAdapterListener mIRvStoreAdapterListener;
    private final Context context;
    /**
     * Chosen once at construction; there is no setter, so switching modes needs a new adapter.
     */
    private boolean isFindInStore;

    public RvStoreAdapter(List<GetListBranchInventoryResponse.BranchInventory> dataSets, Context context, boolean isFindInStore) {
        mDataSets = dataSets;
        this.context = context;
        this.isFindInStore = isFindInStore;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_store, parent, false);
        return new ViewHolderItem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GetListBranchInventoryResponse.BranchInventory itemData = mDataSets.get(position);

        ViewHolderItem viewHolderItem = (ViewHolderItem) holder;

        // Each text field is set to an empty string when the source value is null or empty, so a
        // recycled row does not keep the previous store's text.
        if (!CommonUtils.isNullOrEmpty(itemData.getBranchName2())) {
            viewHolderItem.tvNameStore.setText(itemData.getBranchName2());
        } else {
            viewHolderItem.tvNameStore.setText("");
        }

        if (!CommonUtils.isNullOrEmpty(itemData.getAddress())) {
            viewHolderItem.tvAddressStore.setText(itemData.getAddress());
        } else {
            viewHolderItem.tvAddressStore.setText("");
        }

        if (!CommonUtils.isNullOrEmpty(itemData.getTel())) {
            viewHolderItem.tvTelStore.setText(itemData.getTel());
        } else {
            viewHolderItem.tvTelStore.setText("");
        }
        // status 2: in stock, anything else: low stock
        if (isFindInStore) {
            // The status is a boxed Integer; a null value leaves the status text blank instead of
            // being treated as low stock.
            if (itemData.getStatus2() != null) {
                // The comparison unboxes the Integer, which the null check just above makes
                // possible; any non-null value other than 2, such as 0 or 1, goes to the low-stock
                // text with normal weight.
                if (itemData.getStatus2() == 2) {
                    viewHolderItem.tvStatusStore.setText("Còn hàng");
                    viewHolderItem.tvStatusStore.setTypeface(null, Typeface.BOLD);
                } else {
                    viewHolderItem.tvStatusStore.setText("Còn ít hàng");
                    viewHolderItem.tvStatusStore.setTypeface(null, Typeface.NORMAL);
                }
            } else {
                viewHolderItem.tvStatusStore.setText("");
            }

        } else {
            // Outside find-in-store mode the status view is hidden for every row, since the flag
            // never changes for this adapter.
            viewHolderItem.tvStatusStore.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of failing.
        return mDataSets == null ? 0 : mDataSets.size();
    }

    public void setIRvStoreAdapterListener(IRvStoreAdapterListener IRvStoreAdapterListener) {
        this.mIRvStoreAdapterListener = IRvStoreAdapterListener;
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {
        TextView tvNameStore;
        TextView tvAddressStore;
        TextView tvTelStore;
        TextView tvStatusStore;

        public ViewHolderItem(@NonNull View itemView) {
            super(itemView);

            tvNameStore = itemView.findViewById(R.id.tv_name_store);
            tvAddressStore = itemView.findViewById(R.id.tv_address_store);
            tvTelStore = itemView.findViewById(R.id.tv_tel_store);
            tvStatusStore = itemView.findViewById(R.id.tv_status_store);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the listener and a valid adapter position are required before the list
                    // is indexed; a tap while the row is being removed is ignored.
                    if (mIRvStoreAdapterListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mIRvStoreAdapterListener.onClick(mDataSets.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    public interface IRvStoreAdapterListener {
        void onClick(GetListBranchInventoryResponse.BranchInventory branchInventory);
    }
}
