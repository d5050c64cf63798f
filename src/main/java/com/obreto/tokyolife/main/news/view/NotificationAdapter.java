/*
 * Shows notifications as swipeable RecyclerView rows, each binding name, description, date, image
 * and a read or unread colour from a NotificationModel, with a delete area revealed by swiping.
 * Taps on the row and on the delete area go to one listener, set after construction, which
 * receives the model at the row's current position. The list passed in is held by reference, so
 * the caller changes that list and then notifies the adapter to refresh the rows.
 */
package com.obreto.tokyolife.main.news.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.ImageLoader;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.model.NotificationModel;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<NotificationModel>  mNotificationModels;
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    private INotificationProductAdapterListener mINotificationProductAdapterListener;

    /**
     * Keeps the caller's list itself rather than a copy. setOpenOnlyOne(true) makes opening one
     * row's swipe panel close whichever row was open before.
     */
    public NotificationAdapter(Context context, ArrayList<NotificationModel> notificationModels){
        mContext = context;
        mNotificationModels = notificationModels;
        viewBinderHelper.setOpenOnlyOne(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification_item,parent,false);
        return new ViewHolderItem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,  int position) {
        // Rows are recycled, so every branch below writes its view, including the empty-value
        // cases. Dropping an else would leave the previous row's text, image or colour on screen.
        final  NotificationModel notificationModel = mNotificationModels.get(position);
        final  ViewHolderItem viewHolderItem = (ViewHolderItem) holder;

        if(!CommonUtils.isNullOrEmpty(notificationModel.getNotiName()))
            viewHolderItem.tvNameNotification.setText(notificationModel.getNotiName());
        else
            viewHolderItem.tvNameNotification.setText("");

        if(!CommonUtils.isNullOrEmpty(notificationModel.getNotiDesc()))
            viewHolderItem.tvDesNotification.setText(notificationModel.getNotiDesc());
        else
            viewHolderItem.tvDesNotification.setText("");

        if(!CommonUtils.isNullOrEmpty(notificationModel.getCreateDate()))
            viewHolderItem.tvDateNotification.setText(notificationModel.getCreateDate());
        else
            viewHolderItem.tvDateNotification.setText("");

        if(!CommonUtils.isNullOrEmpty(notificationModel.getImgLink()))
            ImageLoader.loadImage(mContext, notificationModel.getImgLink(), viewHolderItem.ivNotification);
        else
            viewHolderItem.ivNotification.setImageDrawable(null);

        // Read rows draw both texts in the disabled hint colour. Unread rows use the primary
        // colour for the name and the secondary colour for the description.
        if(notificationModel.isRead()){
            viewHolderItem.tvNameNotification.setTextColor(ContextCompat.getColor(mContext, R.color.dark_disabled_hint_text));
            viewHolderItem.tvDesNotification.setTextColor(ContextCompat.getColor(mContext, R.color.dark_disabled_hint_text));
        }
        else{
            viewHolderItem.tvNameNotification.setTextColor(ContextCompat.getColor(mContext, R.color.dark_primary_text));
            viewHolderItem.tvDesNotification.setTextColor(ContextCompat.getColor(mContext, R.color.dark_secondary_text));
        }

        // Keys the swipe state by notification id rather than by position, so a row swiped open
        // stays open after scrolling and reuse.
        viewBinderHelper.bind(viewHolderItem.swipeRevealLayout, notificationModel.getId().toString());
    }

    @Override
    public int getItemCount() {
        return mNotificationModels.size();
    }

    /**
     * Finds the row's views once and wires both click areas. The listeners read the adapter's list
     * at click time, not at bind time.
     */
    public class ViewHolderItem extends RecyclerView.ViewHolder{
        SwipeRevealLayout swipeRevealLayout;
        RelativeLayout deleteLayout;
        ImageView ivNotification;
        TextView tvDateNotification, tvNameNotification, tvDesNotification;
        RelativeLayout mainLayout;

        public ViewHolderItem(View view) {
            super(view);
            swipeRevealLayout = (SwipeRevealLayout) view.findViewById(R.id.swipe_layout);
            deleteLayout = (RelativeLayout) view.findViewById(R.id.rl_delete_layout);
            mainLayout = (RelativeLayout) view.findViewById(R.id.rl_main_layout);
            ivNotification = (ImageView) view.findViewById(R.id.iv_avatar_notification);
            tvNameNotification = (TextView) view.findViewById(R.id.tv_name_notification);
            tvDesNotification = (TextView) view.findViewById(R.id.tv_des_notification);
            tvDateNotification = (TextView) view.findViewById(R.id.tv_date_notification);

            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An unset listener makes taps do nothing. getAdapterPosition returns
                    // NO_POSITION while the row is being removed or before layout settles, and
                    // using that value as an index would throw.
                    if(mINotificationProductAdapterListener != null){
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) return;
                        mINotificationProductAdapterListener.onClick(mNotificationModels.get(position));
                    }
                }
            });

            deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mINotificationProductAdapterListener != null){
                        // Same guard as the row tap. The model is looked up at click time, so
                        // after earlier removals it matches the row now shown.
                        final int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) return;
                        mINotificationProductAdapterListener.onDelete(mNotificationModels.get(position));
                    }
                }
            });
        }
    }

    /**
     * Holders read this field on each click, so a new listener takes effect without rebinding.
     */
    public void setINotificationProductAdapterListener(INotificationProductAdapterListener mINotificationProductAdapterListener) {
        this.mINotificationProductAdapterListener = mINotificationProductAdapterListener;
    }

    public interface INotificationProductAdapterListener{
        void onClick(NotificationModel notificationModel);
        void onDelete(NotificationModel notificationModel);
    }
}
