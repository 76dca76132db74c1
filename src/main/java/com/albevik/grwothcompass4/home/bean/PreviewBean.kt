package com.albevik.grwothcompass4.home.bean

/**
 * The home preview as the server sends it; the view-model passes it on whole.
 */
class PreviewBean
