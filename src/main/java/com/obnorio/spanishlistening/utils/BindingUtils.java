package com.obnorio.spanishlistening.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorio.spanishlistening.common.adapter.SentenceAdapter;
import com.obnorio.spanishlistening.data.model.api.Sentence;

import java.util.List;

/**
 * Static helpers the bindings call: avatars drawn from text, images from urls, the sentence list.
 */
public final class BindingUtils {

    private static final int AVATAR_SIZE_PX = 128;
    private static final int[] AVATAR_COLORS = {
            0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFB74D, 0xFFBA68C8, 0xFF4DB6AC, 0xFFA1887F
    };

    private BindingUtils() {
    }

    /**
     * Draws a coloured circle with the title's initials (first letters of its first two words, so
     * "Pedir un café" gives "PU"). The colour follows the title, so a title keeps its colour. A
     * title without letters gives a gray circle without text.
     */
    public static void loadAvatar(CircleImageView view, String title) {
        String initials = initials(title);
        Bitmap bitmap = Bitmap.createBitmap(AVATAR_SIZE_PX, AVATAR_SIZE_PX, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float center = AVATAR_SIZE_PX / 2f;
        paint.setColor(initials.isEmpty() ? Color.LTGRAY
                : AVATAR_COLORS[(title.hashCode() & 0x7fffffff) % AVATAR_COLORS.length]);
        canvas.drawCircle(center, center, center, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(AVATAR_SIZE_PX * 0.4f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Centres the text vertically around the middle of the circle.
        canvas.drawText(initials, center, center - (paint.descent() + paint.ascent()) / 2f, paint);
        view.setImageBitmap(bitmap);
    }

    public static void loadImage(ImageView view, String url) {
        BindingAdapters.loadImage(view, url);
    }

    public static void setSentences(RecyclerView recyclerView, List<Sentence> sentences) {
        if (recyclerView.getAdapter() instanceof SentenceAdapter) {
            ((SentenceAdapter) recyclerView.getAdapter()).setSentences(sentences);
        }
    }

    private static String initials(String title) {
        if (StringUtils.isEmpty(title)) {
            return "";
        }
        StringBuilder initials = new StringBuilder();
        for (String word : title.trim().split("\\s+")) {
            if (initials.length() == 2) {
                break;
            }
            // The first letter or digit, so "¿Qué" gives "Q".
            for (int i = 0; i < word.length(); i++) {
                if (Character.isLetterOrDigit(word.charAt(i))) {
                    initials.append(word.charAt(i));
                    break;
                }
            }
        }
        return initials.toString().toUpperCase();
    }
}
