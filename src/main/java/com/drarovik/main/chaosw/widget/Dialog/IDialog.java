package com.drarovik.main.chaosw.widget.Dialog;

import android.view.View;

/**
 * The dialog as its button and build listeners see it.
 */
public interface IDialog {
    /**
     * Dialog already has a public dismiss(), so CommonDialog satisfies this without extra code.
     */
    void dismiss();

    interface OnClickListener {
        /**
         * Listeners receive the dialog so they can dismiss it themselves; a click alone does not
         * dismiss it.
         */
        void onClick(IDialog dialog);
    }

    /**
     * Called once the dialog's view is inflated, with the layout it came from.
     */
    interface OnBuildListener {
        void onBuildChildView(IDialog dialog, View view, int layoutRes);
    }
}
