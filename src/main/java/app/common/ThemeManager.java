package app.common;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zenlavex.lib.utils.SPUtils;

/**
 * The role the app runs as and its theme colours. The role is a setting: SharedPreferences file
 * {@link #PREFS}, key {@link #KEY_ROLE}, value {@link #ROLE_PARENT} for the parent/student app and
 * anything else (default {@link #ROLE_TEACHER}) for the teacher app.
 */
public final class ThemeManager {
    public static final String PREFS = "AppRole";
    public static final String KEY_ROLE = "role";
    public static final String ROLE_TEACHER = "teacher";
    public static final String ROLE_PARENT = "parent";
    /** Optional boolean settings in {@link #PREFS}. */
    public static final String KEY_RANK_HIDDEN = "rankHidden";
    public static final String KEY_SPECIAL_THEME = "specialTheme";

    private static final int TEACHER_COLOR = 0xFF3A8CF6;
    private static final int PARENT_COLOR = 0xFF2CC09C;

    private static final ThemeManager INSTANCE = new ThemeManager();

    private ThemeManager() {
    }

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    public static ThemeManager current() {
        return INSTANCE;
    }

    /** True when the app runs as the parent/student app (the role setting is "parent"). */
    public boolean isParentApp() {
        return ROLE_PARENT.equals(SPUtils.getInstance(PREFS).getString(KEY_ROLE, ROLE_TEACHER));
    }

    public boolean isParent() {
        return isParentApp();
    }

    public boolean isParentRole() {
        return isParentApp();
    }

    /** The parent app shows a student's data: the child chosen by the parent. */
    public boolean isStudent() {
        return isParentApp();
    }

    /** In the parent app, data is kept under the chosen child (the user's JZGLXX), not the user id. */
    public boolean isTeacherManager() {
        return isParentApp();
    }

    /** First-load flags are kept for the parent app only. */
    public boolean isFirstLoad() {
        return isParentApp();
    }

    public boolean isRankHidden() {
        return SPUtils.getInstance(PREFS).getBoolean(KEY_RANK_HIDDEN, false);
    }

    public boolean isSpecialTheme() {
        return SPUtils.getInstance(PREFS).getBoolean(KEY_SPECIAL_THEME, false);
    }

    public int getThemeColor() {
        return isParentApp() ? PARENT_COLOR : TEACHER_COLOR;
    }

    public int themeColor() {
        return getThemeColor();
    }

    public int getPrimaryColor() {
        return getThemeColor();
    }

    public int primaryColor() {
        return getThemeColor();
    }

    /** Fills the view's background with the theme colour and rounds it by radius dp. */
    public void setCornerBackground(View view, float radius) {
        applyButtonFill(view, getThemeColor(), radius);
    }

    public void setTextColor(View view, int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
    }

    public void applyTabLayoutStyle(TabLayout tabLayout) {
        if (tabLayout == null) return;
        tabLayout.setSelectedTabIndicatorColor(getThemeColor());
        tabLayout.setTabTextColors(0xFF666666, getThemeColor());
    }

    public void applyButtonTextColor(Button button, int textColor) {
        if (button == null) return;
        button.setTextColor(textColor);
        button.setBackgroundColor(getThemeColor());
    }

    public void applyButtonRadius(View view, float radius) {
        applyButtonFill(view, getThemeColor(), radius);
    }

    public void applyButtonFill(View view, int color, float radius) {
        if (view == null) return;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius * view.getResources().getDisplayMetrics().density);
        view.setBackground(drawable);
    }
}
