package com.honeywell.easyset.home.model

/** One row of a legacy CSV configuration file: parameter name, detail, value and extra column ("NIL" when empty). */
data class GroupDataModel(val name: String, val detail: String, val value: String, val extra: String)
