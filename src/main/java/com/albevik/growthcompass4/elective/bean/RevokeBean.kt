package com.albevik.growthcompass4.elective.bean

/**
 * The result of revoking an elective evaluation, as the server sends it; the repository passes it on whole.
 */
class RevokeBean
