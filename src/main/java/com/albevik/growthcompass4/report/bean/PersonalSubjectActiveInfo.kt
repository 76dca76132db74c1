package com.albevik.growthcompass4.report.bean

/**
 * The character report of one student, as the server sends it; ReportAssembler passes it on whole.
 */
class PersonalSubjectActiveInfo
