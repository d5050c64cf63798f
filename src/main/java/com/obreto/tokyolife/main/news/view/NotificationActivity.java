package com.obreto.tokyolife.main.news.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.bradevex.base.component.CommonCallBack;
import com.bradevex.base.services.api.ApiResponse;
import com.bradevex.base.util.CommonUtils;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.model.GetCountNotificationResponse;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.core.model.NotificationModel;
import com.obreto.tokyolife.core.ui.MenuBottomItem;
import com.obreto.tokyolife.main.news.viewmodel.NotificationViewModel;
import com.obreto.tokyolife.main.signinsignup.view.SignInSignUpActivity;

import java.util.ArrayList;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Notification screen with four tabs whose notiType values are 0 all, 1 sale hot, 2 personal, 3
 * news. Tapping an item opens a detail fragment on the back stack, and back or a tab switch pops
 * it.
 */
public class NotificationActivity extends BaseActivity implements MenuBottomItem.IMenuItem {
    @BindView(R.id.menu_all)
    MenuBottomItem mMenuAll;
    @BindView(R.id.menu_sale_hot)
    MenuBottomItem mMenuSaleHot;
    @BindView(R.id.menu_me)
    MenuBottomItem mMenuMe;
    @BindView(R.id.menu_news)
    MenuBottomItem mMenuNews;
    @BindView(R.id.tv_title_notification)
    TextView mNotificationTitle;
    @BindView(R.id.tv_null_notification)
    TextView mTvNullNotification;
    @BindView(R.id.list_notification)
    RecyclerView mRecyclerViewListNotification;
    @BindView(R.id.view_loading)
    View mViewLoading;
    @BindView(R.id.rl_number)
    RelativeLayout mRlTotalNotification;
    @BindView(R.id.rl_notification)
    RelativeLayout mRlNotification;
    @BindView(R.id.text_number)
    TextView mTvTotalNotification;

    private NotificationViewModel mViewModel;
    private ArrayList<NotificationModel> mNotificationModels = new ArrayList<>();
    private NotificationAdapter mNotificationAdapter;
    /**
     * Shared by both sign-in prompts, so onActivityResult cannot tell which one started the
     * request.
     */
    private static final int REQUEST_CODE_FROM_NEWS = 37974;
    /**
     * notiType selects the server list (0 to 3, as set in menuItemOnClick). newsId is the id of
     * the notification that opened the screen from a push.
     */
    private int notiType = 0, newsId = 0;
    private String mDeviceToken = "", mTitle;
    private ArrayList<MenuBottomItem> arrMenuBottom = new ArrayList<>();
    /**
     * When true, the next list result keeps the current scroll position. It is set after opening a
     * detail or deleting, so the reload does not jump to the top.
     */
    private boolean isNoScroll = false;
    private static final String INTENT_FROM_PUSH_NOTIFICATION = "FROM_PUSH_NOTIFICATION";
    private static final String INTENT_NOTIFY_TYPE = "INTENT_NOTIFY_TYPE";
    private static final String INTENT_NEWS_ID = "INTENT_NEWS_ID";
    private boolean mFromPushNotification = false;

