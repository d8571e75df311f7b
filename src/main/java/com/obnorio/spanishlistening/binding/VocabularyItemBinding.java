/*
 * Binds one ConversationItemState to a vocabulary row: the item's text and translation fill the
 * text views, whether it is a header decides if the container or the title is shown, the selected
 * flag sets the container's padding and the highlighted flag its background color. Each of the
 * three observables, and the state variable itself, sets its own dirty bit and requests a rebind;
 * executeBindings then re-reads only the parts whose bits are set. Bits are 1 selected, 2 item, 4
 * highlighted, 8 the state variable and 16 full invalidation; masks 25, 26 and 28 add 16 and 8 to
 * each observable's bit.
 */
package com.obnorio.spanishlistening.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.obnorio.spanishlistening.BR;
import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.data.model.api.VocabularyItem;
import com.obnorio.spanishlistening.viewmodel.item.ConversationItemState;

public class VocabularyItemBinding extends ItemVocabularyBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;
    /**
     * Starts with all bits set until the constructor's invalidateAll overwrites it with 16.
     */
    private long mDirtyFlags = -1L;

    public VocabularyItemBinding(DataBindingComponent bindingComponent, View view) {
        // Maps five tagged views: slot 0 is the root RelativeLayout, slot 1 the container, and
        // slots 4, 2 and 3 the text views handed to the base constructor in that order.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private VocabularyItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Three observable slots: 0 for selected, 1 for item and 2 for highlighted, matching the
        // cases in onFieldChange.
        super(bindingComponent, view, 3
                , bindings[1] != null ? (LinearLayout) bindings[1] : null
                , bindings[4] != null ? (TextView) bindings[4] : null
                , bindings[2] != null ? (TextView) bindings[2] : null
                , bindings[3] != null ? (TextView) bindings[3] : null);
        this.container.setTag((Object) null);
        this.rootLayout = bindings[0] != null ? (RelativeLayout) bindings[0] : null;
        this.rootLayout.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.valueView.setTag((Object) null);
        this.setRootTag(view);
        // Queues the first full bind so a row shows its defaults even before a state is set.
        this.invalidateAll();
    }

    /**
     * Slot 2 callback: BR._all marks bit 4, which of the apply masks lies only in 28, so a
     * highlight change redraws just the background.
     */
    private boolean onChangeHighlightState(ObservableBoolean bool, int fieldId) {
        boolean handled;
        if (fieldId == BR._all) {

            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Slot 0 callback: BR._all marks bit 1, inside mask 25, so a selection change only recomputes
     * the padding.
     */
    private boolean onChangeSelectedState(ObservableBoolean bool, int fieldId) {
        boolean handled;
        if (fieldId == BR._all) {

            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Slot 1 callback: BR._all marks bit 2, inside mask 26, so a new item rebinds texts and
     * visibility but not padding or background.
     */
    private boolean onChangeItem(ObservableField<VocabularyItem> item, int fieldId) {
        boolean handled;
        if (fieldId == BR._all) {

            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites with 16, which lies in masks 25, 26 and 28, so every view is rebound.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onChangeSelectedState((ObservableBoolean) object, fieldId);
                return changed;
            case 1:
                changed = this.onChangeItem((ObservableField) object, fieldId);
                return changed;
            case 2:
                changed = this.onChangeHighlightState((ObservableBoolean) object, fieldId);
                return changed;
            default:
                changed = false;
                return changed;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Only BR.viewModel is accepted, cast to ConversationItemState; other ids return
            // false.
            this.setVocabulary((ConversationItemState) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setVocabulary(ConversationItemState viewModel) {
        // Stored before bit 8 is set; bit 8 is in all three masks, so a new state re-registers all
        // three observables.
        this.viewModel = viewModel;

        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so changes flagged during the update schedule
            // another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ConversationItemState conversationItemState = this.viewModel;
        String text;
        int titleVisibility;
        int backgroundColor;
        String translate;
        int containerVisibility;
        float padding;

        if ((31L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 25L) != 0L) {
                ObservableBoolean selectedState;
                if (conversationItemState != null) {
                    selectedState = conversationItemState.selected;
                } else {
                    selectedState = null;
                }

                // Moves slot 0 to the new state's flag, or unregisters it when there is no state;
                // a missing flag reads as not selected.
                updateRegistration(0, selectedState);
                boolean selected;
                if (selectedState != null) {
                    selected = selectedState.get();
                } else {
                    selected = false;
                }

                if ((dirtyFlags & 25L) != 0L) {
                    if (selected) {
                        // Bits 32 and 64 only record the branch; the apply checks test masks 25,
                        // 26 and 28.
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }

                // Example: selected uses the dp_xlarge dimension and unselected dp_normal,
                // converted to pixels by getDimension and later applied to all four sides of the
                // container.
                padding = this.container.getResources().getDimension(selected ? R.dimen.dp_xlarge : R.dimen.dp_normal);
            } else {
                padding = 0.0F;
            }

            if ((dirtyFlags & 26L) != 0L) {
                ObservableField<VocabularyItem> itemState;
                if (conversationItemState != null) {
                    itemState = conversationItemState.item;
                } else {
                    itemState = null;
                }

                // Registers slot 1 on the current item field; a null state, field or item leaves
                // text and translate null and header false, so the row shows the container and
                // hides the title.
                updateRegistration(1, itemState);
                VocabularyItem item;
                if (itemState != null) {
                    item = itemState.get();
                } else {
                    item = null;
                }

                boolean header;
                if (item != null) {
                    text = item.getText();
                    header = item.isHeader();
                    translate = item.getTranslate();
                } else {
                    translate = null;
                    text = null;
                    header = false;
                }

                if ((dirtyFlags & 26L) != 0L) {
                    // Header rows set bits 256 and 4096, other rows 128 and 2048; these only
                    // record the branch taken.
                    if (header) {
                        dirtyFlags |= 256L;
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 128L;
                        dirtyFlags |= 2048L;
                    }
                }

                // headers hide the container and show the title
                containerVisibility = header ? View.GONE : View.VISIBLE;
                titleVisibility = header ? View.VISIBLE : View.GONE;
            } else {
                // Without bit 2, 8 or 16 the text and visibility block below is skipped too, so
                // these defaults are never applied.
                translate = null;
                containerVisibility = 0;
                titleVisibility = 0;
                text = null;
            }

            if ((dirtyFlags & 28L) != 0L) {
                ObservableBoolean highlightState;
                if (conversationItemState != null) {
                    highlightState = conversationItemState.highlighted;
                } else {
                    highlightState = null;
                }

                // Registers slot 2 on the highlighted flag; a missing state or flag reads as not
                // highlighted.
                updateRegistration(2, highlightState);
                boolean highlighted;
                if (highlightState != null) {
                    highlighted = highlightState.get();
                } else {
                    highlighted = false;
                }

                if ((dirtyFlags & 28L) != 0L) {
                    if (highlighted) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }

                int colorRes;
                // Highlighted rows get colorPrimary and others transparent; getColorFromResource
                // resolves the resource through the container into a color value.
                if (highlighted) {
                    colorRes = R.color.colorPrimary;
                } else {
                    colorRes = android.R.color.transparent;
                }

                backgroundColor = getColorFromResource(this.container, colorRes);
            } else {
                backgroundColor = 0;
            }
        } else {
            // Reached only when none of the bits in 31 are set, in which case every apply block
            // below is skipped and these defaults go unused.
            containerVisibility = 0;
            padding = 0.0F;
            translate = null;
            titleVisibility = 0;
            text = null;
            backgroundColor = 0;
        }

        // Title and subtitle both receive the item text and the value view the translation;
        // container and title visibility are set together so exactly one of them is shown.
        if ((dirtyFlags & 26L) != 0L) {
            this.container.setVisibility(containerVisibility);
            this.titleView.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.titleView, text);
            TextViewBindingAdapter.setText(this.subtitleView, text);
            TextViewBindingAdapter.setText(this.valueView, translate);
        }

        if ((dirtyFlags & 25L) != 0L) {
            ViewBindingAdapter.setPadding(this.container, padding);
        }

        if ((dirtyFlags & 28L) != 0L) {
            // convertColorToDrawable wraps the color in a ColorDrawable, so an unhighlighted row
            // gets a transparent background.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(backgroundColor));
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
