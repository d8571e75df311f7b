/*
 * Fills three lookup tables once, at class load, with each binding layout's id, its root tag and a
 * constructor for its binding class, and after that only reads them. The add method writes all
 * three tables together, so a layout id found in one table is also in the others. getDataBinder
 * goes from a layout id and an inflated root view to a new binding, but only after checking that
 * the view carries the expected tag. getLayoutId goes the other way, from a root tag back to the
 * id. An unknown id gives null, and an unknown or null tag gives 0.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.obnorio.spanishlistening.R;
import com.obnorio.spanishlistening.binding.BannerBindingImpl;
import com.obnorio.spanishlistening.binding.CardItemBinding;
import com.obnorio.spanishlistening.binding.ConversationBindingImpl;
import com.obnorio.spanishlistening.binding.ConversationItemBinding;
import com.obnorio.spanishlistening.binding.DividerBinding;
import com.obnorio.spanishlistening.binding.DownloadFragmentBinding;
import com.obnorio.spanishlistening.binding.HomeActivityBinding;
import com.obnorio.spanishlistening.binding.LessonListBinding;
import com.obnorio.spanishlistening.binding.LessonsPlaylistBinding;
import com.obnorio.spanishlistening.binding.NativeAdBinding;
import com.obnorio.spanishlistening.binding.PlaybackControlBinding;
import com.obnorio.spanishlistening.binding.PlaylistItemBinding;
import com.obnorio.spanishlistening.binding.PlaylistToggleBinding;
import com.obnorio.spanishlistening.binding.ScrollItemsBinding;
import com.obnorio.spanishlistening.binding.SentenceItemBinding;
import com.obnorio.spanishlistening.binding.SentenceListBinding;
import com.obnorio.spanishlistening.binding.SettingBindingImpl;
import com.obnorio.spanishlistening.binding.SettingSeekBarBinding;
import com.obnorio.spanishlistening.binding.SettingUpgradeBinding;
import com.obnorio.spanishlistening.binding.SongItemBinding;
import com.obnorio.spanishlistening.binding.PlayQueueBindingImpl;
import com.obnorio.spanishlistening.binding.SplashBinding;
import com.obnorio.spanishlistening.binding.VocabularyItemBinding;
import com.obnorio.spanishlistening.binding.VocabularyListBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's layout → binding-class map (what the data-binding compiler generates): each binding layout, the
 * tag its root carries ({@code layout/<name>_0}) and the binding class made over it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Has the same shape as the binding classes' two-argument constructors, so each entry below
     * can be a constructor reference.
     */
    private interface BindingFactory {
        ViewDataBinding create(DataBindingComponent bindingComponent, View root);
    }

    /**
     * Keyed by layout id. Each value is the exact tag the inflated root view must carry.
     */
    private static final SparseArray<String> ROOT_TAGS = new SparseArray<>();
    private static final SparseArray<BindingFactory> FACTORIES = new SparseArray<>();
    /**
     * The reverse of ROOT_TAGS, from tag to layout id, read only by getLayoutId.
     */
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        // The order of these calls does not affect lookups. If a layout id were added twice, the
        // later call would replace the earlier entry in every table.
        add(R.layout.item_conversation, "item_conversation", ConversationItemBinding::new);
        add(R.layout.activity_main, "activity_main", BannerBindingImpl::new);
        add(R.layout.activity_splash, "activity_splash", SplashBinding::new);
        add(R.layout.item_upgrade, "item_upgrade", CardItemBinding::new);
        add(R.layout.fragment_conversation, "fragment_conversation", ConversationBindingImpl::new);
        add(R.layout.fragment_play_queue, "fragment_play_queue", PlayQueueBindingImpl::new);
        add(R.layout.fragment_conversation_vocabulary, "fragment_conversation_vocabulary", VocabularyListBinding::new);
        add(R.layout.fragment_conversation_settings, "fragment_conversation_settings", PlaybackControlBinding::new);
        add(R.layout.fragment_download, "fragment_download", DownloadFragmentBinding::new);
        add(R.layout.item_download, "item_download", PlaylistItemBinding::new);
        add(R.layout.fragment_home, "fragment_home", HomeActivityBinding::new);
        add(R.layout.item_lesson, "item_lesson", PlaylistToggleBinding::new);
        add(R.layout.item_vocabulary, "item_vocabulary", VocabularyItemBinding::new);
        add(R.layout.item_native_ad, "item_native_ad", NativeAdBinding::new);
        add(R.layout.item_play_queue, "item_play_queue", SongItemBinding::new);
        add(R.layout.fragment_playlist, "fragment_playlist", LessonsPlaylistBinding::new);
        add(R.layout.fragment_lesson_list, "fragment_lesson_list", LessonListBinding::new);
        add(R.layout.fragment_conversation_speak, "fragment_conversation_speak", SentenceListBinding::new);
        add(R.layout.fragment_setting, "fragment_setting", SettingBindingImpl::new);
        add(R.layout.dialog_change_size, "dialog_change_size", SettingSeekBarBinding::new);
        add(R.layout.include_divide_setting, "include_divide_setting", DividerBinding::new);
        add(R.layout.item_conversation_speak, "item_conversation_speak", SentenceItemBinding::new);
        add(R.layout.fragment_upgrade, "fragment_upgrade", SettingUpgradeBinding::new);
        add(R.layout.item_upgrade_data, "item_upgrade_data", ScrollItemsBinding::new);
    }

    private static void add(int layoutId, String layoutName, BindingFactory factory) {
        // For example, "item_lesson" becomes "layout/item_lesson_0".
        String rootTag = "layout/" + layoutName + "_0";
        ROOT_TAGS.put(layoutId, rootTag);
        FACTORIES.put(layoutId, factory);
        LAYOUT_IDS.put(rootTag, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseArray.get returns null for an id that was never added.
        String rootTag = ROOT_TAGS.get(layoutId);
        if (rootTag == null) {
            return null;
        }
        // equals returns false for a null tag, so an untagged root view also throws. A root tagged
        // "layout/item_lesson_0" but passed with R.layout.item_download fails here too.
        if (!rootTag.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + rootTag + " is invalid. Received: " + view.getTag());
        }
        // This lookup is never null, because add puts a factory for every id it puts into
        // ROOT_TAGS.
        return FACTORIES.get(layoutId).create(bindingComponent, view);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag skips the map and resolves to 0, just like a tag that was never added.
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        // The Integer is unboxed only when it is not null, so a missed lookup returns 0 instead of
        // throwing.
        return layoutId == null ? 0 : layoutId;
    }
}
