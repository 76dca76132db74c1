package com.albevik.grwothcompass4.home.bean

/**
 * A sport or reading analysis entry as the server sends it; the presenter passes it on whole.
 */
class SportReadAnalyzeBean