    //============ store related to PAGING ================
    private int pageIndex = 1, pageSize = 10;
    /**
     * isFetchingData blocks further load-more requests until the pending page arrives.
     * isLoadMoreRequest tells the list observer which loading indicator to hide.
     */
    private boolean isFetchingData = false, isLoadMoreRequest = false;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, NotificationActivity.class);
    }

    /**
     * notifyType must be 0 to 3 to select a tab, and notifyId is the detail to open. Any other
     * type opens the screen with no tab selected and nothing loaded.
     */
    public static Intent getStartIntentFromPushNotification(Context context, int notifyId, int notifyType) {
        Intent intent = new Intent(context, NotificationActivity.class);

        Bundle bundle = new Bundle();
        bundle.putBoolean(INTENT_FROM_PUSH_NOTIFICATION, true);
        bundle.putInt(INTENT_NEWS_ID, notifyId);
        bundle.putInt(INTENT_NOTIFY_TYPE, notifyType);

        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    protected void initView(Bundle mSavedInstanceState) {
        mViewModel = ViewModelProviders.of(this).get(NotificationViewModel.class);
        ButterKnife.bind(this);
        obsGetCountNotification();
        obsGetListNotification();
        obsDeleteNotification();
    }

    @Override
    protected void initData(Bundle mSavedInstanceState) {
        // The device token is read on every start. The push extras are applied only when the push
        // flag is set.
        Bundle bundle = getIntent().getExtras();
        mDeviceToken = PreferenceManager.getInstances().getDeviceToken();
        if (bundle != null) {
            mFromPushNotification = bundle.getBoolean(INTENT_FROM_PUSH_NOTIFICATION);
            if (mFromPushNotification) {
                initFromPushNotification(bundle);
            }
        }
    }

    @Override
    protected void onCreateFinish(Bundle mSavedInstanceState) {
        setupMenuBottom();
        setupNotificationList();
    }

    @Override
    protected void initToolbar() {
        //===> ko cần sử dụng
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful sign-in, switch to the personal tab. If the screen came from a push,
        // reopen the pushed detail. The tab switch pops the back stack, so the detail has to load
        // after it.
        if (requestCode == REQUEST_CODE_FROM_NEWS) {
            if (resultCode == RESULT_OK) {
                mMenuMe.setActiveItem(true);
                menuItemOnClick(getResources().getInteger(R.integer.menu_me));
                mNotificationTitle.setText(getResources().getString(R.string.information_title_me));

                if (mFromPushNotification) {
                    mNotificationTitle.setText(getResources().getString(R.string.information_detail));
                    loadDetailNotificationFrg(newsId);
                }
            } else {
                // Sign-in was declined or cancelled on a push launch, so fall back to the all tab
                // instead of leaving no list loaded.
                if (mFromPushNotification) {
                    notiType = 0;
                    mMenuAll.setActiveItem(true);
                    setActiveMenuBottomItem(getResources().getInteger(R.integer.menu_all));
                    mTitle = getResources().getString(R.string.information_title_all);
                    mNotificationTitle.setText(mTitle);
                    getListNotificationOnMenuItemClick();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        // Back closes an open detail first and restores the tab title. The pages loaded so far are
        // re-requested as one first page.
        if (count > 0) {
            fragmentManager.popBackStack();
            mNotificationTitle.setText(mTitle);
            mViewModel.getListNotification(notiType, 1, pageIndex * pageSize, mDeviceToken, false, PreferenceManager.getInstances().getUserId());
        } else {
            finishActivityWithAnimation(R.anim.left_to_right, R.anim.right_to_left);
        }
    }

    //================== HANDLE VIEW ======================

    @OnClick(R.id.tool_bar_back)
    protected void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.rl_notification)
    protected void onNotification() {
        menuItemOnClick(getResources().getInteger(R.integer.menu_all));
    }

    @Override
    public void menuItemOnClick(int menuId) {
        final Resources res = getResources();

        // Each branch sets notiType before requesting, because the request and later reloads read
        // it from the field.
        if (menuId == res.getInteger(R.integer.menu_all)) {
            setActiveMenuBottomItem(menuId);
            mTitle = getResources().getString(R.string.information_title_all);
            mNotificationTitle.setText(mTitle);
            notiType = 0;
            getListNotificationOnMenuItemClick();
        } else if (menuId == res.getInteger(R.integer.menu_sale_hot)) {
            setActiveMenuBottomItem(menuId);
            mTitle = getResources().getString(R.string.information_title_sale_hot);
            mNotificationTitle.setText(mTitle);
            notiType = 1;
            getListNotificationOnMenuItemClick();
        } else if (menuId == res.getInteger(R.integer.menu_me)) {
            // The personal tab needs a stored user name. Without one, the tab stays unchanged and
            // the user is offered sign-in.
            if (!CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getUserName())) {
                setActiveMenuBottomItem(menuId);
                mTitle = getResources().getString(R.string.information_title_me);
                mNotificationTitle.setText(mTitle);
                notiType = 2;
                getListNotificationOnMenuItemClick();
            } else {
                showDialogConfirm(null, getResources().getString(R.string.dialog_sign_in_news),
                        getResources().getString(R.string.dialog_btn_confirm),
                        getResources().getString(R.string.dialog_btn_deny), new CommonCallBack() {
                            @Override
                            public void onAction(Object obj) {
                                startActivityForResult(SignInSignUpActivity.getStartIntent(NotificationActivity.this,
                                        "SIGN_IN", false), REQUEST_CODE_FROM_NEWS);
                            }
                        });
            }
        } else if (menuId == res.getInteger(R.integer.menu_news)) {
            setActiveMenuBottomItem(menuId);
            mTitle = getResources().getString(R.string.information_title_news);
            mNotificationTitle.setText(mTitle);
            notiType = 3;
            getListNotificationOnMenuItemClick();
        }
    }

    /**
     * Activates only the matching item and pops one back stack entry, so switching tabs also
     * closes an open detail.
     */
    private void setActiveMenuBottomItem(int menuId) {
        for (MenuBottomItem menuItem : arrMenuBottom) {
            menuItem.setActiveItem(menuItem.getMenuId() == menuId);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        if (count > 0) {
            fragmentManager.popBackStack();
        }
    }

    /**
     * A tab change always restarts paging at page 1, and drops a pending load-more and its
     * spinner. isNoScroll is cleared so the result scrolls back to the top.
     */
    private void getListNotificationOnMenuItemClick() {
        showLoading();
        pageIndex = 1;
        isLoadMoreRequest = false;
        isFetchingData = false;
        mViewLoading.setVisibility(View.GONE);
        isNoScroll = false;
        String userId = PreferenceManager.getInstances().getUserId();
        mViewModel.getListNotification(notiType, pageIndex, pageSize, mDeviceToken, false, userId);
    }

    /**
     * Each branch first selects the tab, which also sets the tab title and pops the back stack.
     * The detail title and fragment then come after, or they would be overwritten or popped.
     */
    private void initFromPushNotification(Bundle bundle) {
        newsId = bundle.getInt(INTENT_NEWS_ID);
        notiType = bundle.getInt(INTENT_NOTIFY_TYPE);
        if (notiType == 0) {
            mMenuAll.setActiveItem(true);
            menuItemOnClick(getResources().getInteger(R.integer.menu_all));
            mNotificationTitle.setText(getResources().getString(R.string.information_detail));
            loadDetailNotificationFrg(newsId);
        } else if (notiType == 1) {
            mMenuSaleHot.setActiveItem(true);
            menuItemOnClick(getResources().getInteger(R.integer.menu_sale_hot));
            mNotificationTitle.setText(getResources().getString(R.string.information_detail));

            loadDetailNotificationFrg(newsId);
        } else if (notiType == 2) {
            if (!CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getUserName())) {
                mMenuMe.setActiveItem(true);
                menuItemOnClick(getResources().getInteger(R.integer.menu_me));
                mNotificationTitle.setText(getResources().getString(R.string.information_detail));

                loadDetailNotificationFrg(newsId);
            } else {
                // The dialog cannot be cancelled, so the user must pick one. Denying falls back to
                // the all tab.
                new AlertDialog.Builder(this, R.style.AppDialogTheme).setTitle(null)
                        .setMessage(getResources().getString(R.string.dialog_sign_in_news))
                        .setPositiveButton(getResources().getString(R.string.dialog_btn_confirm), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                startActivityForResult(SignInSignUpActivity.getStartIntent(NotificationActivity.this,
                                        "SIGN_IN", false), REQUEST_CODE_FROM_NEWS);
                            }
                        }).setNegativeButton(getResources().getString(R.string.dialog_btn_deny), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        mMenuAll.setActiveItem(true);
                        menuItemOnClick(getResources().getInteger(R.integer.menu_all));
                    }
                }).setCancelable(false).show();
            }
        } else if (notiType == 3) {
            mMenuNews.setActiveItem(true);
            menuItemOnClick(getResources().getInteger(R.integer.menu_news));
            mNotificationTitle.setText(getResources().getString(R.string.information_detail));

            loadDetailNotificationFrg(newsId);
        }
    }

    /**
     *
     * Khởi tạo menu bottom tab
     */
    private void setupMenuBottom() {
        arrMenuBottom.add(mMenuAll);
        arrMenuBottom.add(mMenuSaleHot);
        arrMenuBottom.add(mMenuMe);
        arrMenuBottom.add(mMenuNews);

        // On a push launch the first list request already came from initFromPushNotification, so
        // only the counts are requested here.
        if (!mFromPushNotification) {
            mMenuAll.setActiveItem(true);
            mTitle = getResources().getString(R.string.information_title_all);
            mNotificationTitle.setText(mTitle);

            showLoading();
            String userId = PreferenceManager.getInstances().getUserId();
            mViewModel.getListNotification(notiType, pageIndex, pageSize, mDeviceToken, isLoadMoreRequest, userId);
        }
        String userId = PreferenceManager.getInstances().getUserId();
        mViewModel.getCountNotification(mDeviceToken, userId);

        // Listeners are attached last, so building the list does not trigger tab clicks.
        for (MenuBottomItem menuItem : arrMenuBottom) {
            menuItem.setListener(this);
        }
    }

    /**
     *
     * Khởi tạo list thông báo
     */
    private void setupNotificationList() {
        // The adapter keeps this list instance. Later results refill it in place rather than
        // replacing it.
        mNotificationModels.clear();
        mNotificationModels.addAll(mViewModel.getArrNotificationModels());
        mNotificationAdapter = new NotificationAdapter(NotificationActivity.this, mNotificationModels);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NotificationActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewListNotification.setLayoutManager(linearLayoutManager);
        mRecyclerViewListNotification.setAdapter(mNotificationAdapter);
        mNotificationAdapter.setINotificationProductAdapterListener(new NotificationAdapter.INotificationProductAdapterListener() {
            @Override
            public void onClick(NotificationModel notificationModel) {
                showLoading();
                // Keeps the list position when it is reloaded after leaving the detail.
                isNoScroll = true;
                mNotificationTitle.setText(getResources().getString(R.string.information_detail));
                setReadingNotification(notificationModel);
                loadDetailNotificationFrg(notificationModel.getId());
            }

            @Override
            public void onDelete(NotificationModel mNotificationModel) {
                showLoading();
                isNoScroll = true;
                String userId = PreferenceManager.getInstances().getUserId();
                mViewModel.deleteNotification(mNotificationModel.getId(), mDeviceToken, userId);
            }
        });

        //Load more or scroll listener
        mRecyclerViewListNotification.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Checks only on downward scrolls, once the last item is visible. It stops when
                // the loaded count reaches the server total. For example, with pageSize 10 and 25
                // results, pages 1 to 3 load, and after that 25 < 25 is false.
                if (dy > 0) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItem = manager.findLastVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    if (!isFetchingData && lastVisibleItem + 1 >= totalItemCount) {
                        if (mViewModel.getArrNotificationModels().size() < mViewModel.getTotalResult()) {
                            Log.e("iii", "Load more ...");
                            isFetchingData = true;
                            mViewLoading.setVisibility(View.VISIBLE);
                            pageIndex++;
                            isLoadMoreRequest = true;
                            isNoScroll = false;
                            String userId = PreferenceManager.getInstances().getUserId();
                            mViewModel.getListNotification(notiType, pageIndex, pageSize, mDeviceToken, isLoadMoreRequest, userId);
                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Marks only the first local item with the same id as read, so the list shows it as read
     * without a reload.
     */
    private void setReadingNotification(NotificationModel notificationClick) {
        for (NotificationModel mNotificationModel : mNotificationModels) {
            if (mNotificationModel.getId().equals(notificationClick.getId())) {
                Log.d("iii", "" + notificationClick.getId());
                mNotificationModel.setRead(true);
                break;
            }
        }
        mNotificationAdapter.notifyDataSetChanged();
    }

    //===================== API RELATED ===================
    public void obsGetCountNotification() {
        mViewModel.obsGetCountNotification.observe(this, apiResponse -> {
            ApiResponse response = apiResponse.getData();
            // An empty-data response only shows a toast. Any other failure goes through
            // showErrorMessage.
            if (response.isSuccess()) {
                setupMenuBottomCountNotification(mViewModel.getCountNotificationModel());
            } else if (response.isEmptyData()) {
                Toast.makeText(NotificationActivity.this, "Không lấy được số lượng tin", Toast.LENGTH_SHORT).show();
            } else {
                showErrorMessage(response.getMessage());
            }
        });
    }

    /**
     * The header badge caps its text at "99+" while the launcher badge gets the full number. For
     * example, 150 shows "99+" and sets the launcher to 150. A null or zero count hides the header
     * badge and clears the launcher badge.
     */
    private void setupMenuBottomCountNotification(GetCountNotificationResponse.CountNotification mCountNotification) {
        if (mCountNotification.getAllCount() != null) {
            if (mCountNotification.getAllCount() == 0) {
                mRlTotalNotification.setVisibility(View.GONE);
                ShortcutBadger.removeCount(this);
            } else {
                mRlTotalNotification.setVisibility(View.VISIBLE);
                if (mCountNotification.getAllCount() < 100) {
                    mTvTotalNotification.setText(mCountNotification.getAllCount().toString());
                } else {
                    mTvTotalNotification.setText("99+");
                }
                ShortcutBadger.applyCount(this, mCountNotification.getAllCount());
            }
        } else {
            mRlTotalNotification.setVisibility(View.GONE);
            ShortcutBadger.removeCount(this);
        }

        // A null per-tab count leaves that tab's previous number unchanged.
        if (mCountNotification.getAllCount() != null) {
            mMenuAll.setTextNumber(mCountNotification.getAllCount());
        }

        if (mCountNotification.getSaleCount() != null) {
            mMenuSaleHot.setTextNumber(mCountNotification.getSaleCount());
        }

        if (mCountNotification.getPerCount() != null) {
            mMenuMe.setTextNumber(mCountNotification.getPerCount());
        }

        if (mCountNotification.getEventCount() != null) {
            mMenuNews.setTextNumber(mCountNotification.getEventCount());
        }
    }

    private void obsGetListNotification() {
        mViewModel.obsGetListNotification.observe(this, apiResponse -> {
            // A load-more result hides only the footer spinner and releases the fetch guard. Any
            // other result hides the full-screen loading.
            if (isLoadMoreRequest) {
                mViewLoading.setVisibility(View.GONE);
                isFetchingData = false;
            } else {
                hideLoading();
            }
            ApiResponse response = apiResponse.getData();
            if (response.isSuccess()) {
                mTvNullNotification.setVisibility(View.GONE);
                mRecyclerViewListNotification.setVisibility(View.VISIBLE);
                // Replaces the shown items with the view model's whole current list and does not
                // append to them.
                mNotificationModels.clear();
                mNotificationModels.addAll(mViewModel.getArrNotificationModels());
                mNotificationAdapter.notifyDataSetChanged();
                //Kiểm tra có đang load more ko?
                //Kiểm tra có đang click detail ko?
                if (!isNoScroll && !isLoadMoreRequest) {
                    mRecyclerViewListNotification.scrollToPosition(0);
                }
            } else if (response.isEmptyData()) {
                mTvNullNotification.setVisibility(View.VISIBLE);
                mTvNullNotification.setText(response.getMessage());
                mRecyclerViewListNotification.setVisibility(View.GONE);
            } else {
                showErrorMessage(response.getMessage());
            }
        });
    }

    private void obsDeleteNotification() {
        mViewModel.obsDeleteNotification.observe(this, apiResponse -> {
            hideLoading();
            ApiResponse response = apiResponse.getData();
            if (response.isSuccess()) {
                // Only a delete result of 1 reloads the counts and page 1. isNoScroll stays set
                // from onDelete, so the list keeps its position.
                if (mViewModel.getDeleteNotification() == 1) {
                    //reload notification list
                    pageIndex = 1;
                    isLoadMoreRequest = false;
                    String userId = PreferenceManager.getInstances().getUserId();
                    //reload notification count
                    mViewModel.getCountNotification(mDeviceToken, userId);
                    mViewModel.getListNotification(notiType, pageIndex, pageSize, mDeviceToken, isLoadMoreRequest, userId);
                }
            } else if (!response.isEmptyData()) {
                showErrorMessage(response.getMessage());
            }
        });
    }

    /**
     * The back handling and tab switches close this detail by popping the back stack.
     */
    private void loadDetailNotificationFrg(int notifyId) {
        replaceFragment(R.id.detail_frame, DetailNotificationFragment.newInstance(notifyId), true, "DETAIL_NOTIFICATION_FRG_TAG");
    }

    public NotificationViewModel getViewModel() {
        return mViewModel;
    }
}
