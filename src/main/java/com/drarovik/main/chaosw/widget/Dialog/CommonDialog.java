/*
 * Builder collects the texts, listeners, cancel flags and gravity. show() then creates the dialog,
 * inflates the layout, binds the default layout's four text views, calls the build listener,
 * applies the flags and gravity, and shows it. The constructor is private, so show() is the only
 * way to get a dialog.
 */
package com.drarovik.main.chaosw.widget.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.drarovik.main.chaosw.R;

/**
 * Dialog made by Builder: by default R.layout.dialog_common with title, content and up to two
 * buttons; or any layout given to setDialogView, filled in by the build listener.
 */
public class CommonDialog extends Dialog implements IDialog {

    private CommonDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context mContext;
        /**
         * Default layout. Title, content and buttons are bound only while layoutRes still equals
         * it.
         */
        private int layoutRes = R.layout.dialog_common;
        private String title;
        private String content;
        private String positiveText;
        private String negativeText;
        private IDialog.OnClickListener positiveListener;
        private IDialog.OnClickListener negativeListener;
        private IDialog.OnBuildListener buildListener;
        /**
         * Both cancel flags default to true: the back key and an outside touch close the dialog
         * unless turned off.
         */
        private boolean cancelable = true;
        private boolean cancelableOutSide = true;
        private int gravity = Gravity.CENTER;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setDialogView(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setPositiveButton(String text, IDialog.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, IDialog.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setBuildChildListener(IDialog.OnBuildListener listener) {
            buildListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelableOutSide(boolean cancelableOutSide) {
            this.cancelableOutSide = cancelableOutSide;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public CommonDialog show() {
            CommonDialog dialog = new CommonDialog(mContext);
            // Must come before setContentView, because requesting a window feature after content
            // is set throws.
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            View view = View.inflate(mContext, layoutRes, null);
            dialog.setContentView(view);
            // A custom layout skips binding, so setTitle, setContent and the button setters have
            // no effect on it; the build listener must fill it in.
            if (layoutRes == R.layout.dialog_common) {
                bindText(view, R.id.dialog_title, title, null, dialog);
                bindText(view, R.id.dialog_content, content, null, dialog);
                bindText(view, R.id.dialog_negative, negativeText, negativeListener, dialog);
                bindText(view, R.id.dialog_positive, positiveText, positiveListener, dialog);
            }
            if (buildListener != null) {
                // Runs after the default bindings and before show(), so the listener can change
                // what they set.
                buildListener.onBuildChildView(dialog, view, layoutRes);
            }
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelableOutSide);
            // getWindow may return null, so gravity is applied only when a window exists.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setGravity(gravity);
            }
            dialog.show();
            return dialog;
        }

        /**
         * A view without text is hidden.
         */
        private static void bindText(View root, int id, String text, IDialog.OnClickListener listener, IDialog dialog) {
            // The layout must contain a TextView with this id.
            TextView tv = root.findViewById(id);
            if (text == null) {
                tv.setVisibility(View.GONE);
                return;
            }
            tv.setText(text);
            if (listener != null) {
                // The listener receives the dialog so it can dismiss it. A button with text but no
                // listener does nothing when clicked and leaves the dialog open.
                tv.setOnClickListener(v -> listener.onClick(dialog));
            }
        }
    }
}
