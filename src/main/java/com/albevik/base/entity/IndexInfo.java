package com.albevik.base.entity;

/**
 * A user-defined index as the server stored it.
 */
public class IndexInfo {
}
