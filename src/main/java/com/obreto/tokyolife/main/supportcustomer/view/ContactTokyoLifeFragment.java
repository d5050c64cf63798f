/*
 * Shows contact options and turns taps into launches of outside apps. initView looks up the views
 * by id and wires the listeners. The website text opens a web address and the hotline row opens
 * the dialer. Both the message text and the chat row go through openFacebookChat.
 */
package com.obreto.tokyolife.main.supportcustomer.view;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradevex.base.component.BaseFragment;
import com.obreto.tokyolife.R;

public class ContactTokyoLifeFragment extends BaseFragment {
  public static final String CONTACT_TKL_FRG_TAG = "CONTACT_TKL_FRG_TAG";

  private TextView mTvWebsite;
  private TextView mTvMessage;
  private RelativeLayout mRlHotLine;
  private RelativeLayout mRlChat;
  private ImageView mIvContactFb;
  private ImageView mIvContactGPlus;
  private ImageView mIvContactWeb;

  public static ContactTokyoLifeFragment newInstance() {
    return new ContactTokyoLifeFragment();
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.fragment_contact_tokyo_life;
  }

  /**
   * Every id looked up here must exist in the layout, because the listener setup right after
   * dereferences each result.
   */
  @Override
  protected void initView(View view) {
    mTvMessage = view.findViewById(R.id.tv_message);
    mTvWebsite = view.findViewById(R.id.tv_website);
    mRlHotLine = view.findViewById(R.id.rl_hotline);
    mRlChat = view.findViewById(R.id.rl_chat);
    mIvContactFb = view.findViewById(R.id.iv_contact_fb);
    mIvContactGPlus = view.findViewById(R.id.iv_contact_g);
    mIvContactWeb = view.findViewById(R.id.iv_contact_website);

    mTvWebsite.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // An ACTION_VIEW intent with an http address lets the system pick a browser to open it.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://retail.example"));
        ContactTokyoLifeFragment.this.mContainerActivity.startActivity(i);
      }
    });

    mTvMessage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openFacebookChat();
      }
    });

    mRlHotLine.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:5550100"));
        ContactTokyoLifeFragment.this.mContainerActivity.startActivity(callIntent);
      }
    });

    mRlChat.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openFacebookChat();
      }
    });

    mIvContactFb.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      }
    });

    mIvContactGPlus.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      }
    });

    mIvContactWeb.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      }
    });
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void onViewCreatedFinish() {

  }

  /**
   * Opens a chat link with ACTION_VIEW. If no installed app can handle it, startActivity throws
   * ActivityNotFoundException. The catch logs that exception and shows the host's error message
   * instead of letting the app crash.
   */
  private void openFacebookChat() {
    try {
      Intent chatIntent = new Intent(Intent.ACTION_VIEW);
      chatIntent.setData(Uri.parse("http://m.me/ExampleStorePage"));
      startActivity(chatIntent);
    } catch (Exception e) {
      Log.e("iii", e.toString());
      ContactTokyoLifeFragment.this.mContainerActivity.showErrorMessage("Không thể mở được ứng dụng FB");
    }
  }
}
