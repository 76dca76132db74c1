package com.albevik.base.entity;

/**
 * An entry of the report centre.
 */
public class ReportCenterEntity {
}
