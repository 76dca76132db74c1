package com.albevik.growthcompass4.elective.bean

/**
 * How many of a grade may join an elective, as the server sends it; the repository passes it on whole.
 */
class ElectiveGradeLimit
