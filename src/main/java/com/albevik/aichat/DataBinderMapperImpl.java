/*
 * Picks the binding class for this module's four layouts. A layout resource id is first turned
 * into a local number from 1 to 4, and then the view's tag must equal that layout's tag string
 * before a binding is built. getLayoutId goes the other way, from tag to resource id.
 * collectDependencies returns the mappers of the libraries these layouts rely on, which answer for
 * layouts not listed here.
 */
package com.albevik.aichat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevik.aichat.databinding.AiChatBindingImpl;
import com.albevik.aichat.databinding.ItemAiChatSeesionBindingImpl;
import com.albevik.aichat.databinding.ItemChatMessageReceiveBindingImpl;
import com.albevik.aichat.databinding.ItemChatMessageSendBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_AICHAT = 1;

  private static final int LAYOUT_ITEMAICHATSEESION = 2;

  private static final int LAYOUT_ITEMCHATMESSAGERECEIVE = 3;

  private static final int LAYOUT_ITEMCHATMESSAGESEND = 4;

  /**
   * Resource id to local number; SparseIntArray.get yields 0 for an id that was never put, which
   * both getDataBinder methods read as not one of these layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.albevik.aichat.R.layout.ai_chat, LAYOUT_AICHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.albevik.aichat.R.layout.item_ai_chat_seesion, LAYOUT_ITEMAICHATSEESION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.albevik.aichat.R.layout.item_chat_message_receive, LAYOUT_ITEMCHATMESSAGERECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.albevik.aichat.R.layout.item_chat_message_send, LAYOUT_ITEMCHATMESSAGESEND);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only this module's layouts reach the switch; any other id falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag is refused with an exception rather than bound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AICHAT: {
          // The tag must be exactly this layout's string, so a view inflated from a different
          // layout throws IllegalArgumentException instead of being bound with the wrong class.
          if ("layout/ai_chat_0".equals(tag)) {
            return new AiChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAICHATSEESION: {
          if ("layout/item_ai_chat_seesion_0".equals(tag)) {
            return new ItemAiChatSeesionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_chat_seesion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATMESSAGERECEIVE: {
          if ("layout/item_chat_message_receive_0".equals(tag)) {
            return new ItemChatMessageReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_message_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATMESSAGESEND: {
          if ("layout/item_chat_message_send_0".equals(tag)) {
            return new ItemChatMessageSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_message_send is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the switch has no cases, so even a known layout
      // with a tag ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is listed, so any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Both mappers are created afresh on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.albevik.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * These holder classes fill their tables the first time each is used, not when the mapper class
   * loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/ai_chat_0", com.albevik.aichat.R.layout.ai_chat);
      sKeys.put("layout/item_ai_chat_seesion_0", com.albevik.aichat.R.layout.item_ai_chat_seesion);
      sKeys.put("layout/item_chat_message_receive_0", com.albevik.aichat.R.layout.item_chat_message_receive);
      sKeys.put("layout/item_chat_message_send_0", com.albevik.aichat.R.layout.item_chat_message_send);
    }
  }
}
