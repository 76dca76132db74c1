/*
 * Binds MenuEntity items into item_home_menu rows, each showing a logo image and the entry's name.
 * A logo with a URL is fetched through ImageLoader, while a missing URL shows a built-in default
 * icon.
 */
package com.albevik.base.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.albevik.base.utils.image.ImageLoader;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.base.R;
import com.albevik.base.entity.MenuEntity;

import java.util.List;

public class HomeMenuAdapter extends BaseRecyclerViewAdapter<MenuEntity, BaseViewHolder> {

    public HomeMenuAdapter(List<MenuEntity> list) {
        super(list);
    }

    @Override
    public void bindView(BaseViewHolder baseViewHolder, MenuEntity menuEntity, int i) {
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.item_menu_logo);
        String logoUrl = menuEntity.getLogo();
        // A null or empty URL sets the default drawable directly instead of calling the loader.
        // Rows are reused, so setting it here stops a row from keeping the logo of an earlier
        // entry.
        if (TextUtils.isEmpty(logoUrl)) {
            imageView.setImageResource(R.drawable.icon_default_function);
        } else {
            // The same default drawable is also passed to the loader along with the URL and target
            // view.
            ImageLoader.getInstance().loadImage(mContext, logoUrl, imageView, R.drawable.icon_default_function);
        }
        baseViewHolder.setText(R.id.item_menu_text, menuEntity.getName());
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_home_menu;
    }
}
