package app.common;

import android.content.Context;

import com.albevik.base.greendao.DaoMaster;

/**
 * Opens the app's database. Every schema change is handled by DaoMaster.DevOpenHelper, which
 * drops and recreates the tables: all rows here are caches of server data and are fetched again.
 */
public class GrowthDbOpenHelper extends DaoMaster.DevOpenHelper {

    public GrowthDbOpenHelper(Context context, String name) {
        super(context, name);
    }
}
