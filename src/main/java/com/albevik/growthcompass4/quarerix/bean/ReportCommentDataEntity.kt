package com.albevik.growthcompass4.quarerix.bean

/**
 * Part of ReportDataEntity as the server sends it; nothing reads its fields.
 */
class ReportCommentDataEntity
