/*
 * Turns a list of OrderModel into order rows showing id, date, total with item count, and status,
 * and reports row taps to a listener. The list is held by reference: the owner adds items and then
 * notifies the adapter. Every field is optional, and a missing value clears its text so a recycled
 * row does not keep stale content.
 */
package com.obreto.tokyolife.main.order.listorder.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.android.BaseTextView;
import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.DateUtil;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.util.TextUtility;
import com.obreto.tokyolife.main.order.listorder.model.OrderModel;

import java.util.List;

public class RvOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's own list, never copied. Any change to it must be followed by a notify call from
     * the owner.
     */
    private List<OrderModel> mDataSets;
    private IRvOrderAdapterListener mIRvOrderAdapterListener;
    private final Context mContext;

    public interface IRvOrderAdapterListener {

        void onItemClick(OrderModel order);
    }

    public RvOrderAdapter(Context context, List<OrderModel> dataSets) {
        mDataSets = dataSets;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_order,
                viewGroup, false);
        return new ViewHolderItem(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast always holds, because onCreateViewHolder only ever creates ViewHolderItem.
        OrderModel order = mDataSets.get(i);
        ViewHolderItem holderItem = (ViewHolderItem) viewHolder;

        if (!CommonUtils.isNullOrEmpty(order.getIncrementId())) {
            holderItem.tvOrderId.setText("Đơn hàng #" + order.getIncrementId());
        } else {
            holderItem.tvOrderId.setText("");
        }

        // Converts the stored "yyyy-MM-dd HH:mm:ss" text into "dd/MM/yyyy" for display. An empty
        // value leaves the date blank.
        if (!CommonUtils.isNullOrEmpty(order.getCreatedAt())) {
            holderItem.tvOrderDate.setText(
                    DateUtil.convertDateStringToAnotherFormat(
                            order.getCreatedAt(), "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy"));
        } else {
            holderItem.tvOrderDate.setText("");
        }
        // The total line is built from two optional parts. With a price and an item count of 3, it
        // reads as the formatted price, then " - 3 ", then the product label. With no price it
        // begins with " - ", and with neither part it is empty.
        String total = "";
        if (!CommonUtils.isNullOrEmpty(order.getTotalPrice())) {
            total = TextUtility.formatPrice(order.getTotalPrice(), "đ");
        }
        if (!CommonUtils.isNullOrEmpty(order.getItemCount())) {
            total += " - " + order.getItemCount() + " sản phẩm";
        }

        holderItem.tvOrderTotal.setText(total);

        // "payment_success" and "complete" each get their own label. Any other non-empty status
        // falls back to the third label, and a missing status shows nothing.
        if (!CommonUtils.isNullOrEmpty(order.getStatus())) {
            if ("payment_success".equals(order.getStatus())) {
                holderItem.tvStatus.setText("Thanh toán thành công");
            } else if ("complete".equals(order.getStatus())) {
                holderItem.tvStatus.setText("Đã nhận hàng");
            } else {
                holderItem.tvStatus.setText("Đang chờ giao hàng");
            }
        } else {
            holderItem.tvStatus.setText("");
        }


    }

    @Override
    public int getItemCount() {
        // A null list is treated as having no rows.
        return mDataSets == null ? 0 : mDataSets.size();
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {

        BaseTextView tvOrderId;
        BaseTextView tvOrderDate;
        BaseTextView tvOrderTotal;
        BaseTextView tvStatus;
        RelativeLayout rlDetailView;

        public ViewHolderItem(View view) {
            super(view);
            tvOrderId = view.findViewById(R.id.tv_order_id);
            tvOrderDate = view.findViewById(R.id.tv_order_date);
            tvOrderTotal = view.findViewById(R.id.tv_order_total);
            tvStatus = view.findViewById(R.id.tv_order_status);
            rlDetailView = view.findViewById(R.id.rl_detail_view);

            rlDetailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position can be NO_POSITION while a layout is pending or after the item
                    // was removed. The tap is ignored then, so mDataSets is not read out of range.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    // The listener is optional, and taps do nothing until
                    // setIRvOrderAdapterListener has been called.
                    if (mIRvOrderAdapterListener != null) {
                        mIRvOrderAdapterListener.onItemClick(mDataSets.get(position));
                    }
                }
            });
        }
    }

    public void setIRvOrderAdapterListener(IRvOrderAdapterListener IRvOrderAdapterListener) {
        mIRvOrderAdapterListener = IRvOrderAdapterListener;
    }
}
