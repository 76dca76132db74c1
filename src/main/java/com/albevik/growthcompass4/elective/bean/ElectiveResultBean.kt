package com.albevik.growthcompass4.elective.bean

/**
 * The result of joining, cancelling or deleting an elective, as the server sends it; the repository passes it on whole.
 */
class ElectiveResultBean
