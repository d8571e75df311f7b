/*
 * Binds the vocabulary screen to VocabularyViewModel by observing three inputs: the item list, the
 * title string and the loading flag. Each observed input has its own dirty bit (0x1 list, 0x2
 * title, 0x4 loading), while 0x8 marks a new view model and 0x10 a full refresh. executeBindings
 * recomputes and applies only the groups whose input bit, or 0x8 or 0x10, is set. Loading swaps
 * the content layout for the progress bar, an empty list shows the title view and hides the
 * RecyclerView, and the list itself goes to BindingAdapters.setVocabularyItems.
 */
package com.obnorio.spanishlistening.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.data.model.api.VocabularyItem;
import com.obnorio.spanishlistening.ui.conversation.vocabulary.VocabularyViewModel;
import com.obnorio.spanishlistening.utils.BindingAdapters;

public class VocabularyListBinding extends ConversationListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views are listed, so all five slots come from binding tags, and the constructor
     * clears each tag once its view is found.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout rootLayout;
    /**
     * contentLayout is visible when not loading. titleText shows viewModel.title and is visible
     * only while the list is empty. progressBar is visible only while loading.
     */
    private final RelativeLayout contentLayout;
    private final TextView titleText;
    private final ContentLoadingProgressBar progressBar;
    // dirty flag
    private  long dirtyFlags = -1L;

    public VocabularyListBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: root layout 0, content layout 1, title 2, list 3, progress bar 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VocabularyListBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // A local field count of 3 reserves registration slots 0, 1 and 2 for the list, title and
        // loading fields. View slot 3 goes up as the vocabularyList RecyclerView.
        super(bindingComponent, root, 3
            , (RecyclerView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.vocabularyList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Exactly 0x10 is set. It lies inside all three masks 0x19, 0x1a and 0x1c, so one
                // full refresh re-reads every input.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the view model variable
        if (BR.viewModel == variableId) {
            // A value that is not a VocabularyViewModel throws ClassCastException; null is
            // accepted and binds an empty, not-loading state.
            setViewModel((VocabularyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration indices in executeBindings: 0 is the list, 1 the
        // title and 2 the loading flag. A true return makes ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVocabularyList((androidx.databinding.ObservableList<VocabularyItem>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 so the next rebind recomputes list and empty-state visibility and passes the list
     * again; other field ids return false.
     */
    private boolean onChangeViewModelVocabularyList(androidx.databinding.ObservableList<VocabularyItem> ViewModelVocabularyList, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which falls only inside the 0x1a mask, so the next rebind rewrites only the title
     * text.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4 so the next rebind recomputes the content and progress-bar visibility.
     */
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(VocabularyViewModel ViewModel) {
        // The model is stored first. 0x8 sits in all three masks, so the rebind re-reads the list,
        // title and loading from the new model and moves all three registrations to its fields.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change reported during this pass raises a new
        // bit for the following pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the field once, so every group in this pass uses the same model.
        VocabularyViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableList<VocabularyItem> viewModelVocabularyList = null;
            ObservableField<String> viewModelTitle = null;
            String viewModelTitleGet = null;
            int emptyTextVisibility = 0;
            int listVisibility = 0;
            ObservableBoolean viewModelLoading = null;
            boolean viewModelLoadingGet = false;
            int contentVisibility = 0;
            int progressVisibility = 0;
            // 0x1f is the union of every input bit; when none is set, nothing is recomputed, and
            // the apply steps below also find their masks clear.
            if ((dirtyFlags & 0x1fL) != 0) {
                // 0x19 is list 0x1, new model 0x8 and full refresh 0x10. For example, a list
                // change alone gives 0x1 & 0x19 = 0x1, so only this group and its matching apply
                // step run.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.vocabularyList
                            viewModelVocabularyList = viewModel.vocabularyList;
                        }
                        updateRegistration(0, viewModelVocabularyList);

                        // A null list, whether from no model or an unset field, counts as empty.
                        // For example, 0 items gives emptyTextVisibility VISIBLE and
                        // listVisibility GONE; 3 items gives the reverse.
                        boolean viewModelVocabularyListEmpty = (viewModelVocabularyList != null ? viewModelVocabularyList.size() : 0) == 0;
                    if((dirtyFlags & 0x19L) != 0) {
                            if(viewModelVocabularyListEmpty) {
                                        dirtyFlags |= 0x40L;
                                        dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                                    dirtyFlags |= 0x200L;
                            }
                        }


                    // read viewModel.vocabularyList.size() == 0 ? View.VISIBLE : View.GONE
                    emptyTextVisibility = viewModelVocabularyListEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read viewModel.vocabularyList.size() == 0 ? View.GONE : View.VISIBLE
                    listVisibility = viewModelVocabularyListEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                // 0x1a is title 0x2, new model 0x8 and full refresh 0x10.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                        updateRegistration(1, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                // 0x1c is loading 0x4, new model 0x8 and full refresh 0x10; the flag object comes
                // from the loading() method, not from a field.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.loading();
                        }
                        updateRegistration(2, viewModelLoading);


                        // A null ObservableBoolean leaves loading false, so the content shows and
                        // the progress bar stays hidden.
                        if (viewModelLoading != null) {
                            // read viewModel.loading.get()
                            viewModelLoadingGet = viewModelLoading.get();
                        }
                    if((dirtyFlags & 0x1cL) != 0) {
                            if(viewModelLoadingGet) {
                                        dirtyFlags |= 0x100L;
                                        dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x800L;
                            }
                        }


                    // read viewModel.loading.get() ? View.GONE : View.VISIBLE
                    contentVisibility = viewModelLoadingGet ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    progressVisibility = viewModelLoadingGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
            // Each apply step checks the same mask as its compute step, so views change only when
            // their inputs may have changed. For example, loading true gives contentLayout GONE
            // and progressBar VISIBLE.
            if ((dirtyFlags & 0x1cL) != 0) {

                this.contentLayout.setVisibility(contentVisibility);
                this.progressBar.setVisibility(progressVisibility);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                // titleText takes its text from the title group (0x1a) but its visibility from the
                // list group (0x19), so a title change alone never changes whether it is shown.
                TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    this.titleText.setVisibility(emptyTextVisibility);
                    this.vocabularyList.setVisibility(listVisibility);
                    // The list is passed even when it is null, which happens when no model or list
                    // field is bound.
                    BindingAdapters.setVocabularyItems(this.vocabularyList, viewModelVocabularyList);
            }
    }
}
