/*
 * Provides a base for data-bound dialogs that show or dismiss only when an Activity can be found
 * behind their context. A subclass supplies the layout, the binding variable id and its view and
 * listener setup. onCreate inflates the layout once, binds the dialog itself to that variable,
 * applies the window settings, then calls initView, initDate and addListeners in that order. Size
 * comes from widthPercent and heightPercent, position from getGravity and animation from
 * windowAnim, and show applies size and gravity again once the window is shown.
 */
package com.hh.hhlib.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hh.hhlib.R;
import com.hh.hhlib.util.ScreenUtils;

public abstract class BaseDialog<V extends ViewDataBinding> extends Dialog {
    protected V binding;
    /**
     * onCreate inflates the layout only while this is null; if it is already set, onCreate neither
     * assigns binding nor sets a content view.
     */
    public View lastView;
    private int viewModelId;

    public abstract void addListeners();
    public abstract int getLayoutID();
    public abstract int initVariableId();
    public abstract void initView();
    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Unwraps nested ContextWrapper base contexts until an Activity turns up; an application
     * context, or any non-wrapper that is not an Activity, ends the walk with null.
     */
    private Activity findActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * All dismissals go through dismissWithSafe, so a dialog with no Activity is left as it is. One
     * whose Activity is finishing is still dismissed, so its window does not leak.
     */
    @Override
    public void dismiss() {
        dismissWithSafe();
    }

    /**
     * Only the presence of an Activity is checked, and exceptions from the framework dismiss are
     * printed and swallowed, so callers get no sign of whether the dialog closed.
     */
    public void dismissWithSafe() {
        if (getContext() != null) {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                try {
                    super.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is read before inflation so it is ready for setVariable; it should be a generated
        // binding id for a layout variable that accepts this dialog.
        viewModelId = initVariableId();
        if (lastView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutID(), null, false);
            lastView = binding.getRoot();
            setContentView(binding.getRoot());
            // The dialog instance becomes the layout variable, and executePendingBindings pushes
            // its values into the views now rather than on the next frame.
            binding.setVariable(viewModelId, this);
            binding.executePendingBindings();
        }
        // Window settings come before the subclass hooks, and listeners are added last, after
        // initView and initDate have run.
        setDefaultSetting();
        initView();
        initDate();
        addListeners();
    }

    public void setDefaultSetting() {
        setCanceledOnTouchOutside(cancelOnTouchOutSide());
        setCancelable(cancelable());
        //显示位置默认值
        Window window = getWindow();
        if (window != null) {
            // A subclass that returns zero or less keeps the window's default animation instead of
            // the library style.
            if (windowAnim() > 0)
                window.setWindowAnimations(windowAnim());
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // For example, a widthPercent of 0.8 on a screen 1080 px wide gives (int)(1080 * 0.8)
            // = 864 px; the default of -1 fills the whole screen width.
            if (widthPercent() > 0)
                lp.width = (int) (ScreenUtils.getScreenWidth(getContext()) * widthPercent());
            else
                lp.width = ScreenUtils.getScreenWidth(getContext());
            // With the default heightPercent of 0, the height stays WRAP_CONTENT.
            if (heightPercent() > 0)
                lp.height = (int) (ScreenUtils.getScreenHeight(getContext()) * heightPercent());
            else
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // A transparent decor lets only the layout's own background show.
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            window.setGravity(getGravity());
        }
    }

    /**
     * 设置弹框位置
     */
    public int getGravity() {
        return Gravity.CENTER;
    }

    public void initDate() {
    }

    public boolean cancelOnTouchOutSide() {
        return true;
    }

    public boolean cancelable() {
        return true;
    }

    public int windowAnim() {
        return R.style.exit_cast_activity_style;
    }

    @Override
    public void show() {
        // Dialog.show creates the dialog on its first call, so onCreate and setDefaultSetting run
        // inside this call, and the lines below then overwrite the size and gravity they set.
        showWithSafe();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = getGravity();
        // Unlike setDefaultSetting, a non-positive width here becomes MATCH_PARENT rather than the
        // measured screen width.
        if (widthPercent() > 0)
            lp.width = (int) (ScreenUtils.getScreenWidth(getContext()) * widthPercent());
        else
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        if (heightPercent() > 0)
            lp.height = (int) (ScreenUtils.getScreenHeight(getContext()) * heightPercent());
        else
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }

    /**
     * Returns false when no live Activity is found or the dialog could not be shown.
     */
    public boolean showWithSafe() {
        if (getContext() != null) {
            Activity activity = findActivity(getContext());
            // Unlike dismissWithSafe, this also refuses to show when the Activity is finishing.
            if (activity != null && !activity.isFinishing()) {
                try {
                    super.show();
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * This is a fraction of the screen width and is used only when positive; setDefaultSetting and
     * show each supply their own fallback.
     */
    public float widthPercent() {
        return -1;
    }

    public float heightPercent() {
        return 0;
    }
}
