/*
 * Builds the full-screen ad page as a vertical layout: a coloured header with a close button and a
 * title, and below it a WebView that loads config.url with JavaScript and DOM storage on. When
 * config.category matches the decoded value, the header is taller and also holds a clickable
 * reward row with a progress bar, a time label and a countdown sized from config.durationSeconds.
 * The click, WebView and key listeners receive this view, and onClose, onReward and onDismiss pass
 * events on to h5Listener. The timer methods let H5Overlay pause and restart the countdown as it
 * hides or shows the page.
 */
package com.appsflyer.ad.newbyear.icon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.android.game.R;

import codec.StringDecoder;

public class H5PageView extends LinearLayout {

    /**
     * Assigned only by the two-argument constructor before init runs; buildHeader, init and the
     * timer methods all read it.
     */
    AdItem config;
    private CountDownTimer countDownTimer;

    /**
     * Package-visible so that H5Overlay.remove can destroy it.
     */
    WebView webView;

    ProgressBar progressBar;
    TextView timeText;

    /**
     * H5Overlay.remove clears this, and every hook below checks it for null.
     */
    H5Listener h5Listener;

   public interface H5Listener {
        void onClose();
        void onReward();
        void onDismiss();
    }

    /**
     * Leaves config null and skips init, so this view has no header, no WebView and no timer.
     */
    public H5PageView(Context context) {
        super(context);
    }

