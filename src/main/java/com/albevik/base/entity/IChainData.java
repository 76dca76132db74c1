package com.albevik.base.entity;

/**
 * An item of a chain (breadcrumb) list: the text shown for it.
 */
public interface IChainData {
    String getChainName();
}
