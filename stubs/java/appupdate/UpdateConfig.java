// Stand-in for the app-update downloader library (called as c.b.a.*, not served): the update prompt's settings.
package appupdate;

import android.content.DialogInterface;

public class UpdateConfig {
    boolean showDialog;
    boolean force;
    OnCloseListener closeListener;

    public interface OnCloseListener {
        void onClose(DialogInterface dialog);
    }

    public UpdateConfig setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
        return this;
    }

    public UpdateConfig setForce(boolean force) {
        this.force = force;
        return this;
    }

    // The stand-in downloads on a plain thread: no progress screen, notification or service.
    public UpdateConfig setShowProgress(boolean showProgress) {
        return this;
    }

    public UpdateConfig setShowNotification(boolean showNotification) {
        return this;
    }

    public UpdateConfig setUseDefaultService(boolean useDefaultService) {
        return this;
    }

    public UpdateConfig setOnCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
        return this;
    }
}
