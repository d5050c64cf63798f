/*
 * Runs the home screen: it binds the tabbed pager, the left drawer, the toolbar badges and the
 * quick-action buttons, then drives a chain of start-up popups. At creation it attaches observers
 * to the view model's notification-count and category LiveData and then requests the categories. A
 * successful category result builds the drawer's product menu and one tab page per trending page.
 * After creation it shows a stored GIF popup after a delay; if there is none, or once its close
 * button is tapped, a signed-in user whose comment lookup returns data gets a rating dialog, and
 * finally a branch chooser appears when no branch is saved. Login state, cart contents and branch
 * choice are all read from the PreferenceManager singleton, and screens started with
 * REQUEST_CODE_FROM_MAIN refresh the drawer header when they return.
 */
package com.obreto.tokyolife.main.home.view;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bradevex.base.component.BaseActivity;
import com.bradevex.base.component.CommonCallBack;
import com.bradevex.base.gui.drawer.BaseDrawerLayout;
import com.bradevex.base.services.api.ApiCallBack;
import com.bradevex.base.services.api.ApiResponse;
import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.GUIUtilAndroid;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.CheckVerifyResponse;
import com.obreto.tokyolife.core.api.model.GetAllGameResponse;
import com.obreto.tokyolife.core.api.model.GetCommentResponse;
import com.obreto.tokyolife.core.api.model.GetCountNotificationResponse;
import com.obreto.tokyolife.core.api.model.GetListBranchInventoryResponse;
import com.obreto.tokyolife.core.constants.AppConst;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.core.ui.CustomChooseBranchDialog;
import com.obreto.tokyolife.core.ui.CustomRateAlertDialog;
import com.obreto.tokyolife.main.cart.model.ProductCartModel;
import com.obreto.tokyolife.main.cart.view.CartActivity;
import com.obreto.tokyolife.main.game.ListGameActivity;
import com.obreto.tokyolife.main.game.findcard.view.HomeCardGameActivity;
import com.obreto.tokyolife.main.game.throwknife.ThrowKnifeGameActivity;
import com.obreto.tokyolife.main.home.viewmodel.MainViewModel;
import com.obreto.tokyolife.main.listproduct.view.ListProductActivity;
import com.obreto.tokyolife.main.luckywheel.view.LuckyWheelActivity;
import com.obreto.tokyolife.main.membercard.view.MemberCardActivity;
import com.obreto.tokyolife.main.menu.model.MenuItemModel;
import com.obreto.tokyolife.main.menu.view.LeftMenuLv1Adapter;
import com.obreto.tokyolife.main.menu.view.MainMenuItemAdapter;
import com.obreto.tokyolife.main.news.view.NotificationActivity;
import com.obreto.tokyolife.main.profile.view.InfoAccActivity;
import com.obreto.tokyolife.main.promotion.view.PromotionListActivity;
import com.obreto.tokyolife.main.searchproduct.view.SearchProductActivity;
import com.obreto.tokyolife.main.signinsignup.view.SendPhoneNumberActivity;
import com.obreto.tokyolife.main.signinsignup.view.SignInSignUpActivity;
import com.obreto.tokyolife.main.store.view.ListStoreLocationActivity;
import com.obreto.tokyolife.main.supportcustomer.view.SupportCustomerActivity;
import com.obreto.tokyolife.main.trending.model.TrendingPageModel;
import com.obreto.tokyolife.main.trending.view.TrendingFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MainActivity extends BaseActivity {
  /**
   * Extra keys for the push-notification launch intent; initData reads them back to decide whether
   * to forward to NotificationActivity.
   */
  private static final String INTENT_FROM_PUSH_NOTIFICATION = "FROM_PUSH_NOTIFICATION";
  private static final String INTENT_NEWS_ID                = "INTENT_NEWS_ID";
  private static final String INTENT_NOTIFY_TYPE            = "INTENT_NOTIFY_TYPE";
  /**
   * Shared request code for every sign-in, sign-up and phone-verification launch; onActivityResult
   * reacts only to this code combined with RESULT_OK.
   */
  private static final int REQUEST_CODE_FROM_MAIN = 0x9345;
  private static final String INTENT_NO_SHOW_POPUP = "INTENT_NO_SHOW_POPUP";
  @BindView(R.id.tabs)
  TabLayout             tabLayout;
  @BindView(R.id.viewpager)
  ViewPager             viewPager;
  @BindView(R.id.tool_bar_menu)
  AppCompatImageView    mDrawerMenu;
  @BindView(R.id.tv_name_user)
  TextView              mTvNameUser;
  @BindView(R.id.text_number)
  TextView              mTvNumber;
  @BindView(R.id.rl_number)
  RelativeLayout        mRlNumber;
  @BindView(R.id.rl_number_cart)
  RelativeLayout        mRlNumberCart;
  @BindView(R.id.tv_number_cart)
  TextView              mTvNumberCart;
  @BindView(R.id.drawer_layout)
  BaseDrawerLayout      mDrawerLayout;
  @BindView(R.id.side_bar)
  LinearLayout          mLeftMenu;
  @BindView(R.id.navigateView)
  View                  mNavigateView;
  @BindView(R.id.iv_close_menu)
  ImageView             mIvCLoseLeftMenu;
  @BindView(R.id.list_menu_product)
  RecyclerView          mListMenuProduct;
  @BindView(R.id.rl_signin_signup)
  LinearLayout          mLayoutSignInSignUp;
  @BindView(R.id.view_click_profile)
  View                  mViewClickProfile;
  /**
   * Toolbar container, looked up by hand in initView instead of through a binding, and exposed as
   * a public field.
   */
  public RelativeLayout mRlToolbar;
  /**
   * Created lazily in setupViewPager and kept for later category results, so pages are added to
   * the same adapter instance.
   */
  private HomeTabPagerAdapter    adapter;
  /**
   * GIF popup built by showDialogImageGif; onDestroy dismisses it and clears the reference.
   */
  private Dialog                 mDialog;
  private MainViewModel          mViewModel;
  private LeftMenuLv1Adapter     mLeftMenuItemAdapter;
  private MainMenuItemAdapter    mMainMenuItemAdapter;
  private Dialog                 mDialogRate;
  /**
   * Created on the thread that constructs the activity and used only to post the delayed GIF
   * popup; onDestroy drops its pending callbacks so the popup cannot open on a destroyed activity.
   */
  private final Handler          mPopupHandler = new Handler();
  /**
   * Rating dialog fragment, replaced on each showRattingDialog call and dismissed in onDestroy.
   */
  CustomRateAlertDialog customRateAlertDialog;
  
  /**
   * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing MainActivity in the task, so
   * returning home does not stack a second instance.
   */
  public static Intent getStartIntent(Context context) {
    Intent i = new Intent(context, MainActivity.class);
    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return i;
  }
  
  /**
   * Same as the plain start intent, plus a boolean extra under INTENT_NO_SHOW_POPUP.
   */
  public static Intent getStartIntent(Context context, boolean noShowPopup) {
    Intent i = new Intent(context, MainActivity.class);
    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    Bundle bundle = new Bundle();
    bundle.putBoolean(INTENT_NO_SHOW_POPUP, noShowPopup);
    i.putExtras(bundle);
    return i;
  }
  
  /**
   * Carries no CLEAR_TOP flag; the push flag, news id and notify type are unpacked in initData and
   * passed on to NotificationActivity.
   */
  public static Intent getStartIntentFromPushNotification(Context context, int newsId, int typeNotify) {
    Intent i = new Intent(context, MainActivity.class);
    Bundle bundle = new Bundle();
    bundle.putBoolean(INTENT_FROM_PUSH_NOTIFICATION, true);
    bundle.putInt(INTENT_NEWS_ID, newsId);
    bundle.putInt(INTENT_NOTIFY_TYPE, typeNotify);
    
    i.putExtras(bundle);
    return i;
  }
  
  @Override
  protected void initToolbar() {
  
  }
  
  @Override
  protected void initView(Bundle savedInstanceState) {
    // The view model is scoped to this activity, so every caller of getViewModel receives this
    // same instance and its loaded category data.
    mViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
    // Binding has to happen before calLayout, which reads the bound mDrawerLayout and
    // mNavigateView.
    ButterKnife.bind(this);
    mRlToolbar = findViewById(R.id.rl_tool_bar);
    findViewById(R.id.rl_scan_product).setOnClickListener(v -> startActivity(new Intent(this, com.obreto.tokyolife.main.scanproductinfo.view.BarcodeCaptureActivity.class)));
    calLayout();
  }
  
  @Override
  protected void initData(Bundle savedInstanceState) {
    
    // Extras are null for the plain start intent. Missing keys read back as false and 0, so an
    // intent without the push flag never triggers forwarding.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      boolean isFromPushNotification = bundle.getBoolean(INTENT_FROM_PUSH_NOTIFICATION);
      int newsId = bundle.getInt(INTENT_NEWS_ID);
      int notifyType = bundle.getInt(INTENT_NOTIFY_TYPE);
      
      // Types 0 and 4 keep the user on the home screen; any other type opens the notification
      // screen. For example, type 2 with news id 15 forwards, but type 4 does not.
      if (isFromPushNotification && notifyType != 0 && notifyType != 4) {
        Intent intent = NotificationActivity.getStartIntentFromPushNotification(this, newsId, notifyType);
        startActivityWithAnimation(intent, R.anim.enter_from_right, R.anim.exit_to_right);
      }
    }
  }
  
  @Override
  protected void onCreateFinish(Bundle savedInstanceState) {
    // The observers are attached before the category request is sent; the loading indicator shown
    // here is hidden by the category observer on both success and failure.
    obsGetCountNotification();
    obsGetAllCategory();
    showLoading();
    mViewModel.getAllCategory();
    // Start-up popup chain: a stored GIF URL wins, and the rating and branch steps then wait until
    // its close button is tapped.
    if (!CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getPopupGifImage())) {
      // The 2000 ms delay lets the home screen appear before the popup covers it.
      mPopupHandler.postDelayed(new Runnable() {
        public void run() {
         showDialogImageGif(PreferenceManager.getInstances().getPopupGifImage());
        }
      }, 2000);
  
    } else {
      // Show popup rate
      if (!CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getUserId())) {
        getComment(PreferenceManager.getInstances().getUserName());
      } else {
        checkShowChooseBranch();
      }
    }
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // After a sign-in, sign-up or verification screen returns OK, the drawer header is re-read and
    // the rating chain runs again for the now signed-in user.
    if (requestCode == REQUEST_CODE_FROM_MAIN && resultCode == RESULT_OK) {
      setupHeaderLeftMenu();
      if (!CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getUserId())) {
        getComment(PreferenceManager.getInstances().getUserName());
      }
    }
  }
  
  @Override
  protected void onPause() {
    super.onPause();
    
  }
  
  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every return to the foreground: the cart badge, the drawer header and a fresh
    // notification-count request, whose result arrives through the observer set up in
    // onCreateFinish.
    calculateQuantity();
    setupHeaderLeftMenu();
    mViewModel.getCountNotification(PreferenceManager.getInstances().getDeviceToken(),
        PreferenceManager.getInstances().getUserId());
  }
  
  @Override
  public int getLayoutId() {
    return R.layout.activity_main;
  }
  
  @Override
  public int getToolbarId() {
    // 0 tells the base activity there is no toolbar view; initToolbar is empty to match.
    return 0;
  }
  
  @Override
  protected void onDestroy() {
    // Passing null removes every pending runnable, including the delayed GIF popup; the dialogs
    // are dismissed before super.onDestroy.
    mPopupHandler.removeCallbacksAndMessages(null);
    if (mDialog != null) {
      mDialog.dismiss();
      mDialog = null;
    }
    if (customRateAlertDialog != null) {
      customRateAlertDialog.dismiss();
      customRateAlertDialog = null;
    }
    if (mCustomChooseBranchDialog != null) {
      mCustomChooseBranchDialog.dismiss();
      mCustomChooseBranchDialog = null;
    }
    super.onDestroy();
  }
  
  @Override
  public void onBackPressed() {
    // Back closes an open drawer; otherwise moveTaskToBack sends the whole task to the background
    // instead of finishing, so the home screen stays alive.
    if (mDrawerLayout.isDrawerOpen(mLeftMenu)) {
      mDrawerLayout.closeDrawer(mLeftMenu);
    } else {
      moveTaskToBack(true);
    }
  }
  
  @OnClick(R.id.tool_bar_menu)
  protected void onClickDrawerMenu() {
    showLeftMenu();
  }

  @OnClick(R.id.rl_member_card)
  public void onMemberCard() {
    // Signed-in users are checked on the server before the card opens; guests get a sign-in
    // prompt.
    if(!CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getUserId())){
      showLoading();
      Repository repository = new Repository();
      repository.checkVerify(PreferenceManager.getInstances().getUserId(), new ApiCallBack() {
        @Override
        public void onComplete(ApiResponse response) {
          hideLoading();
          // A failed response only hides the loading indicator; no message is shown.
          if(response.isSuccess()){
            CheckVerifyResponse checkVerifyResponse = (CheckVerifyResponse)response.getData();
            if(checkVerifyResponse != null && checkVerifyResponse.getData() != null){
              // When the server reports getLogin false, the phone-verification screen opens with
              // the server id, stored full name and server phone, and returns through
              // REQUEST_CODE_FROM_MAIN.
              if(!checkVerifyResponse.getData().getLogin()){
                Intent sendPhoneNumberIntent = SendPhoneNumberActivity.getStartIntent(MainActivity.this, false,
                  checkVerifyResponse.getData().getId().toString(), PreferenceManager.getInstances().getFullName(), checkVerifyResponse.getData().getPhone(), true);
                startActivityForResult(sendPhoneNumberIntent, REQUEST_CODE_FROM_MAIN);
              }  else {
                Intent intentActivity = MemberCardActivity.getStartIntent(MainActivity.this);
                startActivityWithAnimation(intentActivity, R.anim.enter_from_right, R.anim.exit_to_right);
              }
             
            } else {
              // Error
              showErrorMessage("Error check verify!!!");
            }
          }
        }
      });
      
    } else {
      // Guests confirm a prompt before sign-in opens; the deny button does nothing here.
      showDialogConfirm(null, getResources().getString(R.string.dialog_sign_in_news),
        getResources().getString(R.string.dialog_btn_confirm), getResources().getString(R.string.dialog_btn_deny),
        new CommonCallBack() {
          @Override
          public void onAction(Object o) {
            Intent intentActivity = SignInSignUpActivity.getStartIntent(MainActivity.this, "SIGN_IN", true);
            startActivityForResult(intentActivity, REQUEST_CODE_FROM_MAIN);
          }
        });
    }
  }
  
  @OnClick(R.id.iv_choose_branch)
  protected void onClickHomeMenu() {
    // The toolbar button passes true, unlike the start-up chain, which passes false.
    showPopupChooseBranch(true);
    
  }
  
  @OnClick(R.id.iv_search)
  protected void onClickSearchProduct() {
    Intent intentActivity = SearchProductActivity.getStartIntent(this);
    startActivityWithAnimation(intentActivity, R.anim.enter_from_right, R.anim.exit_to_right);
  }
  
  @OnClick(R.id.rl_cart)
  protected void onClickCartProduct() {
    Intent intentActivity = CartActivity.getStartIntent(this);
    startActivityWithAnimation(intentActivity, R.anim.enter_from_right, R.anim.exit_to_right);
  }
  
  @OnClick(R.id.rl_notification)
  protected void onClickNotification() {
    Intent intentActivity = NotificationActivity.getStartIntent(this);
    startActivityWithAnimation(intentActivity, R.anim.enter_from_right, R.anim.exit_to_right);
  }
  
  @OnClick(R.id.rl_game_float_menu)
  protected void onClickGameMenu() {
    // The floating game button shares the same flow as onClickGame.
    onClickGame();
  }
  
  @OnClick(R.id.rl_tcoc)
  protected void onClickTCOC() {
    Intent i = SupportCustomerActivity.getStartIntent(this);
    startActivityWithAnimation(i, R.anim.enter_from_right, R.anim.exit_to_right);
  }
  
  @OnClick(R.id.rl_info_store)
  protected void onClickInfoStore() {
    Intent i = ListStoreLocationActivity.getStartIntent(this);
    startActivityWithAnimation(i, R.anim.enter_from_right, R.anim.exit_to_right);
  }
  
  @OnClick(R.id.iv_close_menu)
  protected void onClickCloseLeftMenu() {
    if (mDrawerLayout.isDrawerOpen(mLeftMenu)) {
      mDrawerLayout.closeDrawer(mLeftMenu);
    }
  }
  
  @OnClick(R.id.rl_login)
  protected void onClickRlLogin() {
    onClickCloseLeftMenu();
    Intent i = SignInSignUpActivity.getStartIntent(this, "SIGN_IN", false);
    startActivityForResult(i, REQUEST_CODE_FROM_MAIN);
  }
  
  @OnClick(R.id.rl_register)
  protected void onClickRlRegister() {
    onClickCloseLeftMenu();
    Intent i = SignInSignUpActivity.getStartIntent(this, "SIGN_UP", false);
    startActivityForResult(i, REQUEST_CODE_FROM_MAIN);
  }
  
  @OnClick(R.id.view_click_profile)
  protected void onClickViewProfile() {
    // Opens the profile only when a user name is stored; otherwise the tap is ignored, and
    // setupHeaderLeftMenu hides this view in that state anyway.
    if (!CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getUserName())) {
      Intent i = InfoAccActivity.getStartIntent(this);
      startActivityWithAnimation(i, R.anim.enter_from_right, R.anim.exit_to_right);
    }
  }
  
  @OnClick(R.id.rl_contact)
  protected void onClickContact() {
    Intent intent = new Intent(Intent.ACTION_DIAL);
    // ACTION_DIAL only fills in the dialer with the hotline; the user still has to press call, so
    // no call permission is involved.
    intent.setData(Uri.parse(AppConst.HOT_LINE_NUMBER));
    startActivity(intent);
  }
  
  @OnClick(R.id.rl_chat)
  protected void onClickChat() {
    onClickCloseLeftMenu();
    // startActivity throws when no installed app handles the view intent; the exception is caught
    // and an error message is shown instead of a crash.
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse("http://m.me/ExampleStorePage"));
      startActivity(intent);
    } catch (Exception e) {
      showErrorMessage("Không thể mở được ứng dụng FB");
    }
  }
  
  public void onClickPromotion() {
    // Sign-in here is judged by the stored user name, while onMemberCard checks the user id.
    if (!CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getUserName())) {
      Intent intentActivity = PromotionListActivity.getStartIntent(this);
      startActivityWithAnimation(intentActivity, R.anim.enter_from_right, R.anim.exit_to_right);
    } else {
      showDialogConfirm(null, getResources().getString(R.string.dialog_sign_in_news),
        getResources().getString(R.string.dialog_btn_confirm), getResources().getString(R.string.dialog_btn_deny),
        new CommonCallBack() {
          @Override
          public void onAction(Object o) {
            Intent intentActivity = SignInSignUpActivity.getStartIntent(MainActivity.this, "SIGN_IN", false);
            startActivityForResult(intentActivity, REQUEST_CODE_FROM_MAIN);
          }
        });
    }
  }
  
  public void onClickGame() {
    // Guests get the sign-in prompt; signed-in users fetch the game list and are routed by its
    // size.
    if (!CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getUserName())) {
      Repository repository = new Repository();
      repository.getAllGame(new ApiCallBack() {
        @Override
        public void onComplete(ApiResponse response) {
          if (response.isSuccess()) {
            GetAllGameResponse gameResponse = (GetAllGameResponse) response.getData();
            // More than one game opens the list screen. Exactly one game is routed by type: 1
            // opens the lucky wheel, 3 opens the knife game, and any other non-null type (for
            // example 2) opens the card game. A null type shows the no-game error.
            if (gameResponse != null && gameResponse.getDataGames() != null && gameResponse.getDataGames().size() > 0) {
              if (gameResponse.getDataGames().size() > 1) {
                Intent i = ListGameActivity.getStartIntent(MainActivity.this);
                startActivity(i);
              } else {
                if (gameResponse.getDataGames().get(0).getType() != null) {
                  if (gameResponse.getDataGames().get(0).getType() == 1) {
                    Intent i = LuckyWheelActivity.getStartIntent(MainActivity.this,
                      gameResponse.getDataGames().get(0).getId());
                    startActivityWithAnimation(i, R.anim.enter_from_right, R.anim.exit_to_right);
                  } else if (gameResponse.getDataGames().get(0).getType() == 3) {
                    Intent i = ThrowKnifeGameActivity.getStartIntent(MainActivity.this,
                      gameResponse.getDataGames().get(0).getId());
                    startActivityWithAnimation(i, R.anim.enter_from_right, R.anim.exit_to_right);
                  } else {
                    Intent i = HomeCardGameActivity.getStartIntent(MainActivity.this);
                    startActivityWithAnimation(i, R.anim.enter_from_right, R.anim.exit_to_right);
                  }
                } else {
                  showErrorMessage(getResources().getString(R.string.error_no_game));
                }
              }
            } else if (gameResponse != null) {
              showErrorMessage(gameResponse.getMessage());
            }
          } else {
            showErrorMessage(response.getMessage());
          }
        }
      });
    } else {
      showDialogConfirm(null, getResources().getString(R.string.dialog_sign_in_news),
        getResources().getString(R.string.dialog_btn_confirm), getResources().getString(R.string.dialog_btn_deny),
        new CommonCallBack() {
          @Override
          public void onAction(Object o) {
            Intent i = SignInSignUpActivity.getStartIntent(MainActivity.this, "SIGN_IN", false);
            startActivityForResult(i, REQUEST_CODE_FROM_MAIN);
          }
        });
    }
  }
  
  private void obsGetCountNotification() {
    mViewModel.obsGetCountNotification.observe(this, response -> {
      ApiResponse resp = response.getData();
      // Only successful responses update the badge; failures leave the previous badge untouched.
      if(resp.isSuccess()){
        setupCountNotification(mViewModel.getCountNotificationModel());
      }
    });
  }
  
  private void setupCountNotification(GetCountNotificationResponse.CountNotification  countNotification) {
    // A null or 0 count hides the badge and clears the launcher-icon badge. 1 to 99 is shown as
    // is, and 100 or more shows 99+, while the launcher badge still gets the exact count; for
    // example, 150 shows 99+ in the app and 150 on the icon.
    if (countNotification.getAllCount() != null && countNotification.getAllCount() != 0) {
      mRlNumber.setVisibility(View.VISIBLE);
      if(countNotification.getAllCount() < 100) {
        mTvNumber.setText(countNotification.getAllCount().toString());
      } else  {
        mTvNumber.setText("99+");
      }

      ShortcutBadger.applyCount(this, countNotification.getAllCount());
    }  else {
      mRlNumber.setVisibility(View.GONE);
      ShortcutBadger.removeCount(this);
    }
  
  }
  
  private void obsGetAllCategory() {
    mViewModel.obsGetAllCat.observe(this, response -> {
      ApiResponse resp = response.getData();
      // On success, the drawer menu and tab pages are built from the view model's freshly loaded
      // lists; on failure, only the server message is shown.
      if(resp.isSuccess()){
        setupMenu();
        setupViewPager();
        hideLoading();
      } else {
        hideLoading();
        showErrorMessage(resp.getMessage());
      }
    });
  }
  
  private void setupViewPager() {
    // One TrendingFragment per trending page; each receives its index so it can look up its own
    // page by position.
    ArrayList<TrendingPageModel> trendingPageModels = mViewModel.getArrTrendingPage();

    if (adapter == null) {
      adapter = new HomeTabPagerAdapter(getSupportFragmentManager());
    }
    
    // Pages are appended to the existing adapter, and notifyDataSetChanged below refreshes a pager
    // that is already attached.
    for (int i = 0; i < trendingPageModels.size(); i++) {
      adapter.addFragment(TrendingFragment.newInstance(i));
    }
    
    // A limit of size - 1 keeps every page alive off screen; 5 pages give a limit of 4. A single
    // page keeps the pager's default.
    if (trendingPageModels.size() > 1) {
      viewPager.setOffscreenPageLimit(trendingPageModels.size() - 1);
    }
    
    if (viewPager.getAdapter() == null) {
      viewPager.setAdapter(adapter);
    } else {
      viewPager.getAdapter().notifyDataSetChanged();
    }
    setupTab(trendingPageModels);
  }
  
  private void setupTab(ArrayList<TrendingPageModel> trendingPages) {
    // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views must be set
    // after this call.
    tabLayout.setupWithViewPager(viewPager);
    for (int i = 0; i < trendingPages.size(); i++) {
      if (i == 0) {
        tabLayout.getTabAt(i).setCustomView(setupHeaderTabCustom(trendingPages.get(i).getCatName(), true));
      } else {
        tabLayout.getTabAt(i).setCustomView(setupHeaderTabCustom(trendingPages.get(i).getCatName(), false));
      }
    }
    // Marks the first tab's custom view as selected so its selected styling shows from the start.
    tabLayout.getTabAt(0).getCustomView().setSelected(true);
    
  }
  
  private View setupHeaderTabCustom(String text, boolean isFirst) {
    // Inflated without a parent, so layout params are set explicitly as match_parent in both
    // directions.
    View mView = LayoutInflater.from(this).inflate(R.layout.tab_header_custom, null);
    mView.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
        TableLayout.LayoutParams.MATCH_PARENT));
    TextView tv = mView.findViewById(R.id.tv_header_tab);
    tv.setText(text);
    ImageView iv = mView.findViewById(R.id.iv_header_tab);
    // The first tab shows the icon and hides its text label; the other tabs show the category
    // name.
    if (isFirst) {
      iv.setVisibility(View.VISIBLE);
      tv.setVisibility(View.GONE);
    }
    return mView;
  }
  
  private void showLeftMenu() {
    if (mDrawerLayout.isDrawerOpen(mLeftMenu)) {
      mDrawerLayout.closeDrawer(mLeftMenu);
    } else {
      mDrawerLayout.openDrawer(mLeftMenu);
    }
  }
  
  private void setupMenu() {
    setupLeftMenuProduct();
  }
  
  /**
   * Rebuilt from the view model's list on each successful category load. A click toggles the
   * drawer, which is open at that moment, closed, then opens the product list for the item's map
   * id with "L".
   */
  private void setupLeftMenuProduct() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    mListMenuProduct.setLayoutManager(linearLayoutManager);
    mLeftMenuItemAdapter = new LeftMenuLv1Adapter(this, mViewModel.getArrLeftMenuProductItem());
    mListMenuProduct.setAdapter(mLeftMenuItemAdapter);
    mLeftMenuItemAdapter.setILeftMenuLv1AdapterListener(new LeftMenuLv1Adapter.ILeftMenuLv1AdapterListener() {
      @Override
      public void onClick(MenuItemModel bean) {
        showLeftMenu();
        Intent i = ListProductActivity.getStartIntent(MainActivity.this, String.valueOf(bean.getMapId()), "L");
        startActivityWithAnimation(i, R.anim.enter_from_right, R.anim.exit_to_right);
      }
    });
  }
  
  private void calLayout() {
    // The listener removes itself after its first call, so the navigation view's width is set once
    // rather than on every layout pass.
    mDrawerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // The width is the screen width minus what getPixcelFromDip returns for 112 dp; if that is
        // 336 px on a 1080 px wide screen, the view gets 744 px.
        int with = GUIUtilAndroid.getScreenSize(MainActivity.this).x - GUIUtilAndroid.getPixcelFromDip(MainActivity.this,
            112.0F);
        GUIUtilAndroid.setWidth(MainActivity.this, mNavigateView, with);
        mDrawerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    });
  }
  
  private void setupHeaderLeftMenu() {
    // A stored user name means signed in: hide the sign-in and sign-up buttons and show the
    // profile area with the full name; otherwise the reverse.
    if (!CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getUserName())) {
      mLayoutSignInSignUp.setVisibility(View.GONE);
      mViewClickProfile.setVisibility(View.VISIBLE);
      mTvNameUser.setVisibility(View.VISIBLE);
      mTvNameUser.setText(PreferenceManager.getInstances().getFullName());
    } else {
      mLayoutSignInSignUp.setVisibility(View.VISIBLE);
      mViewClickProfile.setVisibility(View.GONE);
      mTvNameUser.setVisibility(View.GONE);
    }
  }
  
  /**
   * Exposes the activity-scoped view model to other components that hold this activity.
   */
  public MainViewModel getViewModel() {
    return mViewModel;
  }
  
  public void showDialogImageGif(String url) {
    // Each call builds a new dialog and overwrites mDialog, so onDestroy only dismisses the latest
    // one.
    mDialog = new Dialog(this);
    mDialog.setContentView(R.layout.custom_dialog_gif_image);
    ImageView imClose = mDialog.findViewById(R.id.iv_close_popup);
    ImageView imGifPopup = mDialog.findViewById(R.id.iv_gif_popup_home);
    imClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mDialog.dismiss();
        // Closing continues the start-up chain with the same branch as onCreateFinish uses when
        // there is no GIF.
        if (!CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getUserId())) {
          getComment(PreferenceManager.getInstances().getUserName());
        } else {
          checkShowChooseBranch();
        }
      }
    });
    // DiskCacheStrategy.NONE stops Glide from caching on disk, so a new image under the same URL
    // is fetched again; the application context keeps the request from being tied to this
    // activity.
    Glide.with(getApplicationContext()).load(url)
      .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(imGifPopup);
    imGifPopup.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // -1 means the popup has no linked notification; in that case a tap on the image is
        // ignored and the dialog stays open.
        if(PreferenceManager.getInstances().getPopupNotiId() != -1){
          mDialog.dismiss();
          startActivity(NotificationActivity.getStartIntentFromPushNotification(MainActivity.this, PreferenceManager.getInstances().getPopupNotiId(), PreferenceManager.getInstances().getPopupNotiType()));
        }
      }
    });
    // A transparent window background and match_parent size make the dialog cover the whole
    // screen, with only the layout's own content visible.
    mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    mDialog.show();
  }
  /**
   * Callers pass the stored user name here. Missing comment data or a failed call moves straight
   * to the branch check.
   */
  private void getComment(String phone){
    Repository repository = new Repository();
    repository.getComment(phone, new ApiCallBack() {
      @Override
      public void onComplete(ApiResponse response) {
        if(response.isSuccess()) {
          GetCommentResponse commentResponse = (GetCommentResponse) response.getData();
          if(commentResponse != null && commentResponse.getGetComment() != null){
              // Any returned comment produces a rating dialog; the branch check then waits for the
              // dialog's buttons.
              Log.e("iii", commentResponse.toString());
              showRattingDialog(commentResponse);
          } else {
            checkShowChooseBranch();
          }
        } else {
          checkShowChooseBranch();
        }
      }
    });
  }
  
  private void showRattingDialog( GetCommentResponse rattingModel) {
    FragmentTransaction ft = getFragmentManager().beginTransaction();
    // Any earlier fragment under the same tag is removed in the same transaction, so at most one
    // rating dialog is attached.
    Fragment prev = getFragmentManager().findFragmentByTag("comment_alert_dialog");
    if (prev != null) {
      ft.remove(prev);
    }
    ft.addToBackStack(null);
  
    customRateAlertDialog = CustomRateAlertDialog.newInstance(this, rattingModel);
    ft.add(customRateAlertDialog, "comment_alert_dialog");
    // commitAllowingStateLoss lets this run from a network callback even after the activity state
    // is saved, at the cost of the transaction possibly being dropped on restore.
    ft.commitAllowingStateLoss();
    customRateAlertDialog.setICustomDialogListener(new CustomRateAlertDialog.ICustomDialogListener() {
      @Override
      public void onClickPositive(int id, int ratting, String s) {
        // The rating is sent only while a user id is stored; otherwise the dialog stays open and
        // the chain does not advance.
        if(!CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getUserId())){
          updateComment(id, ratting, s);
        }
        
      }

      @Override
      public void onClickNegative() {
        // Skipping the rating closes the dialog and moves on to the branch check.
        customRateAlertDialog.dismiss();
        checkShowChooseBranch();
      }
    });
  }

  private void updateComment(int idComment, int ratting, String msgComment){
    showLoading();
    Repository repository = new Repository();
    // The rating is sent as a string. Success lets the dialog show its own success state, and
    // failure closes it; either way the chain continues to the branch check.
    repository.updateComment(idComment, String.valueOf(ratting), msgComment, new ApiCallBack() {
      @Override
      public void onComplete(ApiResponse response) {
        hideLoading();
        if(response.isSuccess()){
          if(customRateAlertDialog != null) {
            customRateAlertDialog.onSuccess();
          }
        } else {
          if(customRateAlertDialog != null) {
            customRateAlertDialog.dismiss();
          }
        }
        checkShowChooseBranch();
      }
    });
  }
  
  private void calculateQuantity(){
    // The badge shows the summed quantities; items of 2 and 3 give 5. A null or empty list hides
    // the badge.
    ArrayList<ProductCartModel> cartModelArrayList = PreferenceManager.getInstances().getListProductCart();
    if(cartModelArrayList != null && cartModelArrayList.size() > 0){
      int quantity = 0;
      for(int i = 0 ; i < cartModelArrayList.size() ; i++){
        quantity +=  cartModelArrayList.get(i).getQuantity();
      }
      if(quantity != 0){
        mRlNumberCart.setVisibility(View.VISIBLE);
        mTvNumberCart.setText(String.valueOf(quantity));
      }
    } else {
      mRlNumberCart.setVisibility(View.GONE);
    }
  }
  private void checkShowChooseBranch(){
    // The chooser opens only when no branch id is saved; inside this check the argument is
    // therefore always false.
    if(CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getUserBranchId())){
      showPopupChooseBranch(!CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getUserBranchId()));
    }
  }
  CustomChooseBranchDialog mCustomChooseBranchDialog;
  /**
   * isValid is true from the toolbar button and false from the start-up chain; it is passed to the
   * dialog along with the saved branch name.
   */
  private void showPopupChooseBranch(boolean isValid){
    FragmentTransaction ft = getFragmentManager().beginTransaction();
    Fragment prev = getFragmentManager().findFragmentByTag("comment_branch_dialog");
    if (prev != null) {
      ft.remove(prev);
    }
    ft.addToBackStack(null);
  
    mCustomChooseBranchDialog = CustomChooseBranchDialog.newInstance(this, isValid, PreferenceManager.getInstances().getUserBranchName());
    ft.add(mCustomChooseBranchDialog, "comment_branch_dialog");
    ft.commitAllowingStateLoss();
    mCustomChooseBranchDialog.setIBranchDialogListener(new CustomChooseBranchDialog.IBranchDialogListener() {
      @Override
      public void onClickBranch(String isCheck) {
        // The dialog's selection string goes to the branch lookup and back into setListBranch, and
        // the list view is shown even when the result is empty.
        showLoading();
        
        Repository repository = new Repository();
        repository.getListBranchByKV(isCheck, new ApiCallBack() {
          @Override
          public void onComplete(ApiResponse response) {
            hideLoading();
            // The response is cast without checking isSuccess; a null body or empty data falls
            // through to an empty list.
            GetListBranchInventoryResponse branchResponse = (GetListBranchInventoryResponse)response.getData();
            if(branchResponse != null && branchResponse.getData() != null && branchResponse.getData().size() > 0){
              mCustomChooseBranchDialog.showListBranch();
              mCustomChooseBranchDialog.setListBranch(branchResponse.getData(), isCheck);
            } else {
              mCustomChooseBranchDialog.showListBranch();
              mCustomChooseBranchDialog.setListBranch(new ArrayList<GetListBranchInventoryResponse.BranchInventory>(), isCheck);
            }
          }
        });

      }

      @Override
      public void onClickDetailBranch(GetListBranchInventoryResponse.BranchInventory branchInventory) {
        // Picking the branch that is already saved just closes the dialog; any other branch is
        // saved.
        if(!CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getUserBranchId()) && PreferenceManager.getInstances().getUserBranchId().equals(branchInventory.getBranchID())) {
          mCustomChooseBranchDialog.dismiss();
          
        } else {
          saveBranch(branchInventory);
        }
      }

      @Override
      public void onBackPressed() {
        // The dialog's back action follows the activity's rule: close the drawer, or move the task
        // to the background.
        MainActivity.this.onBackPressed();
      }

      @Override
      public void onClose() {
        mCustomChooseBranchDialog.dismiss();
      }
    });
  }
  /**
   * Saving replaces the branch id, name and terminal id and clears the cached cart, then
   * recomputes the cart badge from the cleared cache.
   */
  private void saveBranch(GetListBranchInventoryResponse.BranchInventory branchInventory){
    mCustomChooseBranchDialog.dismiss();
    PreferenceManager.getInstances().setUserBranchId(branchInventory.getBranchID());
    PreferenceManager.getInstances().setUserBranchName(branchInventory.getBranchName2());
    PreferenceManager.getInstances().setBranchTerminalId(branchInventory.getTerminalID());
    PreferenceManager.getInstances().clearProductCartCache();
    calculateQuantity();
    
  }
}
