// Stand-in for XPopup's BasePopupView: a full-window view put into the activity's decor view,
// with the impl layout inflated on a dimmed backdrop that dismisses on a tap when allowed.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    /** Set by XPopup.Builder.asCustom; show() without it throws NullPointerException. */
    public PopupInfo popupInfo;

    private boolean created = false;
    private View content;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setClickable(true);
        setFocusableInTouchMode(true);
        // Only taps that reach the backdrop itself land here: the content consumes its own.
        setOnClickListener(v -> {
            if (popupInfo != null && popupInfo.isDismissOnTouchOutside) dismiss();
        });
    }

    public BasePopupView show() {
        if (popupInfo == null) {
            throw new NullPointerException("popupInfo is null: show the popup through XPopup.Builder.asCustom()");
        }
        if (getParent() != null) return this;
        Activity activity = findActivity(getContext());
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                content = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
                // A clickable content keeps its taps from falling through to the backdrop.
                content.setClickable(true);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
                placeContent(params);
                addView(content, params);
            }
            onCreate();
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        return this;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) return;
        parent.removeView(this);
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            // A destroyed popup builds its content again on its next show.
            removeAllViews();
            content = null;
            created = false;
        }
        onDismiss();
    }

    /** After the delay: dismiss, then run the runnable. */
    public void delayDismissWith(long delay, Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            dismiss();
            if (runnable != null) runnable.run();
        }, delay);
    }

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the inflated content sits in the popup; subclasses set gravity and size. */
    protected void placeContent(FrameLayout.LayoutParams params) {
        params.gravity = Gravity.CENTER;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (super.dispatchKeyEvent(event)) return true;
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return false;
        // A shown popup takes the back key; it closes only when allowed.
        if (event.getAction() == KeyEvent.ACTION_UP && popupInfo != null
                && popupInfo.isDismissOnBackPressed) {
            dismiss();
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("The popup's context is no Activity");
    }
}
