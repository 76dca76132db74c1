package com.albevik.growthcompass4.evaluate.bean

/**
 * An evaluation to revoke, as the screen builds it; RevokeRequest carries a list of them.
 */
class RevokeInfo
