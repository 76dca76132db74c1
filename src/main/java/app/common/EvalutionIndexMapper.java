package app.common;

import com.google.gson.Gson;

/**
 * Detached deep copies of entities (orgs, indexes, questions, report rows), so a caller can
 * change the copy (drop its children, set answers) without touching the cached original.
 * Transient fields (greenDAO's session) are not copied.
 */
public final class EvalutionIndexMapper {
    private static final Gson GSON = new Gson();

    private EvalutionIndexMapper() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T copy(T source) {
        return source == null ? null : (T) GSON.fromJson(GSON.toJson(source), source.getClass());
    }

    public static <T> T map(T source) {
        return copy(source);
    }

    public static <T> T copyQuestionInfo(T source) {
        return copy(source);
    }
}
