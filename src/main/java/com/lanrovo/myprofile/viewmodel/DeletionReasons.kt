package com.lanrovo.myprofile.viewmodel

/**
 * A reason for deleting the account as the reason page lists it (DeleteAccountReasonFragment): its
 * id as text ("5" is the one the user writes in) and the reason's text, which the page hands on to
 * the verification page.
 */
data class DeletionReasons(val id: String, val reason: String)
