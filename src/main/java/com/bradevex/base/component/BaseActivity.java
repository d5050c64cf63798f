/*
 * Base activity that runs a fixed startup order and gives its subclasses shared screen helpers.
 * onCreate can switch to immersive full-screen, then inflates the layout from getLayoutId and
 * binds the toolbar. It then calls initView, initData and onCreateFinish in that order, so views
 * exist before data is loaded. It also offers a lazily created loading dialog, non-cancelable
 * alert dialogs, fragment replacement and a switch that blocks all touch input. Rx subscriptions
 * registered through addDisposable share one CompositeDisposable, which onDestroy disposes.
 */
package com.bradevex.base.component;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.bradevex.base.gui.loading.CustomLoading;
import com.husvnu.base.R;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Immersive sticky full-screen flags, applied in onCreate and applied again whenever the bars
     * reappear or the window's focus changes.
     */
    final int flagsScreen = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    /**
     * Set by each BaseMainFragment from its onViewCreated, so it holds the last fragment that
     * registered itself.
     */
    protected BaseMainFragment mCurrentMainFragment;
    protected Toolbar mToolbar;
    /**
     * Menu resource that onPrepareOptionsMenu inflates; 0 means no menu is inflated.
     */
    protected int mOptionMenuId = 0;
    /**
     * Read in onCreate before setContentView, so a subclass must make it true before this onCreate
     * runs, for example in a field initializer.
     */
    protected boolean isShowFullScreen = false;
    private boolean mIsRunning;
    private CustomLoading mCustomLoading;
    /**
     * While false, dispatchTouchEvent consumes every touch event; enableTouchEvent and
     * disableTouchEvent toggle it.
     */
    private boolean isTouchEnable = true;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isShowFullScreen) {
            final View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(flagsScreen);
            decorView
                    .setOnSystemUiVisibilityChangeListener(
                            new View.OnSystemUiVisibilityChangeListener() {
                                @Override
                                public void onSystemUiVisibilityChange(int visibility) {
                                    // Re-apply immersive mode once the system bars come back
                                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                                        decorView.setSystemUiVisibility(flagsScreen);
                                    }
                                }
                            });
        }
        // Order matters: the layout must exist before setupToolbar looks up the toolbar view, and
        // initView runs before initData so data can be bound to views.
        setContentView(getLayoutId());
        setupToolbar();
        initView(savedInstanceState);
        initData(savedInstanceState);
        onCreateFinish(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every subscription added through addDisposable, so no stream callback reaches a
        // destroyed activity.
        mCompositeDisposable.dispose();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The system can clear these flags when focus changes, so they are set again on each focus
        // change while full-screen is on.
        if (isShowFullScreen) {
            getWindow().getDecorView().setSystemUiVisibility(flagsScreen);
        }
    }

    protected void setupToolbar() {
        // A toolbar id of -1 means no toolbar, and initToolbar is skipped. If an id is given but
        // findViewById returns null, initToolbar still runs, so it must cope with a null mToolbar.
        if (getToolbarId() != -1) {
            mToolbar = findViewById(getToolbarId());

            if (mToolbar != null) {
                setSupportActionBar(mToolbar);
            }
            initToolbar();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Inflates only when a menu resource was set; returning true lets the menu be displayed.
        if (mOptionMenuId != 0) {
            getMenuInflater().inflate(mOptionMenuId, menu);
        }
        return true;
    }

    public void startActivityWithAnimation(final Intent intent, final int inAnim,
            final int outAnim) {
        startActivity(intent);
        // overridePendingTransition has to follow startActivity or finish directly for the given
        // animations to apply to that transition.
        overridePendingTransition(inAnim, outAnim);
    }

    public void startActivityForResultWithAnimation(final Intent intent, final int inAnim,
            final int outAnim, int requestCode) {
        startActivityForResult(intent, requestCode);
        overridePendingTransition(inAnim, outAnim);
    }

    public void finishActivityWithAnimation(final int inAnim, final int outAnim) {
        finish();
        overridePendingTransition(inAnim, outAnim);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void startActivity(final Intent intent) {
        super.startActivity(intent);
    }

    public void setOptionMenuLayout(int layoutId) {
        mOptionMenuId = layoutId;
        // Invalidating makes the framework call onPrepareOptionsMenu again, which inflates the new
        // resource.
        invalidateOptionsMenu();
    }

    protected abstract void onCreateFinish(Bundle savedInstanceState);

    public abstract int getLayoutId();

    protected abstract void initToolbar();

    public abstract int getToolbarId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    public boolean isRunning() {
        return mIsRunning;
    }

    public void setRunning(boolean isRunning) {
        mIsRunning = isRunning;
    }

    public void showLoading() {
        // Created once on first use and reused; the isDialogShown check keeps a second call from
        // showing the dialog again.
        if (mCustomLoading == null) {
            mCustomLoading = CustomLoading.newInstance();
        }
        if (!(mCustomLoading.isDialogShown())) {
            mCustomLoading.show(getSupportFragmentManager(), "");
        }
    }

    public void hideLoading() {
        // Does nothing when the dialog was never created or is not showing.
        if (mCustomLoading != null && mCustomLoading.isDialogShown()) {
            mCustomLoading.dismiss();
        }
    }

    public void showMessage(String title, String message, final CommonCallBack callBack) {
        // Not cancelable, so only the confirm button closes it; a non-null callback then receives
        // an empty string.
        new AlertDialog.Builder(this, R.style.AppDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getResources().getString(
                        R.string.dialog_confirm_close),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (callBack != null) {
                                    callBack.onAction("");
                                }
                            }
                        })
                .setCancelable(false)
                .show();
    }

    /**
     * The positive button labelled by only runs the callback with an empty string; the negative
     * button labelled by Two just dismisses and never calls it. Back press and outside taps do not
     * close it.
     */
    public void showDialogConfirm(String title, String message, String only, String Two, final CommonCallBack callBack) {
        new AlertDialog.Builder(this, R.style.AppDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(only,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (callBack != null) {
                                    callBack.onAction("");
                                }
                            }
                        }).setNegativeButton(Two, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).setCancelable(false).show();
    }

    /**
     * Single-button version of the confirm dialog, with a caller-supplied label and the same
     * empty-string callback.
     */
    public void showDialogConfirm(String title, String message, String only, final CommonCallBack callBack) {
        new AlertDialog.Builder(this, R.style.AppDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(only,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (callBack != null) {
                                    callBack.onAction("");
                                }
                            }
                        })
                .setCancelable(false)
                .show();
    }

    public void showErrorMessage(String message) {
        // Shows an untitled, non-cancelable message with no callback.
        showMessage("", message, null);
    }

    public void showErrorMessage(String errorMessage, CommonCallBack commonCallBack) {
        showMessage("", errorMessage, commonCallBack);
    }

    public void setCurrentMainFragment(BaseMainFragment currentMainFragment) {
        mCurrentMainFragment = currentMainFragment;
    }

    public void replaceFragment(int containerId, BaseFragment fragment, boolean isBackstack) {
        // A null fragment is ignored and no transaction starts. With isBackstack true, pressing
        // back reverses the replacement.
        if (fragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.replace(containerId, fragment);
            if (isBackstack) {
                ft.addToBackStack(null);
            }
            // commit schedules the change to run later on the main thread and throws if the
            // activity state has already been saved.
            ft.commit();
        }
    }

    public void replaceFragment(int containerId, BaseFragment fragment, boolean isBackstack, String tag) {
        if (fragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.replace(containerId, fragment, tag);
            if (isBackstack) {
                ft.addToBackStack(null);
            }
            ft.commit();
        }
    }

    public void replaceFragmentWithAnimation(int containerId, BaseFragment fragment, boolean isBackstack, String tag,
            int enter, int exit, int popEnter, int popExit) {
        if (fragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // Custom animations apply only to operations added after them in the transaction, so
            // this call must stay before replace.
            ft.setCustomAnimations(enter, exit, popEnter, popExit);
            ft.replace(containerId, fragment, tag);
            if (isBackstack) {
                ft.addToBackStack(null);
            }
            ft.commit();
        }
    }

    public void enableTouchEvent() {
        isTouchEnable = true;
    }

    public void disableTouchEvent() {
        isTouchEnable = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Swallow all touches while touch input is disabled
        if (!isTouchEnable) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void addDisposable(Disposable disposable) {
        // After onDestroy has disposed the composite, a disposable added here is disposed at once
        // instead of being kept.
        mCompositeDisposable.add(disposable);
    }

    public <T> ObservableTransformer<T, T> applySchedulers() {
        // Meant for compose: upstream work subscribes on the IO scheduler and results arrive on
        // the Android main thread.
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
