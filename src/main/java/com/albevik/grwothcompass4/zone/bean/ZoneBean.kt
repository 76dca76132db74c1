package com.albevik.grwothcompass4.zone.bean

/**
 * A zone entry listed by ZoneView / ZoneOptionView; the tree reads none of its fields.
 */
class ZoneBean
