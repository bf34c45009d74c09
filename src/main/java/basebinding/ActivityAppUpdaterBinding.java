/*
 * Binds an AppUpdateDialog to seven views by hand. setDialog and onFieldChange set dirty bits and
 * request a rebind. executeBindings then takes and clears those bits under the lock and rewrites
 * only the view groups the bits select. Texts and click listeners are rebuilt only when the dialog
 * changes as a whole or on a full rebind. The progress bar and button states are also refreshed on
 * each progress or downloading change.
 */
package basebinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.AppUpdaterBinding;
import app.update.AppUpdateDialog;
import com.selrevan.ycjy.BR;

/**
 * activity_app_updater: binding_1 version, binding_2 type, binding_3 description (html),
 * binding_4 progress bar, binding_5 cancel, binding_6 download, binding_7 size. Dirty bits: 0x1 dialog, 0x2 progress,
 * 0x4 downloading, 0x8 full rebind.
 */
public class ActivityAppUpdaterBinding extends AppUpdaterBinding {
    public final TextView versionText;
    public final TextView typeText;
    public final TextView descriptionText;
    public final ProgressBar progressBar;
    public final TextView cancelText;
    public final TextView downloadText;
    public final TextView sizeText;
    /**
     * Starts with every bit set, until invalidateAll in the constructor replaces it with 0x8.
     */
    private long mDirtyFlags = -1;

    public ActivityAppUpdaterBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots are mapped: the root at index 0 plus the seven tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private ActivityAppUpdaterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-object slot, which updateRegistration(0, ...) fills with the
        // dialog.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        versionText = (TextView) bindings[1];
        typeText = (TextView) bindings[2];
        descriptionText = (TextView) bindings[3];
        progressBar = (ProgressBar) bindings[4];
        cancelText = (TextView) bindings[5];
        downloadText = (TextView) bindings[6];
        sizeText = (TextView) bindings[7];
        for (int i = 1; i < 8; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 on its own is enough to enter both blocks of executeBindings, because both the
            // 0x9 and 0xf masks contain it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model == variableId) {
            setDialog((AppUpdateDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(AppUpdateDialog dialog) {
        // Observes the dialog in slot 0, so its property changes arrive in onFieldChange with
        // localFieldId 0. Any previously registered dialog is no longer observed.
        updateRegistration(0, dialog);
        mDialog = dialog;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the changed property to a dirty bit; for example, a progress change gives 0x2.
        // Other properties, and objects other than slot 0, return false and trigger no rebind.
        long bit = fieldId == BR._all ? 0x1L : fieldId == BR.progress ? 0x2L : fieldId == BR.downloading ? 0x4L : 0;
        if (localFieldId != 0 || bit == 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= bit;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits under the lock means a change that arrives during binding sets
            // fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        AppUpdateDialog dialog = mDialog;
        // A progress-only change (0x2) skips this block, so texts and listeners are not rebuilt on
        // every progress step.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(versionText, dialog == null ? null : dialog.getLatestVersionText());
            TextViewBindingAdapter.setText(typeText, dialog == null ? null : dialog.getTypeText());
            TextViewBindingAdapter.setText(sizeText, dialog == null ? null : dialog.getSizeText());
            TextViewBindingAdapter.setText(descriptionText, dialog == null ? null
                    : HtmlCompat.fromHtml(dialog.getDescriptionHtml(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            cancelText.setOnClickListener(dialog == null ? null : dialog::onCancelClick);
            downloadText.setOnClickListener(dialog == null ? null : dialog::onDownloadClick);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // A null dialog counts as not downloading, with progress 0.
            boolean downloading = dialog != null && dialog.isDownloading();
            int progress = dialog == null ? 0 : dialog.getProgress();
            String tip = dialog == null ? null : dialog.getTipText();
            progressBar.setVisibility(downloading ? View.VISIBLE : View.GONE);
            progressBar.setProgress(progress);
            // For example, while downloading at 42 the bar is visible at 42, the cancel text shows
            // "取消下载", and the download text is disabled and reads "下载中 42%". When not downloading
            // and the tip is empty, the cancel text is hidden and the download text reads "立即更新".
            TextViewBindingAdapter.setText(cancelText, downloading ? "取消下载" : tip);
            cancelText.setVisibility(downloading || (tip != null && !tip.isEmpty()) ? View.VISIBLE : View.GONE);
            downloadText.setEnabled(!downloading);
            TextViewBindingAdapter.setText(downloadText, downloading ? "下载中 " + progress + "%" : "立即更新");
        }
    }
}
