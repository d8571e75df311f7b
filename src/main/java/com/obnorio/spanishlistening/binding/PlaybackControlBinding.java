/*
 * Keeps a playback settings panel in step with a ConversationSettingsViewModel: the switch mirrors
 * enabled, the speed seek bar mirrors progress and reports moves back to the model, and a text
 * view shows label. Each observable change or new view model sets a bit in dirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits under a lock and rewrites only the
 * views whose bits are set. The bits are 0x1 progress, 0x2 enabled, 0x4 label, 0x8 view model and
 * 0x10 full refresh.
 */
package com.obnorio.spanishlistening.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.ui.conversation.settings.ConversationSettingsViewModel;

public class PlaybackControlBinding extends ConversationSettingsBinding {

    private static final IncludedLayouts INCLUDES = null;

    /**
     * With no id table, mapBindings finds all four views through their binding tags.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private final LinearLayout rootLayout;
    /**
     * A single listener object is reused across rebinds, and withModel points it at the current
     * view model.
     */
    private ProgressListener listenerCache;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10.
     */
    private long dirtyFlags = -1L;

    public PlaybackControlBinding(DataBindingComponent bindingComponent, View root) {
        // There are four view slots: 0 root layout, 1 switch, 2 speed seek bar and 3 status text.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private PlaybackControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observables watched, matching registration slots 0 to 2 in
        // executeBindings.
        super(bindingComponent, root, 3, (Switch) bindings[1], (SeekBar) bindings[2], (TextView) bindings[3]
        );
        // The tags were needed only to find the views, so they are cleared once the references are
        // held.
        this.speakSwitch.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.speedSeekBar.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all, which ObservableField.set sends) marks the progress
     * bit. Any other field id is ignored, and false tells the caller nothing was marked.
     */
    private boolean onChangeProgress(ObservableField<Integer> ObservableProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableBoolean ObservableEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabel(ObservableField<String> ObservableLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProgress((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeLabel((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel belongs to this layout, so any other id returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ConversationSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ConversationSettingsViewModel ViewModel) {
        // Bit 0x8 is in every mask below, so a new model refreshes all views. A null model binds
        // the defaults: switch off, progress 0, no status text and no progress listener.
        super.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int progress = 0;
        boolean enabledObservableget = false;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // set marks fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean EnabledObservable = null;
        ProgressListener viewModelListener = null;
        String textCharSequence = null;
        ObservableField<Integer> ProgressObservable = null;
        ObservableField<String> LabelObservable = null;
        ConversationSettingsViewModel viewModel = this.viewModel;
        // For example, a label change alone leaves 0x4, so only the 0x1c block runs and only
        // statusText is set. A new view model (0x8) matches all four masks.
        if ((0x1fL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    EnabledObservable = viewModel.enabled;
                }
                // Re-registering moves the change listener to the current observable; passing null
                // leaves slot 1 unwatched.
                updateRegistration(1, EnabledObservable);
                if (EnabledObservable != null) {
                    enabledObservableget = EnabledObservable.get();
                }
            }
            if (((dirtyFlags & 0x18L) != 0) && (viewModel != null)) {
                // The cached listener is reused, and withModel returns it pointed at this view
                // model.
                viewModelListener = (listenerCache == null ? (listenerCache = new ProgressListener()) : listenerCache).withModel(viewModel);
            }
            if (((dirtyFlags & 0x1cL) != 0)) {
                if (viewModel != null) {
                    LabelObservable = viewModel.label;
                }
                updateRegistration(2, LabelObservable);
                if (LabelObservable != null) {
                    textCharSequence = LabelObservable.get();
                }
            }
            if (((dirtyFlags & 0x19L) != 0)) {
                if (viewModel != null) {
                    ProgressObservable = viewModel.progress;
                }
                updateRegistration(0, ProgressObservable);
                if (ProgressObservable != null) {
                    // safeUnbox turns a null Integer into 0, so an unset progress shows as 0.
                    progress = ViewDataBinding.safeUnbox(ProgressObservable.get());
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.speakSwitch, enabledObservableget);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            SeekBarBindingAdapter.setProgress(this.speedSeekBar, progress);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Only the progress callback is set. The start-tracking, stop-tracking and
            // attribute-change arguments are null.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.speedSeekBar, null, null, viewModelListener, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(statusText, textCharSequence);
        }
    }

    // Listener Stub Implementations
    public static class ProgressListener implements SeekBarBindingAdapter.OnProgressChanged {
        private ConversationSettingsViewModel model;

        public ProgressListener withModel(ConversationSettingsViewModel model) {
            this.model = model;
            // Returns null for a null model, so nothing is attached; executeBindings calls this
            // only with a non-null model.
            return (model == null) ? null : this;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Depends on withModel having set model before the listener was attached to the seek
            // bar.
            this.model.onProgressChanged(seekBar, progress, fromUser);
        }
    }

}
