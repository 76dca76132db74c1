package app.common;

import android.content.Context;
import android.widget.ImageView;

import com.albevik.base.R;
import com.albevik.base.utils.image.ImageLoader;
import com.bumptech.glide.Glide;

/**
 * Loads people's photos, round, with a default head by gender (1 boy, any other value girl) while
 * loading and when there is no photo; and plain images and logos without a default.
 */
public final class AvatarLoader {

    private AvatarLoader() {
    }

    public static void loadAvatar(Context context, String url, ImageView view, int gender) {
        if (view == null) {
            return;
        }
        int head = gender == 1 ? R.drawable.ic_avatar_male : R.drawable.ic_avatar_female;
        Glide.with(view).load(url).placeholder(head).error(head).fallback(head).circleCrop().into(view);
    }

    public static void loadAvatar(Context context, String url, ImageView view) {
        loadAvatar(context, url, view, 1);
    }

    /** userType tells students from teachers; both get the head of their gender. */
    public static void loadAvatar(Context context, String url, ImageView view, int userType, int gender) {
        loadAvatar(context, url, view, gender);
    }

    public static void loadGenderAvatar(Context context, String url, ImageView view, int gender) {
        loadAvatar(context, url, view, gender);
    }

    public static void loadMemberAvatar(Context context, String url, ImageView view, int gender) {
        loadAvatar(context, url, view, gender);
    }

    public static void loadTeacherAvatar(Context context, String url, ImageView view, int gender) {
        loadAvatar(context, url, view, gender);
    }

    public static void load(Context context, String url, ImageView view, int gender) {
        loadAvatar(context, url, view, gender);
    }

    public static void load(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void loadImage(Context context, String url, ImageView view) {
        ImageLoader.getInstance().loadImage(context, url, view);
    }

    public static void loadLogo(Context context, String url, ImageView view) {
        ImageLoader.getInstance().loadImage(context, url, view);
    }
}
