package com.obnorio.spanishlistening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obnorio.spanishlistening.ui.setting.SettingFragment;
import com.obnorio.spanishlistening.ui.setting.textsize.ChangeSizeDialog;

import org.junit.Test;

/**
 * The text size sheet snaps to five sizes, stores the size, reports its cancel to the
 * settings screen, and the size is used where the sentences are read.
 */
public class TextSizeTest extends SettingsTestSupport {

    private static final String FIRST_SENTENCE = "Buenos días, ¿qué desea?";

    /** The sheet's seek bar: the last view of its layout. */
    private static SeekBar seekBar(ChangeSizeDialog dialog) {
        ViewGroup root = (ViewGroup) dialog.requireView();
        return (SeekBar) root.getChildAt(root.getChildCount() - 1);
    }

    /** A drag that ends at progress (Robolectric does not drive touch tracking). */
    private static void drag(SeekBar seekBar, int progress) {
        seekBar.setProgress(progress);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
    }

    private float sp(int size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                activity.getResources().getDisplayMetrics());
    }

    /** Home → the first lesson → its conversation, until the speak page shows the first sentence. */
    private TextView openSpeakPage() {
        bottomNavigation(R.id.nav_home);
        openLesson("En el café");
        waitUntil("the first sentence", () -> find(decor(), FIRST_SENTENCE) != null);
        return (TextView) find(decor(), FIRST_SENTENCE);
    }

    @Test
    public void sheetSnapsStoresReportsCancelAndSizesTheSentences() {
        startApp();
        SettingFragment setting = openSettings();
        ChangeSizeDialog dialog = openTextSize();
        SeekBar seekBar = seekBar(dialog);
        assertEquals(50, seekBar.getProgress());

        drag(seekBar, 60);
        assertEquals(50, seekBar.getProgress());
        assertEquals(16, dataManager().getTextSize());
        drag(seekBar, 90);
        assertEquals(100, seekBar.getProgress());
        assertEquals(20, dataManager().getTextSize());
        TextView sample = (TextView) find(dialog.requireView(),
                activity.getString(R.string.text_size_sample));
        assertEquals(sp(20), sample.getTextSize(), 0.01f);

        // Cancel (a tap outside) reports to the settings screen, which shows the new size.
        dialog.requireDialog().cancel();
        idle();
        assertTrue(texts(setting.requireView()).toString(),
                texts(setting.requireView()).contains("Text size: 20"));

        assertEquals(sp(20), openSpeakPage().getTextSize(), 0.01f);
    }

    /**
     * The sheet's snapping (thresholds between the stops) and ChangeSizeViewModel's table back
     * from the stored size to the start position; any other stored size starts in the middle and
     * keeps its real size in the sample.
     */
    @Test
    public void snappingAndStartPositionFollowTheSizeTable() {
        startApp();
        openSettings();
        int[][] cases = {{11, 0, 12}, {12, 25, 14}, {36, 25, 14}, {37, 50, 16}, {61, 50, 16},
                {62, 75, 18}, {86, 75, 18}, {87, 100, 20}};
        for (int[] c : cases) {
            ChangeSizeDialog dialog = openTextSize();
            drag(seekBar(dialog), c[0]);
            assertEquals("progress after " + c[0], c[1], seekBar(dialog).getProgress());
            assertEquals("size after " + c[0], c[2], dataManager().getTextSize());
            dialog.requireDialog().cancel();
            idle();
            assertEquals("start position for " + c[2], c[1], seekBar(openTextSize()).getProgress());
            openTextSize().requireDialog().cancel();
            idle();
        }

        dataManager().setTextSize(15);
        ChangeSizeDialog dialog = openTextSize();
        assertEquals(50, seekBar(dialog).getProgress());
        TextView sample = (TextView) find(dialog.requireView(),
                activity.getString(R.string.text_size_sample));
        assertEquals(sp(15), sample.getTextSize(), 0.01f);
    }

    /** TextSizeSettings.applyTextSize reaches a sentence list that is open. */
    @Test
    public void appliedSizeReachesAnOpenSentenceList() {
        startApp();
        assertEquals(sp(16), openSpeakPage().getTextSize(), 0.01f);
        TextSizeSettings.applyTextSize(12);
        waitUntil("the rows at size 12", () -> {
            TextView row = (TextView) find(decor(), FIRST_SENTENCE);
            return row != null && Math.abs(row.getTextSize() - sp(12)) < 0.01f;
        });
    }
}
