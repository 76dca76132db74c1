package com.albevik.base.entity;

/**
 * Sign-up counts of electives.
 */
public class ElectiveSignCountRoot {
}
