package app.common;

import com.albevik.base.entity.CacheSeriesEntity;

/** Copies a cache-series row as a new row (no id), for storing it under another mode. */
public final class CacheSeriesCopier {

    private CacheSeriesCopier() {
    }

    public static CacheSeriesEntity copy(CacheSeriesEntity source) {
        return new CacheSeriesEntity(null, source.cacheMode, source.version, source.oldVersion,
                source.isUpdate, source.getSchoolId());
    }
}
