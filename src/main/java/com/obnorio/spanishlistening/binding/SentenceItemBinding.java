/*
 * Binds one sentence row of a list to a SentenceHandler. It shows the speaker name, the sentence
 * text rendered as HTML and the translation, and its icon forwards clicks to the handler. The
 * active state drives the text colours, highlight drives the background, and the translation
 * together with visible drives whether the translation shows. Observable changes and a new handler
 * set bits in dirtyFlags and request a rebind; executeBindings consumes the bits and touches only
 * the affected views. The bits are 0x1 sentence, 0x2 visible, 0x4 active, 0x8 highlight, 0x10
 * handler and 0x20 full refresh.
 */
package com.obnorio.spanishlistening.binding;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.obnorio.spanishlistening.common.adapter.SentenceHandler;
import com.obnorio.spanishlistening.data.model.api.Sentence;
import com.obnorio.spanishlistening.generated.callback.ClickListener;

public class SentenceItemBinding extends SpeakItemBinding implements ClickListener.ClickHandler {

    private static final IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // layout_holder is found by id into slot 5. Slots 0–4 are found by tag: root, speakerText,
        // iconImage, sentenceText, translationText.
        VIEWS_WITH_IDS.put(R.id.layout_holder, 5);
    }

    private final LinearLayout rootLayout;
    /**
     * Wraps this binding as the click handler with source id 1, and is attached to iconImage only
     * on a full refresh (0x20).
     */
    private final View.OnClickListener clickListener;
    /**
     * All bits are set until the constructor's invalidateAll narrows it to 0x20.
     */
    private long dirtyFlags = -1L;

    public SentenceItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private SentenceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observables watched: registration slots 0 sentence, 1 visible, 2
        // active, 3 highlight. The view arguments follow the superclass constructor's order, so
        // slot 5 (layout_holder) is passed second.
        super(bindingComponent, root, 4, (ImageView) bindings[2], (LinearLayout) bindings[5], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[4]
        );
        this.iconImage.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.speakerText.setTag(null);
        this.sentenceText.setTag(null);
        this.translationText.setTag(null);
        setRootTag(root);
        // Set before invalidateAll, whose full pass (0x20) attaches it to iconImage.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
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
     * Like the other onChange methods, this marks its bit only for a whole-object change
     * (BR._all); other property ids return false.
     */
    private boolean onChangeSentence(ObservableField<Sentence> SentenceObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisible(ObservableBoolean VisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActive(ObservableBoolean ActiveObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHighlight(ObservableBoolean HighlightObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSentence((ObservableField<Sentence>) object, fieldId);
            case 1:
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeActive((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeHighlight((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel belongs to this layout, so any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((SentenceHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SentenceHandler ViewModel) {
        // 0x10 is in every mask, so a new handler rebinds all views. A null handler binds empty
        // text, white colours, a transparent background, and a hidden icon and translation.
        super.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // sourceId is not checked because the only listener built here uses id 1. With no handler
        // bound, the click is dropped.
        SentenceHandler viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onIconClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int iconVisibility = 0;
        int sentenceTextColor = 0;
        int speakerTextColor = 0;
        int translationTextColor = 0;
        int backgroundColor = 0;
        int translationVisibility = 0;
        boolean translationEmpty = false;
        boolean activeObservableget = false;
        String translate = null;
        ObservableField<Sentence> SentenceObservable = null;
        String speakerName = null;
        boolean highlightObservableget = false;
        ObservableBoolean VisibleObservable = null;
        Spanned textHtml = null;
        boolean visibleObservableget = false;
        String text = null;
        ObservableBoolean ActiveObservable = null;
        ObservableBoolean HighlightObservable = null;
        Sentence SentenceObservableget = null;
        synchronized (this) {
            // Taken and cleared under the lock, so changes that arrive during the pass are kept
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SentenceHandler viewModel = this.viewModel;
        if ((0x3fL & dirtyFlags) != 0) {
            // 0x33 includes the visible bit because translationText visibility also depends on
            // the translation. A visible change therefore re-reads the sentence.
            if ((dirtyFlags & 0x33L) != 0) {
                if (viewModel != null) {
                    SentenceObservable = viewModel.sentence;
                }
                // Registering a null observable leaves slot 0 unwatched; a non-null one replaces
                // the earlier registration.
                updateRegistration(0, SentenceObservable);
                if (SentenceObservable != null) {
                    SentenceObservableget = SentenceObservable.get();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    // getText() is rendered as HTML into sentenceText, getName() goes to speakerText,
                    // and getTranslate() goes to translationText.
                    text = SentenceObservableget != null ? SentenceObservableget.getText() : null;
                    speakerName = SentenceObservableget != null ? SentenceObservableget.getName() : null;
                    // Html.fromHtml renders the markup, so for example "<b>Hola</b>" shows Hola in
                    // bold.
                    textHtml = text != null ? Html.fromHtml(text) : null;
                }
                // translate is read whenever this block runs, because a visible-only change (0x2)
                // still needs it to decide translation visibility.
                translate = SentenceObservableget != null ? SentenceObservableget.getTranslate() : null;

                // TextUtils.isEmpty treats null and "" alike, so a missing sentence counts as an
                // empty translation.
                translationEmpty = TextUtils.isEmpty(translate);
                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= (translationEmpty) ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0x33L) != 0) {
                    // 0x100 marks a non-empty translation, and only that bit makes the visible
                    // observable be read below.
                    dirtyFlags |= (translationEmpty) ? 0x200L : 0x100L;
                }
                // the icon is hidden when the sentence has no translation
                iconVisibility = ((dirtyFlags & 0x31L) != 0 && translationEmpty) ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    ActiveObservable = viewModel.active;
                }
                updateRegistration(2, ActiveObservable);
                if (ActiveObservable != null) {
                    activeObservableget = ActiveObservable.get();
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (activeObservableget) {
                        dirtyFlags |= 0x8000L | 0x20000L | 0x80000L;
                    } else {
                        dirtyFlags |= 0x4000L | 0x10000L | 0x40000L;
                    }
                }
                // Each colour is looked up from resources on every pass through this block:
                // high_light_text when active, white otherwise.
                sentenceTextColor = activeObservableget ? getColorFromResource(this.sentenceText, R.color.high_light_text) : getColorFromResource(this.sentenceText, R.color.white);
                speakerTextColor = activeObservableget ? getColorFromResource(this.speakerText, R.color.high_light_text) : getColorFromResource(this.speakerText, R.color.white);
                translationTextColor = activeObservableget ? getColorFromResource(this.translationText, R.color.high_light_text) : getColorFromResource(this.translationText, R.color.white);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    HighlightObservable = viewModel.highlight;
                }
                updateRegistration(3, HighlightObservable);
                if (HighlightObservable != null) {
                    highlightObservableget = HighlightObservable.get();
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    dirtyFlags |= (highlightObservableget) ? 0x2000L : 0x1000L;
                }
                // A highlighted row gets colorPrimary as its background; any other row gets
                // transparent.
                backgroundColor = highlightObservableget ? getColorFromResource(this.rootLayout, R.color.colorPrimary) : getColorFromResource(this.rootLayout, android.R.color.transparent);
            }
        }
        // Runs only for a non-empty translation, so the visible observable is read and registered
        // in slot 1 only then.
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModel != null) {
                VisibleObservable = viewModel.visible;
            }
            updateRegistration(1, VisibleObservable);
            if (VisibleObservable != null) {
                visibleObservableget = VisibleObservable.get();
            }
            if ((dirtyFlags & 0x100L) != 0) {
                dirtyFlags |= (visibleObservableget) ? 0x800L : 0x400L;
            }
            translationVisibility = (visibleObservableget) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x33L) != 0) {
            // For example, translation "Hello" with visible false gives GONE, and with visible
            // true gives VISIBLE. An empty translation gives GONE whatever visible holds.
            translationVisibility = (translationEmpty) ? View.GONE : translationVisibility;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener never changes, so it is attached only on a full refresh.
            this.iconImage.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.iconImage.setVisibility(iconVisibility);
            TextViewBindingAdapter.setText(this.speakerText, speakerName);
            // sentenceText gets the Spanned so its styling shows, while speakerText and
            // translationText get plain strings.
            TextViewBindingAdapter.setText(this.sentenceText, textHtml);
            TextViewBindingAdapter.setText(this.translationText, translate);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // convertColorToDrawable wraps the resolved colour int in a ColorDrawable for the
            // background.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.speakerText.setTextColor(speakerTextColor);
            this.sentenceText.setTextColor(sentenceTextColor);
            this.translationText.setTextColor(translationTextColor);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            // Uses the same 0x33 mask as its computation, so a visible-only change (0x2) updates
            // only this view among those fed by the sentence.
            this.translationText.setVisibility(translationVisibility);
        }
    }

}