    /**
     * -------------------- 自定义初始化 --------------------
     */
    private void buildHeader(Context context) {
        //  动态创建 header
           int headerHeight;
        // A 153 dp header leaves room for the reward row, which the same category test below
        // decides whether to build; any other category gets 63 dp.
        if (TextUtils.equals(config.category, StringDecoder.decode(new byte[]{}, ""))) {
            headerHeight = dp(context, 153);
        } else {
            headerHeight = dp(context, 63);
        }
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, headerHeight);
        RelativeLayout header = new RelativeLayout(context);
        header.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, "")));
        addView(header, headerParams);

        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        // Set left and top margins
        int leftMargin = dp(context, 10);
        int topMargin = dp(context, 10);
        closeParams.setMargins(leftMargin, topMargin, 0, 0);
        ImageView closeView = new ImageView(context);
        // The close button is pinned to the top-left with 10 dp margins, and its clicks go to
        // CloseClickListener, which holds this view.
        closeView.setImageResource(R.drawable.acgftop1);
          closeView.setOnClickListener(new CloseClickListener(this));

        header.addView(closeView, closeParams);

        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleParams.setMargins(0, dp(context, 15), 0, 0);
        TextView titleView = new TextView(context);
        titleView.setText(StringDecoder.decode(new byte[]{}, ""));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
          header.addView(titleView, titleParams);

          // The reward row is built only here, so progressBar and timeText stay null for other
          // categories; restartTimer checks timeText for that reason.
          if (TextUtils.equals(config.category, StringDecoder.decode(new byte[]{}, ""))) {
              RelativeLayout.LayoutParams rewardParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
              rewardParams.setMargins(0, dp(context, 60), 0, 0);
              ConstraintLayout rewardRoot = new ConstraintLayout(context);
              header.addView(rewardRoot, rewardParams);
              rewardRoot.setOnClickListener(new RewardClickListener(this));

              ConstraintLayout.LayoutParams imgParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
              imgParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
              imgParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
              imgParams.rightMargin = dp(context, 10);

              ImageView imgView = new ImageView(context);
              imgView.setId(View.generateViewId());
              imgView.setImageResource(R.drawable.acgftop3);
              rewardRoot.addView(imgView, imgParams);

              // 创建 ProgressBar
              ConstraintLayout.LayoutParams progressParams = new ConstraintLayout.LayoutParams(
                      0,
                      dp(context, 15)
              );
              
              // A width of 0, with the left edge tied to the parent and the right edge to the
              // image, stretches the bar across the space left of the image. It sits 40 dp from
              // the left and 10 dp short of the image, and the top and bottom ties centre it on
              // the image.
              progressParams.setMargins(dp(context, 40), 0, dp(context, 10), 0);

              progressParams.topToTop = imgView.getId(); // 对齐顶部
              progressParams.bottomToBottom = imgView.getId(); // 对齐底部
              progressParams.rightToLeft = imgView.getId();
              progressParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;

              progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
              progressBar.setId(View.generateViewId());
              // The maximum is set in milliseconds, for example 15 seconds gives 15000. With a
              // duration of zero or less, the default maximum stays and startTimer starts no
              // countdown.
              if (config.durationSeconds > 0) {
                  progressBar.setMax((int)(config.durationSeconds * 1000));
              }
              progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.acgfprogress1, null));
              rewardRoot.addView(progressBar, progressParams);

              // 创建 time
              ConstraintLayout.LayoutParams timeParams = new ConstraintLayout.LayoutParams(
                      ConstraintLayout.LayoutParams.WRAP_CONTENT, // 宽度自适应
                      ConstraintLayout.LayoutParams.WRAP_CONTENT // 高度自适应
              );
              timeParams.leftToLeft = progressBar.getId();
              timeParams.rightToRight = progressBar.getId();
              timeParams.topToBottom = progressBar.getId();
              timeParams.setMargins(0, dp(context, 10), 0, 0);

              timeText = new TextView(context);
              timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
              timeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
              timeText.setTextColor(Color.WHITE);
              // The label shows the full duration in seconds between two decoded strings, and
              // restartTimer writes the same text.
              timeText.setText(StringDecoder.decode(new byte[]{}, "") + config.durationSeconds + StringDecoder.decode(new byte[]{}, ""));
              rewardRoot.addView(timeText, timeParams);

              // The countdown starts as soon as the header is built, before the WebView exists and
              // before the page is attached.
              startTimer();
          }
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);

        // The header is added first so that it sits above the WebView in the vertical layout.
        buildHeader(context);

        LinearLayout.LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        webView = new WebView(context);
        // With MATCH_PARENT height, the WebView fills the space left below the header.
        addView(webView, params);

        webView.setWebViewClient(new DeepLinkWebViewClient(this, context));
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.loadUrl(config.url);

        webView.setOnKeyListener(new BackKeyListener(this));
    }

    /**
     * Converts dp to pixels with rounding. For example, at density 2.75, 63 dp gives 63 × 2.75 +
     * 0.5 = 173.75, which truncates to 173 px.
     */
    private int dp(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    final void onClose() {
        if (h5Listener != null) {
            h5Listener.onClose();
        }
    }

    final void onReward() {
        if (h5Listener != null) {
            h5Listener.onReward();
        }
    }

    final void onDismiss() {
        if (h5Listener != null) {
            h5Listener.onDismiss();
        }
    }

    /**
     * restartTimer clears this so that a restarted countdown begins unfinished.
     */
    boolean finished = false;
    private void startTimer() {
        if (config.durationSeconds > 0) {
            // RewardCountDownTimer gets this view, the duration in milliseconds and 50; the
            // started timer is kept so stopTimer can cancel it.
            countDownTimer = new RewardCountDownTimer(this, config.durationSeconds * 1000, 50).start();
        }
    }

    /**
     * Nulling the field makes repeated calls harmless and lets startTimer create a fresh timer.
     */
    public void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * The old timer is cancelled before the new one starts, so two countdowns never run at once.
     * The label is reset to the full duration.
     */
    public void restartTimer() {
        finished = false;
        stopTimer();
        if (timeText != null) {
            timeText.setText(StringDecoder.decode(new byte[]{}, "") + config.durationSeconds + StringDecoder.decode(new byte[]{}, ""));
        }
        startTimer();
    }

    public void setH5Listener(H5Listener listener) {
        this.h5Listener = listener;
    }

    /**
     * config must be assigned before init because buildHeader reads it at once.
     */
    public H5PageView(Context context, AdItem config) {
        super(context);
        this.config = config;
        init(context);
    }
}
