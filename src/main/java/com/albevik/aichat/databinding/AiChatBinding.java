/*
 * Holds the chat screen's views that have ids as final fields, so calling code can reach them
 * without findViewById. A subclass finds each view in the inflated tree and hands it to the
 * constructor. The constructor stores each view once, and because the fields are final they keep
 * pointing at the same views for the binding's life.
 */
package com.albevik.aichat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AiChatBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText chatEditText;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CheckBox searchCheckBox;

  @NonNull
  public final RecyclerView sessionRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields; AiChatBindingImpl
   * passes 0.
   */
  public AiChatBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSend, EditText chatEditText, RecyclerView chatRecyclerView, DrawerLayout drawerLayout, ImageView ivIcon, CheckBox searchCheckBox, RecyclerView sessionRecyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.chatEditText = chatEditText;
    this.chatRecyclerView = chatRecyclerView;
    this.drawerLayout = drawerLayout;
    this.ivIcon = ivIcon;
    this.searchCheckBox = searchCheckBox;
    this.sessionRecyclerView = sessionRecyclerView;
    this.toolbar = toolbar;
  }
}
