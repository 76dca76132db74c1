package com.albevik.growthcompass4.elective.bean

/**
 * The school's elective sign-up rule, as the server sends it; the repository passes it on whole.
 */
class ElectiveRule
