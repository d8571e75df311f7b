/*
 * Binds a list layout to a SpeakViewModel, feeding its observable sentences list into the
 * RecyclerView through BindingUtils.setSentences. Replacing the view model (bit 0x2), a change to
 * the list (bit 0x1) or a full rebind (bit 0x4) marks mDirtyFlags under the lock and requests a
 * rebind. executeBindings() then takes and clears the bits and pushes the current list.
 */
package com.obnorio.spanishlistening.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.data.model.api.Sentence;
import com.obnorio.spanishlistening.ui.conversation.speak.SpeakViewModel;
import com.obnorio.spanishlistening.utils.BindingUtils;

public class SentenceListBinding extends RecyclerViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mRootLayout;
    // Dirty flag value to watch for data changes
    private long mDirtyFlags = -1;

    public SentenceListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 binding slots: the root LinearLayout at 0 and the RecyclerView at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SentenceListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
        );
        this.mRecyclerView.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Marks 0x4 so the first executeBindings() reads the list and registers a listener on it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSentences(androidx.databinding.ObservableList<Sentence> ViewModelSentences, int fieldId) {
        // Only a BR._all notice marks the list dirty; any other id returns false and schedules
        // nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 must match the updateRegistration(0, ...) call in executeBindings().
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSentences((androidx.databinding.ObservableList<Sentence>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SpeakViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SpeakViewModel ViewModel) {
        // Stored in the base class field; bit 0x2 makes the next pass read sentences from the new
        // view model, or pass null when the view model is null.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<Sentence> ViewModelSentences = null;
        SpeakViewModel ViewModel = viewModel;

        // 0x7 is all three bits, so every change takes the same path; the list is re-registered in
        // slot 0, which drops the listener on a previous view model's list.
        if ((dirtyFlags & 0x7L) != 0) {
            if (ViewModel != null) {
                // read ViewModel.sentences
                ViewModelSentences = ViewModel.sentences;
            }
            updateRegistration(0, ViewModelSentences);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The whole list is handed over on each pass. Example: after setViewModel(null), bit
            // 0x2 matches 0x7, ViewModelSentences stays null, and null is passed.
            BindingUtils.setSentences(this.mRecyclerView, ViewModelSentences);
        }
    }
}
