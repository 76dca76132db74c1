package com.albevik.base.entity;

/**
 * A child's tree coins, as app.home.HomeView shows them beside the interactive messages.
 */
public class TreeCoinBean {
}
